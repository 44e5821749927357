/*
 * Shows recent-match records for the current match's home and away teams as a sectioned list under
 * a filter header. renderView builds the RecyclerView and header, wires the three check views and
 * the 10/20 radio group, then parses the JSON in objectParame into recentMatchBean. resolvDate
 * rebuilds arrayList from that bean: for each team, getList filters and trims the matches and
 * countMatchInfo sums them into a header string. Every filter toggle or radio change reruns
 * resolvDate on the same bean, so the bean, the check views and selectType are shared state read
 * on each rebuild.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.NumberFormat
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding
import net.galvoria.dqb.ui.main.match.detail.analysis.adapter.RecentMatchAdapter
import util.BeanUtils
import livedetail.LiveDetailManager
import bean.RecentMatchBean
import json.JsonUtils

/**
 * 近期交战记录
 */
class RecentMatchRecord:RBasePage<LayoutLiveBaseviewSpaceBinding>,RadioGroup.OnCheckedChangeListener, View.OnClickListener{

    /**
     * Created in renderView. resolvDate dereferences it with !!, so no rebuild may run before
     * renderView.
     */
    private var nodeAdapter: RecentMatchAdapter? = null
    /**
     * Parsed once and kept, so filter changes recompute from it without parsing again.
     */
    private var recentMatchBean:RecentMatchBean? = null
    /**
     * Reused across rebuilds: resolvDate clears it instead of replacing it. If it already holds
     * rows when renderView runs, they are shown before any parsing.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    /**
     * 0 caps each team's list at 10 entries. 1 sets no cap: count stays at the full input size.
     */
    private var selectType = 0//选择类型 0-近10场 1-近20场
    // 同主客, 同赛事, 半场
    private var homeCheck:CheckedTextView? = null
    /**
     * Found once in initCheckBtnGroup. getList and resolvDate read them with !!, so they must be
     * set before any data is processed.
     */
    private var awayCheck:CheckedTextView? = null
    private var halfCheck:CheckedTextView? = null


    constructor(context: Context):super(context)
    /**
     * renderView casts objectParame to String, so a non-null parameter must be the JSON text of a
     * RecentMatchBean.
     */
    constructor(context: Context,mObjectParame:Any?):super(context,mObjectParame)

    override fun initData() {

    }

    override fun createObserve() {

    }


    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    /**
     * The header views are set up before parseData runs, because resolvDate reads halfCheck and
     * getList reads all three check views.
     */
    override fun renderView() {
        val messageRecyclerView = mBinding.recyclerView
        messageRecyclerView.isFocusable = false
        messageRecyclerView.layoutManager = LinearLayoutManager(messageRecyclerView.context)

        nodeAdapter = RecentMatchAdapter(R.layout.layout_item_recentmatch)
        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because the adapter owns it as a header.
        val inflate = LayoutInflater.from(messageRecyclerView.context).inflate(R.layout.layout_live_seciton_detail_assessrecord_head, messageRecyclerView, false)
        nodeAdapter!!.addHeaderView(inflate,-1)
        initCheckBtnGroup(inflate)
        initRadioGroup(inflate)
        messageRecyclerView.adapter = nodeAdapter

        if(arrayList != null){
            nodeAdapter!!.setList(arrayList!!)
        }

        // Parsing comes last, after the adapter and the header controls exist.
        if(objectParame !=null){
            parseData(objectParame as String)
        }

    }

    /**
     * 初始化
     */
    private fun initCheckBtnGroup(headView:View){

        // Each null guard keeps views and listeners from a previous call. All three start
        // unchecked, and their clicks go to onClick.
        if(homeCheck==null){
            homeCheck = headView.findViewById(R.id.checkbox_homenode)
            homeCheck!!.text = "同主客"
            homeCheck!!.visibility = View.VISIBLE
            homeCheck!!.isChecked = false
            homeCheck!!.setOnClickListener(this)
        }

        if(awayCheck == null){
            awayCheck = headView.findViewById(R.id.checkbox_awaynode)
            awayCheck!!.text = "同赛事"
            awayCheck!!.visibility = View.VISIBLE
            awayCheck!!.isChecked = false
            awayCheck!!.setOnClickListener(this)
        }

        if(halfCheck == null){
            halfCheck = headView.findViewById(R.id.checkbox_halfnode)
            halfCheck!!.text = "半场"
            halfCheck!!.visibility = View.VISIBLE
            halfCheck!!.isChecked = false
            halfCheck!!.setOnClickListener(this)
        }



    }


