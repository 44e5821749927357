/*
 * Base binding for the custom_empty_view1 layout; it holds no view fields and reports zero
 * observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout custom_empty_view1. */
public abstract class CustomEmptyView1Binding extends ViewDataBinding {
  public CustomEmptyView1Binding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
