/*
 * Routes platform and library callbacks through one object to static helpers of many screens. Each
 * interface method casts the stored target and, where it switches at all, picks a helper by the
 * kind number. The switches are separate per method, so a kind value only has meaning inside the
 * method that lists it. Any unlisted value takes that method's default branch. A target whose type
 * does not match the chosen branch fails with ClassCastException at the cast.
 */
package com.qiyukf.nimlib.d.c.g;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.UnicornEventBase;

import java.util.List;
import java.util.Set;

import customerservice.CustomerServiceEvent;
import loadmore.Refreshable;
import net.galvoria.dqb.ui.collect.CollectActivity;
import net.galvoria.dqb.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment;
import net.galvoria.dqb.ui.main.basketball.match.follow.FollowBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.galvoria.dqb.ui.main.decision.DecisionFragment;
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity;
import net.galvoria.dqb.ui.main.match.detail.live.MatchLiveFragment;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteModelFragment;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.falseball.FalseBallWarningFragment;
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;
import net.galvoria.dqb.ui.main.match.detail.member.recordaspect.RecordAapectFragment;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsFragment;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.samechg.SameChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.trade.TransAnalysisFragment;
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.galvoria.dqb.ui.main.mine.attend.UserAttendExpertActivity;
import net.galvoria.dqb.ui.main.mine.fans.UserFansActivity;
import net.galvoria.dqb.ui.main.profit.DiscreateFragment;
import net.galvoria.dqb.ui.main.profit.ProfitFragment;
import net.galvoria.dqb.ui.main.value.ValueFragment;
import net.galvoria.dqb.ui.main.warning.WarningFragment;
import net.galvoria.dqb.ui.main.wechat.WechatFragment;
import picker.OptionPickListener;

/**
 * Shared callback object; {@code a} selects which target behaviour runs, {@code b} is the captured target.
 */
public final class t_2 implements com.qiyukf.nimlib.r.d_2.a_2, com.qiyukf.nimlib.net.a.d.b.a_2, EventProcessFactory, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, Refreshable, OptionPickListener {
    /**
     * Fixed at construction; only loadMore, onConfigureTab, onRefresh and transform read it.
     */
    public final int a;
    /**
     * Held as Object; its real type must match the branch the kind selects, or the cast throws.
     */
    public final Object b;

    public t_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Kinds 15 and 20 have their own branches; every other kind, e.g. 0, reloads through
     * UserAttendExpertActivity.
     */
    @Override
    public final void loadMore() {
        switch (a) {
            case 15:
                DiscreteChgActivity.loadMoreRequest((DiscreteChgActivity) b);
                break;
            case 20:
                SameChgActivity.callInitLoadMoreLambda((SameChgActivity) b);
                break;
            default:
                UserAttendExpertActivity.reloadCurrentPage((UserAttendExpertActivity) b);
                break;
        }
    }

    /**
     * Ignores the kind and always treats the target as BiFaIndexBankerProfitAndLoss, passing all
     * three picked indexes and the view on.
     */
    @Override
    public final void onOptionPicked(int option1, int option2, int option3, View view) {
        BiFaIndexBankerProfitAndLoss.onCompanySelected((BiFaIndexBankerProfitAndLoss) b, option1, option2, option3, view);
    }

    /**
     * Also ignores the kind.
     */
    @Override
    public final UnicornEventBase eventOf(int code) {
        // The cast runs before the code check, so a target that is not a Context throws even for
        // codes other than 5.
        Context context = (Context) b;
        if (code != 5) {
            return null;
        }
        // Only code 5 yields an event, and a new CustomerServiceEvent is built on each call.
        return new CustomerServiceEvent(context);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (a) {
            case 6:
                // Kind 6 takes the tab text from the activity's title list at the same position;
                // any other kind goes to WechatFragment.
                CollectActivity activity = (CollectActivity) b;
                tab.setText(activity.tabTitles.get(position));
                break;
            default:
                WechatFragment.configureTab((WechatFragment) b, tab, position);
                break;
        }
    }

    @Override
    public final void onRefresh() {
        // Kinds 7 to 27 each have a case except 15, 17, 20 and 23; those values, and any other
        // such as 0, refresh through WarningFragment.
        switch (a) {
            case 7:
                MatchBasketBallLiveFragment.refreshOnInit((MatchBasketBallLiveFragment) b);
                break;
            case 8:
                FollowBasketBallFragment.onSwipeRefresh((FollowBasketBallFragment) b);
                break;
            case 9:
                ResultBasketBallFragment.onSwipeRefresh((ResultBasketBallFragment) b);
                break;
            case 10:
                ScheduleBasketBallFragment.onSwipeRefresh((ScheduleBasketBallFragment) b);
                break;
            case 11:
                DecisionFragment.onRefreshRequested((DecisionFragment) b);
                break;
            case 12:
                UserDecisionProfileActivity.onSwipeRefresh((UserDecisionProfileActivity) b);
                break;
            case 13:
                MatchLiveFragment.onRefreshAction((MatchLiveFragment) b);
                break;
            case 14:
                DiscreteModelFragment.onRefreshRequested((DiscreteModelFragment) b);
                break;
            case 16:
                FalseBallWarningFragment.onPullRefresh((FalseBallWarningFragment) b);
                break;
            case 18:
                RecordAapectFragment.onSwipeRefresh((RecordAapectFragment) b);
                break;
            case 19:
                SameOddsFragment.refreshFromToolbar((SameOddsFragment) b);
                break;
            case 21:
                TransAnalysisFragment.onSwipeRefresh((TransAnalysisFragment) b);
                break;
            case 22:
                HistoryFocusActivity.onSwipeRefresh((HistoryFocusActivity) b);
                break;
            case 24:
                UserFansActivity.restartFansList((UserFansActivity) b);
                break;
            case 25:
                DiscreateFragment.onSwipeRefresh((DiscreateFragment) b);
                break;
            case 26:
                ProfitFragment.onSwipeRefresh((ProfitFragment) b);
                break;
            case 27:
                ValueFragment.onSwipeRefresh((ValueFragment) b);
                break;
            default:
                WarningFragment.onSwipeRefresh((WarningFragment) b);
                break;
        }
    }

    /**
     * Ignores the kind and forwards tag, code and throwable to the static c helper, so the target
     * must be a d.f.a_2.
     */
    @Override
    public final void onResponse(String tag, int code, Throwable throwable) {
        com.qiyukf.nimlib.d.f.a_2.c((com.qiyukf.nimlib.d.f.a_2) b, tag, code, throwable);
    }

    /**
     * Kinds 0 and 2 return helper results, and kind 3 returns a boxed Boolean. Kind 1 and any
     * other value take the default branch, where the target must be a Pair.
     */
    @Override
    public final Object transform(Object obj) {
        switch (a) {
            case 0:
                return a_2.g((a_2) b, (Pair) obj);
            case 2:
                return com.qiyukf.nimlib.l.j_2.b((List) b, (IMMessage) obj);
            case 3:
                // A membership test against the captured set, e.g. a set holding "x" gives true
                // for obj "x". obj must be a String or null, or the cast throws.
                return ((Set) b).contains((String) obj);
            default:
                return com.qiyukf.nimlib.session.l_2.h((Pair) b, (IMMessage) obj);
        }
    }
}
