/*
 * Page-change listener for a ViewPager2 that keeps the base callbacks.
 */
package net.galvoria.dqb.ui.main.basketball.detail

import androidx.viewpager2.widget.ViewPager2

class MatchBasketBallDetailPageChangeCallback : ViewPager2.OnPageChangeCallback() {
}
