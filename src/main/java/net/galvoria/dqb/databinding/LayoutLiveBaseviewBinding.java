/*
 * Binding for layout_live_baseview that gives direct access to its single RecyclerView, handed in
 * by a subclass that found it in the inflated hierarchy.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout layout_live_baseview. */
public abstract class LayoutLiveBaseviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutLiveBaseviewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
