/*
 * Binding for layout_livescore_item holding only the root view, with zero observable fields passed
 * to the superclass.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_livescore_item. */
public abstract class LayoutLivescoreItemBinding extends ViewDataBinding {
  public LayoutLivescoreItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
