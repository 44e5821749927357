/*
 * Lists the upcoming matches of both teams, from a NextThreeMatchsBean parsed out of objectParame.
 * renderView sets up the adapter, shows any list built before, and then parses. resolvDate builds
 * a flat list in which a true-flagged entry with the coloured team name heads each team's
 * false-flagged match rows. The list is kept in arrayList, so a later renderView can show it
 * before parsing again.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.NextThreeMatchsAdapter
import livedetail.LiveDetailManager
import bean.NextThreeMatchsBean
import json.JsonUtils

class NextThreeMatchs : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: NextThreeMatchsAdapter? = null
    private var arrayList: List<LiveBattleSectionEntity>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, parame: Any?) : super(context, parame) {
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    override fun createObserve() {

    }

    override fun initData() {

    }

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = NextThreeMatchsAdapter(R.layout.adapter_next_three_matchs,
                R.layout.adapter_badger_data_item)
        recyclerView.adapter = nodeAdapter
        // A list from an earlier parse is shown first; the parse below rebuilds and replaces it.
        if (arrayList != null)
            nodeAdapter!!.setList(arrayList)
        if (objectParame != null)
            parseData(objectParame as String)
    }

    private fun parseData(result: String) {
        val nextThreeMatchs = JsonUtils.fromJson(result, NextThreeMatchsBean::class.java)
        resolvDate(nextThreeMatchs)
    }

    /**
     * For 3 home and 2 away matches, the list is home title, 3 rows, away title, 2 rows: 7
     * entries. A null bean leaves both the adapter and arrayList as they were.
     */
    private fun resolvDate(nextThreeMatchs: NextThreeMatchsBean?) {
        if (nextThreeMatchs == null) {
            return
        }
        val list = ArrayList<LiveBattleSectionEntity>()
        // arrayList points at the same list that is filled below, so it holds the finished rows
        // once the method returns.
        arrayList = list
        val homeName: String? = LiveDetailManager.newInstance().homeName?.let { getHtmlStr(it, true) }
        list.add(LiveBattleSectionEntity(true, homeName))
        // A team with no upcoming matches keeps its title with no rows under it.
        val homes: List<NextThreeMatchsBean.RecorBeans> = nextThreeMatchs.home.orEmpty()
        var i = 0
        val size = homes.size
        while (i < size) {
            list.add(LiveBattleSectionEntity(false, homes[i]))
            ++i
        }
        val awayName: String? = LiveDetailManager.newInstance().awayName?.let { getHtmlStr(it, false) }
        list.add(LiveBattleSectionEntity(true, awayName))
        val aways: List<NextThreeMatchsBean.RecorBeans> = nextThreeMatchs.away.orEmpty()
        var j = 0
        val awaySize = aways.size
        while (j < awaySize) {
            list.add(LiveBattleSectionEntity(false, aways[j]))
            ++j
        }
        // The call is null-safe, so if nodeAdapter is unset the list is only stored in arrayList.
        nodeAdapter?.setList(list)
    }

    /**
     * Puts str in place of %s in the home font template when isHome is true, and in the away
     * template otherwise.
     */
    private fun getHtmlStr(str: String, isHome: Boolean): String {
        return if (isHome) String.format("<font color=\"#D46B08\">%s</font>", str) else String.format("<font color=\"#531DAB\">%s</font>", str)
    }
}
