/*
 * Routes one LiveData value to one of many screens, picked by an integer kind fixed at
 * construction. Each branch casts both the held target and the incoming value to the types that
 * branch expects, so pairing a kind with the wrong target or value type fails with
 * ClassCastException. Most branches hand off to a static handler on the screen class, while a few
 * update adapters inline. Kind 2 and the default branch share the same paging logic: page 1
 * replaces the list, later pages append, and the load-more state follows the response's over flag.
 */
package app.dispatch;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evbevia.lib_base.base.BaseVMBFragment;
import com.evbevia.lib_base.data.bean.ApiResponse;
import com.evbevia.lib_base.data.bean.PageResponse;
import com.evbevia.lib_base.ext.EmptyViewKt;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerClickListener;
import live.LiveDetailBean;
import app.livescore.LiveScoreData;
import app.search.SearchHistoryList;
import app.teaminfo.TeamInfoData;
import net.galvoria.dqb.base.BaseActivity;
import net.galvoria.dqb.data.bean.BannerBean;
import net.galvoria.dqb.data.bean.CoinInfo;
import net.galvoria.dqb.data.bean.CollectData;
import net.galvoria.dqb.data.local.CacheManager;
import net.galvoria.dqb.databinding.ActivitySearchResultBinding;
import net.galvoria.dqb.databinding.FragmentRealinfoBinding;
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding;
import net.galvoria.dqb.ui.collect.article.CollectArticleFragment;
import net.galvoria.dqb.ui.collect.url.CollectUrlFragment;
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean;
import net.galvoria.dqb.ui.main.basketball.MatchBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity;
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.detail.team.BasketTeamInfoActivity;
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.LiveMatchScore;
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.galvoria.dqb.ui.main.decision.DecisionFragment;
import net.galvoria.dqb.ui.main.match.MatchCenterFragment;
import net.galvoria.dqb.ui.main.match.detail.analysis.AnalysisFragment;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.falseball.FalseBallWarningFragment;
import net.galvoria.dqb.ui.main.match.detail.member.forecast.ForecastAgencyFragment;
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.galvoria.dqb.ui.main.match.race.RaceChartCommonFragment;
import net.galvoria.dqb.ui.main.match.result.ResultFragment;
import net.galvoria.dqb.ui.main.mine.MineFragment;
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean;
import net.galvoria.dqb.ui.main.mine.attend.UserAttendExpertActivity;
import net.galvoria.dqb.ui.main.mine.fans.UserFansActivity;
import net.galvoria.dqb.ui.main.mine.feedback.FeedBackActivity;
import net.galvoria.dqb.ui.main.mine.helpcenter.UserHelpCenterActivity;
import net.galvoria.dqb.ui.main.warning.TradeFragment;
import net.galvoria.dqb.ui.main.wechat.WechatChildFragment;
import net.galvoria.dqb.ui.realinfo.RealInfoFragment;
import net.galvoria.dqb.ui.realinfo.RealInfoFragment$createObserve$2$1$1$1;
import net.galvoria.dqb.ui.search.SearchActivity;
import net.galvoria.dqb.ui.search.SearchHistoryAdapter;
import net.galvoria.dqb.ui.search.result.SearchResultActivity;
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean;

