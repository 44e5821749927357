/*
 * Gives final references to the fourteen views of the change-phone layout: three edit texts, a
 * back image, three linear layouts, a title layout and six text views. The subclass passes them in
 * one constructor call with a fixed parameter order, and swapping two arguments of the same type
 * would still compile but bind the wrong views.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_change_phone. */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  /**
   * Refers to the view with id et_new_code; like every field here, it is final and set once.
   */
  @NonNull
  public final EditText etNewCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etOldCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llJumpLogin;

  @NonNull
  public final LinearLayout llNewNum;

  @NonNull
  public final LinearLayout llOldNum;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvGetOldCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOldPhone;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Arguments arrive in id order, matching bindings[1] through bindings[14] in the subclass; the 0
   * passed to the parent means no observable fields.
   */
  public ActivityChangePhoneBinding(Object _bindingComponent, View _root, EditText etNewCode, EditText etNewPhone, EditText etOldCode, ImageView ivBack, LinearLayout llJumpLogin, LinearLayout llNewNum, LinearLayout llOldNum, TitleLayout titleLayout, TextView tvGetNewCode, TextView tvGetOldCode, TextView tvNext, TextView tvOldPhone, TextView tvSubmit, TextView tvToLogin) {
    super(_bindingComponent, _root, 0);
    this.etNewCode = etNewCode;
    this.etNewPhone = etNewPhone;
    this.etOldCode = etOldCode;
    this.ivBack = ivBack;
    this.llJumpLogin = llJumpLogin;
    this.llNewNum = llNewNum;
    this.llOldNum = llOldNum;
    this.titleLayout = titleLayout;
    this.tvGetNewCode = tvGetNewCode;
    this.tvGetOldCode = tvGetOldCode;
    this.tvNext = tvNext;
    this.tvOldPhone = tvOldPhone;
    this.tvSubmit = tvSubmit;
    this.tvToLogin = tvToLogin;
  }
}
