/*
 * A second click-routing listener that works like SignInClickDispatcher: a target and a kind code
 * are fixed at construction, and onClick casts the target according to that code. Kind 0 either
 * sends a signed-out user to login or launches a coupon receive request on a coroutine. Kind 1
 * closes a download dialog only while its progress area is not visible. The default branch builds
 * and shows a bottom-sheet dialog. The remaining cases forward the target, mostly together with
 * the clicked view, to static helpers on screen classes.
 */
package cn.belrotec.score.module.mine.model.signin;

import android.content.Context;
import android.view.View;

import coroutine.GlobalLaunchScope;
import coroutine.JobHandle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import customview.CustomViewExtensions;

import dispatch.MainDispatcherHolder;

import net.galvoria.dqb.data.local.UserManager;
import net.galvoria.dqb.databinding.ActivityDiscreteChgBinding;
import net.galvoria.dqb.databinding.DialogDownloadBinding;
import net.galvoria.dqb.ui.download.DownLoadDialog;
import net.galvoria.dqb.ui.ip.ChangeIpActivity;
import net.galvoria.dqb.ui.login.LoginActivity.LoginActivityCompanion;
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity;
import net.galvoria.dqb.ui.main.basketball.match.filter.FilterBasketBallActivity;
import net.galvoria.dqb.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.galvoria.dqb.ui.main.hitrate.UserMemberHitRateActivity;
import net.galvoria.dqb.ui.main.home.HomeFragment;
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity;
import net.galvoria.dqb.ui.main.match.detail.analysis.ContrastMatchRecord;
import net.galvoria.dqb.ui.main.match.detail.analysis.DataComparison;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteExponent;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.galvoria.dqb.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;
import net.galvoria.dqb.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog;
import net.galvoria.dqb.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterGoalDialog;
import net.galvoria.dqb.ui.main.match.race.dialog.RaceChartFilterSpfDialog;
import net.galvoria.dqb.ui.main.match.result.ResultFragment;
import net.galvoria.dqb.ui.main.match.schedule.ScheduleFragment;
import net.galvoria.dqb.ui.main.mine.delete.UserDeleteAccountActivity;
import net.galvoria.dqb.ui.main.mine.nick.UpdateUserNameActivity;
import net.galvoria.dqb.ui.main.profit.ProfitFragment;
import net.galvoria.dqb.ui.main.value.ValueFragment;
import net.galvoria.dqb.ui.main.warning.WarningFragment;
import net.galvoria.dqb.ui.share.add.AddArticleActivity;

import v4.CoroutineBuilders;

/**
 * Lambda类多分发点击辅助类
 *
 */
