/*
 * Drives paging for the collected-article list in CollectArticleFragment. Load-more turns off
 * swipe-to-refresh, moves the fragment's page number forward and starts that page's fetch on the
 * view model. Pull-to-refresh is passed straight to the fragment's own onRefresh.
 */
package net.galvoria.dqb.ui.collect.article;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevia.lib_base.ext.BaseViewModelExtKt;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;


public final class CollectArticleListener implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final CollectArticleFragment fragment;

    @Override
    public final void onLoadMore() {
        fragment.getMBinding().swipeRefreshLayout.setEnabled(false);
        final CollectArticleViewModel mViewModel = fragment.getMViewModel();
        // The page number is stored before the request starts, so the fetch asks for the new page.
        // For example, pageNo 2 becomes 3 and page 3 is requested.
        final int page = fragment.getPageNo() + 1;
        fragment.setPageNo(page);
        BaseViewModelExtKt.launchRequest(mViewModel, new CollectArticleViewModel$fetchCollectArticlePageList$1(mViewModel, page, null));
    }

    @Override
    public final void onRefresh() {
        fragment.onRefresh();
    }

    public CollectArticleListener(final CollectArticleFragment fragment) {
        this.fragment = fragment;
    }
}
