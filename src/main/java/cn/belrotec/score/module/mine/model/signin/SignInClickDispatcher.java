/*
 * A single View.OnClickListener type that routes each click to one of many handlers, chosen by the
 * kind code fixed at construction. The constructor pairs a target object with that code. onClick
 * casts target to the type the matching case expects, so a dispatcher built with a mismatched pair
 * throws ClassCastException on its first click, not when it is created. Most cases forward the
 * target, usually with the clicked view, to a static helper on a screen class. A few act inline:
 * they dismiss a dialog, restart load-more, run a callback, go back, or start a sign-in reward
 * request on a coroutine.
 */
package cn.belrotec.score.module.mine.model.signin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import coroutine.GlobalLaunchScope;
import coroutine.JobHandle;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.qiyukf.uikit.session.activity.WatchVideoActivity;

import dispatch.MainDispatcherHolder;

import app.function.ZeroArgFunction;

import loadmore.LoadMoreController;

import net.galvoria.dqb.databinding.ActivityUserDeleteAccountBinding;
import net.galvoria.dqb.ui.download.DownLoadDialog;
import net.galvoria.dqb.ui.login.register.RegisterActivity;
import net.galvoria.dqb.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.galvoria.dqb.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.galvoria.dqb.ui.main.feature.FeatureFragment;
import net.galvoria.dqb.ui.main.match.MatchCenterFragment;
import net.galvoria.dqb.ui.main.match.detail.analysis.ContrastMatchRecord;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteExponent;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameInfoPage;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog;
import net.galvoria.dqb.ui.main.match.detail.player.VideoPlayerControllerPanel;
import net.galvoria.dqb.ui.main.match.filte.FilterActivity;
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterGoalDialog;
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterSpfDialog;
import net.galvoria.dqb.ui.main.mine.complaints.ComplaintsReportActivity;
import net.galvoria.dqb.ui.main.mine.delete.UserDeleteAccountActivity;
import net.galvoria.dqb.ui.main.mine.feedback.FeedBackActivity;
import net.galvoria.dqb.ui.main.mine.nick.UpdateUserNameActivity;
import net.galvoria.dqb.ui.main.mine.password.UpdatePasswordActivity;
import net.galvoria.dqb.ui.main.warning.TradeFragment;
import net.galvoria.dqb.ui.search.SearchActivity;
import net.galvoria.dqb.ui.share.add.AddArticleActivity;
import net.galvoria.dqb.ui.signin.UserWelfareCenterSignInActivity;

import v4.CoroutineBuilders;

import welfare.WelfareItem;

/**
 * Lambda类多分发点击辅助类
 *
 */
