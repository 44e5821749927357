/*
 * Declares the abstract binding for a layout that exposes one LinearLayout, reboundLayout. The
 * constructor stores it and passes zero observed local fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jxft_jxzj. */
public abstract class LiveZqHyJxftJxzjBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout reboundLayout;

  public LiveZqHyJxftJxzjBinding(Object _bindingComponent, View _root, LinearLayout reboundLayout) {
    super(_bindingComponent, _root, 0);
    this.reboundLayout = reboundLayout;
  }
}
