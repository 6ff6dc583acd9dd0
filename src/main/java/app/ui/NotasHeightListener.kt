/*
 * Sets the container's height to each integer value of a ValueAnimator, so the container grows or
 * shrinks frame by frame.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2

class NotasHeightListener(private val notas: EditorNotas2,private val container: ViewGroup): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val height = animator.animatedValue as Int
        val layoutParams = container.layoutParams
        layoutParams.height = height
        container.layoutParams = layoutParams
    }

}
