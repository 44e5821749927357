/*
 * Sends both load-more requests and swipe-to-refresh events for one HomeFragment to its static
 * handlers, so one instance can serve both roles.
 */
package home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.Refreshable;

import net.galvoria.dqb.ui.main.home.HomeFragment;

public final class HomeRefreshListener implements Refreshable, SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onLoadRequested() {
        HomeFragment.handleLoadMore(this.fragment);
    }

    @Override
    public final void onRefresh() {
        HomeFragment.handleRefresh(this.fragment);
    }

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
