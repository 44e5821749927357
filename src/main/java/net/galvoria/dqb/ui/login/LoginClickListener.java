/*
 * Handles LoginActivity clicks according to the kind given at construction. Kind 0 opens
 * ForgetPasswordActivity, and kind 1 relaunches LoginActivity with mode 1 and the typed phone.
 * Kind 2 performs SMS-code login, and every other kind requests an SMS code. Both request paths
 * need consent and an accepted phone number, and they read the account from LoginViewModel. Each
 * sends its request through launchRequest with a callback that reports back to the activity.
 */
package net.galvoria.dqb.ui.login;

import android.view.View;

import com.evbevia.lib_base.ext.BaseViewModelExtKt;
import com.evbevia.lib_base.ext.EmptyViewKt;

import net.galvoria.dqb.ui.main.mine.forget.ForgetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    // Selects which login screen action this listener performs
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ForgetPasswordActivity.Companion.launch(activity, "0");
                return;
            }
            case 1: {
                // This branch takes the phone from the input field's text, while the request
                // branches read the view model's account field.
                final String phone = String.valueOf(activity.getMBinding().etPhone.getText());
                LoginActivity.Companion.launch(activity, 1, phone);
                return;
            }
            case 2: {
                if (activity.getCheckConsent()) {
                    final String account = activity.getMViewModel().getAccount().get();
                    Intrinsics.checkNotNull(account);
                    if (activity.checkPhoneNum(account)) {
                        EmptyViewKt.showLoading(activity, "登录中...");
                        final LoginViewModel mViewModel = activity.getMViewModel();
                        // Account and SMS code are read again from the view model just before
                        // sending. A null code makes Intrinsics.checkNotNull throw before any
                        // request starts.
                        final String phone = mViewModel.getAccount().get();
                        Intrinsics.checkNotNull(phone);
                        final String code = mViewModel.getSmsCode().get();
                        Intrinsics.checkNotNull(code);
                        // The callback passes the response together with the submitted phone to
                        // activity.onLoggedIn, so the activity gets the number that was actually
                        // used.
                        final Function1<Object, Unit> onLoggedIn = data -> { activity.onLoggedIn(data, phone); return Unit.INSTANCE; };
                        BaseViewModelExtKt.launchRequest(mViewModel, (scope, continuation) -> mViewModel.fetchLoginByCode(phone, code, onLoggedIn, continuation));
                    }
                }
                return;
            }
            default: {
                final String phone = activity.getMViewModel().getAccount().get();
                // A null phone returns without any request, while the code-login branch passes it
                // to Intrinsics.checkNotNull instead.
                if (phone != null) {
                    if (activity.getCheckConsent()) {
                        if (activity.checkPhoneNum(phone)) {
                            final LoginViewModel mViewModel = activity.getMViewModel();
                            // startCountDown runs from the request callback, not on the click, so
                            // the countdown starts only when fetchAppSmsSend calls back.
                            final Function1<Object, Unit> onSmsSent = data -> { activity.startCountDown(); return Unit.INSTANCE; };
                            BaseViewModelExtKt.launchRequest(mViewModel, (scope, continuation) -> mViewModel.fetchAppSmsSend(phone, 1, onSmsSent, continuation));
                        }
                    }
                }
                return;
            }
        }
    }

    public LoginClickListener(final LoginActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
