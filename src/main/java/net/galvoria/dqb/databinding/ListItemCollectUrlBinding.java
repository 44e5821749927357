/*
 * Abstract binding for a layout with no view fields or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout list_item_collect_url. */
public abstract class ListItemCollectUrlBinding extends ViewDataBinding {
  public ListItemCollectUrlBinding(Object _bindingComponent, View _root) {
    // The base class tracks zero local fields.
    super(_bindingComponent, _root, 0);
  }
}
