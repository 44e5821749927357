/*
 * Routes LiveData updates to many screens through one Observer class: each instance pairs a target
 * screen object with a kind code, and onChanged casts the target and the value to the types that
 * kind expects. Most kinds hand off to a static handler on the target's class, while kinds 1 to 5
 * update views and adapters inline. Target and kind are fixed at construction, so one instance
 * serves one screen and one purpose; a kind paired with the wrong target type fails with
 * ClassCastException when the first value arrives.
 */
package app.dispatch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import live.LiveDetailBean;
import basketlive.PersonalHighestBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbevia.lib_base.base.BaseVMBActivity;
import com.evbevia.lib_base.data.bean.ApiResponse;
import com.evbevia.lib_base.data.bean.PageResponse;
import com.evbevia.lib_base.ext.EmptyViewKt;
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.ExtremeReboundFragment;
import com.evbevia.qiuce.ui.main.match.detail.member.recordaspect.StaticPredictFragment;

import decisionprofile.DecisionProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import loadmore.LoadMoreModule;

import net.galvoria.dqb.data.bean.CollectArticle;
import net.galvoria.dqb.data.bean.CollectData;
import net.galvoria.dqb.data.bean.CollectUrl;
import net.galvoria.dqb.databinding.ActivityAuthorBinding;
import net.galvoria.dqb.databinding.FragmentMemberZbBinding;
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding;
import net.galvoria.dqb.ui.author.AuthorActivity;
import net.galvoria.dqb.ui.collect.article.CollectArticleFragment;
import net.galvoria.dqb.ui.collect.url.CollectUrlFragment;
import net.galvoria.dqb.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.LiveBasketPersonalHighest;
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.LiveMatchScore;
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment;
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.galvoria.dqb.ui.main.decision.DecisionFragment;
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity;
import net.galvoria.dqb.ui.main.match.MatchFragment;
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity;
import net.galvoria.dqb.ui.main.match.detail.analysis.AnalysisFragment;
import net.galvoria.dqb.ui.main.match.detail.live.MatchLiveFragment;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.index.BetfairIndexFragment;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.SameChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment;
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueFragment;
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.galvoria.dqb.ui.main.match.result.ResultFragment;
import net.galvoria.dqb.ui.main.mine.complaints.ComplaintsReportActivity;
import net.galvoria.dqb.ui.main.mine.nick.UpdateUserNameActivity;
import net.galvoria.dqb.ui.main.mine.profile.UpdateUserProfileActivity;
import net.galvoria.dqb.ui.main.value.ValueFragment;
import net.galvoria.dqb.ui.main.warning.WarningFragment;
import net.galvoria.dqb.webscoket.bean.LiveScoreBean;
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean;

/**
 * Forwards a LiveData value to the screen handler selected by {@code kind}.
 */
public final class DispatchObserver implements Observer {

    /**
     * Selects the branch in onChanged; 0 to 28 have their own cases, and any other value, negative
     * included, falls to the WarningFragment branch.
     */
    public final int kind;
    /**
     * Held as Object because its real type depends on kind; the cast happens on each update, not
     * here.
     */
    public final Object target;

