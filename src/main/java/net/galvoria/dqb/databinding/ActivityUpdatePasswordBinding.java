/*
 * Exposes the change-password form of its layout. It holds fields for the old, new and repeated
 * password, row containers for the old and new password, a row and a text for going to login, a
 * submit text and the title bar. A subclass finds the views, and this class stores each one once.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_update_password. */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final LinearLayout llJumpLogin;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView tvJumpLogin;

  @NonNull
  public final TextView tvSubmitNewPassword;

  /**
   * Three EditText and three LinearLayout parameters sit side by side, so callers must keep this
   * order. A swap still compiles and binds the wrong view.
   */
  public ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, EditText etNewPassword, EditText etOldPassword, EditText etVerifyPassword, LinearLayout llJumpLogin, LinearLayout llNewPassword, LinearLayout llOldPassword, TitleLayout titleBar, TextView tvJumpLogin, TextView tvSubmitNewPassword) {
    super(_bindingComponent, _root, 0);
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.llJumpLogin = llJumpLogin;
    this.llNewPassword = llNewPassword;
    this.llOldPassword = llOldPassword;
    this.titleBar = titleBar;
    this.tvJumpLogin = tvJumpLogin;
    this.tvSubmitNewPassword = tvSubmitNewPassword;
  }
}
