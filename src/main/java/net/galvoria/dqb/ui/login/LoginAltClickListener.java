/*
 * Handles clicks on LoginActivity controls, choosing the action by the kind given at construction.
 * Kind 0 opens WebActivity with a Banner that carries the privacy-policy URL. Kind 1 acts as back,
 * and kind 2 relaunches the login screen with the typed phone. Kind 3 runs password login through
 * LoginViewModel. Kind 4 launches a coroutine on the activity's lifecycle scope and counts taps.
 * Any other kind opens LoginProtocolActivity.
 */
package net.galvoria.dqb.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evbevia.lib_base.ext.BaseViewModelExtKt;
import com.evbevia.lib_base.ext.EmptyViewKt;

import net.galvoria.dqb.data.bean.Banner;
import net.galvoria.dqb.databinding.ActivityLoginBinding;
import net.galvoria.dqb.ui.ip.ChangeIpActivity;
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity;
import net.galvoria.dqb.ui.web.WebActivity;

import app.util.Checks;

import v4.ResultHelper;

public final class LoginAltClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    // Selects which login screen action this listener performs
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final LoginActivity loginActivity = this.activity;
                // Only the fixed string and the URL from ResultHelper vary among the Banner
                // arguments. WebActivity receives the Banner under the extra key "extra_banner".
                final Banner banner = new Banner(null, 0, null, 0, 0, "\u9690\u79c1\u7b56\u7565", 0, ResultHelper.getPrivacyPolicyUrl(loginActivity), 95, null);
                final Intent intent = new Intent(loginActivity, WebActivity.class);
                intent.putExtra("extra_banner", banner);
                loginActivity.startActivity(intent);
                return;
            }
            case 1: {
                final LoginActivity loginActivity2 = this.activity;
                loginActivity2.onBackPressed();
                return;
            }
            case 2: {
                final LoginActivity loginActivity3 = this.activity;
                // The phone is read from the input field's text, not from the view model.
                // String.valueOf turns a null Editable into the text "null" instead of failing.
                final String obj = String.valueOf(((ActivityLoginBinding) loginActivity3.getMBinding()).etPhone.getText());
                LoginActivity.LoginActivityCompanion.launchWithDefaults(loginActivity3, 0, obj, 8);
                return;
            }
            case 3: {
                final LoginActivity loginActivity4 = this.activity;
                // Nothing happens unless getCheckConsent is true and checkPhoneNum accepts the
                // phone. Both checks pass before the loading indicator is shown or any request
                // starts.
                if (loginActivity4.getCheckConsent()) {
                    final String s = ((LoginViewModel) loginActivity4.getMViewModel()).phone.get();
                    Checks.requireNonNull(s);
                    if (loginActivity4.checkPhoneNum((String) s)) {
                        EmptyViewKt.showLoading(loginActivity4, "登录中...");
                        final LoginViewModel mViewModel = loginActivity4.getMViewModel();
                        // Phone and password are read again from the view model's fields right
                        // before the request, and both go to the password-login call.
                        final String s2 = ((LoginViewModel) loginActivity4.getMViewModel()).phone.get();
                        Checks.requireNonNull(s2);
                        final String s3 = ((LoginViewModel) loginActivity4.getMViewModel()).password.get();
                        Checks.requireNonNull(s3);
                        // The callback holds the activity, so the login result is delivered back
                        // to this LoginActivity.
                        final LoginActivity$initView$1$5$1 onLoggedIn = new LoginActivity$initView$1$5$1(loginActivity4);
                        BaseViewModelExtKt.launchRequest(mViewModel, new LoginViewModel$fetchLoginByPwd$2(mViewModel, s2, s3, onLoggedIn, null));
                    }
                }
                return;
            }
            case 4: {
                final LoginActivity loginActivity5 = this.activity;
                ResultHelper.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity5), null, new LoginActivity$launchChangeIpActivity$1(loginActivity5, null), 3);
                // Repeated taps open the IP switch screen
                final int n = loginActivity5.ipClickCount + 1;
                loginActivity5.ipClickCount = n;
                if (n > 4) {
                    loginActivity5.startActivity(new Intent(loginActivity5, ChangeIpActivity.class));
                }
                return;
            }
            // Every kind other than 0 to 4 lands here and opens LoginProtocolActivity.
            default: {
                final Context context = this.activity;
                context.startActivity(new Intent(context, LoginProtocolActivity.class));
                return;
            }
        }
    }

    public LoginAltClickListener(final LoginActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
