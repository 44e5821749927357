/*
 * Sets up a two-tab team statistics screen: a ViewPager2 of two TeamCommonFragment pages kept in
 * step with a tab bar, plus a list of price rows. initView builds the pages, adapters and
 * listeners, then passes resolveData a JSON string. resolveData parses it into valueBean, shows
 * the win-rate prediction, gives the current tab's page its stats and hands the price list to the
 * adapter. Page changes read the matching stats from valueBean through getValueBase.
 * onRequestMemberInfo switches the panel extraLayout and the layout emptyLayout according to VIP
 * status and match state.
 */
package net.galvoria.dqb.ui.examples.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.LiveZqHyQdsjBinding
import net.galvoria.dqb.ui.main.match.detail.member.value.PlayerValueAdapter
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment
import org.json.JSONException
import teamvalue.PlayerValueBean

class TeamFragment : BaseFragment<TeamViewModel, LiveZqHyQdsjBinding>(R.layout.live_zq_hy_qdsj) {

    // 数据集
    private val fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Null until resolveData parses data; while null, every page gets null stats.
     */
    private var valueBean: PlayerValueBean? = null
    private var playerAdapter: PlayerValueAdapter? = null

    // 页面切换逻辑
    private lateinit var pagerAdapter: FragmentStateAdapter
    /**
     * Keeps the tab bar and the page stats in step with swipes; TabSelectListener covers the other
     * direction.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The cast holds because initView fills the list only with TeamCommonFragment.
            val fragment = fragments[position] as TeamCommonFragment
            fragment.setBaseValueBean(getValueBase(position))
            mBinding!!.tabLayout.currentTab = position
        }
    }

    /**
     * Maps page index to stats: 0 gives all and 1 gives league. Any other index, or no data yet,
     * gives null.
     */
    fun getValueBase(position: Int): TeamValueBean? {
        if (valueBean == null) {
            return null
        }
        val team = when (position) {
            0 -> valueBean!!.all
            1 -> valueBean!!.league
            else -> null
        }
        mBinding!!.viewpager.post { }
        return team
    }

    companion object {
    }

    override fun initView() {
        fragments.add(TeamCommonFragment())
        fragments.add(TeamCommonFragment())
        // The item count comes from this array, so its length must equal the number of fragments
        // added above.
        val mTabItems = arrayOf("全部", "同赛事")
        pagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mTabItems.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // 初始化界面
        with(mBinding!!) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Created only once, so a repeated initView keeps the same adapter and its list.
            if (playerAdapter == null) {
                playerAdapter = PlayerValueAdapter()
                mBinding!!.recyclerView.adapter = playerAdapter
            }
            // extraLayout starts hidden and disabled; onRequestMemberInfo decides later whether to show it.
            extraLayout.visibility = View.GONE
            viewpager.adapter = pagerAdapter
            viewpager.registerOnPageChangeCallback(pageChangeCallback)
            // With a limit equal to the page count of 2, both pages stay created beside the
            // visible one.
            viewpager.offscreenPageLimit = fragments.size
            tabLayout.setTabData(mTabItems)
            tabLayout.setOnTabSelectListener(TabSelectListener(mBinding!!))
            tabLayout.currentTab = 0
            refreshLayout.isEnabled = false
            extraLayout.isEnabled = false
        }

