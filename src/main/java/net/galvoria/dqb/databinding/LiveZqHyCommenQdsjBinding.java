/*
 * Declares the abstract binding for a layout that exposes one RecyclerView as field b. The
 * constructor stores it and passes zero observed local fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout live_zq_hy_commen_qdsj. */
public abstract class LiveZqHyCommenQdsjBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView b;

  public LiveZqHyCommenQdsjBinding(Object _bindingComponent, View _root, RecyclerView b) {
    super(_bindingComponent, _root, 0);
    this.b = b;
  }
}
