/*
 * Shows a side-by-side comparison of team averages for a basketball match. onDataSetChanged passes
 * the page's string parameter to parseData, which reads it as a JSON array of
 * AvgBasketBallCompareBean and makes one tab per item, titled by getName(). The tab titles and
 * avgBasketBallinfoList are filled in the same loop, so a tab position indexes straight into the
 * bean list. resolveDate renders the selected bean: up to five average stats go to the recycler
 * adapter, and three hit rates fill text views and circular progress bars. renderView must run
 * before data arrives, because resolveDate dereferences nodeAdapter.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import cb.AvgBasketBallCompareBean

import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.widgets.CircleProgressBar

import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.FenxiLqCjdbBinding
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallCompareAdapter

import org.json.JSONArray
import org.json.JSONException

import json.JsonUtils

class AvgBasketBallComparePage : RBasePage<FenxiLqCjdbBinding> {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, objectParame: Any?) : super(context, objectParame) {
    }

    constructor(context: Context, objectParame: Any?, manager: FragmentManager?) : super(
        context,
        objectParame,
        manager
    ) {
    }

    constructor(context: Context, objectParame: Any?, manager: FragmentManager?, lifecycleOwner: LifecycleOwner?
    ) : super(context, objectParame, manager, lifecycleOwner) {
    }

    override fun renderView() {
        mBinding.e.isFocusable = false
        mBinding.e.layoutManager = LinearLayoutManager(context)
        // The adapter is kept in a field so resolveDate can replace its rows each time a tab
        // changes.
        nodeAdapter = AvgBasketBallCompareAdapter()
        mBinding.e.adapter = nodeAdapter
    }

    override fun loadViewLayout(): Int {
        return R.layout.fenxi_lq_cjdb
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

    /**
     * Null until renderView creates it.
     */
    private var nodeAdapter: AvgBasketBallCompareAdapter? = null

    /**
     * Parallel to the tab titles, in the same order; parseData replaces it with a new list on
     * every call.
     */
    private var avgBasketBallinfoList: MutableList<AvgBasketBallCompareBean>? = null
    /**
     * The bean now on screen; while it is null, resolveDate draws nothing and the previous display
     * stays.
     */
    private var avgBasketBallCompareBean: AvgBasketBallCompareBean? = null

    private fun initTab(typeData: List<String>) {
        mBinding.d.setTabData(typeData.toTypedArray())
        mBinding.d.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Because tabs and beans were appended in the same loop, tab index 2 is always the
                // third bean parsed.
                avgBasketBallCompareBean = avgBasketBallinfoList!![position]
                resolveDate()
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }

    /**
     * 解析数据
     */
    private fun resolveDate() {
        if (avgBasketBallCompareBean == null) {
            return
        }
        val compareStatHitList: MutableList<AvgBasketBallCompareBean.CompareStatHit> =
            ArrayList<AvgBasketBallCompareBean.CompareStatHit>()
        if (avgBasketBallCompareBean!!.getLst() != null) {
            // Indices 0..4 map to score, rebound, assist, block and steal in setBaseInfo; null
            // stats are skipped, so the list can hold fewer than five rows.
            for (i in 0..4) {
                val compareStatHit = setBaseInfo(i, avgBasketBallCompareBean!!.getLst())
                if (compareStatHit != null) {
                    compareStatHitList.add(compareStatHit)
                }
            }
        }
        // setList swaps in the whole list, so rows from the previously selected tab do not remain.
        nodeAdapter!!.setList(compareStatHitList)
        if (avgBasketBallCompareBean!!.getLst() == null) return

        //三分球
        val threePointHit = avgBasketBallCompareBean!!.getLst().getThree_point_hit()
        val away1 = threePointHit.away
        val home1 = threePointHit.home
        // The home value goes to k and the away value to j; the bar below shows the home share of
        // the pair.
        mBinding.k.text = home1
        mBinding.j.text = away1
        setProgress(home1, away1, mBinding.c, "3分%")
        //投篮
        val shootHit = avgBasketBallCompareBean!!.getLst().getShoot_hit()
        val awayShoot = shootHit.away
        val homeShoot = shootHit.home
        mBinding.g.text = homeShoot
        mBinding.f.text = awayShoot
        setProgress(homeShoot, awayShoot, mBinding.a, "投篮%")
        //罚球
        val freeThrowHit = avgBasketBallCompareBean!!.getLst().getFree_throw_hit()
        val freeThrowAway = freeThrowHit.away
        val freeThrowHome = freeThrowHit.home
        mBinding.i.text = freeThrowHome
        mBinding.h.text = freeThrowAway
        setProgress(freeThrowHome, freeThrowAway, mBinding.b, "罚球%")
    }

    /**
     * Maps a row index to one average stat of lst; any index outside 0..4 leaves the result null.
     */
    private fun setBaseInfo(
            position: Int,
            lst: AvgBasketBallCompareBean.CompareLst
    ): AvgBasketBallCompareBean.CompareStatHit? {
        var compareStatHit: AvgBasketBallCompareBean.CompareStatHit? = null
        when (position) {
            0 -> compareStatHit = lst.getScore_avg()
            1 ->
                compareStatHit = lst.getRebound_avg()
            2 ->
                compareStatHit = lst.getAssist_avg()
            3 ->
                compareStatHit = lst.getBlock_avg()
            4 ->
                compareStatHit = lst.getSteal_avg()
        }
        return compareStatHit
    }

    private fun parseData(json: String) {
        val tabData: MutableList<String> = ArrayList<String>()
        // A fresh list on each call keeps a repeated data delivery from doubling the tabs.
        avgBasketBallinfoList = ArrayList<AvgBasketBallCompareBean>()

        // If a JSONException is thrown partway through, the beans parsed before the bad item are
        // kept, and tabs are built only from those.
        try {
            val jsonArray = JSONArray(json)
            val itemCount = jsonArray.length()
            for (i in 0 until itemCount) {
                val avgBasketBallCompareBean =
                    JsonUtils.fromJson(
                        jsonArray.getJSONObject(i).toString(),
                        AvgBasketBallCompareBean::class.java
                    )
                val name = avgBasketBallCompareBean.getName()
                tabData.add(name)
                avgBasketBallinfoList!!.add(avgBasketBallCompareBean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        initTab(tabData)
        // firstOrNull gives null for an empty array, and resolveDate then returns early.
        avgBasketBallCompareBean = avgBasketBallinfoList!!.firstOrNull()
        resolveDate()
    }

    override fun onDataSetChanged() {
        // The parameter is cast to String, so it must hold the JSON array text.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun setProgress(home: String?, away: String?, progress: CircleProgressBar, text: String) {
        // Empty or null text counts as 0, so a missing side gives the other side the full bar.
        val homeFloat = if (!TextUtils.isEmpty(home)) home!!.toFloat() else 0.0f
        val awayFloat = if (!TextUtils.isEmpty(away)) away!!.toFloat() else 0.0f
        // Both zero would divide by zero, so the bar is set to 0 directly.
        if (homeFloat + awayFloat == 0.0f) {
            progress.setProgress(0.0f, text)
        } else {
            // Example: home "45", away "55" gives 45*100/100 = 45 percent, which getProgress turns
            // into -162.
            progress.setProgress(getProgress(homeFloat * 100 / (homeFloat + awayFloat)), text)
        }
    }

    private fun getProgress(hitRatio: Float): Float {
        // Converts a percentage to degrees of a full circle with the sign flipped: 100 gives -360
        // and 25 gives -90.
        return -(1.0f * hitRatio / 100) * 360
    }
}
