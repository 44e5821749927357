/*
 * Shows a match's same-odds analysis as a pull-to-refresh list and lets the user switch the odds
 * company. onRefresh asks SameOddsModel for the same-odds data and the company list. The observers
 * send a successful result to resolveData, which turns it into one adapter row per label. Failures
 * go to onRequestMemberInfo, which decides what is visible and which toolbar flag
 * MatchDetailActivity gets. The chosen company lives in companion fields shared by every instance
 * and is cleared in onDestroy. Inside MemberExamplesActivity a bundled asset JSON is rendered in
 * place of the network result.
 */
package net.galvoria.dqb.ui.main.match.detail.member.sameodds

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import entity.CompanyBean
import json.JsonUtils
import livedetail.LiveDetailManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.SameOddsGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.odds.SameOddsBean
import util.JsonAssetReader

class SameOddsFragment : BaseFragment<SameOddsModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),View.OnClickListener {
    companion object {
        /**
         * Shared by all instances and rebuilt from each company response with every entry
         * selected; onDestroy replaces it with an empty list.
         */
        var companyList:MutableList<MatchCompanyBean> = mutableListOf()
        /**
         * Stays empty until a response or a user selection sets it, and is passed unchanged to
         * every same-odds fetch.
         */
        var companyId  = ""
        private const val MATCH_ID = "matchId"
        /**
         * The match id travels in the arguments bundle so initView can read it back after the
         * fragment is recreated.
         */
        fun newInstance(matchId: Int): SameOddsFragment {
            val fragment = SameOddsFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var liveGroupAdapter: SameOddsGroupAdapter?=null
    /**
     * Each label becomes one list row, in this order.
     */
    private val arrayList:MutableList<String> = arrayListOf("同赔制导","射程描点","轨迹测算")
    /**
     * Copied into MatchDetailActivity.collapsingToolbarLayoutFlag: 2 when there is nothing to
     * show, 3 once data is shown or after a request error.
     */
    private var flags = 2
    private var matchId:Int =0
    private var resultObject: JSONObject? = null

    /**
     * Two of the labels map to the same key, betFa.
     */
    var keyMap=object :HashMap<String, String>(){
        init {
            put("同赔制导", "hundredAvg")
            put("射程描点", "betFa")
            put("轨迹测算", "betFa")
        }
    }

    //同赔制导
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()
        //全部更新
        mViewModel.sameOddsInfo.observe(this, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it == null) return@Observer
            // The model object is turned back into a JSON string so that resolveData can both
            // deserialize it and check the raw keys.
            resolveData(JsonUtils.toJson(it))
        })

