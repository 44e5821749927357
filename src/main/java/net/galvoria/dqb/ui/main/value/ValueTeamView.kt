/*
 * Renders a team value card with a list of player prices, an optional win-rate prediction line,
 * and a foldable two-page pager whose pages each show one statistics block. renderView builds the
 * two pages, links tabs and pager to each other, starts the pager hidden, and then parses the JSON
 * string passed as objectParame. Parsing fills playerValueBean, which getValueBase reads both when
 * a page is selected and when data first arrives. The fold header animates the pager's height
 * between 0 and a fixed pixel height, and the arrow icon pulses with a repeating fade while
 * attached.
 */
package net.galvoria.dqb.ui.main.value

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.OnTabSelectListener


import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.ItemValueItemBinding
import net.galvoria.dqb.ui.main.match.detail.member.value.PlayerValueAdapter
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment

import bean.PlayerValueBean
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean as TeamValueStats

/**
 * 球员价值与预测组件
 */
class ValueTeamView : RBasePage<ItemValueItemBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * renderView dereferences fragmentManager and lifecycleOwner with !!, and only this
     * constructor takes them.
     */
    constructor(
        context: Context,
        objectParame: Any?,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner
    ) : super(context, objectParame, fragmentManager, lifecycleOwner)

    /**
     * Created once in renderView; parseData dereferences it with !!, which holds because parseData
     * is only called at the end of renderView.
     */
    private var nodeAdapter: PlayerValueAdapter? = null
    /**
     * Stays null until parsing yields a bean, and getValueBase returns null to pages until then.
     */
    private var playerValueBean: PlayerValueBean? = null

    private var alphaAnimation1: AlphaAnimation? = null
    private var translateAniShow: TranslateAnimation? = null
    private var translateAniHide: TranslateAnimation? = null

    /**
     * Holds two TeamCommonFragment pages, index 0 for the all stats and index 1 for the league
     * stats; every cast in this class relies on each element being that type.
     */
    private lateinit var baseFragmentList: MutableList<Fragment>

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /**
     * Open height in pixels for the unfold animation, 314 dp scaled by display density, e.g. 314 ×
     * 3.0 = 942 px at density 3.
     */
    private var mFoldedViewMeasureHeight = 0

    override fun loadViewLayout(): Int {
        return R.layout.item_value_item
    }

    /**
     * renderView adds the pages to this list, so it has to exist before renderView runs.
     */
    override fun initData() {
        baseFragmentList = ArrayList()
    }

    override fun createObserve() {

    }

    override fun renderView() {
        // Keeps the tab strip in step with swipes and pushes the selected page's stats into its
        // fragment, so a page refreshes from playerValueBean each time it is selected.
        val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val baseFragment = baseFragmentList[position] as TeamCommonFragment
                    baseFragment.setBaseValueBean(getValueBase(position))
                    mBinding.tabLayout.currentTab = position
                }
            }
        baseFragmentList.add(TeamCommonFragment())
        baseFragmentList.add(TeamCommonFragment())
        // The array size is also the adapter's item count, so it must match the number of
        // fragments added above.
        val ss: Array<String> = arrayOf("\u5168\u90e8", "\u540c\u8d5b\u4e8b")
        // Hands out the pre-built fragments instead of new ones, so the instances in
        // baseFragmentList are the ones the callbacks update.
        mFragmentStateAdapter = object : FragmentStateAdapter(
            fragmentManager!!,
            lifecycleOwner!!.lifecycle
        ) {
            override fun getItemCount(): Int {
                return ss.size
            }

            override fun createFragment(position: Int): Fragment {
                return baseFragmentList[position]
            }
        }
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Attached only on the first render; a repeated renderView keeps the existing adapter and
        // its list.
        if (nodeAdapter == null) {
            nodeAdapter = PlayerValueAdapter()
            mBinding.recyclerView.setAdapter(nodeAdapter)
        }
        mBinding.viewpager.adapter = mFragmentStateAdapter
        mBinding.viewpager.registerOnPageChangeCallback(mOnPageChangeCallback)
        // Keeps every page retained offscreen rather than recreated as the user swipes.
        mBinding.viewpager.offscreenPageLimit = baseFragmentList.size
        mBinding.tabLayout.setTabData(ss)
        mBinding.tabLayout.setOnTabSelectListener(TabSelectListener(mBinding))
        mBinding.tabLayout.currentTab = 0
        // the pager starts folded
        mBinding.viewpager.postDelayed({ hideViewPager() }, 10)
        mFoldedViewMeasureHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            314f,
            getContext().getResources().getDisplayMetrics()
        ).toInt()
        mBinding.layoutFold.setOnClickListener(View.OnClickListener { v ->
            onFoldClick(
                mBinding,
                this,
                v
            )
        })
        val showView = mBinding.ivArrow
        showAnimation(showView)
        // A non-String objectParame fails this cast.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    /**
     * Forces the pager to a fixed 306 dp height; getValueBase posts it so it runs after the
     * current layout pass and replaces whatever height the fold animation left.
     */
    private fun applyViewPagerHeight(card: ValueTeamView) {
        val layoutParams = card.mBinding.viewpager.layoutParams
        layoutParams.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                306f,
                card.context.resources.displayMetrics
            ).toInt()
        card.mBinding.viewpager.layoutParams = layoutParams
    }

    /**
     * Maps page index to stats: 0 gives all, 1 gives league, any other index or missing data gives
     * null. Every call also posts a pager height reset.
     */
    private fun getValueBase(position: Int): TeamValueStats? {
        if (playerValueBean == null) {
            return null
        }
        var baseValueBean: TeamValueStats? = null
        when (position) {
            0 -> baseValueBean = playerValueBean!!.all
            1 -> baseValueBean = playerValueBean!!.league
        }
        mBinding.viewpager.post { applyViewPagerHeight(this) }
        return baseValueBean
    }

    /**
     * Reset to false when either fold animation ends.
     */
    var isAnimating = false
    /**
     * Makes the pager visible first so the animator can grow it from height 0 up to
     * mFoldedViewMeasureHeight.
     */
    private fun animateOpen(child: View) {
        child.visibility = View.VISIBLE
        val animator = createDropAnimator(child, 0, mFoldedViewMeasureHeight)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }
        })
        animator.start()
    }

    /**
     * Shrinks from the current height to 0; the listener then sets GONE, which is the state
     * onFoldClick checks to choose the next direction.
     */
    private fun animateClose(child: View) {
        val animator = createDropAnimator(child, child.height, 0)
        animator.addListener(HideAnimatorListener(child, this))
        animator.start()
    }

    /**
     * Nested without inner, so it reaches the card only through the reference passed in.
     */
    private class HideAnimatorListener(
        private val child: View,
        private val card: ValueTeamView
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            child.visibility = View.GONE
            card.isAnimating = false
        }
    }

    /**
     * Returns an unstarted animator with the default duration that sets the view's layout height
     * each frame; start and end are pixel heights.
     */
    private fun createDropAnimator(
        v: View,
        start: Int,
        end: Int
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animation -> updateHeight(v, animation) }
        return animator
    }

    private fun updateHeight(v: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val layoutParams = v.layoutParams
        layoutParams.height = value
        // Reassigning layoutParams requests a new layout, so the height change shows on screen.
        v.layoutParams = layoutParams
    }

    /**
     * When parsing yields null, nothing on screen changes.
     */
    private fun parseData(data: String?) {
        playerValueBean = JsonUtils.fromJson(data, PlayerValueBean::class.java)
        if (playerValueBean != null) {
            if (playerValueBean!!.winRatePredict != null) {
                mBinding.layoutWinRate.visibility = View.VISIBLE
                mBinding.tvWinRateResult.text = JsonUtils.fromHtml(updateResult(), 0)
                mBinding.tvAccuracy.text =
                    String.format("\u6a21\u578b\u51c6\u786e\u7387\uff1a%s", playerValueBean!!.winRatePredict!!.rightPer)
            } else {
                mBinding.layoutWinRate.visibility = View.GONE
            }
            // Only the selected page is fed here; the other page gets its stats when it is
            // selected through the page callback.
            val selectedIndex = mBinding.tabLayout.currentTab
            val regularDetailFragment = baseFragmentList[selectedIndex] as TeamCommonFragment
            regularDetailFragment.setBaseValueBean(getValueBase(selectedIndex))
            nodeAdapter!!.setList(playerValueBean!!.price)
        }
    }

    /**
     * GONE means folded, so it opens and turns the arrow 180°; any other visibility closes and
     * turns it back to 0°.
     */
    private fun onFoldClick(binding: ItemValueItemBinding, card: ValueTeamView, view: View?) {
        if (card.isAnimating) {
            return
        }
        card.isAnimating = true
        if (binding.viewpager.visibility == View.GONE) {
            card.animateOpen(binding.viewpager)
            binding.ivArrow.rotation = 180f
        } else {
            card.animateClose(binding.viewpager)
            binding.ivArrow.rotation = 0f
        }
    }

    /**
     * Called 10 ms after render, so the pager starts GONE and the first tap opens it.
     */
    private fun hideViewPager() {
        mBinding.viewpager.visibility = View.GONE
    }

    /**
     * The view keeps its animation after cancel, so a repeated call restarts the existing fade
     * instead of creating another; otherwise a 500 ms fade from 0.1 to 1.0 alpha, reversing
     * forever, is attached.
     */
    private fun showAnimation(showView: ImageView) {
        val shake = showView.animation
        shake?.cancel()
        if (showView.animation == null) {
            val alphaAnimation = AlphaAnimation(0.1f, 1.0f)
            alphaAnimation.duration = 500
            alphaAnimation.repeatCount = Animation.INFINITE
            alphaAnimation.repeatMode = Animation.REVERSE
            showView.animation = alphaAnimation
        }
        showView.animation?.start()
    }

    /**
     * Builds HTML with the first result in a colored font tag, then, if second is non-empty, four
     * non-breaking spaces and the colored second result. Callers must ensure playerValueBean is
     * non-null.
     */
    private fun updateResult(): String {
        val sb = StringBuffer()
        if (playerValueBean!!.winRatePredict != null) {
            val first = playerValueBean!!.winRatePredict!!.first
            sb.append(String.format("<font color=\"%s\">%s</font>", getColor(first), first))
            val second = playerValueBean!!.winRatePredict!!.second
            if (!TextUtils.isEmpty(second)) {
                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                sb.append(String.format("<font color=\"%s\">%s</font>", getColor(second), second))
            }
        }
        return sb.toString()
    }

    /**
     * Restarts the arrow pulse on every attach, since detaching cancels it.
     */
    override fun onAttachedToWindow() {
        val showView = mBinding.ivArrow
        showAnimation(showView)
        super.onAttachedToWindow()
    }

    /**
     * Stops the arrow pulse while off screen; onAttachedToWindow starts it again.
     */
    override fun onDetachedFromWindow() {
        if (alphaAnimation1 != null) {
            alphaAnimation1!!.cancel()
        }
        val shake = mBinding.ivArrow.animation
        shake?.cancel()
        alphaAnimation1 = null
        super.onDetachedFromWindow()
    }

    /**
     * Forwards tab taps to the pager, whose page callback then sets the tab and page data, so a
     * tap and a swipe end in the same state.
     */
    private class TabSelectListener(private val binding: ItemValueItemBinding) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.viewpager.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    }

    /**
     * Maps three specific outcome strings to hex colors; null or any other string gives "#000000".
     */
    private fun getColor(first: String?): String {
        return if (first != null) when (first) {
            "\u80dc" -> "#E65353"
            "\u8d1f" -> "#6FC382"
            "\u5e73" -> "#007AFF"
            else -> "#000000"
        } else "#000000"
    }

}
