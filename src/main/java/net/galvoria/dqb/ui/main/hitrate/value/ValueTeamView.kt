/*
 * Renders a player-value panel. A JSON string passed in as the page parameter is parsed into a
 * PlayerValueBean, and its win prediction is shown as colored HTML text. Its two value slices go
 * to two TeamCommonFragment pages. The SegmentTabLayout and the ViewPager2 drive each other, and
 * whenever a page is selected its fragment receives the slice for that index from getValueBase.
 * initData must create the fragment list before renderView builds the pager, and parseData runs
 * last in renderView because it writes to views found there. The height-animation helpers resize a
 * view through a ValueAnimator and reset isAnimating when they end.
 */
package net.galvoria.dqb.ui.main.hitrate.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.ItemValueItemBinding
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment
import net.galvoria.dqb.ui.main.match.detail.member.value.PlayerValueAdapter
import teamvalue.PlayerValueBean

class ValueTeamView : RBasePage<ItemValueItemBinding> {

    private var llWinresult: LinearLayout? = null
    private var tvResult: TextView? = null
    private var tvRightPer: TextView? = null
    private var rvList: RecyclerView? = null
    private var tabs: SegmentTabLayout? = null
    private var viewpager: ViewPager2? = null
    private var nodeAdapter: PlayerValueAdapter? = null
    /**
     * Last parsed bean. It stays null until parseData runs, and while it is null getValueBase
     * returns null and updateResult returns an empty string.
     */
    private var playerValueBean: PlayerValueBean? = null

    private var translateAniShow: TranslateAnimation? = null
    private var alphaAnimation1: AlphaAnimation? = null
    private var translateAniHide: TranslateAnimation? = null
    /**
     * Target height that animateOpen grows a view to, starting from 0.
     */
    private var mFoldedViewMeasureHeight: Int = 0
    private lateinit var baseFragmentList: MutableList<Fragment>
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Internal rather than private so HideAnimatorListener can clear it when a close animation
     * ends; animateOpen clears it as well.
     */
    internal var isAnimating = false

    constructor(context: Context) : super(context)

    constructor(context: Context, params: Any?) : super(context, params)

    constructor(context: Context, params: Any?, fm: FragmentManager, lifecycleOwner: LifecycleOwner) :
        super(context, params, fm, lifecycleOwner)

    override fun loadViewLayout(): Int {
        return R.layout.item_value_item
    }

    override fun createObserve() {
    }

    override fun initData() {
        // Created here because renderView adds the two fragments to it and the pager adapter reads
        // from it; accessing this lateinit before initData runs would throw.
        baseFragmentList = ArrayList()
    }

