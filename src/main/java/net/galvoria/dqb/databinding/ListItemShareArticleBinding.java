/*
 * Abstract binding for a layout that declares no view fields or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout list_item_share_article. */
public abstract class ListItemShareArticleBinding extends ViewDataBinding {
  public ListItemShareArticleBinding(Object _bindingComponent, View _root) {
    // Passes a local field count of zero.
    super(_bindingComponent, _root, 0);
  }
}
