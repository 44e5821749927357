/*
 * Shows a paged list of the current user's fans, with pull-to-refresh, load-more and a follow-back
 * toggle on each row. initView wires the listeners and calls onRefresh for the first fetch. Every
 * fetch goes through the view model, whose LiveData hands each page to onFansLoaded. currentPage
 * is the shared cursor: a swipe resets it to 1, only a full page advances it, and every fetch
 * reads it. A follow-back tap calls the app-wide view model and, on success, redraws that row.
 */
package net.galvoria.dqb.ui.main.mine.fans

import fans.FanInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belrotec.score.module.mine.model.adapter.UserFansAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.ext.createEmptyView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityCommonRecyclerviewBinding
import net.galvoria.dqb.ui.login.LoginActivity

class UserFansActivity : BaseActivity<UserFansModel, ActivityCommonRecyclerviewBinding>(R.layout.activity_common_recyclerview), OnItemChildClickListener {

    private val nodeAdapter: UserFansAdapter by lazy { UserFansAdapter() }
    /**
     * This is the page the next request asks for, and it is the only state that refresh, load-more
     * and onFansLoaded share.
     */
    private var currentPage: Int = 1

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, UserFansActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * A null list changes nothing, so the spinner and the load-more state stay as they were. On
     * page 1 the list replaces the rows, with the empty view set first if the list is empty, and
     * later pages are appended.
     */
    private fun onFansLoaded(list: List<FanInfo>?) {
        if (list != null) {
            if (currentPage == 1) {
                if (list.isEmpty()) {
                    nodeAdapter.setEmptyView(nodeAdapter.recyclerView.createEmptyView())
                }
                nodeAdapter.setList(list)
            } else {
                nodeAdapter.addData(list)
            }
            val loadMoreModule = nodeAdapter.loadMoreModule
            // restartFansList and onRefresh switch load-more off before they fetch, and it is
            // switched back on only here, once data arrives.
            loadMoreModule.isEnableLoadMore = true
            // The page number advances only when a full page of 10 comes back. A shorter page marks
            // the list finished and no further load-more fires.
            if (list.size < 10) {
                loadMoreModule.loadMoreEnd()
            } else {
                // For example, 10 rows on page 1 move currentPage to 2, which the next load-more
                // then requests.
                currentPage += 1
                loadMoreModule.loadMoreComplete()
            }
            mBinding.swipeRefreshLayout.isEnabled = true
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Clearing the rows and resetting to 1 makes the arriving page count as the first, so it
     * replaces the rows instead of being appended.
     */
    private fun restartFansList() {
        currentPage = 1
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        nodeAdapter.setList(null)
        mViewModel.featchUserGetFans(currentPage)
    }

    private fun refetchFans() {
        mViewModel.featchUserGetFans(currentPage)
    }

    /**
     * Unlike restartFansList, this neither resets currentPage nor clears the rows.
     */
    private fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.featchUserGetFans(currentPage)
    }

    /**
     * Type 1 follows back and type 2 undoes it. On success is_each becomes 1 for type 1 and 0
     * otherwise. Without a login, LoginActivity opens and nothing changes.
     */
    private fun setAttachRequest(uid: Int, type: Int, list: FanInfo, nick: String, position: Int) {
        if (UserManager.isLogin()) {
            App.appViewModel.featchExpertSetAttach(uid, type) {
                list.is_each = if (type == 1) 1 else 0
                nodeAdapter.notifyItemChanged(position)
            }
        } else {
            Intent(this, LoginActivity::class.java).apply {
                putExtra("USER_LOGIN_TYPE", 0)
                putExtra("USER_LOGIN_PHONE", "")
                putExtra("USER_LOGIN_FROM", "")
                startActivity(this)
            }
        }
    }
    override fun createObserve() {
        super.createObserve()
        mViewModel.userFansList.observe(this) { list  ->
            onFansLoaded(list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitle("我的粉丝")
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            //加载第一页数据
            restartFansList()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        nodeAdapter.loadMoreModule.setOnLoadMoreListener{
            refetchFans()
        }
        nodeAdapter.addChildClickViewIds(R.id.reback_cb, R.id.llLeftRoot)
        nodeAdapter.setOnItemChildClickListener(this)
        mBinding.recyclerView.adapter = nodeAdapter
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as FanInfo).let { item ->
            when (view.id) {
                R.id.reback_cb -> {
                    // An is_each of 1 means the user already follows back, so the tap sends type
                    // 2.
                    if (item.is_each != 1) {
                        setAttachRequest(item.user_id!!.toInt(), 1, item, item.nick!!, position)
                    } else {
                        setAttachRequest(item.user_id!!.toInt(), 2, item, item.nick!!, position)
                    }
                }
            }
        }
    }
}
