/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here:
 * the pages of the input panel's actions, each a grid of up to eight (four a row) shown by
 * ActionsGridviewAdapter.
 */
package com.qiyukf.uikit.session.module.input

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qiyukf.unicorn.api.customization.action.BaseAction

class ActionsPagerAdapter(private val viewPager: ViewPager, private val actions: List<BaseAction>) : PagerAdapter() {

    override fun getCount(): Int = (actions.size + PER_PAGE - 1) / PER_PAGE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val from = position * PER_PAGE
        val page = GridView(viewPager.context)
        page.numColumns = PER_PAGE / 2
        page.adapter = ActionsGridviewAdapter(viewPager.context, actions.subList(from, minOf(from + PER_PAGE, actions.size)))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private companion object {
        const val PER_PAGE = 8
    }
}
