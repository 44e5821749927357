/*
 * Base binding whose layout embeds a list layout through an include. The nested binding is stored
 * as listLayout, and callers reach the list's views through it.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_search_result. */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSwiperefreshRecyclerviewBinding listLayout;

  public ActivitySearchResultBinding(Object _bindingComponent, View _root, IncludeSwiperefreshRecyclerviewBinding listLayout) {
    super(_bindingComponent, _root, 1);
    this.listLayout = listLayout;
  }
}
