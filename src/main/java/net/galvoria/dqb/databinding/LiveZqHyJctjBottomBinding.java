/*
 * Declares the abstract binding for a layout with no exposed views. The constructor passes zero
 * observed local fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jctj_bottom. */
public abstract class LiveZqHyJctjBottomBinding extends ViewDataBinding {
  public LiveZqHyJctjBottomBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
