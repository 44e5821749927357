/*
 * Base binding for the basket-team-info layout, with no view fields; it passes 0 to the parent, so
 * no observable fields are watched.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_basket_team_info. */
public abstract class ActivityBasketTeamInfoBinding extends ViewDataBinding {
  public ActivityBasketTeamInfoBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
