/*
 * Abstract binding for a layout that exposes no views or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout list_item_tv. */
public abstract class ListItemTvBinding extends ViewDataBinding {
  public ListItemTvBinding(Object _bindingComponent, View _root) {
    // Tracks no local fields.
    super(_bindingComponent, _root, 0);
  }
}
