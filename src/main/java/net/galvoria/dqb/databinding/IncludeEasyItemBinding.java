/*
 * Base binding for include_easy_item that holds no views; it forwards the component and root with
 * no tracked fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout include_easy_item. */
public abstract class IncludeEasyItemBinding extends ViewDataBinding {
  public IncludeEasyItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
