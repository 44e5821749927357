/*
 * Base binding for item_collect_url holding no views; it passes the component and root to
 * ViewDataBinding with no tracked fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout item_collect_url. */
public abstract class ItemCollectUrlBinding extends ViewDataBinding {
  public ItemCollectUrlBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