        // Runs after the adapters exist, since resolveData uses playerAdapter!! and the fragment
        // list; parse errors are ignored.
        try {
            resolveData("{\"all\": {\"diff\": {\"win\": 6,\"draw\": 1,\"loss\": 3,\"winPer\": \"60%\",\"drawPer\": \"10%\",\"lossPer\": \"30%\"},\"ratio\": {\"win\": \"109\",\"draw\": \"60\",\"loss\": \"63\",\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}, \"sum\": {\"win\": 4,\"draw\": 4,\"loss\": 3,\"winPer\": \"36%\",\"drawPer\": \"36%\",\"lossPer\": \"27%\" },\"union\": {\"win\": 119,\"draw\": 65,\"loss\": 69,\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}},\"league\": { \"diff\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\", \"lossPer\": \"0%\"}, \"ratio\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\",\"lossPer\": \"0%\"},\"sum\": {\"win\": 1,\"draw\": 2,\"loss\": 1,\"winPer\": \"25%\",\"drawPer\": \"50%\",\"lossPer\": \"25%\"},\"union\": {\"win\": 1,\"draw\": 4,\"loss\": 1,\"winPer\": \"17%\",\"drawPer\": \"67%\",\"lossPer\": \"17%\"}},\"winRatePredict\": {\"first\":\"胜\",\"second\":\"负\",\"rightPer\":\"90%\"},\"price\":[{\"type\":\"\\u603b\\u8eab\\u4ef7\",\"home\":1372.5,\"away\":686.4},{\"home\":283.5,\"away\":148.5,\"type\":\"\\u524d\\u950b\"},{\"home\":391.5,\"away\":288,\"type\":\"\\u4e2d\\u573a\"},{\"home\":445.5,\"away\":186.9,\"type\":\"\\u540e\\u536b\"},{\"home\":252,\"away\":63,\"type\":\"\\u95e8\\u5c06\"}]}")
        } catch (e: JSONException) {
            // 解析失败时不做处理
        }
    }

    /**
     * For types 0 and 1, isVisibility starts true. It turns false for a VIP user, or, failing
     * that, for a non-empty match_state below zero. False shows both extraLayout and the layout
     * emptyLayout; true hides extraLayout and leaves emptyLayout as it is. Any other type, such as
     * the 2 sent by resolveData, shows extraLayout and hides emptyLayout. Example: a non-VIP user
     * with match_state "-1" gets extraLayout and emptyLayout both visible.
     */
    fun onRequestMemberInfo(type: Int) {
        when (type) {
            0, 1 -> {
                var isVisibility = true
                UserManager.run {
                    if (user != null && user!!.is_vip != 0) {
                        isVisibility = false
                    }
                }

                if (isVisibility) {
                    val detailFactory = LiveDetailManager.newInstance()
                    // Needs a loaded liveDetailBean; match_state, when non-empty, must parse as an
                    // Int or toInt throws.
                    val liveDetailBean = detailFactory.liveDetailBean!!
                    if (!TextUtils.isEmpty(liveDetailBean.match_state)) {
                        if (liveDetailBean.match_state!!.toInt() < 0) {
                            isVisibility = false
                        }
                    }
                }
                mBinding!!.extraLayout.visibility = if (isVisibility) View.GONE else View.VISIBLE
                if (!isVisibility) {
                    mBinding!!.emptyLayout.root.visibility = View.VISIBLE
                }
            }
            else -> {
                mBinding!!.extraLayout.visibility = View.VISIBLE
                mBinding!!.emptyLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * 解析数据
     */
    @Throws(JSONException::class)
    fun resolveData(json: String?) {
        var json = json
        json =
            "{\"all\": {\"diff\": {\"win\": 6,\"draw\": 1,\"loss\": 3,\"winPer\": \"60%\",\"drawPer\": \"10%\",\"lossPer\": \"30%\"},\"ratio\": {\"win\": \"109\",\"draw\": \"60\",\"loss\": \"63\",\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}, \"sum\": {\"win\": 4,\"draw\": 4,\"loss\": 3,\"winPer\": \"36%\",\"drawPer\": \"36%\",\"lossPer\": \"27%\" },\"union\": {\"win\": 119,\"draw\": 65,\"loss\": 69,\"winPer\": \"47%\",\"drawPer\": \"26%\",\"lossPer\": \"27%\"}},\"league\": { \"diff\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\", \"lossPer\": \"0%\"}, \"ratio\": {\"win\": 0,\"draw\": 1,\"loss\": 0,\"winPer\": \"0%\",\"drawPer\": \"100%\",\"lossPer\": \"0%\"},\"sum\": {\"win\": 1,\"draw\": 2,\"loss\": 1,\"winPer\": \"25%\",\"drawPer\": \"50%\",\"lossPer\": \"25%\"},\"union\": {\"win\": 1,\"draw\": 4,\"loss\": 1,\"winPer\": \"17%\",\"drawPer\": \"67%\",\"lossPer\": \"17%\"}},\"winRatePredict\": {\"first\":\"胜\",\"second\":\"负\",\"rightPer\":\"90%\"},\"price\":[{\"type\":\"\\u603b\\u8eab\\u4ef7\",\"home\":1372.5,\"away\":686.4},{\"home\":283.5,\"away\":148.5,\"type\":\"\\u524d\\u950b\"},{\"home\":391.5,\"away\":288,\"type\":\"\\u4e2d\\u573a\"},{\"home\":445.5,\"away\":186.9,\"type\":\"\\u540e\\u536b\"},{\"home\":252,\"away\":63,\"type\":\"\\u95e8\\u5c06\"}]}"
        // Empty, "[]" or "null" input counts as no data: mode 1 runs and valueBean keeps its old
        // value.
        if (TextUtils.isEmpty(json) || "[]" == json || "null" == json) {
            onRequestMemberInfo(1)
            return
        }

        // Data is present, so mode 2 shows extraLayout and hides emptyLayout before parsing.
        onRequestMemberInfo(2)
        val dataBean: PlayerValueBean? = JsonUtils.fromJson(json, PlayerValueBean::class.java)
        // Stored even when parsing gives null, which makes getValueBase return null for every
        // page.
        valueBean = dataBean
        if (dataBean != null) {
            if (dataBean.winRatePredict != null) {
                mBinding!!.winRateLayout.visibility = View.VISIBLE
                // Builds HTML with each result coloured by getColor; a non-empty second is set
                // apart by four non-breaking spaces. Example: first "胜" and second "负" give <font
                // color="#E65353">胜</font>&nbsp;&nbsp;&nbsp;&nbsp;<font color="#6FC382">负</font>.
                mBinding!!.tvPredictResult.text = JsonUtils.fromHtml(if (dataBean.winRatePredict == null) StringBuffer().toString() else {
                    val winRate: PlayerValueBean.WinRatePredict =
                        valueBean!!.winRatePredict!!
                    val result = winRate.first
                    StringBuffer().apply {
                        append(String.format("<font color=\"%s\">%s</font>", getColor(result), result))
                        val second = winRate.second
                        if (!TextUtils.isEmpty(second)) {
                            append("&nbsp;&nbsp;&nbsp;&nbsp;")
                            append(String.format("<font color=\"%s\">%s</font>", getColor(second), second))
                        }
                    }.toString()
                }, 0)
                // With a rightPer of "90%", the text reads 模型准确率：90%.
                mBinding!!.tvAccuracy.text = String.format("模型准确率：%s", dataBean.winRatePredict!!.rightPer)
            } else {
                mBinding!!.winRateLayout.visibility = View.GONE
            }
            // Only the visible page is filled here; the other page gets its stats from
            // pageChangeCallback when it is selected.
            val position: Int = mBinding!!.tabLayout.currentTab
            val fragment = fragments[position] as TeamCommonFragment
            fragment.setBaseValueBean(getValueBase(position))
            // The price list feeds the recycler recyclerView.
            playerAdapter!!.setList(dataBean.price)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserve() {
        super.createObserve()
    }

    /**
     * Maps 胜, 平 and 负 to fixed hex colours for the font tags; any other value, null included,
     * gives #000000.
     */
    fun getColor(winOrLose: String?): String {
        when(winOrLose) {
            "胜" -> {
                return "#E65353"
            }
            "平" -> {
                return "#007AFF"
            }
            "负" -> {
                return "#6FC382"
            }
            else -> {
                return "#000000"
            }
        }
    }
}