    override fun renderView() {
        llWinresult = findViewById(R.id.layout_win_rate)
        tvResult = findViewById(R.id.tv_win_rate_result)
        tvRightPer = findViewById(R.id.tv_accuracy)

        tabs = findViewById(R.id.tab_layout)

        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The cast relies on every entry being a TeamCommonFragment. The selected page
                // gets its data slice here, so a page not shown at parse time is filled on its
                // first selection.
                val fragment = baseFragmentList[position] as TeamCommonFragment
                fragment.setBaseValueBean(getValueBase(position))
                tabs!!.currentTab = position
            }
        }

        // The adapter hands back these same instances, so later writes to baseValueBean reach the
        // fragments the pager actually shows.
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())

        val mTitles = arrayOf("全部", "同赛事")

        // fragmentManager and lifecycleOwner are both dereferenced with !!, so this page needs the
        // constructor that supplies them.
        mFragmentStateAdapter = object : FragmentStateAdapter(fragmentManager!!,
            lifecycleOwner!!.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return baseFragmentList[position]
            }

            override fun getItemCount(): Int {
                // Two titles. This count must not exceed the size of baseFragmentList, or
                // createFragment indexes past its end.
                return mTitles.size
            }
        }
        rvList = findViewById(R.id.recycler_view)
        rvList?.run {
            layoutManager = LinearLayoutManager(this@ValueTeamView.context)
            // The adapter is created only once; a repeated renderView keeps it but still installs
            // a new layout manager.
            if (nodeAdapter == null) {
                nodeAdapter = PlayerValueAdapter()
                adapter = nodeAdapter
            }
        }

        viewpager = findViewById(R.id.viewpager)
        viewpager?.adapter = mFragmentStateAdapter
        viewpager?.registerOnPageChangeCallback(onPageChangeCallback)
        // A limit equal to the fragment count keeps both pages alive off screen instead of
        // recreating them.
        viewpager?.offscreenPageLimit = baseFragmentList.size

        tabs?.run {
            setTabData(mTitles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Moving the pager fires onPageSelected, which assigns that page's data and
                    // sets currentTab back to the same index.
                    viewpager!!.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
            currentTab = 0
        }

        objectParame?.run {
            // Parsed last because parseData writes through llWinresult, tvResult, tvRightPer and
            // tabs with !!.
            parseData(objectParame as String)
        }

    }

    private fun animateClose(view: View) {
        // Shrinks the view from its current height to 0; HideAnimatorListener then sets it GONE
        // and clears isAnimating.
        val animator = createDropAnimator(view, view.height, 0)
        animator.addListener(HideAnimatorListener(view, this))
        animator.start()
    }

    private fun animateOpen(view: View) {
        // Made visible first so the height growing from 0 is laid out and seen.
        view.visibility = VISIBLE
        val animator = createDropAnimator(view, 0, mFoldedViewMeasureHeight)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }
        })
        animator.start()
    }

    private fun createDropAnimator(view: View, start: Int, end: Int): ValueAnimator {
        // No duration is set, so ValueAnimator's default applies.
        val animator = ValueAnimator.ofInt(start, end)
        // 按动画当前值更新View的高度
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            // Assigning layoutParams back, rather than only changing height, makes the view
            // request a new layout on every frame.
            view.layoutParams = layoutParams
        }
        return animator
    }

    private fun parseData(data: String) {
        playerValueBean = JsonUtils.fromJson(data, PlayerValueBean::class.java)

        playerValueBean?.run {
            // The prediction block is shown only when winRatePredict exists; otherwise it is
            // removed from the layout with GONE.
            if (playerValueBean?.winRatePredict != null) {
                llWinresult!!.visibility = VISIBLE
                val str: String = updateResult()
                tvResult!!.text =
                    Html.fromHtml(str)
                // rightPer is inserted through %s as received, so a null value prints as the text
                // null.
                tvRightPer!!.text =
                    String.format("模型准确率：%s", playerValueBean?.winRatePredict?.rightPer)
            } else {
                llWinresult!!.visibility = GONE
            }
            tabs!!.run {
                // Only the fragment of the currently selected tab is fed here; the other one
                // receives its slice in onPageSelected.
                val index = currentTab
                val fragment = baseFragmentList[index] as TeamCommonFragment
                fragment.setBaseValueBean(getValueBase(index))
            }
        }

    }

    /**
     * Each of the three result strings maps to its own hex color. Any other input, including null
     * or a score that matches none of them, falls back to #000000.
     */
    private fun getColor(str: String?): String {
        var color = "#000000"
        when (str) {
            "胜" -> color = "#E65353"
            "平" -> color = "#007AFF"
            "负" -> color = "#6FC382"
        }
        return color
    }

    private fun showAnimation(mUpdate: ImageView) {
        val animation = mUpdate.animation
        animation?.cancel()

        // cancel does not detach the animation, so one already attached is cancelled and then
        // restarted. A new 500 ms pulse from alpha 0.1 to 1, repeating forever in reverse, is
        // built only when none is attached.
        if (mUpdate.animation == null) {
            val alphaAnimation = AlphaAnimation(0.1f, 1f)
            alphaAnimation.duration = 500
            alphaAnimation.run {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            mUpdate.animation = alphaAnimation
        }

        mUpdate.animation?.run {
            start()
        }

    }

    private fun getValueBase(index: Int): TeamValueBean? {
        var value: TeamValueBean? = null
        playerValueBean ?: return null
        // Index 0 maps to all and 1 maps to league, matching the tab order. Any other index, or no
        // parsed bean, yields null.
        when (index) {
            0 -> {
                value = playerValueBean?.all
            }
            1 -> {
                value = playerValueBean?.league
            }
        }
        return value
    }

    private fun updateResult(): String {
        // Builds markup for Html.fromHtml: the first value in its result color, followed, only
        // when second is non-empty, by four non-breaking spaces and the second value. For example,
        // a first value of 胜 with an empty second gives a single font tag.
        val sb = StringBuffer()
        playerValueBean?.run {
            if (playerValueBean?.winRatePredict == null) {
                return sb.toString()
            }
            with(playerValueBean?.winRatePredict) {
                val value = this!!.first
                sb.append(
                    String.format(
                        "<font color=\"%s\">%s</font>",
                        getColor(value), value
                    )
                )

                val score = this.second
                if (!TextUtils.isEmpty(score)) {
                    sb.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                    sb.append(
                        String.format(
                            "<font color=\"%s\">%s</font>",
                            getColor(score), score
                        )
                    )
                }
            }
        }
        return sb.toString()
    }

}
