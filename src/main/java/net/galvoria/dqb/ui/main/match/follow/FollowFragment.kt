/*
 * Shows the user's followed football matches in a pull-to-refresh list and keeps that list in step
 * with app-wide shared LiveData. A refresh asks FollowViewModel for the list, and the result fills
 * the adapter and publishes the match count. Follow changes made on other pages trigger a reload.
 * Score and match updates patch single rows in place from the full match list. Unfollowing a row
 * tells the view model and removes the row locally.
 */
package net.galvoria.dqb.ui.main.match.follow

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import util.BeanUtils

class FollowFragment : BaseFragment<FollowViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    companion object {
        fun newInstance() = FollowFragment()
    }

    /**
     * Lazy, so it is built only on first use, after the view lifecycle owner exists.
     */
    private val mAdapter by lazy { FollowAdapter(viewLifecycleOwner) }


    override fun createObserve() {
        super.createObserve()
        mViewModel.followListLiveData.observe(viewLifecycleOwner, Observer { result ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            // An empty result clears the list and shows the empty view rather than leaving stale
            // rows.
            if (result.isEmpty()) {
                mAdapter.setList(null)
                mAdapter.setEmptyView(mAdapter.recyclerView.createEmptyView())
            } else {
                mAdapter.setList(result)
            }
            // Publishes the count on every load, so an empty list sets it to 0.
            App.appViewModel.focusCountLiveData.value = result.size
        })
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner, Observer {
            // Changes made by this page itself are already reflected in the list
            if (it.from != mSimpleName) {
                onRefresh()
            }
        })
        // Finds the row whose id equals the updated schedule_id. For example, if schedule_id is 42
        // and the row at index 3 has id "42", that row is refreshed from the bean with id 42 in
        // footballMatchesLiveData, and only index 3 is redrawn. It stops at the first match, or
        // does nothing if the all-matches list lacks that id.
        App.appViewModel.liveScoreLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val list = mAdapter.data
            val cnt = list.size
            var item: FootballCellInfoBean
            for (i in 0 until cnt) {
                item = list[i]
                if (item.id?.toInt() == it.schedule_id) {
                    val dest = App.appViewModel.footballMatchesLiveData.value?.firstOrNull { bean -> bean.id?.toInt() == it.schedule_id } ?: return@Observer
                    // Copies the matching bean's properties onto the object the adapter already
                    // holds, so the list keeps the same item and only its fields change.
                    BeanUtils.copyProperties(item, BeanUtils.cloneBean(dest))
                    mAdapter.notifyItemChanged(i)
                    return@Observer
                }
            }
        })
        // Same row patching as for scores, but driven by general match updates.
        App.appViewModel.scheduleUpdateLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val list = mAdapter.data
            val cnt = list.size
            var item: FootballCellInfoBean
            for (i in 0 until cnt) {
                item = list[i]
                if (item.id?.toInt() == it.schedule_id) {
                    val dest = App.appViewModel.footballMatchesLiveData.value?.firstOrNull { bean -> bean.id?.toInt() == it.schedule_id } ?: return@Observer
                    BeanUtils.copyProperties(item, BeanUtils.cloneBean(dest))
                    mAdapter.notifyItemChanged(i)
                    return@Observer
                }
            }
        })
    }
    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        // Child clicks reach the listener below only for views registered here.
        mAdapter.addChildClickViewIds(R.id.match_follow_button, R.id.expert_follow_btn, R.id.football_bottom_live, R.id.football_bottom_data)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.match_follow_button, R.id.football_bottom_live -> {
                    val item = mAdapter.getItem(position)
                    val match_id = item.id
                    mViewModel.fetchFootballMatchFocus(match_id!!.toInt(), 2, 1) {
                        val isAttach = if (2 ==2) 0 else 1
                        item.`set_attach`(isAttach)
                        // Tags the event with this page's name so this page's own collectLiveData
                        // observer skips a reload, while other pages still react.
                        App.appViewModel.collectLiveData.value = CollectData(item.id!!.toInt(),mSimpleName,item.is_attach()==1)
                        // Removes the row only after the request succeeds, looking up its current
                        // position by id at that time.
                        val current = mAdapter.data.indexOfFirst { row -> row.id == item.id }
                        if (current >= 0) mAdapter.remove(current)
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            MatchDetailActivity.launch(requireContext(), item.id!!)
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.swipeRefreshLayout.run {
            setupRefresh()
            setOnRefreshListener {
                onRefresh()
            }
        }

    }

    /**
     * The spinner shown here is turned off when the list arrives or in requestError.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchFootballMatchFollowList()

    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The first load happens here, when the page is first lazily loaded.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

}
