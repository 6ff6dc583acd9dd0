/*
 * Draws several line series that share one x axis onto a view's canvas, with an entry animation
 * and a vertical cursor that follows the finger. The constructor scans the data for its bounds.
 * The first draw attaches the touch listener and starts a one-second animator, whose ticks set
 * animProgress and redraw the view. Whenever needsLayout is set, draw derives the scales and
 * paints before it paints the background, the axis, the date ticks, the value grid and each
 * series. After replacing the value lists, call recalculate so the next draw uses the new bounds.
 */
package app.chart

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.math.ln

/**
 * Series i is yValues[i], aligned by index with xValues; the number of series drawn and the colors
 * used follow labels.size, so labels.size must not exceed the 39 entries in colors.
 */
class LineChart(var xValues: List<Long>, @JvmField var yValues: List<List<Float>>, @JvmField var labels: List<String>): BaseChart() {

    /**
     * Bounds start at opposite extremes so that the first real value replaces each of them.
     */
    private var minX = Long.MAX_VALUE
    private var maxX = Long.MIN_VALUE
    private var minY = Float.MAX_VALUE
    private lateinit var targetView: View
    private lateinit var textPaint: TextPaint
    private lateinit var linePaint: Paint
    private var maxY = Float.MIN_VALUE

    private var initialized = false
    private val linePaints = arrayListOf<Paint>()
    private val fillPaints = arrayListOf<Paint>()
    private val cursorPaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val gridPaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Stays at -1 until startAnimation runs, then goes from 0 to 1 and scales line heights, dot
     * radius and fill alpha.
     */
    private var animProgress = -1f
    /**
     * Holds the last move position; only x is used, for the cursor line.
     */
    private var touchPoint = PointF()
    private var needsLayout = true
    @JvmField var colors = listOf(
            "#006594", "#ff6671", "#8968b7",
            "#c262af", "#ef5d96", "#4b6aad",
            "#ff8246", "#ffa600", "#3366cc",
            "#dc3912", "#ff9900", "#109618",
            "#990099", "#0099c6", "#dd4477",
            "#66aa00", "#b82e2e", "#316395",
            "#994499", "#22aa99", "#aaaa11",
            "#6633cc", "#e67300", "#8b0707",
            "#651067", "#329262", "#5574a6",
            "#3b3eac", "#b77322", "#16d620",
            "#b91383", "#f4359e", "#9c5935",
            "#a9c413", "#2a778d", "#668d1c",
            "#bea413", "#0c5922", "#743411")
    var backgroundColor = "#1b1919"
    var textColor = "#ffffff"
    private var highlightColor = "#006594"
    private var bottomPadding = 50f
    private var rightPadding = 50f
    private var leftPadding = 10f
    private var xScale = 1f
    private var yScale = 1f
    private var density = 1f
    private val dateFormat = SimpleDateFormat("dd/M")

    override fun draw(view: View, canvas: Canvas) {
        if(!initialized) {
            initialized = true
            targetView = view
            targetView.setOnTouchListener( object: View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Returning true on a press keeps the following move events coming to this
                    // listener; moves update the cursor and redraw.
                    if(event.action == MotionEvent.ACTION_DOWN) {
                        return true
                    }
                    if(event.action == MotionEvent.ACTION_MOVE) {
                        touchPoint.x = event.x
                        touchPoint.y = event.y
                        targetView.invalidate()
                    }
                    return false
                }

            })

