/*
 * Abstract binding for a layout that exposes no views. Its constructor hands zero observed local
 * fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_lsfx_qsdx. */
public abstract class LiveZqHyLsfxQsdxBinding extends ViewDataBinding {
  public LiveZqHyLsfxQsdxBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
