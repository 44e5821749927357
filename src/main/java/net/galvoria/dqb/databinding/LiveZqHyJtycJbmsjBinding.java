/*
 * Abstract binding for a layout with no exposed views, constructed with zero observed local fields
 * in ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jtyc_jbmsj. */
public abstract class LiveZqHyJtycJbmsjBinding extends ViewDataBinding {
  public LiveZqHyJtycJbmsjBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
