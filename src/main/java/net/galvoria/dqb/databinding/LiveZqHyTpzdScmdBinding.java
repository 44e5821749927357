/*
 * Base binding for layout live_zq_hy_tpzd_scmd, which exposes no views and observes no fields,
 * hence the 0 passed to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_tpzd_scmd. */
public abstract class LiveZqHyTpzdScmdBinding extends ViewDataBinding {
  public LiveZqHyTpzdScmdBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