    public DispatchObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Null checks happen only in kinds 1, 2 and 3; the delegated kinds pass the value, null or
        // not, straight to their handler.
        switch (kind) {
            case 0: {
                // Takes any target that is a BaseVMBActivity and forwards the value as an
                // ApiResponse to the shared base-class handler.
                BaseVMBActivity.onResponseChanged((BaseVMBActivity) this.target, (ApiResponse) value);
                break;
            }

            case 1: {
                // The refresh spinner is stopped on every update, null or not, so it stops whether
                // or not data arrived.
                ExtremeReboundFragment fragment = (ExtremeReboundFragment) this.target;
                ((FragmentMemberZbBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                if (value != null) {
                    // A non-null value triggers a new member-info request with argument 0; the
                    // value itself is never read.
                    fragment.onRequestMemberInfo(0);
                }
                break;
            }

            case 2: {
                // Same steps as kind 1, for the other fragment type that shares the
                // FragmentMemberZbBinding layout.
                StaticPredictFragment fragment = (StaticPredictFragment) this.target;
                ((FragmentMemberZbBinding) fragment.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                if (value != null) {
                    fragment.onRequestMemberInfo(0);
                }
                break;
            }

            case 3: {
                AuthorActivity activity = (AuthorActivity) this.target;
                // A null page response leaves everything untouched, including the refreshing state
                // of the swipe layout.
                PageResponse response = (PageResponse) value;
                if (response != null) {
                    // The page number comes from the response rather than a local counter, and
                    // decides below whether the list is replaced or extended.
                    activity.currentPage = response.getCurPage();
                    List datas = response.getDatas();
                    BaseQuickAdapter adapter = activity.getAdapter();
                    // Page 1 replaces the whole list, while later pages append; for example
                    // curPage 1 with 20 items shows exactly those 20, and curPage 3 adds its items
                    // after what pages 1 and 2 loaded.
                    if (activity.currentPage == 1) {
                        // The empty view is only set on the first page; an empty later page just
                        // appends nothing.
                        if (datas.isEmpty()) {
                            adapter.setEmptyView(EmptyViewKt.createEmptyView(adapter.getRecyclerView(), ""));
                        }
                        adapter.setList(datas);
                    } else {
                        adapter.addData(datas);
                    }
                    LoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    // Load more is re-enabled for every non-null page before its end state is set
                    // below.
                    loadMoreModule.setLoadMoreEnabled(true);
                    // When the response reports no more pages, loading is ended; otherwise the
                    // module is marked complete so another page can be requested.
                    if (response.getOver()) {
                        // mask 1: the first argument takes its default value
                        LoadMoreModule.endLoadMore(loadMoreModule, false, 1, null);
                    } else {
                        loadMoreModule.completeLoadMore();
                    }
                    ((ActivityAuthorBinding) activity.getMBinding()).swipeRefreshLayout.setEnabled(true);
                    ((ActivityAuthorBinding) activity.getMBinding()).swipeRefreshLayout.setRefreshing(false);
                }
                break;
            }

            case 4: {
                CollectArticleFragment fragment = (CollectArticleFragment) this.target;
                // The value carries one article's id and its new collect flag; the flag picks
                // between removing the article and moving it to the top.
                CollectData data = (CollectData) value;
                if (!data.getCollect()) {
                    // Remove the uncollected article, showing the empty view when none are left
                    int size = fragment.getAdapter().getData().size();
                    // size is read once, but the loop returns right after the single removal, so
                    // the shrinking list never shifts the index it walks.
                    for (int i = 0; i < size; i++) {
                        if (((CollectArticle) fragment.getAdapter().getData().get(i)).getId() == data.getId()) {
                            fragment.getAdapter().removeAt(i);
                            // After the last item is removed, the empty view is attached and the
                            // list reset so the adapter shows that view.
                            if (fragment.getAdapter().getData().isEmpty()) {
                                BaseQuickAdapter adapter = fragment.getAdapter();
                                RecyclerView recyclerView = ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).recyclerView;
                                adapter.setEmptyView(EmptyViewKt.createEmptyView(recyclerView, ""));
                                fragment.getAdapter().setList(null);
                            }
                            return;
                        }
                    }
                    // An id not found in the list leaves the adapter unchanged.
                    return;
                }
                // Move the collected article to the top of the list
                int size = fragment.getAdapter().getData().size();
                // Only the first item with a matching id is moved; with no match the list stays as
                // it is.
                for (int i = 0; i < size; i++) {
                    if (((CollectArticle) fragment.getAdapter().getData().get(i)).getId() == data.getId()) {
                        // oldList is a snapshot taken before head is modified, so the items after
                        // i are read in their original order.
                        ArrayList oldList = new ArrayList<>(fragment.getAdapter().getData());
                        List head = fragment.getAdapter().getData().subList(0, i);
                        // The item's display date is replaced with a fixed string before it is
                        // re-inserted at the front.
                        Object item = oldList.get(i);
                        ((CollectArticle) item).setNiceDate("\u521a\u521a");
                        head.add(0, item);
                        ArrayList newList = new ArrayList<>();
                        newList.addAll(head);
                        // Worked through: ids [a, b, c, d] with c at i = 2 give head [c, a, b] and
                        // tail [d], so the new list is [c, a, b, d].
                        newList.addAll(oldList.subList(i + 1, oldList.size()));
                        fragment.getAdapter().setList(newList);
                        break;
                    }
                }
                break;
            }

            case 5: {
                CollectUrlFragment fragment = (CollectUrlFragment) this.target;
                CollectData data = (CollectData) value;
                // One index serves both loops; only one of them runs, because the uncollect branch
                // always returns, so it starts at 0 either way.
                int i = 0;
                if (!data.getCollect()) {
                    // Remove the uncollected link, showing the empty view when none are left
                    int size = fragment.getAdapter().getData().size();
                    for (; i < size; i++) {
                        // Links are compared with Objects.equals, so two null links count as
                        // equal.
                        if (Objects.equals(((CollectUrl) fragment.getAdapter().getData().get(i)).getLink(), data.getLink())) {
                            fragment.getAdapter().removeAt(i);
                            if (fragment.getAdapter().getData().isEmpty()) {
                                BaseQuickAdapter adapter = fragment.getAdapter();
                                RecyclerView recyclerView = ((IncludeSwiperefreshRecyclerviewBinding) fragment.getMBinding()).recyclerView;
                                adapter.setEmptyView(EmptyViewKt.createEmptyView(recyclerView, ""));
                                fragment.getAdapter().setList(null);
                            }
                            return;
                        }
                    }
                    // A link not found in the list leaves the adapter unchanged.
                    return;
                }
                // Store the new id on the collected link
                int size = fragment.getAdapter().getData().size();
                for (; i < size; i++) {
                    // Only the matched item's id is updated in place and just that row is redrawn,
                    // so the list order is kept.
                    if (Objects.equals(((CollectUrl) fragment.getAdapter().getData().get(i)).getLink(), data.getLink())) {
                        ((CollectUrl) fragment.getAdapter().getData().get(i)).setId(data.getId());
                        fragment.getAdapter().notifyItemChanged(i);
                        break;
                    }
                }
                break;
            }

            case 6: {
                // Kinds 6 to 28 forward to a static handler on the target's class; those that cast
                // value expect that exact type, the rest pass it on as a plain Object.
                AnalysisBasketBallFragment.onLiveDetailChanged((AnalysisBasketBallFragment) this.target, (LiveDetailBean) value);
                break;
            }

            case 7: {
                LiveBasketPersonalHighest.onPersonalHighestChanged((LiveBasketPersonalHighest) this.target, (PersonalHighestBean) value);
                break;
            }

            case 8: {
                LiveMatchScore.onLiveScoreChanged((LiveMatchScore) this.target, (BasketLiveScoreBean) value);
                break;
            }

            case 9: {
                MatchBasketBallLiveFragment.onLiveDataChanged((MatchBasketBallLiveFragment) this.target, value);
                break;
            }

            case 10: {
                HistoryBasketBallFocusActivity.onHistoryFocusChanged((HistoryBasketBallFocusActivity) this.target, value);
                break;
            }

            case 11: {
                ResultBasketBallFragment.onResultChanged((ResultBasketBallFragment) this.target, value);
                break;
            }

            case 12: {
                DecisionFragment.onAttachChanged((DecisionFragment) this.target, value);
                break;
            }

            case 13: {
                UserDecisionProfileActivity.onProfileChanged((UserDecisionProfileActivity) this.target, (DecisionProfile) value);
                break;
            }

            case 14: {
                MatchFragment.onMatchDataChanged((MatchFragment) this.target, value);
                break;
            }

            case 15: {
                MatchDetailActivity.onLiveScoreChanged((MatchDetailActivity) this.target, (LiveScoreBean) value);
                break;
            }

            case 16: {
                AnalysisFragment.onAnalysisChanged((AnalysisFragment) this.target, value);
                break;
            }

            case 17: {
                MatchLiveFragment.onLiveDataChanged((MatchLiveFragment) this.target, value);
                break;
            }

            case 18: {
                DiscreteChgActivity.onDiscreteChgChanged((DiscreteChgActivity) this.target, value);
                break;
            }

            case 19: {
                BetfairIndexFragment.onIndexChanged((BetfairIndexFragment) this.target, value);
                break;
            }

            case 20: {
                SameChgActivity.callCreateObserveLambda((SameChgActivity) this.target, value);
                break;
            }

            case 21: {
                TransAnalysisFragment.onTradeChanged((TransAnalysisFragment) this.target, value);
                break;
            }

            case 22: {
                TeamValueFragment.onTeamValueChanged((TeamValueFragment) this.target, value);
                break;
            }

            case 23: {
                HistoryFocusActivity.onHistoryFocusChanged((HistoryFocusActivity) this.target, value);
                break;
            }

            case 24: {
                // The only delegated case that casts the value to a List.
                ResultFragment.onResultChanged((ResultFragment) this.target, (List) value);
                break;
            }

            case 25: {
                ComplaintsReportActivity.onReportChanged((ComplaintsReportActivity) this.target, value);
                break;
            }

            case 26: {
                UpdateUserNameActivity.onUpdateNameChanged((UpdateUserNameActivity) this.target, value);
                break;
            }

            case 27: {
                UpdateUserProfileActivity.onUpdateProfileChanged((UpdateUserProfileActivity) this.target, value);
                break;
            }

            case 28: {
                ValueFragment.onValueChanged((ValueFragment) this.target, value);
                break;
            }

            default: {
                // Reached by kind 29 and by any value outside 0 to 28, so a mistyped kind ends
                // here and fails the WarningFragment cast unless the target is one.
                WarningFragment.onWarningChanged((WarningFragment) this.target, value);
                break;
            }
        }
    }

}
