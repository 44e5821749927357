/*
 * Abstract binding that exposes the layout's RecyclerView, found by id, as the field list.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout layout_zb_hy_bfzs_mmdhz. */
public abstract class LayoutZbHyBfzsMmdhzBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public LayoutZbHyBfzsMmdhzBinding(Object _bindingComponent, View _root, RecyclerView list) {
    // Passes zero tracked local fields to the base class.
    super(_bindingComponent, _root, 0);
    this.list = list;
  }
}