    private fun initRadioGroup(headView:View){
        val group= headView.findViewById<RadioGroup>(R.id.rbtnl_compare)
        val normal_one = headView.findViewById<RadioButton>(R.id.rdo_sure_normal_one)
        normal_one.text = "近10"
        normal_one.visibility = View.VISIBLE
        val normal_two = headView.findViewById<RadioButton>(R.id.rdo_sure_normal_two)
        normal_two.text = "近20"
        normal_two.visibility = View.VISIBLE

        // The first option is checked before the listener is attached, so this initial selection
        // does not trigger a rebuild. It matches selectType's default of 0.
        group.check(R.id.rdo_sure_normal_one)

        group.setOnCheckedChangeListener(this)
    }

    private fun parseData(infoData:String){
        recentMatchBean = JsonUtils.fromJson(infoData, RecentMatchBean::class.java) as RecentMatchBean
        resolvDate()

    }

    /**
     * Returns early until data has been parsed, so a toggle before then changes only the check
     * state.
     */
    private fun resolvDate(){
        if(recentMatchBean == null){
            return
        }

        RecentMatchAdapter.setIndexHead(0)

        if(arrayList == null){
            arrayList = ArrayList()
        } else {
            arrayList!!.clear()
        }

        //首先是主队的统计信息,
        val homeList = getList(recentMatchBean!!.home!!,true)
        // The header is the team name in a coloured font tag, then "##", then the stats string. If
        // homeName is null, the let yields null and StringBuilder appends the text "null".
        var headStr = StringBuilder()
            .append(LiveDetailManager.newInstance().homeName?.let { getHtmlStr(it,true) })
            .append("##")
            .append(countMatchInfo(homeList,true,halfCheck!!.isChecked))
            .toString()

        // Row order is home header, home matches, away header, away matches. Header rows carry
        // true and the string; match rows carry false, the item and 1.
        arrayList!!.add(LiveBattleSectionEntity(true,headStr))
        for (item in homeList) {
            arrayList!!.add(LiveBattleSectionEntity(false,item,1))
        }

        //客队的统计信息
        val awayList = getList(recentMatchBean!!.away!!,false)
        headStr = StringBuilder()
            .append(LiveDetailManager.newInstance().awayName?.let { getHtmlStr(it,false) })
            .append("##")
            .append(countMatchInfo(awayList,false,halfCheck!!.isChecked))
            .toString()
        arrayList!!.add(LiveBattleSectionEntity(true,headStr))
        for (item in awayList) {
            arrayList!!.add(LiveBattleSectionEntity(false,item,1))
        }

        nodeAdapter!!.setList(arrayList)
    }

