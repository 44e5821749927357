/*
 * Base binding for the player-count bottom layout; it holds no view fields, only the root kept by
 * the base class, and registers zero observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout basketball_live_data_player_count_bottom. */
public abstract class BasketballLiveDataPlayerCountBottomBinding extends ViewDataBinding {
  public BasketballLiveDataPlayerCountBottomBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
