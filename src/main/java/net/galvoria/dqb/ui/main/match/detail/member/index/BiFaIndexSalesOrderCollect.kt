/*
 * Shows a buy/sell check list under a header, plus a four-tab pager of BetFaOddsFragment pages fed
 * from the same parsed SalesOrderSummaryBean. initData fills the tab titles, and renderView builds
 * the list, the four fragments and the pager adapter. parseData then fills the list, stores the
 * bean and, when betFaOdds is present, connects tabs and pager. Tab taps move the pager, and page
 * changes move the tab and push that page's odds list into its fragment, while getList also
 * resizes the pager to fit that list.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexSalesOrderCollectAdapter
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.widgets.RollViewPager
import lc.SalesOrderSummaryBean
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutZbHyBfzsMmdhzBinding
import net.galvoria.dqb.ui.main.match.detail.member.index.bean.BetFaComOddsBean
import json.JsonUtils

class BiFaIndexSalesOrderCollect : RBasePage<LayoutZbHyBfzsMmdhzBinding>, OnTabSelectListener {
    private var nodeAdapter: BiFaIndexSalesOrderCollectAdapter? = null
    /**
     * Built in renderView but attached to viewPager only in parseData, and only when odds data
     * exists.
     */
    private lateinit var mFragmentPagerAdapter: FragmentPagerAdapter

    //ViewPager的数据源
    private var baseFragmentList: ArrayList<Fragment>? = null

    //Tab的内容
    private lateinit var mTitleList: Array<String>

    private lateinit var viewPager: RollViewPager
    private lateinit var segmentTabLayout: SegmentTabLayout
    /**
     * Set by parseData before any getList call; getList reads it with !!, so getList must not run
     * before it is stored.
     */
    private var salesOrderSummaryBean: SalesOrderSummaryBean? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, obj: Any?) : super(context, obj){
    }

    /**
     * renderView's pager adapter uses fragmentManager!!, which this constructor supplies.
     */
    constructor(context: Context, obj: Any, fragmentManager: FragmentManager) : super(
        context,
        obj,
        fragmentManager
    )


    override fun createObserve() {}

    override fun initData() {
        // Four titles, one per page; their count is the pager's page count and also its offscreen
        // limit.
        mTitleList = arrayOf<String>("综合大注提示", "主队大注提示", "和局大注提示", "客队大注提示")
    }

    override fun renderView() {
        segmentTabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.viewpager)
        val line: RecyclerView = mBinding.list
        line.isFocusable = false
        val layoutManager = LinearLayoutManager(line.context)
        line.layoutManager = layoutManager
        nodeAdapter = BiFaIndexSalesOrderCollectAdapter()
        line.adapter = nodeAdapter


        val headView= LayoutInflater.from(line.context).inflate(R.layout.view_bifaindex_salesordercollect_head,line,false)
        nodeAdapter!!.addHeaderView(headView)

        //初始化四个Fragment
        initFragment()

        // With this behavior only the shown page's fragment is resumed; the others are capped
        // below the resumed state.
        mFragmentPagerAdapter = object : FragmentPagerAdapter(
            fragmentManager!!,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // Reporting every page as POSITION_NONE makes the ViewPager treat all pages as changed
            // whenever the adapter is notified.
            override fun getItemPosition(obj: Any): Int {
                return POSITION_NONE
            }

            override fun getItem(i: Int): Fragment {
                // Page order follows initFragment and matches getList: 0 comOdds, 1 homeOdds, 2
                // drawOdds, 3 awayOdds.
                return baseFragmentList!![i]
            }

            override fun getCount(): Int {
                return mTitleList.size
            }
        }

        if(objectParame!=null)
        {
            parseData(objectParame as String)
        }
    }

    /**
     * The list is cleared before adding, so repeated calls still leave exactly four pages.
     */
    private fun initFragment() {
        if (baseFragmentList == null) {
            baseFragmentList = ArrayList()
        }
        baseFragmentList!!.clear()
        val overUnderFragment=BetFaOddsFragment()
        baseFragmentList!!.add(overUnderFragment)
        val betFaOddsFragment1=BetFaOddsFragment()
        baseFragmentList!!.add(betFaOddsFragment1)
        val betFaOddsFragment2=BetFaOddsFragment()
        baseFragmentList!!.add(betFaOddsFragment2)
        val betFaOddsFragment3=BetFaOddsFragment()
        baseFragmentList!!.add(betFaOddsFragment3)
    }
    /**
     * Maps a page index to one of the four odds lists; any index outside 0 to 3 leaves the result
     * null. The resize is posted so it runs after the current layout pass: 45 dp per row plus 31
     * dp, so 3 rows set the pager to 166 dp, converted to pixels with the display density.
     */
    private fun getList(index:Int):List<BetFaComOddsBean>?{
        var betFaComOddsList:List<BetFaComOddsBean>?=null
        when(index){
            0->{
                betFaComOddsList=salesOrderSummaryBean!!.betFaOdds.comOdds
            }
            1->{
                betFaComOddsList=salesOrderSummaryBean!!.betFaOdds.homeOdds
            }
            2->{
                betFaComOddsList=salesOrderSummaryBean!!.betFaOdds.drawOdds
            }
            3->{
                betFaComOddsList=salesOrderSummaryBean!!.betFaOdds.awayOdds
            }
        }
        viewPager.post {//滑动时变化高度
            val layoutParams = viewPager.layoutParams
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                betFaComOddsList!!.size * 45 +31f,
                context.getResources().getDisplayMetrics()
            ).toInt()
            viewPager.layoutParams = layoutParams
        }
        return betFaComOddsList
    }
    private fun parseData(content:String){
        // The local bean shadows the field; it is stored only after the null check, so a failed
        // parse leaves the earlier state untouched.
        val salesOrderSummaryBean = JsonUtils.fromJson(content, SalesOrderSummaryBean::class.java)
        if(salesOrderSummaryBean==null)
            return
        nodeAdapter!!.setList(salesOrderSummaryBean.buyAndSellCheck)
        // Must be stored before the getList calls below, since getList reads the field rather than
        // the local.
        this.salesOrderSummaryBean=salesOrderSummaryBean

        if(salesOrderSummaryBean.betFaOdds==null)
        {
            // Without betFaOdds the tabs and pager are hidden and never get an adapter or
            // listeners.
            segmentTabLayout.visibility=View.GONE
            viewPager.visibility=View.GONE
        }
        else
        {
            viewPager.adapter=mFragmentPagerAdapter
            // A limit of 4 keeps every page alive, since no page is more than three positions from
            // another.
            viewPager.offscreenPageLimit = mTitleList.size

            segmentTabLayout.setTabData(mTitleList)
            // Tab taps come back through onTabSelect, which moves the pager; onPageSelected below
            // then keeps the tab in step.
            segmentTabLayout.setOnTabSelectListener(this)
            viewPager.addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    segmentTabLayout.currentTab = position
                    val baseFragment: BetFaOddsFragment = baseFragmentList!!.get(position) as BetFaOddsFragment
                    // A page's fragment gets its list when that page is selected, and getList
                    // resizes the pager for that list at the same time.
                    baseFragment.setBetFaComOddsList(getList(position))
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            // onPageSelected does not fire for the page shown first, so page 0 is synced and fed
            // by hand here.
            segmentTabLayout.currentTab = 0
            val baseFragment: BetFaOddsFragment = baseFragmentList!!.get(0) as BetFaOddsFragment
            baseFragment.setBetFaComOddsList(getList(0))
        }

    }
    override fun loadViewLayout(): Int {
        return R.layout.layout_zb_hy_bfzs_mmdhz
    }

    override fun onTabSelect(position: Int) {
        // Changing currentItem fires onPageSelected, which loads that page's list and height.
        viewPager.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }

}