    /**
     * 根据需求，整理列表
     */
    private fun getList(dataList:List<RecentMatchBean.MatchItem?>,isHome:Boolean):List<RecentMatchBean.ItemBean>{
        // The filters run before the cap. With 15 entries and selectType 0, count is 10 and the
        // loop stops once 10 entries have passed. If only 6 pass, 6 are returned. An empty input
        // returns an empty list.
        val newList = ArrayList<RecentMatchBean.ItemBean>()

        //近10场时最多取10条，近20场时最多取20条
        var count = dataList.size
        if(selectType == 0)
            count = if(count>10) 10 else count
        else count = if(count>20) 20 else count
        for (i in 0 until dataList.size){
            // A null entry in the input throws here.
            val item = dataList[i]!!

            // With "same home/away" on, the home list drops entries whose isSameHA is 0 and the
            // away list drops those whose isSameHA is 1.
            if(homeCheck!!.isChecked){
                //主队,参与类型也是主队的
                if(isHome && item.isSameHA == 0)
                    continue

                if (!isHome && item.isSameHA == 1)
                    continue
            }

            if(awayCheck!!.isChecked){
                //赛事
                if (item.isSameLea == 0)
                    continue
            }

            val itemBean = RecentMatchBean.ItemBean()
            // Properties are copied from the source item's described map into a fresh ItemBean.
            // The line fields below are then overwritten on this copy only.
            BeanUtils.copyProperties(itemBean,BeanUtils.describe(item))

            //按是否半场选取盘口数据
            if(halfCheck!!.isChecked){
                itemBean.letgoal_goal = item.letgoal_half_goal
                itemBean.letgoal_iswin = item.letgoal_half_iswin
                itemBean.totalscore_goal = item.totalscore_half_goal
                itemBean.totalscore_iswin = item.totalscore_half_iswin
            } else {
                itemBean.letgoal_goal = item.letgoal_full_goal
                itemBean.letgoal_iswin = item.letgoal_full_iswin
                itemBean.totalscore_goal = item.totalscore_full_goal
                itemBean.totalscore_iswin = item.totalscore_full_iswin
            }
            newList.add(itemBean)
            if(newList.size>= count)
                return newList
        }
        return newList
    }

    // 统计信息，以"|"分隔：
    // 场次 | 总进球 | 本队进球 | 对手进球 | 胜率 | 胜场 | 平局 | 负场 |
    // 让球赢率 | 让球赢 | 让球输 | 让球其他 | 大小球大率 | 大球 | 小球 | 大小球其他 |
    private fun countMatchInfo(totalList:List<RecentMatchBean.ItemBean>,parentTeam:Boolean,isHalf:Boolean):String{
        // The list size is the denominator for all three rates.
        val allScoreScore = totalList.size
        val homeTeamId = LiveDetailManager.newInstance().homeid
        val awayTeamId = LiveDetailManager.newInstance().awayid

        var totalCount = totalList.size
        var totalGoals = 0
        var otherGoals = 0 //对手进球数
        var winCount = 0 // 胜场
        var drawCount = 0 // 平场
        var loseCount = 0 // 负场
        var letWinCount = 0 // 让球胜
        var letDrawCount = 0 // 平
        var letLoseCount = 0 // 负

        var totalScoreWinCount = 0 //总分大球
        var totalScoreDrawCount = 0 //总分平
        var totalScoreLoseCount = 0 //总分小球

        for (i in 0 until totalCount){
            val matchItem = totalList[i]

            //解析比分以及，获胜与否
            var myScore:Int
            var otherScore:Int
            if(parentTeam){ // 主队
                // The team's side in each match comes from comparing its id with the match's
                // home_id. On a match the side's goals count as its own; otherwise the other
                // side's goals do. A missing score counts as 0.
                if(homeTeamId == matchItem.home_id){//此父队是主队
                    if(isHalf){
                        myScore = matchItem.home_score_half?.toInt()?:0
                        otherScore = matchItem.away_score_half?.toInt()?:0
                    } else {
                        myScore = matchItem.home_score?.toInt()?:0
                        otherScore = matchItem.away_score?.toInt()?:0
                    }
                } else { //是客队
                    if(isHalf){
                        myScore = matchItem.away_score_half?.toInt()?:0
                        otherScore = matchItem.home_score_half?.toInt()?:0
                    } else {
                        myScore = matchItem.away_score?.toInt()?:0
                        otherScore = matchItem.home_score?.toInt()?:0
                    }

                }
            } else { //客队
                if(awayTeamId == matchItem.home_id){//此父队是主队
                    if(isHalf){
                        myScore = matchItem.home_score_half?.toInt()?:0
                        otherScore = matchItem.away_score_half?.toInt()?:0
                    } else {
                        myScore = matchItem.home_score?.toInt()?:0
                        otherScore = matchItem.away_score?.toInt()?:0
                    }
                } else { //是客队
                    if(isHalf){
                        myScore = matchItem.away_score_half?.toInt()?:0
                        otherScore = matchItem.home_score_half?.toInt()?:0
                    } else {
                        myScore = matchItem.away_score?.toInt()?:0
                        otherScore = matchItem.home_score?.toInt()?:0
                    }
                }
            }

            // The outcome is stored on the item: 2–1 gives resulType 0 and a win, 1–1 gives 1, and
            // 0–2 gives 2.
            if(myScore > otherScore){ // 赢了
                matchItem.resulType = 0
                winCount++
            } else if(myScore == otherScore){
                matchItem.resulType = 1
                drawCount++
            } else {
                matchItem.resulType = 2
                loseCount++
            }

            totalGoals += myScore
            otherGoals += otherScore

            // Only 1 counts as a win and 0 as a loss. Any other value, null included, falls into
            // the third "other" bucket. The total-score tally below follows the same rule.
            if(matchItem.letgoal_iswin == 1){
                letWinCount++
            } else if(matchItem.letgoal_iswin == 0){
                letLoseCount++
            } else {
                letDrawCount++
            }

            if(matchItem.totalscore_iswin == 1){
                totalScoreWinCount++
            } else if(matchItem.totalscore_iswin == 0){
                totalScoreLoseCount++
            } else {
                totalScoreDrawCount++
            }
        }

        // Produces 16 fields, each followed by "|", so the string ends with a separator. The
        // second field is both sides' goals added together. For example, 10 matches with 6 wins
        // give "60%" then "6" in the fifth and sixth fields.
        return StringBuffer().append(totalList.size).append("|")
            .append(totalGoals + otherGoals).append("|")
            .append(totalGoals).append("|")
            .append(otherGoals).append("|")
            .append(getRate(allScoreScore, winCount)).append("|")
            .append(winCount).append("|")
            .append(drawCount).append("|")
            .append(loseCount).append("|")
            .append(getRate(allScoreScore, letWinCount)).append("|")
            .append(letWinCount).append("|")
            .append(letLoseCount).append("|")
            .append(letDrawCount).append("|")
            .append(getRate(allScoreScore, totalScoreWinCount)).append("|")
            .append(totalScoreWinCount).append("|")
            .append(totalScoreLoseCount).append("|")
            .append(totalScoreDrawCount).append("|")
            .toString()
    }

