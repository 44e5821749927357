/*
 * Abstract binding that exposes two views of its layout, found by id: a RadioGroup and a
 * LinearLayout, which the implementation fills from the bindings array.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_warning_predicton_top. */
public abstract class LayoutWarningPredictonTopBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout typeBar;

  public LayoutWarningPredictonTopBinding(Object _bindingComponent, View _root, RadioGroup radioGroup, LinearLayout typeBar) {
    // Passes zero as the count of local fields the base class tracks.
    super(_bindingComponent, _root, 0);
    this.radioGroup = radioGroup;
    this.typeBar = typeBar;
  }
}
