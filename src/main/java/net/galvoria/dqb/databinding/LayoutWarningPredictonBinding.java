package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_warning_predicton. */
public abstract class LayoutWarningPredictonBinding extends ViewDataBinding {
  public LayoutWarningPredictonBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
