/*
 * Holds final references to nine views of this layout, two CheckBoxes and seven TextViews, which a
 * concrete subclass casts and passes through the constructor once.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_user_setting. */
public abstract class ActivityUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final CheckBox c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Each argument is stored in the field of the same name. The 0 passed to the base constructor is
   * the count of observable fields, and there are none.
   */
  public ActivityUserSettingBinding(Object _bindingComponent, View _root, TextView a, CheckBox b, CheckBox c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i) {
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
