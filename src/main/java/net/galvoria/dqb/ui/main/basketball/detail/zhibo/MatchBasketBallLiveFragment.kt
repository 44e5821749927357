/*
 * Shows a match's live sections as a collapsible list. Data comes through the view model. Both
 * lazyLoadData and pull-to-refresh call onRefresh, which sets the refreshing flag and asks the
 * model to fetch by matchId. The observer clears the flag, turns the result into a JSON string,
 * and resolveData feeds the section rows to the adapter. initView must read matchId from the
 * arguments set by newInstance before any refresh, or no request is made.
 */
package net.galvoria.dqb.ui.main.basketball.detail.zhibo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import json.JsonUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.FragmentLqMdZbBinding
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.adapter.BasketBallLiveGroupAdapter

import org.json.JSONObject

class MatchBasketBallLiveFragment :
    BaseFragment<MatchBasketBallLiveModel, FragmentLqMdZbBinding>(R.layout.fragment_lq_md_zb),
    OnItemChildClickListener {

    /**
     * Lazy because viewLifecycleOwner is only available once the view exists; initView is the
     * first to touch it.
     */
    private val liveGroupAdapter by lazy {
        BasketBallLiveGroupAdapter(childFragmentManager, viewLifecycleOwner)
    }

    /**
     * Fixed display order of the sections; each title is also the lookup key into keyMap.
     */
    private val arrayList = listOf("实时比分", "技术统计", "个人最高")

    //以string为key，json对应的key为value
    var keyMap = object : HashMap<String, String>() {
        init {
            put("实时比分", "live")
            put("技术统计", "techcount")
            put("个人最高", "people")
        }
    }

    private val mapView: Map<String, RBasePage<*>> = HashMap()


    /**
     * -1 means no id was supplied, and onRefresh then sends no request.
     */
    private var matchId: Int = -1

    companion object {
        private const val MATCH_ID = "matchId"
        fun newInstance(matchId: Int): MatchBasketBallLiveFragment {
            val fragment = MatchBasketBallLiveFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Each row is built as title, then "##", then that section's JSON string, so the adapter must
     * split on "##".
     */
    private fun resolveData(data: String) {
        val parentActivity = activity as MatchBasketBallDetailActivity
        if (TextUtils.isEmpty(data.toString())) {
            parentActivity.setCollapsingToolbarLayoutFlag(2)
        } else {
            parentActivity.setCollapsingToolbarLayoutFlag(3)
            val titlesList = ArrayList<String>()
            val jsonObject = JSONObject(data)
            for (i in 0 until arrayList.size) {
                val section = arrayList[i]
                // Only sections whose key exists are kept, in arrayList order. If the JSON holds
                // only "people" and "live", the rows are "实时比分##…" then "个人最高##…".
                if (jsonObject.has(keyMap[section])) {
                    titlesList.add(section + "##" + jsonObject.getString(keyMap[section]))
                }
            }
            liveGroupAdapter.setList(titlesList)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.liveInfo.observe(this) {
            mBinding.b.isRefreshing = false
            // With null data the refreshing flag is still cleared, but the list keeps its old
            // rows.
            it?.apply {
                resolveData(JsonUtils.toJson(this))
            }
        }
    }

    override fun initView() {
        // Falls back to -1 when the argument is missing.
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.a.isFocusable = false
        mBinding.a.adapter = liveGroupAdapter
        mBinding.a.layoutManager = LinearLayoutManager(context)
        // The cache holds as many item views as there are sections, so the expanded state set
        // directly on views is less likely to be lost when recycled.
        mBinding.a.setItemViewCacheSize(arrayList.size)
        liveGroupAdapter.addChildClickViewIds(R.id.tv_title)
        liveGroupAdapter.setOnItemChildClickListener(this)

        mBinding.b.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_title -> {
                // The divider takes the content's old visibility. If content was VISIBLE, the line
                // becomes VISIBLE, the content goes GONE and the arrow points right.
                val content = adapter.getViewByPosition(position, R.id.ll_content) as LinearLayout
                val visibility = content.visibility
                adapter.getViewByPosition(position, R.id.view_line)?.visibility = visibility
                content.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                val drawable =
                    if (content.visibility == View.VISIBLE) R.drawable.arrow_down else R.drawable.arrow_right
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            }
        }
    }

    fun onRefresh() {
        mBinding.b.isRefreshing = true
        if (matchId != -1) {
            mViewModel.fetchFootballLiveMatchInfo(matchId)
        }
    }

    /**
     * Clears the refresh flag on failure, since the observer only runs on success.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.b.isRefreshing = false
    }
}
