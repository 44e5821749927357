package net.galvoria.dqb.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import net.galvoria.dqb.R

/**
 * The tab bar of the match screens: FlycoTabLayout's tab bar with titles only, which follows a
 * ViewPager2 both ways ([setViewPager]) and shows a count badge on its last tab (the follow tab).
 */
class PagerTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    private var userListener: OnTabSelectListener? = null
    private var pager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position < tabCount && currentTab != position) currentTab = position
        }
    }

    init {
        setIconVisible(false)
        // The library's white titles and indicator are made for a dark bar; these bars stand on white.
        setTextUnselectColor(ContextCompat.getColor(context, R.color.text_normal))
        setTextSelectColor(ContextCompat.getColor(context, R.color.theme))
        setIndicatorColor(ContextCompat.getColor(context, R.color.theme))
        super.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                pager?.let { if (it.currentItem != position) it.currentItem = position }
                userListener?.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
                userListener?.onTabReselect(position)
            }
        })
    }

    /** Shows [titles] as the tabs. */
    fun setTabData(titles: Array<String>) {
        setTabData(ArrayList<CustomTabEntity>(titles.map(::Title)))
    }

    /** Shows [titles] as the tabs of [viewPager]'s pages: a tab tap turns the page, a page turn selects the tab. */
    fun setViewPager(viewPager: ViewPager2, titles: List<String>) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        setTabData(titles.toTypedArray())
        viewPager.registerOnPageChangeCallback(pageCallback)
        currentTab = viewPager.currentItem.coerceIn(0, (titles.size - 1).coerceAtLeast(0))
    }

    override fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        userListener = listener
    }

    /** Shows [count] on the last tab. */
    fun showMsg(count: Int) {
        if (tabCount > 0) showMsg(tabCount - 1, count)
    }

    /** Moves the badge of tab [position] (the last tab when past the end) [leftPadding] dp to the side. */
    fun setMsgMargin(position: Int, leftPadding: Float) {
        if (tabCount > 0) setMsgMargin(position.coerceAtMost(tabCount - 1), leftPadding, 2f)
    }

    /** Hides the last tab's badge. */
    fun hideMsg() {
        if (tabCount > 0) hideMsg(tabCount - 1)
    }

    private class Title(private val title: String) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = 0
        override fun getTabUnselectedIcon() = 0
    }
}
