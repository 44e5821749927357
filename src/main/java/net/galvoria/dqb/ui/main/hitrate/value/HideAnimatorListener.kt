/*
 * End listener for a close animation: when the height animation finishes, it sets the view GONE
 * and clears the owner's isAnimating flag.
 */
package net.galvoria.dqb.ui.main.hitrate.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 动画结束后隐藏View
 *
 */
class HideAnimatorListener(val view: View, val valueTeamView: ValueTeamView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        valueTeamView.isAnimating = false
    }
}