/** Forwards LiveData updates to the screen handler selected by {@code kind}. */
public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged; any value not matched by a case falls to the default branch,
     * which treats the target as SearchResultActivity.
     */
    public final int kind;
    /**
     * The screen that receives updates, held as Object and cast per branch, so its runtime class
     * must match what the branch for kind expects.
     */
    public final Object target;
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on each emission; since kind is final, one dispatcher instance always takes the same
     * branch.
     */
    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass the ApiResponse to the static response handlers of the
                // fragment and activity base classes.
                BaseVMBFragment.onResponseChanged((BaseVMBFragment) target, (ApiResponse) object);
                break;
            case 1:
                BaseActivity.onResponseChanged((BaseActivity) target, (ApiResponse) object);
                break;
            case 28:
                {
                    SearchActivity activity = (SearchActivity) target;
                    SearchHistoryList history = (SearchHistoryList) object;
                    ((SearchHistoryAdapter) activity.historyAdapter.getValue()).setList(history);
                    CacheManager manager = CacheManager.INSTANCE;
                    manager.saveSearchHistoryData(history);
                    break;
                }
            case 9:
                // Kinds 9 and 17 hand the loaded focus lists to the two history focus activities.
                HistoryBasketBallFocusActivity.onHistoryFocusLoaded((HistoryBasketBallFocusActivity) target, (List) object);
                break;
            case 4:
                // Several branches, like this one, pass the value uncast as Object, so any type
                // check is left to the handler.
                MatchBasketBallFragment.onMatchDataChanged((MatchBasketBallFragment) target, object);
                break;
            case 5:
                MatchBasketBallDetailActivity.onLiveScoreChanged((MatchBasketBallDetailActivity) target, (BasketLiveScoreBean) object);
                break;
            case 17:
                HistoryFocusActivity.onHistoryFocusLoaded((HistoryFocusActivity) target, (List) object);
                break;
            case 11:
                DecisionFragment.onHomeMatchChanged((DecisionFragment) target, (List) object);
                break;
            case 12:
                MatchCenterFragment.onMatchDataChanged((MatchCenterFragment) target, object);
                break;
            case 19:
                ResultFragment.onResultsLoaded((ResultFragment) target, object);
                break;
            case 20:
                MineFragment.onCoinInfoChanged((MineFragment) target, (CoinInfo) object);
                break;
            case 22:
                UserFansActivity.onFansLoaded((UserFansActivity) target, (List) object);
                break;
            case 21:
                UserAttendExpertActivity.onExpertsLoaded((UserAttendExpertActivity) target, (ExpertAttachBean) object);
                break;
            case 3:
                {
                    CollectUrlFragment fragment = (CollectUrlFragment) target;
                    List list = (List) object;
                    ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    BaseQuickAdapter adapter = fragment.getAdapter();
                    // The empty view is attached before setList, so an empty list that replaces
                    // old rows shows it.
                    if (list.isEmpty()) {
                        RecyclerView recyclerView = ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).recyclerView;
                        adapter.setEmptyView(EmptyViewKt.createEmptyView(recyclerView, ""));
                    }
                    // setList replaces the whole dataset; this branch has no paging.
                    adapter.setList(list);
                    break;
                }
            case 26:
                WechatChildFragment.onCollectChanged((WechatChildFragment) target, (CollectData) object);
                break;
            case 7:
                BasketTeamInfoActivity.onTeamInfoChanged((BasketTeamInfoActivity) target, (TeamInfoData) object);
                break;
            case 8:
                LiveMatchScore.onLiveScoreChanged((LiveMatchScore) target, (LiveScoreData) object);
                break;
            case 6:
                AnalysisBasketBallFragment.onAnalysisDataChanged((AnalysisBasketBallFragment) target, object);
                break;
            case 10:
                ResultBasketBallFragment.onResultsLoaded((ResultBasketBallFragment) target, (List) object);
                break;
            case 24:
                UserHelpCenterActivity.onHelpDataLoaded((UserHelpCenterActivity) target, object);
                break;
            case 23:
                FeedBackActivity.onFeedbackResult((FeedBackActivity) target, object);
                break;
            case 16:
                ForecastAgencyFragment.onForecastDataChanged((ForecastAgencyFragment) target, object);
                break;
            case 18:
                RaceChartCommonFragment.onChartDataChanged((RaceChartCommonFragment) target, object);
                break;
            case 13:
                AnalysisFragment.onLiveDetailChanged((AnalysisFragment) target, (LiveDetailBean) object);
                break;
            case 2:
                {
                    CollectArticleFragment fragment = (CollectArticleFragment) target;
                    PageResponse response = (PageResponse) object;
                    // A null response leaves the list, the load-more state and the refresh
                    // indicator all unchanged.
                    if (response != null) {
                        // curPage is copied from the response, so the fragment's page counter
                        // follows the server's answer rather than a local increment.
                        fragment.curPage = response.getCurPage();
                        List datas = response.getDatas();
                        BaseQuickAdapter adapter = fragment.getAdapter();
                        // Page 1 replaces the list; any later page, say curPage 3, appends its
                        // datas after the rows already shown.
                        if (fragment.curPage == 1) {
                            if (datas.isEmpty()) {
                                adapter.setEmptyView(EmptyViewKt.createEmptyView(adapter.getRecyclerView(), ""));
                            }
                            adapter.setList(datas);
                        } else {
                            adapter.addData(datas);
                        }
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        // Load-more is re-enabled on each non-null response before its end state
                        // is set below.
                        loadMoreModule.setEnableLoadMore(true);
                        // When over is true the adapter is told, via loadMoreEnd(false), that no
                        // further pages exist; otherwise loadMoreComplete finishes this load so a
                        // later scroll can request the next page.
                        if (response.getOver()) {
                            loadMoreModule.loadMoreEnd(false);
                        } else {
                            loadMoreModule.loadMoreComplete();
                        }
                        ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).swipeRefreshLayout.setEnabled(true);
                        ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                }
            case 25:
                TradeFragment.onTradeDataChanged((TradeFragment) target, object);
                break;
            case 14:
                DiscreteChgActivity.onDiscreteDataChanged((DiscreteChgActivity) target, object);
                break;
            case 15:
                FalseBallWarningFragment.onWarningDataChanged((FalseBallWarningFragment) target, object);
                break;
            case 27:
                {
                    RealInfoFragment fragment = (RealInfoFragment) target;
                    HomePageWholeV2Bean bean = (HomePageWholeV2Bean) object;
                    ((FragmentRealinfoBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                    // Unlike kind 2, the refresh indicator was already cleared above, so it stops
                    // even when the bean is null.
                    if (bean != null) {
                        // The list shows the bean's yqkb items, while the banner is rebuilt from
                        // its banner entries below.
                        fragment.getAdapter().setList(bean.getYqkb());
                        Banner banner = ((FragmentRealinfoBinding) fragment.getMBinding()).banner;
                        // Full image addresses: base url plus each banner's cover path
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < bean.getBanner().size(); i++) {
                            BannerBean bannerBean = (BannerBean) bean.getBanner().get(i);
                            // Each URL joins bannerUrl and cover1 with nothing in between, so base
                            // B and cover c.png give Bc.png; any separator must already be part of
                            // one of the two.
                            imageUrls.add(bean.getBannerUrl() + bannerBean.getCover1());
                        }
                        ((FragmentRealinfoBinding) fragment.getMBinding()).bannerPlaceholder.setVisibility(View.GONE);
                        // The banner adapter receives the URL list, whose order matches
                        // bean.getBanner().
                        banner.setAdapter(new RealInfoFragment$createObserve$2$1$1$1(imageUrls));
                        // Registers the fragment as the banner's lifecycle owner, so the banner
                        // follows the fragment's lifecycle.
                        banner.addBannerLifecycleObserver(fragment);
                        // The click listener receives the whole bean and the fragment, not just
                        // the URLs.
                        banner.setOnBannerListener(new BannerClickListener(bean, fragment));
                    }
                    break;
                }
            default:
                {
                    // Any kind not matched above lands here, so this branch must stay the paged
                    // search-result handler; it mirrors kind 2 except that the swipe layout sits
                    // inside listLayout.
                    SearchResultActivity activity = (SearchResultActivity) target;
                    PageResponse response = (PageResponse) object;
                    if (response != null) {
                        // As in kind 2, the page number comes from the response and decides
                        // between replacing and appending.
                        activity.curPage = response.getCurPage();
                        List datas = response.getDatas();
                        BaseQuickAdapter adapter = activity.getAdapter();
                        if (activity.curPage == 1) {
                            if (datas.isEmpty()) {
                                adapter.setEmptyView(EmptyViewKt.createEmptyView(adapter.getRecyclerView(), ""));
                            }
                            adapter.setList(datas);
                        } else {
                            adapter.addData(datas);
                        }
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        loadMoreModule.setEnableLoadMore(true);
                        if (response.getOver()) {
                            loadMoreModule.loadMoreEnd(false);
                        } else {
                            loadMoreModule.loadMoreComplete();
                        }
                        ((ActivitySearchResultBinding) activity.getMBinding()).listLayout.swipeRefreshLayout.setEnabled(true);
                        ((ActivitySearchResultBinding) activity.getMBinding()).listLayout.swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                }
        }
    }
}