    // 将文本包裹为带颜色的Html
    private fun getHtmlStr(content:String,isLeft:Boolean):String{
        // The left/home name and the right/away name each get a fixed colour.
        if(isLeft){
            return "<font color=\"#D46B08\">%s</font>".format("$content")
        } else {
            return  "<font color=\"#531DAB\">%s</font>".format("$content")
        }
    }


    //获取比率
    private fun getRate(total:Int,win:Int):String{
        // A total of 0 returns "0%", which avoids dividing by zero. Otherwise the default-locale
        // percent format rounds to a whole number, so 3 wins of 7 (0.4286) gives "43%".
        if(total == 0)
            return "0%"
        if(total == win)
            return "100%"
        val format = NumberFormat.getPercentInstance()
        format.maximumFractionDigits = 0 //整数
        return format.format(win.toDouble()/total)
    }

    /**
     * An unknown id leaves selectType unchanged. The rebuild is posted to the current thread's
     * looper, so it runs after this callback returns.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when(checkedId){
            R.id.rdo_sure_normal_one -> selectType = 0
            R.id.rdo_sure_normal_two -> selectType = 1
        }
        Handler().post {
            resolvDate()
        }
    }

    /**
     * CheckedTextView does not toggle itself on click, so each branch flips the state by hand and
     * then rebuilds. Only the branch matching the clicked view runs.
     */
    override fun onClick(v: View?) {
        if(v == homeCheck) {
            homeCheck!!.isChecked =!homeCheck!!.isChecked
            resolvDate()

        }
        if(v == awayCheck) {
            awayCheck!!.isChecked = !awayCheck!!.isChecked
            resolvDate()
        }
        if(v == halfCheck) {
            halfCheck!!.isChecked = !halfCheck!!.isChecked
            resolvDate()
        }
    }
}
