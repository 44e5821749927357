/*
 * Base binding for the team-title layout; beyond the root held by the base class it exposes no
 * views and registers no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout basketball_live_data_team_title. */
public abstract class BasketballLiveDataTeamTitleBinding extends ViewDataBinding {
  public BasketballLiveDataTeamTitleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