        mViewModel.sameOddsErrInfo.observe(this, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it == null)return@Observer
            onRequestMemberInfo(0)
        })

        mViewModel.sameOddsSuperInfo.observe(this,Observer{
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it == null)return@Observer
            // Type 3 clears the list and sets flag 3 without changing visibility.
            onRequestMemberInfo(3)
        })
        //获取公司
        mViewModel.companyInfo.observe(this, Observer {
            if (it == null) return@Observer
            val list = ArrayList<MatchCompanyBean>()
            try {
                // companyList is replaced only when the whole array parses; a JSONException keeps
                // the previous list.
                val array = JSONArray(JsonUtils.toJson(it))
                val length = array.length()
                for (i in 0 until length) {
                    val companyBean = JsonUtils.fromJson(array.getJSONObject(i).toString(), CompanyBean::class.java)
                    val bean = MatchCompanyBean()
                    bean.companyId = companyBean.company_id
                    bean.companyName = companyBean.company_name
                    bean.isSelect = companyId.isEmpty() || bean.companyId == companyId
                    list.add(bean)
                }
                companyList = list
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
        App.appViewModel.companyFilterLiveData.observe(this,Observer{
            // The emitted value is the selected company id, so a new selection refetches only the
            // same-odds data.
            onSetFilterWithUpdate(it)
        })
        App.appViewModel.userVipChangeLiveData.observe(this,Observer{
            // Ignored while paused; otherwise a full reload runs, fetching both same-odds and
            // companies.
            if (mPauseFragment) return@Observer
            lazyLoadData()
        })

    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID)
        mBinding.apply {
            // The adapter is built only once, so a recreated view reuses the existing rows.
            if (liveGroupAdapter==null){
                recyclerView.isFocusable = false
                if (requireContext() is MemberExamplesActivity) {
                    liveGroupAdapter = SameOddsGroupAdapter(R.color.white)
                }else {
                    liveGroupAdapter = SameOddsGroupAdapter(R.color.white)
                }
                recyclerView.adapter= liveGroupAdapter
                recyclerView.layoutManager = LinearLayoutManager(requireContext(),
                    LinearLayoutManager.VERTICAL,false)
                recyclerView.setBackgroundResource(R.color.black)
                liveGroupAdapter!!.setEmptyView(R.layout.layout_err)
                // The error view stays hidden until onRequestMemberInfo reveals it for a VIP or a
                // finished match.
                liveGroupAdapter!!.emptyLayout!!.visibility = View.GONE
            }
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
            if (context is MemberExamplesActivity) {
                try {
                    val s = JsonAssetReader.readAsset("example/VipGetSameOddsJson.json")
                    resolveData(s)
                }catch (e:JSONException){
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        companyList = mutableListOf()
        companyId = ""
    }

    fun onRefresh() {
        // A match id of -1 disables pull-to-refresh altogether, so no request is made.
        if (matchId!=-1) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            mViewModel.fetchFootballVipSameOdds(matchId, companyId)
            mViewModel.fetchFootballVipCompany()
        }else{
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    /**
     *
     * 类型 0：请求出错   1：无数据  2: 请求成功     3：仅仅更新 盘口数据
     * */
    fun onRequestMemberInfo(type:Int){
        bRequest = false
        when (type) {
            1, 0 -> {
                // True for non-VIP users, including when there is no user. Example: non-VIP with
                // match_state "-1" gives false, so the list stays visible with the error view;
                // non-VIP with state "1" hides the list.
                var memberShowType = (UserManager.user?.is_vip ?: 0) == 0
                if (memberShowType) {
                    val bean =
                            LiveDetailManager.newInstance()
                                .liveDetailBean!!
                    val matchState = bean.match_state
                    if (!TextUtils.isEmpty(matchState)){
                        if (matchState!!.toInt()<0) memberShowType = false
                    }
                }
                mBinding.swipeRefreshLayout.visibility = if (memberShowType) View.GONE else View.VISIBLE
                if (!memberShowType){
                    liveGroupAdapter!!.emptyLayout!!.visibility = View.VISIBLE
                }else{
                    // Hidden content after an error (type 0) gets flag 3; no data (type 1) gets
                    // flag 2.
                    flags = if (type==0) 3 else 2
                    updateCollapsingToolbarLayoutFlag()
                }
            }
            3->{
                flags = 3
                updateCollapsingToolbarLayoutFlag()
                liveGroupAdapter?.setList(null)
            }
            else->{
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    fun updateCollapsingToolbarLayoutFlag() {
        // The flag is pushed only when hosted by MatchDetailActivity; other hosts ignore it.
        if (requireContext() is MatchDetailActivity){
            (requireActivity() as MatchDetailActivity).collapsingToolbarLayoutFlag = flags
        }
    }

    /**
     *
     * 选择公司并刷新数据
     * */
    private fun onSetFilterWithUpdate(selectId:String){
        if (TextUtils.isEmpty(selectId))return
        // When selectId matches no company, every entry ends up deselected, but companyId still
        // takes the new id.
        companyId = ""
        val size = companyList.size

        (0 until size).forEach {
            companyList[it].isSelect=false
            if (selectId== companyList[it].companyId){
                companyList[it].isSelect=true
            }
        }
        companyId = selectId
        if (matchId!=-1)  mViewModel.fetchFootballVipSameOdds(matchId, companyId)
    }

    @Suppress("SameParameterValue")
    private fun resolveData(result: String){
        // An empty string, "[]" or "null" all count as no data.
        if (TextUtils.isEmpty(result)||"[]"==result||"null"==result){
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
            return
        }
        onRequestMemberInfo(2)
        flags = 3
        updateCollapsingToolbarLayoutFlag()
        // Old rows are cleared before the new result is parsed.
        liveGroupAdapter!!.setList(null)
        val sameOddsBean = JsonUtils.fromJson(result, SameOddsBean::class.java)
        sameOddsBean.matchId=matchId.toString()
        // The company the server answered with becomes the current one, so later refreshes ask for
        // it again.
        companyId = "${sameOddsBean.companyId}"
        val size = companyList.size
        companyList.forEach { it.isSelect = false }
        for (i in 0 until size) {
            companyList[i].isSelect = false
            if (companyId == companyList[i].companyId) {
                companyList[i].isSelect = true
                // Stops at the first match; every entry was already deselected above.
                break
            }
        }

        val tmpArrays = arrayList.toMutableList()

        // Re-serialized after matchId is set, so every row carries the match id.
        val fixedJson= JsonUtils.toJson(sameOddsBean)
        val jsonObject = JSONObject(result)
        val tmpList = ArrayList<String>()
        (0 until tmpArrays.size).forEach {
            val toString = tmpArrays[it]
            // This label gets a row only when the raw response has a "predict" key.
            if ("离散分析"==toString && !jsonObject.has("predict")){

            }else{
                // Each row is the label, "##", then the full JSON, for example label##{...}.
                tmpList.add(toString+ "##" + fixedJson)
            }
        }

        liveGroupAdapter!!.setList(tmpList)
    }

    //是否是正在请求数据
    private var bRequest = true

    fun setFragmentLayoutRes(): Int {
        // Same layout as the one passed to the BaseFragment constructor.
        return R.layout.fragment_member_zb
    }

    override fun onClick(v: View) {
    }
}