public final class SignInDialogClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch; 0 to 25 have their own cases, and all other values reach the default
     * branch, which expects an AddArticleActivity.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; a type that does not match that branch's cast throws
     * ClassCastException on click.
     */
    public final Object target;

    /**
     * Stores the pair unchecked, with target first and kind second, the same order as the other
     * dispatcher.
     */
    public SignInDialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                UserWelfareSignInDialog dialog = (UserWelfareSignInDialog) this.target;
                // Login state is read from the shared UserManager at click time, so the same
                // button opens login or sends the request depending on the session when it is
                // tapped.
                if (!UserManager.INSTANCE.isLogin()) {
                    // requireContext throws IllegalStateException if the dialog fragment is no
                    // longer attached, so this path relies on the click arriving while the dialog
                    // is shown.
                    Context context = dialog.requireContext();
                    LoginActivityCompanion.start$default(context, 0, null, 12);
                } else {
                    WelfareSignInView signInView = dialog.signInView;
                    // The coupon id is read from the embedded sign-in view at click time, so it
                    // reflects whatever that view currently holds.
                    int couponId = signInView.getCouponId();
                    // Every click launches a new request on the global scope with the main
                    // dispatcher, and only the most recent handle is kept in receiveJob.
                    dialog.receiveJob = (JobHandle) CoroutineBuilders.launch(GlobalLaunchScope.INSTANCE,
                            MainDispatcherHolder.dispatcher,
                            new UserWelfareSignInDialog$doReceiveSignInRequest$1(dialog, couponId, null), 2);
                }
                return;
            }
            case 1: {
                // Unlike the download case in the other dispatcher, this one gates on the progress
                // view's visibility instead of a flag on the dialog.
                DownLoadDialog dialog = (DownLoadDialog) this.target;
                DialogDownloadBinding binding = dialog.mBinding;
                // Only closable while the download progress is hidden
                if (binding.progressLayout.getVisibility() != View.VISIBLE) {
                    // Both INVISIBLE and GONE pass the check above, so either state lets the click
                    // close the dialog; only VISIBLE blocks it.
                    dialog.dismiss();
                }
                return;
            }
            case 2:
                // Kind 2 is the one forwarding branch here that passes only the target, without
                // the clicked view.
                ChangeIpActivity.initViews$lambda$2((ChangeIpActivity) this.target);
                return;
            case 3:
                MatchBasketBallDetailActivity.initViews$lambda$2((MatchBasketBallDetailActivity) this.target, view);
                return;
            case 4:
                FilterBasketBallActivity.initView$lambda$6((FilterBasketBallActivity) this.target, view);
                return;
            case 5:
                HistoryBasketBallFocusActivity.initViews$lambda$3((HistoryBasketBallFocusActivity) this.target, view);
                return;
            case 6:
                UserMemberHitRateActivity.initViews$lambda$1((UserMemberHitRateActivity) this.target, view);
                return;
            case 7:
                HomeFragment.initViews$lambda$7((HomeFragment) this.target, view);
                return;
            case 8:
                MatchDetailActivity.initViews$lambda$1((MatchDetailActivity) this.target, view);
                return;
            case 9:
                ContrastMatchRecord.initViews$lambda$1((ContrastMatchRecord) this.target, view);
                return;
            case 10:
                DataComparison.initData$lambda$1((DataComparison) this.target, view);
                return;
            case 11:
                DiscreateCompanySelectDialog.initViews$lambda$2((DiscreateCompanySelectDialog) this.target, view);
                return;
            case 12:
                DiscreteExponent.initViews$lambda$1((DiscreteExponent) this.target, view);
                return;
            case 13:
                // Kind 13 passes a view binding, not the activity whose helper it calls.
                DiscreteChgActivity.initActivity$lambda$3((ActivityDiscreteChgBinding) this.target, view);
                return;
            case 14:
                BiFaIndexBankerProfitAndLoss.initViews$lambda$1((BiFaIndexBankerProfitAndLoss) this.target, view);
                return;
            case 15:
                SameOddsCompanySelectDialog.initViews$lambda$2((SameOddsCompanySelectDialog) this.target, view);
                return;
            case 16:
                HistoryFocusActivity.initView$lambda$7((HistoryFocusActivity) this.target, view);
                return;
            case 17:
                RaceChartFilterGoalDialog.initView$lambda$1((RaceChartFilterGoalDialog) this.target, view);
                return;
            case 18:
                RaceChartFilterSpfDialog.initViews$lambda$1((RaceChartFilterSpfDialog) this.target, view);
                return;
            case 19:
                ResultFragment.initViews$lambda$12((ResultFragment) this.target, view);
                return;
            case 20:
                ScheduleFragment.initViews$lambda$11((ScheduleFragment) this.target, view);
                return;
            case 21:
                UserDeleteAccountActivity.initViews$lambda$0((UserDeleteAccountActivity) this.target, view);
                return;
            case 22:
                UpdateUserNameActivity.initViews$lambda$2((UpdateUserNameActivity) this.target, view);
                return;
            case 23:
                ProfitFragment.initViews$lambda$1((ProfitFragment) this.target, view);
                return;
            case 24:
                ValueFragment.initViews$lambda$1((ValueFragment) this.target, view);
                return;
            case 25:
                WarningFragment.initViews$lambda$1((WarningFragment) this.target, view);
                return;
            default: {
                // Any kind outside 0 to 25 lands here, and a fresh dialog is built for every
                // click.
                AddArticleActivity activity = (AddArticleActivity) this.target;
                // The sheet is created with the activity as its context and a bottom-sheet
                // presentation.
                MaterialDialog dialog = new MaterialDialog(activity, new BottomSheet(null, 1, null));
                // Every call from here to show() configures this one dialog instance with fixed
                // constants, so each click shows an identical sheet.
                LifecycleExtKt.a(dialog, activity);
                MaterialDialog.h(dialog, "\u6e29\u99a8\u63d0\u793a");
                CustomViewExtensions.customView$default(dialog, 2131427435, true, true, 42);
                MaterialDialog.f(dialog, "\u77e5\u9053\u4e86", null, 5);
                MaterialDialog.a(dialog, 16.0F);
                // show() runs only after all of the settings above have been applied.
                dialog.show();
                return;
            }
        }
    }
}
