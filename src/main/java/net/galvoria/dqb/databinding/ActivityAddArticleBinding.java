/*
 * Base binding for the add-article layout; it exposes no view fields and, as the 0 passed upward
 * shows, tracks no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_add_article. */
public abstract class ActivityAddArticleBinding extends ViewDataBinding {
  public ActivityAddArticleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
