/*
 * Shows a team's base info as labelled rows in a RecyclerView. initView must run before
 * resolvDate, because resolvDate writes into the adapter that initView creates. resolvDate turns a
 * TeamBaseInfo into eleven name/value items in a fixed order and hands them to the adapter in one
 * call.
 */
package net.galvoria.dqb.ui.main.basketball.detail.team

import androidx.recyclerview.widget.LinearLayoutManager
import db.TeamBaseInfo
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.FragmentTeamBaseInfoBinding
import net.galvoria.dqb.ui.main.basketball.detail.team.adapter.TeamBaseInfoAdapter

class TeamBasketBaseInfoFragment :
    BaseFragment<TeamBasketBaseInfoViewModel, FragmentTeamBaseInfoBinding>(R.layout.fragment_team_base_info) {

    private var teamBasketBaseInfoBean: TeamBaseInfo? = null
        private var teamBaseInfoAdapter: TeamBaseInfoAdapter? = null

    /**
     * Packs one label and its value into a row item; either may be null and is stored as given.
     */
    fun getBaseBean(name: String?, value: String?): TeamBaseInfo.KeyValueItem {
        val teamBaseItem = TeamBaseInfo.KeyValueItem()
        teamBaseItem.name = name
        teamBaseItem.value = value
        return teamBaseItem
    }

    override fun initView() {
        // The null check keeps a repeated initView from replacing the adapter and dropping rows
        // already shown.
        if (teamBaseInfoAdapter == null) {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
            teamBaseInfoAdapter = TeamBaseInfoAdapter()
            mBinding.recyclerView.adapter = teamBaseInfoAdapter
        }
    }

    /**
     * The bean must not be null: each !! below throws on a null argument. Rows appear in the order
     * they are added.
     */
    fun resolvDate(teamBasketBaseInfoBean: TeamBaseInfo?) {
        this.teamBasketBaseInfoBean = teamBasketBaseInfoBean
        val list: ArrayList<TeamBaseInfo.KeyValueItem> = ArrayList()
        list.add(getBaseBean("国语名", this.teamBasketBaseInfoBean!!.name_cn))
        list.add(getBaseBean("粤语名", this.teamBasketBaseInfoBean!!.name_big))
        list.add(getBaseBean("主教练", this.teamBasketBaseInfoBean!!.head_coach_cn))
        list.add(getBaseBean("赛区", this.teamBasketBaseInfoBean!!.division_cn))
        list.add(getBaseBean("所在城市", this.teamBasketBaseInfoBean!!.city_cn))
        list.add(getBaseBean("体育馆", this.teamBasketBaseInfoBean!!.gymnasium_cn))
        list.add(getBaseBean("容纳人数", this.teamBasketBaseInfoBean!!.capacity))
        list.add(getBaseBean("加入联赛", this.teamBasketBaseInfoBean!!.join_year))
        list.add(getBaseBean("知名人物", this.teamBasketBaseInfoBean!!.conference_cn))
        list.add(getBaseBean("夺冠次数", this.teamBasketBaseInfoBean!!.champion_count))
        list.add(getBaseBean("夺冠赛季", this.teamBasketBaseInfoBean!!.champ_season))
        // The new list replaces the adapter's rows, and the !! throws if initView has not run yet.
        teamBaseInfoAdapter!!.setList(list)
    }

}
