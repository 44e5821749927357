/*
 * Holds the single EditText of the login layout as a final field, set once when a subclass
 * constructs it, with no observable fields tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_login. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  public ActivityLoginBinding(Object _bindingComponent, View _root, EditText etPhone) {
    super(_bindingComponent, _root, 0);
    this.etPhone = etPhone;
  }
}