public final class SignInClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 28 each have their own case, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The receiver handed to the chosen branch; its runtime type must match what that branch casts
     * it to, and it stays referenced for as long as this listener does.
     */
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of the field order; nothing is validated
     * here, so a bad pairing only surfaces when the view is clicked.
     */
    public SignInClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns at once, so exactly one handler runs per click; the view argument is
        // used only by branches that pass it on and is ignored by the rest.
        switch (this.kind) {
            case 0: {
                // Kind 0 closes the sign-in dialog with no further check.
                DialogFragment dialog = (UserWelfareSignInDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 1: {
                WelfareSignInView signInView = (WelfareSignInView) this.target;
                WelfareItem item = signInView.welfareItem;
                // Kind 1 sends nothing unless the view already holds a welfare item with a
                // non-null id; clicks before an item is bound are silently ignored.
                if (item != null) {
                    String id = item.getId();
                    if (id != null) {
                        // The id is held as text and parsed as a base-10 int, e.g. "12" becomes
                        // 12; a non-numeric or out-of-range id throws NumberFormatException from
                        // this click.
                        int parseInt = Integer.parseInt(id);
                        // Each click launches a new request on the global scope with the main
                        // dispatcher; the returned handle replaces whatever receiveJob held, so
                        // only the latest stays referenced.
                        signInView.receiveJob = (JobHandle) CoroutineBuilders.launch(GlobalLaunchScope.INSTANCE,
                                MainDispatcherHolder.dispatcher,
                                new WelfareSignInView$fetchWelfareReceiveSignIn$1(signInView, parseInt, null), 2);
                    }
                }
                return;
            }
            case 2: {
                LoadMoreController loadMore = (LoadMoreController) this.target;
                LoadMoreStatus status = loadMore.loadMoreStatus;
                // Kind 2 restarts load-more only from Fail or Complete; any other status makes the
                // click a no-op.
                if (status == LoadMoreStatus.Fail) {
                    loadMore.startLoadMore();
                } else if (status == LoadMoreStatus.Complete) {
                    loadMore.startLoadMore();
                }
                return;
            }
            // Kind 3 runs a stored no-argument callback and discards its return value.
            case 3:
                ((ZeroArgFunction) this.target).invoke();
                return;
            case 4: {
                // The target is typed as Context but must really be an Activity, since the cast
                // below fails for any other context; the click then behaves like the system back
                // action.
                Context context = (Context) this.target;
                ((Activity) context).onBackPressed();
                return;
            }
            case 5:
                WatchVideoActivity.a((PopupWindow) this.target, view);
                return;
            case 6: {
                DownLoadDialog dialog = (DownLoadDialog) this.target;
                // Kind 6 uses the dialog's own canDismiss flag as the gate, so the click does
                // nothing while that flag is false.
                if (dialog.canDismiss) {
                    dialog.dismiss();
                }
                return;
            }
            case 7:
                // Kinds 7 to 26 and 28 hand work to static helpers; 7 and 28 pass only the target,
                // the others also pass the clicked view.
                RegisterActivity.initViews$lambda$4((RegisterActivity) this.target);
                return;
            case 8:
                ResultBasketBallFragment.initViews$lambda$6((ResultBasketBallFragment) this.target, view);
                return;
            case 9:
                ScheduleBasketBallFragment.initViews$lambda$6((ScheduleBasketBallFragment) this.target, view);
                return;
            case 10:
                FeatureFragment.initViews$lambda$7((FeatureFragment) this.target, view);
                return;
            case 11:
                MatchCenterFragment.initViews$lambda$6((MatchCenterFragment) this.target, view);
                return;
            case 12:
                ContrastMatchRecord.initViews$lambda$0((ContrastMatchRecord) this.target, view);
                return;
            case 13:
                DiscreateCompanySelectDialog.initViews$lambda$3((DiscreateCompanySelectDialog) this.target, view);
                return;
            case 14:
                DiscreteExponent.initViews$lambda$2((DiscreteExponent) this.target, view);
                return;
            case 15:
                SameInfoPage.initViews$lambda$0((SameInfoPage) this.target, view);
                return;
            case 16:
                SameOddsCompanySelectDialog.initViews$lambda$3((SameOddsCompanySelectDialog) this.target, view);
                return;
            case 17:
                VideoPlayerControllerPanel.initViews$lambda$1((VideoPlayerControllerPanel) this.target, view);
                return;
            case 18:
                FilterActivity.initView$lambda$1((FilterActivity) this.target, view);
                return;
            case 19:
                RaceChartFilterGoalDialog.initView$lambda$2((RaceChartFilterGoalDialog) this.target, view);
                return;
            case 20:
                RaceChartFilterSpfDialog.initViews$lambda$2((RaceChartFilterSpfDialog) this.target, view);
                return;
            case 21:
                ComplaintsReportActivity.initViews$lambda$0((ComplaintsReportActivity) this.target, view);
                return;
            case 22:
                // Kind 22 differs from its neighbours: the target is a view binding, not the
                // activity whose helper is called.
                UserDeleteAccountActivity.initViews$lambda$6((ActivityUserDeleteAccountBinding) this.target, view);
                return;
            case 23:
                FeedBackActivity.initViews$lambda$1((FeedBackActivity) this.target, view);
                return;
            case 24:
                UpdateUserNameActivity.initViews$lambda$3((UpdateUserNameActivity) this.target, view);
                return;
            case 25:
                UpdatePasswordActivity.initViews$lambda$1((UpdatePasswordActivity) this.target, view);
                return;
            case 26:
                TradeFragment.initViews$lambda$7((TradeFragment) this.target, view);
                return;
            case 27: {
                // Kind 27 calls the activity's public search action directly instead of a static
                // helper.
                SearchActivity activity = (SearchActivity) this.target;
                activity.onSearchAction();
                return;
            }
            case 28:
                AddArticleActivity.initViews$lambda$0((AddArticleActivity) this.target);
                return;
            default:
                // Every kind not matched above lands here, not only 29, so a wrong kind shows up
                // as a ClassCastException unless the target happens to be this activity.
                UserWelfareCenterSignInActivity.initViews$lambda$0((UserWelfareCenterSignInActivity) this.target, view);
                return;
        }
    }
}
