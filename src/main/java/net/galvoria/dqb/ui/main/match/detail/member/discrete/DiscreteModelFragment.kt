/*
 * Shows a match's discrete-model data as a list of up to three labelled rows, and refetches it
 * when the shared filter or reload signals fire. initView sets up the adapter and pull-to-refresh.
 * onRefresh asks the view model for both the discrete data and the company list. createObserve
 * then routes each reply: company replies fill the shared companyList, data replies go through
 * resolveData, and errors go to onRequestMemberInfo. Filtering rebuilds companyId from
 * companyList, so it matches nothing until the company list has arrived, and the flags it sets are
 * pushed to the host, which must be a MatchDetailActivity.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import entity.CompanyBean
import discretemodel.DiscreteModelBean

import json.JsonUtils

import utils.ListUtils

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.detail.adapter.DiscreateGroupAdapter
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.google.gson.reflect.TypeToken

import livedetail.LiveDetailManager


class DiscreteModelFragment : BaseFragment<DiscreteModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb),
    View.OnClickListener {
    private var liveGroupAdapter: DiscreateGroupAdapter? = null
    private var matchId = 0
    /**
     * Comma-separated ids of the selected companies, sent with every discrete fetch; it is empty
     * until a filter is applied, and selecting ids 3 and 7 makes it "3,7".
     */
    private var companyId = ""
    /**
     * Row labels in display order; resolveData turns each one into an adapter row.
     */
    private val arrayList: List<String> =
        ListUtils.asList("离散指数", "趋势动向", "趋势分析")

    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("离散指数", "hundredAvg")
            put("趋势动向", "betFa")
            put("趋势分析", "predict")
        }
    }


    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun createObserve() {
        super.createObserve()

        // The reply is serialized back to JSON so resolveData can spot empty payloads and test for
        // the predict key.
        mViewModel.discreteInfo.observe(this, {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                val jsonString = JsonUtils.toJson(it)

                resolveData(jsonString)
            }
        })

        // A failed fetch takes the type-0 path of onRequestMemberInfo, which either shows the list
        // with its empty view or hides it and sets flags to 3.
        mViewModel.discreteErrInfo.observe(this, {
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                onRequestMemberInfo(0)
            }
        })

        // Every company starts selected, and the result replaces the shared companyList, so later
        // filtering starts from the full list; a JSONException leaves the previous list in place.
        mViewModel.companyInfo.observe(this, {
            if (it != null) {
                val companyList = mutableListOf<MatchCompanyBean>()

                try {
                    val jsonArray = JSONArray(JsonUtils.toJson(it))
                    for (i in 0 until jsonArray.length()) {
                        val objectJson = jsonArray.getJSONObject(i).toString()
                        val companyBean = JsonUtils.fromJson(objectJson, CompanyBean::class.java)

                        val companyObj = MatchCompanyBean().apply {
                            this.companyId = companyBean.company_id
                            this.companyName = companyBean.company_name
                            this.isSelect = true
                        }

                        companyList.add(companyObj)
                    }

                    DiscreteModelFragment.companyList = companyList
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })


        // discreteCompaniesLiveData carries a JSON list of chosen companies, while a refreshEvent
        // reloads unless mPauseFragment is set.
        App.appViewModel.discreteCompaniesLiveData.observe(this, {
            onSetFilterWithUpdate(it)
        })
        App.appViewModel.refreshEvent.observe(this, {
            if (mPauseFragment) return@observe
            lazyLoadData()
        })
    }

    override fun initView() {
        // A missing argument gives 0.
        matchId = requireArguments().getInt(MATCH_ID, 0)

        mBinding.run {
            // The adapter is built only once, so running initView again keeps the existing adapter
            // and its rows.
            if (liveGroupAdapter == null) {
                recyclerView.isFocusable = false
                liveGroupAdapter = DiscreateGroupAdapter().also {
                    recyclerView.adapter = it
                }
                recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                recyclerView.setBackgroundResource(R.color.white)

                // The empty view starts hidden; onRequestMemberInfo reveals it only when the list
                // is made visible after a failed or empty fetch.
                liveGroupAdapter!!.setEmptyView(R.layout.empty_data_view_type)
                val emptyView = liveGroupAdapter!!.emptyLayout!!
                emptyView.isVisible = false

                layoutInflater.inflate(R.layout.activity_live_detail_new_define_other_right_item, recyclerView, false)
            }
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        if (matchId == -1) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            return
        }
        // Both requests go out together, and their replies reach the observers in createObserve in
        // no fixed order.
        mViewModel.fetchFootballVipDiscrete(matchId, companyId)
        mViewModel.fetchFootballVipCompany()
    }

    companion object {
        private const val MATCH_ID = "matchId"
        /**
         * This lives in the companion, so every instance shares the company list that was loaded
         * last.
         */
        var companyList: MutableList<MatchCompanyBean> = mutableListOf()

        fun newInstance(matchId: Int): DiscreteModelFragment {
            val fragment = DiscreteModelFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var bRequest: Boolean = true
    /**
     * type 0 means a failed fetch, 1 an empty result, and anything else that data is present. For
     * 0 and 1 the list shows if the user has is_vip not 0 or if match_state parses below zero. For
     * example, a match_state of "-1" shows the empty view, while a non-VIP user on state "2" gets
     * a hidden list with flags 3 for type 0 or 2 for type 1. LiveDetailManager must already hold a
     * liveDetailBean, or the !! throws.
     */
    private fun onRequestMemberInfo(type: Int) {
        bRequest = false
        if (type != 0 && type != 1) {
            mBinding.swipeRefreshLayout.isVisible = true
        } else {
            val user = UserManager.user
            var isVisiable = user != null && user.is_vip != 0
            if (!isVisiable) {
                val liveDetailBean = LiveDetailManager.newInstance().liveDetailBean!!
                val matchState = liveDetailBean.match_state
                if (!TextUtils.isEmpty(matchState) && matchState!!.toInt() < 0) {
                    isVisiable = true
                }
            }

            mBinding.swipeRefreshLayout.isVisible = isVisiable
            if (isVisiable) {
                val tipsView = liveGroupAdapter!!.emptyLayout!!
                tipsView.isVisible = true
            } else {
                flags = if (type == 0) 3 else 2

                updateCollapsingToolbarLayoutFlag()
            }
        }
    }

    /**
     * 设置过滤条件并更新显示
     */
    private fun onSetFilterWithUpdate(listStr: String) {
        val selectList: MutableList<MatchCompanyBean> = JsonUtils.fromJson(listStr, object : TypeToken<List<MatchCompanyBean?>?>() {}.type)
        val companyBeans: MutableList<MatchCompanyBean> = companyList
        val companyIdBuffer = StringBuffer("")
        val beanSize = companyBeans.size
        companyId = ""

        // The nested scan keeps companyList order in the id string and sets each isSelect to match
        // the selection, and selected ids missing from companyList are dropped. For example,
        // companyList ids 1,2,3 with selection 3,1 give "1,3".
        for (i in 0 until beanSize) {
            val companyBean = companyBeans[i]
            companyBean.isSelect = false
            for (selectBean in selectList) {
                if (selectBean.companyId == companyBean.companyId) {
                    companyBean.isSelect = true
                    companyIdBuffer.append(companyBean.companyId)
                    companyIdBuffer.append(",")
                    break
                }
            }
        }

        // This drops the trailing comma; an empty selection leaves companyId empty.
        if (companyIdBuffer.isNotEmpty()) {
            companyIdBuffer.deleteCharAt(companyIdBuffer.length - 1)
        }
        companyId = companyIdBuffer.toString()
        mViewModel.fetchFootballVipDiscrete(matchId, companyId)
    }

    private fun resolveData(s: String) {
        // A null reply serializes to "null" and an empty array to "[]", and both count as no data.
        if (TextUtils.isEmpty(s) || "[]" == s || "null" == s) {
            flags = 2
            updateCollapsingToolbarLayoutFlag()
            onRequestMemberInfo(1)
        } else {
            onRequestMemberInfo(2)
            flags = 3
            updateCollapsingToolbarLayoutFlag()
            // Old rows are cleared before the new ones are built, so a reply that adds no rows
            // leaves an empty list.
            liveGroupAdapter!!.setList(null)
            // matchId and companyId are stamped onto the bean before re-serializing. Each row
            // string is then a label, "##", and this same JSON.
            val discreteModelBean = JsonUtils.fromJson(s, DiscreteModelBean::class.java)
            discreteModelBean.matchId = matchId.toString()
            discreteModelBean.companyId = companyId
            val modelJson = JsonUtils.toJson(discreteModelBean)

            val descList = mutableListOf<String>()

            val arrayJson = JSONObject(s)
            // The third label is added only when the raw JSON has a predict key, so the list holds
            // two or three rows.
            arrayList.forEach { name ->
                if (name != "趋势分析" || arrayJson.has("predict")) {
                    descList.add("$name##$modelJson")
                }
            }
            liveGroupAdapter!!.setList(descList)
        }
    }

    // scroll flags handed to the detail activity's collapsing toolbar
    private var flags = 2
    fun updateCollapsingToolbarLayoutFlag() {
        // The host must be a MatchDetailActivity; any other host throws ClassCastException.
        val activity = requireActivity() as MatchDetailActivity
        activity.setCollapsingToolbarLayoutFlag(flags)
    }

    override fun onClick(v: View) {
        
    }
}
