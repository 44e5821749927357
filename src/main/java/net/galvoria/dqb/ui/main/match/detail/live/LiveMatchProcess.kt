/*
 * Draws only in onDataSetChanged. The progress bar runs to 90 with the current minute, the state
 * label follows match_state, and both event lines are cleared and refilled. Each marker is added
 * in a post to its line, which runs after layout, so measuredWidth is known by then. eventsVersion
 * lets posts queued for an older data set skip themselves once newer data has arrived.
 */
package net.galvoria.dqb.ui.main.match.detail.live

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import bean.MilestoneBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.ItemLiveZqZbBsjcBinding
import net.galvoria.dqb.ui.main.match.detail.live.adapter.LiveMatchEventAdapter
import org.json.JSONObject

/**
 * The course of a match ("Process": minute, match_state, events): how far the 90 minutes have
 * gone, with each event marked on its team's line at its minute.
 */
class LiveMatchProcess : RBasePage<ItemLiveZqZbBsjcBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    private var eventsVersion = 0

    override fun loadViewLayout(): Int = R.layout.item_live_zq_zb_bsjc

    override fun initData() {}

    override fun renderView() {}

    override fun createObserve() {}

    override fun onDataSetChanged() {
        // A null or non-String parameter returns before any view is touched; text that is not a
        // JSON object throws.
        val json = JSONObject(objectParame as? String ?: return)
        val minute = json.optInt("minute")
        mBinding.progress.max = 90
        // ProgressBar clamps progress to max, so minutes past 90 show a full bar.
        mBinding.progress.progress = minute
        // Codes other than "0", "2" and "-1" show the minute, e.g. "67'".
        mBinding.tvState.text = when (json.optString("match_state")) {
            "0" -> "未开始"
            "2" -> "中场"
            "-1" -> "完场"
            else -> "$minute'"
        }
        val version = ++eventsVersion
        mBinding.rlHome.removeAllViews()
        mBinding.rlAway.removeAllViews()
        // With no events array both lines stay empty after being cleared.
        val events = json.optJSONArray("events") ?: return
        for (i in 0 until events.length()) {
            val bean = JsonUtils.fromJson(events.getJSONObject(i).toString(), MilestoneBean::class.java)
            // Any if_home other than 1, including a missing value, puts the event on the away
            // line.
            val layout = if (bean.if_home == 1) mBinding.rlHome else mBinding.rlAway
            layout.post { if (version == eventsVersion) bindEventView(mBinding.progress, layout, bean) }
        }
    }

    /** Puts [bean]'s marker on [layout] at its minute's share of [progress]. */
    private fun bindEventView(progress: ProgressBar, layout: RelativeLayout, bean: MilestoneBean) {
        // Minute 45 gives 0.5 of the bar. A missing or non-numeric time gives 0, and minutes past
        // 90 give a ratio above 1.
        val ratio = 1f * (bean.happen_time?.toIntOrNull() ?: 0) / progress.max
        val imageView = ImageView(layout.context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The start margin is the width share minus 6dp, e.g. a 300px line at 45' on a density-2
        // screen gives 150 - 12 = 138px.
        params.marginStart = Math.round(layout.measuredWidth * ratio) -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        imageView.layoutParams = params
        imageView.setImageResource(LiveMatchEventAdapter.eventIcon(bean.kind))
        layout.addView(imageView)
    }
}
