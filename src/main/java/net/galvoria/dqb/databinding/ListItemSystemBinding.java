/*
 * Abstract binding for a layout that exposes no views or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout list_item_system. */
public abstract class ListItemSystemBinding extends ViewDataBinding {
  public ListItemSystemBinding(Object _bindingComponent, View _root) {
    // Zero local fields tracked.
    super(_bindingComponent, _root, 0);
  }
}
