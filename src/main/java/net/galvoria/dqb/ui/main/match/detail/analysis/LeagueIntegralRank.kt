/*
 * Shows league standing rows for the home and away teams, from a LeagueIntegralRankBean parsed out
 * of objectParame. renderView builds the adapter, shows any list built earlier, then parses.
 * resolvDate turns the bean into a flat list of true-flagged title entries and false-flagged rows,
 * keeps it in arrayList and hands it to the adapter. Team names come from LiveDetailManager and
 * are wrapped in a font tag by getHtmlStr. The class is open and the bean is public.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonIOException
import java.util.ArrayList
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.LeagueIntegralRankAdapter
import livedetail.LiveDetailManager
import bean.LeagueIntegralRankBean
import json.JsonUtils

open class LeagueIntegralRank : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: LeagueIntegralRankAdapter? = null
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null
    /**
     * Set only by parseData, so it stays null until a string objectParame has been parsed.
     */
    var leagueIntegralRankBean: LeagueIntegralRankBean? = null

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
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = LeagueIntegralRankAdapter(R.layout.adapter_live_data_tech_item,
                R.layout.adapter_live_data_tech_item_sub)
        recyclerView.adapter = nodeAdapter
        // A list kept from an earlier resolvDate is shown right away; the parsing below then
        // replaces it.
        if (arrayList != null)
            nodeAdapter!!.setList(arrayList)
        if (objectParame != null)
            parseData(objectParame as String)
    }

    private fun parseData(result: String) {
        // Only Gson's JsonIOException is caught. It is swallowed and leaves the bean and the list
        // unchanged; any other exception from fromJson propagates.
        try {
            leagueIntegralRankBean = JsonUtils.fromJson(result, LeagueIntegralRankBean::class.java)
            resolvDate()
        } catch (e: JsonIOException) {
        }
    }

    /**
     * The order is home title, then total, home, guest and six, then the same five entries for
     * away. A bean with both sides gives 10 entries. A bean with no home part gives 6, and the
     * home title is still present.
     */
    private fun resolvDate() {
        if (leagueIntegralRankBean == null) {
            return
        }
        arrayList = ArrayList<LiveBattleSectionEntity>()
        arrayList?.let {
            // When homeName is null, the title entry carries null rather than being left out.
            val homeLeagueRankInfos = LiveDetailManager.newInstance().homeName?.let { getHtmlStr(it, true) }
            it.add(LiveBattleSectionEntity(true, homeLeagueRankInfos))
            if (leagueIntegralRankBean?.home != null) {
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.home!!.total))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.home!!.home))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.home!!.guest))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.home!!.six))
            }
            val awayLeagueRankInfos = LiveDetailManager.newInstance().awayName?.let { getHtmlStr(it, false) }
            it.add(LiveBattleSectionEntity(true, awayLeagueRankInfos))
            if (leagueIntegralRankBean?.away != null) {
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.away!!.total))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.away!!.home))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.away!!.guest))
                it.add(LiveBattleSectionEntity(false, leagueIntegralRankBean?.away!!.six))
            }
            // This relies on nodeAdapter already being set, so resolvDate must run after
            // renderView has created it.
            nodeAdapter!!.setList(it)
        }
    }

    /**
     * Puts str in place of %s in one of two font templates: the first color when isHome is true,
     * the second otherwise.
     */
    private fun getHtmlStr(str: String, isHome: Boolean): String {
        return if (isHome) String.format("<font color=\"#D46B08\">%s</font>", str) else String.format("<font color=\"#531DAB\">%s</font>", str)
    }
}
