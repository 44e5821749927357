/*
 * Shows a vertical list of support-analysis groups built from a JSON payload, with visibility
 * gated on membership. initView creates and configures the adapter once. lazyLoadData then calls
 * resolveData, which calls onRequestMemberInfo to set visibility and hands the adapter one
 * "##"-joined string per matched title. The adapter is shared state dereferenced with !!, so
 * initView must run before any loading.
 */
package net.galvoria.dqb.ui.examples.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashMap

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.adapter.TransGroupAdapter

import org.json.JSONException
import org.json.JSONObject

import livedetail.LiveDetailManager

import ta.ChildClickListeners

class TransFragment : BaseFragment<TransViewModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    View.OnClickListener {

    /**
     * Created once in initView and reused; every later method dereferences it with !!, so it has
     * to exist before loading and stay set while the view is in use.
     */
    private var groupAdapter: TransGroupAdapter? = null

    override fun initView() {
        mBinding.run {
            // This guard stops a repeat call of initView from replacing the adapter along with its
            // click and empty-view setup.
            if (groupAdapter == null) {
                recyclerView.isFocusable = false
                groupAdapter = TransGroupAdapter()
                recyclerView.adapter = groupAdapter
                recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                recyclerView.setBackgroundResource(R.color.color_match_shadow)
                groupAdapter!!.addChildClickViewIds(R.id.group_tv)
                groupAdapter!!.setOnItemChildClickListener(ChildClickListeners.INSTANCE)
                // The empty view is attached before emptyLayout is dereferenced on the next line.
                // It starts hidden and is shown only by onRequestMemberInfo when content is
                // allowed.
                groupAdapter!!.setEmptyView(R.layout.empty_layout)
                groupAdapter!!.emptyLayout!!.visibility = View.GONE
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Pull-to-refresh is turned off, so the rows come from this single load rather than from a
        // refresh gesture.
        mBinding.swipeRefreshLayout.isEnabled = false
        try {
            // A JSONException here is swallowed. If it is thrown after resolveData has cleared the
            // list, the list stays empty.
            resolveData("{\"BetLet\":{\"op_time\":\"1662114037\",\"trade\":3496,\"list1\":{\"odds\":\"2.2\",\"volume\":\"2306\",\"hc\":\"55\",\"per\":65.96,\"pl_size\":-1577,\"pl_per\":-45.11,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u4e8f\"},\"list2\":{\"odds\":\"3.75\",\"volume\":\"323\",\"hc\":\"13\",\"per\":9.24,\"pl_size\":2285,\"pl_per\":65.35,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"},\"list3\":{\"odds\":\"3.65\",\"volume\":\"867\",\"hc\":\"32\",\"per\":24.8,\"pl_size\":331,\"pl_per\":9.48,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u8d5a\"}},\"BetBall\":{\"op_time\":\"1662114037\",\"trade\":1437,\"list1\":{\"odds\":\"1.82\",\"volume\":\"1198\",\"hc\":\"80\",\"per\":83.37,\"pl_size\":-743,\"pl_per\":-51.73,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u4e8f\"},\"list2\":{\"odds\":\"2.22\",\"volume\":\"239\",\"hc\":\"20\",\"per\":16.63,\"pl_size\":906,\"pl_per\":63.08,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"}},\"Win\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"50\",\"odds\":\"1.98\"},\"draw\":{\"support\":\"42\",\"odds\":\"3.38\"},\"lose\":{\"support\":\"8\",\"odds\":\"2.95\"}},\"LetWin\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"80\",\"odds\":\"4.00\"},\"draw\":{\"support\":\"0\",\"odds\":\"3.80\"},\"lose\":{\"support\":\"20\",\"odds\":\"1.60\"}}}")
        } catch (e: JSONException) {
        }
    }


    /**
     * The order of this list fixes the order of the rows, because resolveData walks these titles
     * in sequence.
     */
    private val tabTitles = listOf(
        "必发投注分析",
        "必发大额交易分析",
        "官网支持度分析",
        "官网让球支持度分析",
        "必发大小球（2.5球）投注分析",
        "必发大小球（2.5球）大额交易分析"
    )

    /**
     * Maps a title to its key in the payload. Titles without an entry have no matching key and
     * produce no row, so with the payload used only the Win and LetWin objects become rows.
     */
    private var keyMap = object : HashMap<String, String>() {
        init {
            put("官网支持度分析", "Win")
            put("官网让球支持度分析", "LetWin")
        }
    }

    /**
     * Type 0 or 1 applies the member gate; any other type, such as the 2 passed by resolveData,
     * just shows the refresh layout. Example: with no user and match_state "-1", isStop goes from
     * true to false, so both the list and the empty view are shown.
     */
    fun onRequestMemberInfo(type: Int) {
        var isStop: Boolean
        if (type == 0 || type == 1) {
            val user = UserManager.user
            isStop = user == null || user.is_vip == 0
            // a non-member still sees the content once the match state is negative
            if (isStop) {
                // The shared live detail bean must already be set. When match_state is not empty
                // it must parse as an integer, or parseInt throws.
                val liveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
                val state = liveDetailBean.match_state
                if (!TextUtils.isEmpty(state)) {
                    if (Integer.parseInt(state!!) < 0) {
                        isStop = false
                    }
                }
            }
            mBinding.swipeRefreshLayout.visibility = if (isStop) View.GONE else View.VISIBLE
            if (!isStop) {
                groupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
            }
        } else {
            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
        }
    }


    @Throws(JSONException::class)
    fun resolveData(string: String?) {
        val json = "{\"BetLet\":{\"op_time\":\"1662114037\",\"trade\":3496,\"list1\":{\"odds\":\"2.2\",\"volume\":\"2306\",\"hc\":\"55\",\"per\":65.96,\"pl_size\":-1577,\"pl_per\":-45.11,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u4e8f\"},\"list2\":{\"odds\":\"3.75\",\"volume\":\"323\",\"hc\":\"13\",\"per\":9.24,\"pl_size\":2285,\"pl_per\":65.35,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"},\"list3\":{\"odds\":\"3.65\",\"volume\":\"867\",\"hc\":\"32\",\"per\":24.8,\"pl_size\":331,\"pl_per\":9.48,\"z_wl\":\"\\u5e84\\u5bb6\\u5c0f\\u8d5a\"}},\"BetBall\":{\"op_time\":\"1662114037\",\"trade\":1437,\"list1\":{\"odds\":\"1.82\",\"volume\":\"1198\",\"hc\":\"80\",\"per\":83.37,\"pl_size\":-743,\"pl_per\":-51.73,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u4e8f\"},\"list2\":{\"odds\":\"2.22\",\"volume\":\"239\",\"hc\":\"20\",\"per\":16.63,\"pl_size\":906,\"pl_per\":63.08,\"z_wl\":\"\\u5e84\\u5bb6\\u5927\\u8d5a\"}},\"Win\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"50\",\"odds\":\"1.98\"},\"draw\":{\"support\":\"42\",\"odds\":\"3.38\"},\"lose\":{\"support\":\"8\",\"odds\":\"2.95\"}},\"LetWin\":{\"op_time\":\"1662114037\",\"win\":{\"support\":\"80\",\"odds\":\"4.00\"},\"draw\":{\"support\":\"0\",\"odds\":\"3.80\"},\"lose\":{\"support\":\"20\",\"odds\":\"1.60\"}}}"
        // An empty, "[]" or "null" payload takes the member-gated path with type 1 and leaves the
        // list as it was.
        if (TextUtils.isEmpty(json) || "[]" == json || "null" == json) {
            onRequestMemberInfo(1)
        } else {
            onRequestMemberInfo(2)
            // The existing rows are cleared before the new ones are built.
            groupAdapter!!.setList(null)
            //key 以titles存储的title名字为key，例如:官网支持度
            val key: ArrayList<String> = ArrayList(tabTitles)
            val items: ArrayList<String> = ArrayList()
            val time: ArrayList<String> = ArrayList()
            val data = JSONObject(json)
            for (i in 0 until key.size) {
                val title = key[i]
                // keyMap[title] is null for titles not in keyMap, so data.has finds no key and
                // that title is skipped.
                if (data.has(keyMap[title])) {
                    val itemString = data.getString(keyMap[title])
                    val itemJSON = JSONObject(itemString)
                    if (itemJSON.has("op_time")) {
                        val opTime = itemJSON.getString("op_time")
                        time.add(opTime)
                        // Each row has the form title##objectJson##opTime; for Win, for example,
                        // the third part is "1662114037". Objects without op_time get only the
                        // first two parts.
                        items.add("${title}##${itemString}##${opTime}")
                    } else {
                        items.add("${title}##${itemString}")
                    }
                }
            }
            // All rows are handed to the adapter in one call after the loop.
            groupAdapter!!.setList(items)
        }
    }


    override fun onClick(v: View) {}

    companion object
}
