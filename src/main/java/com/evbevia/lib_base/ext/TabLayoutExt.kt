package com.evbevia.lib_base.ext

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout

/**
 * Ties a SlidingTabLayout (which follows a ViewPager) to a ViewPager2: a hidden ViewPager with one
 * empty page per title stands between them, and each follows the other's current page.
 */
fun SlidingTabLayout.setViewPager2(pager: ViewPager2, titles: List<String>) {
    val follower = ViewPager(context).apply {
        id = View.generateViewId()
        visibility = View.GONE
        adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (pager.currentItem != position) pager.currentItem = position
            }
        })
    }
    (parent as ViewGroup).addView(follower, 0, ViewGroup.LayoutParams(0, 0))
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (follower.currentItem != position) follower.currentItem = position
        }
    })
    setViewPager(follower)
}

fun SlidingTabLayout.setViewPager2(pager: ViewPager2, titles: Array<String>) = setViewPager2(pager, titles.toList())
