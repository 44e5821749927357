/*
 * Exposes the password form of its layout: two text fields, one for a password and one for
 * repeating it, and a confirm button that is a TextView. All three views are non-null and fixed at
 * construction, and the base class observes no fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_set_password. */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordAgain;

  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, TextView btnSure, EditText editPassword, EditText editPasswordAgain) {
    super(_bindingComponent, _root, 0);
    this.btnSure = btnSure;
    this.editPassword = editPassword;
    this.editPasswordAgain = editPasswordAgain;
  }
}
