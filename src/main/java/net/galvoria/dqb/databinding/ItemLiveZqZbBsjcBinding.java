/*
 * Holds typed references to four views of item_live_zq_zb_bsjc: a TextView, a ProgressBar and two
 * RelativeLayouts. Callers reach them without findViewById, and a subclass supplies the views it
 * has located.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout item_live_zq_zb_bsjc. */
public abstract class ItemLiveZqZbBsjcBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvState;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlAway;

  /**
   * The 0 passed up is the count of observable fields, so no field is tracked; each view is stored
   * as given.
   */
  public ItemLiveZqZbBsjcBinding(Object _bindingComponent, View _root, TextView tvState, ProgressBar progress, RelativeLayout rlHome, RelativeLayout rlAway) {
    super(_bindingComponent, _root, 0);
    this.tvState = tvState;
    this.progress = progress;
    this.rlHome = rlHome;
    this.rlAway = rlAway;
  }
}
