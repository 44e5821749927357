/*
 * Shows a vertical list of analysis rows built from a bundled JSON asset. lazyLoadData reads the
 * asset and hands it to resolveData. resolveData first sets the visibility of view a through
 * onRequestMemberInfo, then fills the adapter with one string per title, each made of the title,
 * "##" and the whole JSON text. initView must run before any data arrives, because resolveData and
 * onRequestMemberInfo assert the adapter with !!.
 */
package net.galvoria.dqb.ui.examples.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.adapter.DiscreateGroupAdapter
import org.json.JSONException
import org.json.JSONObject
import util.JsonAssetReader

/**
 * 离散指数fragment
 */
class DiscreteFragment : BaseFragment<DiscreteViewModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    View.OnClickListener {
    /**
     * Null until initView creates it; every later use asserts it with !!.
     */
    private var adapter: DiscreateGroupAdapter? = null

    /**
     * The list order sets the row order, and each title becomes the prefix of its row string.
     */
    val titles = listOf("离散指数", "趋势动向", "趋势分析")

    init {
        DiscreteFragmentKeyMap()
    }

    companion object {
        init {
            ArrayList<Any>()
        }
    }

    override fun initView() {
        mBinding.run {
            // The null check stops a repeated initView from replacing the adapter or registering
            // the listeners twice.
            if (adapter == null) {
                recyclerView.isFocusable = false
                adapter = DiscreateGroupAdapter()
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
                recyclerView.setBackgroundResource(R.color.color_FAFCEF)
                adapter!!.addChildClickViewIds(R.id.tv_name)
                // Only String items are handled: the clicked view gets the row string as its tag
                // under R.id.pos.
                adapter!!.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItem(position)
                    if (item is String) {
                        val monitorAdapterItem = item as String
                        view.setTag(R.id.pos, monitorAdapterItem)
                    }
                }
                // The empty view is hidden here; onRequestMemberInfo shows it only when it decides
                // not to show the member state.
                adapter!!.setEmptyView(R.layout.no_data_layout)
                adapter!!.emptyLayout!!.visibility = View.GONE

                getLayoutInflater().inflate(
                    R.layout.header_member_zb, mBinding.recyclerView, false
                )
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Disabled before loading; onRequestMemberInfo later decides whether it is visible.
        mBinding.swipeRefreshLayout.setEnabled(false)

        // A parse failure is swallowed after resolveData has already made view a visible and
        // cleared the list.
        try {
            val json_string: String = JsonAssetReader.readAsset("example/discreteAnalysisIndex.json")
            resolveData(json_string)
        } catch (ignored: JSONException) {
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Codes 0 and 1 decide by the user and match state; any other code just shows view a. For
     * example, a VIP user gives false, so view a and the empty view show. A non-VIP user with
     * match_state "2" gives true, so view a is hidden. A non-numeric match_state makes toInt
     * throw.
     */
    fun onRequestMemberInfo(requestFinish: Int) {
        when (requestFinish) {
            0, 1 -> {
                val user = UserManager.user
                var showMember = !(user != null && user.is_vip != 0)
                if (showMember) {
                    val liveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
                    if (!TextUtils.isEmpty(liveDetailBean.match_state)) showMember =
                        liveDetailBean.match_state!!
                            .toInt() >= 0
                }
                mBinding.swipeRefreshLayout.setVisibility(if (showMember) View.GONE else View.VISIBLE)
                if (!showMember) {
                    adapter!!.emptyLayout!!.visibility = View.VISIBLE
                }
            }
            else -> mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE)
        }
    }

    fun resolveData(json_string: String) {
        // Empty, "[]" or "null" text leaves the current rows untouched.
        if (TextUtils.isEmpty(json_string)
            || "[]".equals(json_string)
            || "null".equals(json_string)
        ) {
            onRequestMemberInfo(1)
            return
        }
        onRequestMemberInfo(2)
        // Clears the old rows before the new ones are built.
        adapter!!.setList(null)
        val top = ArrayList<String>()
        val `object` = JSONObject(json_string)
        val mKeyData = "predict"
        // If the JSON has no "predict" key, only the first two titles become rows; otherwise all
        // three do.
        for (i in titles.indices) {
            val key = titles[i]
            if ("趋势分析" == key) {
                if (`object`.has(mKeyData)) {
                    top.add(key + "##" + json_string)
                }
                continue
            }
            top.add(key + "##" + json_string)
        }
        adapter!!.setList(top)
    }

    override fun createObserve() {
        super.createObserve()
    }
}
