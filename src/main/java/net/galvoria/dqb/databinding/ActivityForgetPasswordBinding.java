/*
 * Gives a screen nine final view references, assigned once in the constructor in the order they
 * are passed: two LinearLayout containers, three EditText inputs and four TextView controls.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_forget_password. */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final EditText loginFiledPassword;

  @NonNull
  public final EditText loginFiledPhone;

  @NonNull
  public final TextView regainbtn;

  @NonNull
  public final EditText resetEdittext;

  @NonNull
  public final TextView resetPhone;

  @NonNull
  public final TextView resetSumittBtn;

  @NonNull
  public final TextView rgisterPhone;

  /**
   * Arguments are matched by position only, and adjacent parameters such as the two LinearLayouts
   * share a type, so swapped arguments compile but bind the wrong views.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, LinearLayout llFirst, LinearLayout llNext, EditText loginFiledPassword, EditText loginFiledPhone, TextView regainbtn, EditText resetEdittext, TextView resetPhone, TextView resetSumittBtn, TextView rgisterPhone) {
    // 0 tells ViewDataBinding there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.llFirst = llFirst;
    this.llNext = llNext;
    this.loginFiledPassword = loginFiledPassword;
    this.loginFiledPhone = loginFiledPhone;
    this.regainbtn = regainbtn;
    this.resetEdittext = resetEdittext;
    this.resetPhone = resetPhone;
    this.resetSumittBtn = resetSumittBtn;
    this.rgisterPhone = rgisterPhone;
  }
}
