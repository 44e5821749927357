/*
 * Declares the abstract binding for a layout that exposes one TextView, tvAvgOddsChg. The
 * constructor stores it and passes zero observed local fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_lsfx_lszs. */
public abstract class LiveZqHyLsfxLszsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAvgOddsChg;

  public LiveZqHyLsfxLszsBinding(Object _bindingComponent, View _root, TextView tvAvgOddsChg) {
    super(_bindingComponent, _root, 0);
    this.tvAvgOddsChg = tvAvgOddsChg;
  }
}
