package utils

import android.view.View
import android.view.animation.Animation

/** The view slides in: visible as its animation starts, the animation cleared when it ends. */
class ShowAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
