/*
 * Binding for item_user_hit_profit_item holding nothing beyond its root view; the 0 passed up
 * means no observable fields are tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout item_user_hit_profit_item. */
public abstract class ItemUserHitProfitItemBinding extends ViewDataBinding {
  public ItemUserHitProfitItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
