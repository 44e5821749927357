/*
 * Shows collected articles in a pull-to-refresh list backed by CollectArticleViewModel. Both
 * refresh and load-more call fetchCollectArticlePageList, and each page arrives through the
 * articles LiveData, whose observer records the current page and replaces or extends the adapter
 * list. Tapping the un-collect child view sends a request and removes the row from inside the view
 * model's callback. A global collectEvent from App.appViewModel forces a full refresh.
 */
package net.galvoria.dqb.ui.collect.article

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.ext.setupRefresh
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding

class CollectArticleFragment : BaseFragment<CollectArticleViewModel, IncludeSwiperefreshRecyclerviewBinding>(
    R.layout.include_swiperefresh_recyclerview
) {

    companion object {
        @JvmStatic
        fun onUnCollectClick(
            fragment: CollectArticleFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The request is keyed by the item's originId, and that same item is removed only
            // inside the callback that the view model passes to handleResponse.
            val item = fragment.mAdapter.getItem(position)
            fragment.mViewModel.unCollectArticle(item.originId) {
                fragment.mAdapter.remove(item)
            }
        }
    }

    /**
     * Holds the last curPage received, which load-more sends as the page to fetch next.
     */
    var pageNo = 0

    private val mAdapter: CollectArticleAdapter by lazy {
        CollectArticleAdapter()
    }

    override fun initView() {
        mBinding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                //设置适配器
                adapter = mAdapter.apply {
                    //加载更多
                    loadMoreModule.setOnLoadMoreListener {
                        mViewModel.fetchCollectArticlePageList(pageNo)
                    }
                    // 子控件点击：取消收藏
                    addChildClickViewIds(R.id.iv_uncollect)
                    setOnItemChildClickListener { adapter, view, position ->
                        onUnCollectClick(this@CollectArticleFragment, adapter, view, position)
                    }
                }
            }
            //设置刷新listener
            swipeRefreshLayout.apply {
                setupRefresh()
                setOnRefreshListener { onRefresh() }
            }
            //  刷新
            onRefresh()
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            //文章数据
            articles.observe(viewLifecycleOwner) {
                mBinding.swipeRefreshLayout.isRefreshing = false
                pageNo = it.curPage
                // Example: a refresh requests page 0, and a response with curPage 1 replaces the
                // list and sets pageNo to 1. The next load-more then requests page 1, and its
                // response, with any curPage other than 1, is appended.
                if (pageNo == 1) mAdapter.setList(it.datas) else mAdapter.addData(it.datas)
                mAdapter.loadMoreModule.isEnableLoadMore = true
                if (it.datas.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        //监听全局消息
        App.appViewModel.run {
            // Any global collect event reloads the list from page 0, so changes made elsewhere
            // show up here.
            collectLiveData.observe(viewLifecycleOwner) {
                onRefresh()
            }
        }
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // Always restarts from page 0, whatever pageNo holds.
        mViewModel.fetchCollectArticlePageList(0)
    }
}
