/*
 * Horizontal weather widget that pairs an icon with a bold temperature label. The constructor
 * builds both children in code and starts them with a default icon and a placeholder reading.
 * setClima then picks an icon by matching the description text exactly against fixed groups of
 * strings, and rewrites the label from the temperature. A description outside every group keeps
 * whichever icon was shown last.
 */
package com.talvilia.arqle.bitacoraconstruccion.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima

class ClimaView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs){
    val image = ImageView(context)
    val temp = TextView(context)
    init {
        orientation = LinearLayout.HORIZONTAL
        // This is the default icon, and it stays until a description matches a group.
        image.setImageDrawable(context.getDrawable(R.drawable.despejadoxxhdpi))
        addView(image)
        temp.setGravity(Gravity.CENTER_VERTICAL)
        temp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        temp.setTypeface(null, Typeface.BOLD)
        temp.text = "00°c"
        // The children are added before the layoutParams casts below, because addView with no
        // params assigns them default LinearLayout.LayoutParams. Without it the casts would fail
        // on null.
        addView(temp)
        (temp.layoutParams as LayoutParams).weight = 1f
        (temp.layoutParams as LayoutParams).leftMargin = 20
        (temp.layoutParams as LayoutParams).height = LayoutParams.MATCH_PARENT
        (image.layoutParams as LayoutParams).weight = 1f
        (image.layoutParams as LayoutParams).width = 40
    }

    fun setClima(c:Clima){
        // Matching is exact and case-sensitive, so "Light rain" would fall through to the empty
        // else branch and leave the previous icon in place.
        when (c.descripcion) {
            "clear sky", "Clear", "clear-day", "Mostly Sunny", "Sunny", "Sunny/Wind" -> {
                image.setImageDrawable(
                    context.getDrawable(R.drawable.soleadoxxhdpi)
                )
            }
            "heavy intensity rain", "moderate rain", "light rain", "Rain", "Light Rain", "Rain/Wind", "Light Rain/Wind", "Possible Light Rain", "Showers", "Drizzle", "Possible Drizzle", "Thunderstorms", "Isolated Thunderstorms", "Scattered Thunderstorms", "Humid", "Humid and Partly Cloudy", "Humid and Overcast" -> {
                image.setImageDrawable(
                    context.getDrawable(R.drawable.lluviosoxxhdpi)
                )
            }
            "few clouds" -> {
                // "few clouds" reuses the constructor's default icon.
                image.setImageDrawable(
                    context.getDrawable(R.drawable.despejadoxxhdpi)
                )
            }
            "scattered clouds", "broken clouds", "overcast clouds", "Humid and Mostly Cloudy", "Overcast", "Partly Cloudy", "Mostly Cloudy", "Cloudy", "Foggy", "Few Showers" -> {
                image.setImageDrawable(
                    context.getDrawable(R.drawable.nubladoxxhdpi)
                )
            }
            else -> {

            }
        }
        // toInt truncates toward zero, so 21.9 shows "21°c" and -0.5 shows "0°c".
        temp.text = "${c.temperatura.toInt()}°c"
    }
}