            // targetView is already assigned here, which the animator's update listener needs.
            startAnimation()
        }

        if(needsLayout) {
            density = view.context.resources.displayMetrics.density
            // Pixels per x unit across the width left after padding; e.g. width 1080, density 2,
            // range 1000 gives (1080 - 100 - 20) / 1000 = 0.96.
            xScale = (view.width.toFloat() - rightPadding * density - leftPadding * density) / (maxX - minX)
            // Dividing by 1.1 times the range leaves 10% headroom above maxY; e.g. height 600,
            // density 2 and range 50 give 500 / 55 ≈ 9.09 px per unit.
            yScale =  (view.height.toFloat() - bottomPadding * density) / (1.1f * (maxY - minY))

            val maxIndex = labels.size - 1
            for (i in 0..maxIndex) {
                linePaints.add(Paint().apply {
                    color = Color.parseColor(colors[i])
                    style = Paint.Style.STROKE
                    strokeWidth = 2f * density
                })
                fillPaints.add(Paint().apply {
                    color = Color.parseColor(colors[i])
                    style = Paint.Style.FILL
                })
            }
            textPaint = TextPaint().apply{
                color = Color.parseColor(this@LineChart.textColor)
                style = Paint.Style.FILL
                textSize = 14f * density
            }
            linePaint = Paint().apply {
                color = Color.parseColor(this@LineChart.textColor)
                style = Paint.Style.STROKE
                strokeWidth = 1f * density
            }
            cursorPaint.apply {
                strokeWidth = 2.5f * density
                color = Color.parseColor(this@LineChart.highlightColor)
                alpha = 170
            }
            gridPaint.apply {
                strokeWidth = 1f * density
                color = Color.parseColor(this@LineChart.textColor)
                alpha = 40
            }
            needsLayout = false
        }

        //bg
        val bgColor = Color.parseColor(backgroundColor)
        // Both gradient ends use the same color, so the fill is flat.
        val bgColor2 = Color.parseColor(backgroundColor)
        val paint = Paint().apply {
            style = Paint.Style.FILL
            shader = LinearGradient(
                    0f, 0f, 0f,
                    view.height.toFloat(), bgColor, bgColor2,
                    Shader.TileMode.MIRROR
            )
        }
        val rectPath = Path().apply {
            moveTo(0f, 0f)
            lineTo(view.width.toFloat(), 0f)
            lineTo(view.width.toFloat(), view.height.toFloat())
            lineTo(0f, view.height.toFloat())
        }
        canvas.drawPath(rectPath, paint)

        //horizontal axis
        val bottom = canvas.height - bottomPadding * density
        // The axis sits 10 dp below the plot's bottom edge.
        canvas.drawLine(
                0f,
                view.height.toFloat() - (bottomPadding - 10) * density,
                view.width.toFloat(),
                view.height.toFloat() - (bottomPadding - 10) * density,
                linePaint
        )

        // With fewer than six x values, the number of slots follows the x value count instead.
        var maxValues = 6
        if (xValues.size < maxValues) {
            maxValues = xValues.size
        }
        // Each tick slot covers an equal fraction of the x range; six slots give step 1/6.
        val step = 1f / maxValues

        val leastXs = ArrayList<Float>(maxValues)
        for (i in 0 until maxValues) {
            leastXs.add(Float.MAX_VALUE)
        }
        val leastX = ArrayList<Long>(maxValues)
        for (i in 0 until maxValues) {
            leastX.add(Long.MAX_VALUE)
        }

        // For each slot at fraction i * step, keeps the x value whose normalized position is
        // closest by squared distance; strict < keeps the earlier value on ties, and the last slot
        // sits at 5/6, not at maxX.
        for (xValue in xValues) {
            val targetXPercent = (xValue.toDouble() - minX) / (maxX - minX)

            for (i in 0 until leastXs.size) {
                val delta = Math.pow(i * step - targetXPercent, 2.0).toFloat()
                if (delta < leastXs[i]) {
                    leastXs[i] = delta
                    leastX[i] = xValue
                }
            }
        }
        var count = 0
        //horizontal ticks
        for (xValue in leastX) {
            // Labels are placed by slot fraction plus a 35 dp offset, not at the chosen value's
            // own x.
            val x = count * step * (maxX - minX) * xScale + 35f * density
            val y = canvas.height - 15f * density
            // The Long is formatted as epoch milliseconds into day/month text.
            val text = dateFormat.format(xValue)
            canvas.drawText(text, x, y, textPaint)
            count += 1
        }


        //vertical ticks
        val tickSize: Int = 4
        // Gives five values from minY to maxY in four equal steps, e.g. 0 to 100 yields 0, 25, 50,
        // 75, 100.
        val tickSpace = (maxY - minY) / tickSize
        val verticalTicks = ArrayList<Float>()
        for (i in 0..tickSize) {
            verticalTicks.add(minY + i * tickSpace)
        }
        // Formats the values without a fractional part.
        val decimalFormat = DecimalFormat("##")

        for (value in verticalTicks) {
            // Value labels go in the right padding strip, 10 dp in from the plot edge.
            val x = view.width.toFloat() - (rightPadding - 10f) * density
            val y = canvas.height - bottomPadding * density - (value - minY) * yScale
            val text = decimalFormat.format(value)
            canvas.drawText(text, x, y + 1f * density, textPaint)

            canvas.drawLine(
                    leftPadding * density,
                    y,
                    view.width.toFloat() - rightPadding * density,
                    y,
                    gridPaint
            )
        }

        for (i in 0..labels.size - 1) {
            val path = Path()
            val pathBg = Path()
            // A new fill paint is built each frame so that the dot alpha follows animProgress.
            val fillPaint = Paint().apply {
                color = Color.parseColor(this@LineChart.colors[i])
                style = Paint.Style.FILL
                alpha = (animProgress * 255).toInt()
            }
            // The path starts at the first point even when that point is -1.
            if (xValues.size >= 1 && yValues[i].size >= 1) {
                val startX = (xValues[0] - minX) * xScale
                path.moveTo(
                        leftPadding * density + startX,
                        bottom - (yValues[i][0] - minY) * yScale * animProgress
                )
            }

            val animLimit = ln(4.5).toFloat()
            // Assumes yValues[i] has at least as many entries as xValues.
            for (j in 0..xValues.size - 1) {
                // -1 marks a missing point, so the line joins the points on either side of it.
                if (yValues[i][j] == -1f) {
                    continue
                }
                val pointX = (xValues[j] - minX) * xScale + leftPadding * density
                var pointY = bottom - (yValues[i][j] - minY) * yScale * animProgress
                // points beyond the animated share of the x range stay on the baseline
                if ((xValues[j].toFloat() - minX) / (maxX - minX) > animProgress * animLimit) {
                    pointY = bottom
                }
                path.lineTo(
                        pointX,
                        pointY
                )
                // Each point gets a dot whose radius grows with the animation, up to 4 dp.
                pathBg.addCircle(pointX, pointY, 4f * density * animProgress, Path.Direction.CCW)
            }
            canvas.drawPath(pathBg, fillPaint)
            canvas.drawPath(path, linePaints[i])
        }
        // The cursor starts at x = 0 until the first move event arrives.
        canvas.drawLine(touchPoint.x, 0f, touchPoint.x, bottom + 10f * density, cursorPaint)

    }

    /**
     * Each call starts a new animator from 0 and redraws the view on every tick, so targetView
     * must be set before it is called.
     */
    fun startAnimation() {
        animProgress = 0f
        ValueAnimator.ofFloat(0f, 1f).setDuration(1000).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(value: ValueAnimator) {
                    animProgress = value.getAnimatedValue() as Float
                    targetView.invalidate()
                }
            })
        }.start()
    }

    /** Recomputes the bounds and the scales from the current values on the next draw. */
    fun recalculate() {
        computeBounds()
        needsLayout = true
    }

    init {
        // Bounds come from the constructor's lists before any draw.
        computeBounds()
    }

    /**
     * Resets the bounds, then scans the values; only finite, non-negative y values count, so -1
     * gaps never lower minY.
     */
    private fun computeBounds() {
        minX = Long.MAX_VALUE
        maxX = Long.MIN_VALUE
        minY = Float.MAX_VALUE
        maxY = Float.MIN_VALUE
        xValues.minOrNull()?.let {
            minX = it
        }
        xValues.maxOrNull()?.let {
            maxX = it
        }
        for(YList in yValues) {
            for(it in YList) {
                if(it > maxY && !it.isInfinite() && !it.isNaN() && it >= 0) {
                    maxY = it
                }
                if(it < minY && !it.isInfinite() && !it.isNaN() && it >= 0)
                    minY = it
            }
        }
        // A size mismatch is only logged, and drawing still goes ahead.
        if(yValues.size == 0 || yValues[0].size < xValues.size || labels.size != yValues.size) {
            Log.e("Chart error", "Error, the size of the Y and labels and the X and Y[i] should be the same")
        }
    }
}
