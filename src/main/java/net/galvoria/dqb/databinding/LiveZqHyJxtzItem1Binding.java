/*
 * Abstract binding for one layout with no view fields. The constructor forwards to ViewDataBinding
 * with zero observed local fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jxtz_item_1. */
public abstract class LiveZqHyJxtzItem1Binding extends ViewDataBinding {
  public LiveZqHyJxtzItem1Binding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
