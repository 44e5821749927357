/*
 * Abstract binding whose one public field, layoutTop, holds the binding of an included layout.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_warning_predicton. */
public abstract class LayoutWarningPredictonBinding extends ViewDataBinding {
  @NonNull
  public final LayoutWarningPredictonTopBinding layoutTop;

  public LayoutWarningPredictonBinding(Object _bindingComponent, View _root, LayoutWarningPredictonTopBinding layoutTop) {
    // Tells the base class to track one local field.
    super(_bindingComponent, _root, 1);
    this.layoutTop = layoutTop;
  }
}
