package net.galvoria.dqb.ui.login;

import android.view.View;

import com.evbevia.lib_base.ext.BaseViewModelExtKt;
import com.evbevia.lib_base.ext.EmptyViewKt;

import net.galvoria.dqb.ui.main.mine.forget.ForgetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves several login-screen buttons. Any kind other than 0, 1 or 2 requests an SMS
 * code.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    // Selects which login screen action this listener performs
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final LoginActivity loginActivity = this.activity;
                ForgetPasswordActivity.Companion.launch(loginActivity, "0");
                return;
            }
            case 1: {
                final LoginActivity loginActivity2 = this.activity;
                // The typed phone number is carried over to the relaunched screen. String.valueOf
                // turns a null text into the string "null".
                final String obj = String.valueOf(loginActivity2.getMBinding().etPhone.getText());
                LoginActivity.Companion.launch(loginActivity2, 1, obj);
                return;
            }
            case 2: {
                final LoginActivity loginActivity3 = this.activity;
                // Nothing happens unless consent is given and the phone number passes
                // checkPhoneNum. The loading dialog only appears once both hold.
                if (loginActivity3.getCheckConsent()) {
                    final String s = loginActivity3.getMViewModel().getAccount().get();
                    Intrinsics.checkNotNull(s);
                    if (loginActivity3.checkPhoneNum(s)) {
                        EmptyViewKt.showLoading(loginActivity3, "登录中...");
                        final LoginViewModel mViewModel = loginActivity3.getMViewModel();
                        final String phone = mViewModel.getAccount().get();
                        Intrinsics.checkNotNull(phone);
                        final String code = mViewModel.getSmsCode().get();
                        Intrinsics.checkNotNull(code);
                        final Function1<Object, Unit> onLoggedIn = data -> { loginActivity3.onLoggedIn(data, phone); return Unit.INSTANCE; };
                        BaseViewModelExtKt.launchRequest(mViewModel, (scope, continuation) -> mViewModel.fetchLoginByCode(phone, code, onLoggedIn, continuation));
                    }
                }
                return;
            }
            default: {
                final LoginActivity loginActivity4 = this.activity;
                final String s3 = loginActivity4.getMViewModel().getAccount().get();
                // A null phone returns without any request, while the code-login branch passes it
                // to Intrinsics.checkNotNull instead.
                if (s3 != null) {
                    if (loginActivity4.getCheckConsent()) {
                        // The SMS request is only sent after consent and a valid phone number, the
                        // same gate the login branches use.
                        if (loginActivity4.checkPhoneNum(s3)) {
                            final LoginViewModel mViewModel2 = loginActivity4.getMViewModel();
                            final Function1<Object, Unit> onSmsSent = data -> { loginActivity4.startCountDown(); return Unit.INSTANCE; };
                            BaseViewModelExtKt.launchRequest(mViewModel2, (scope, continuation) -> mViewModel2.fetchAppSmsSend(s3, 1, onSmsSent, continuation));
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
