package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_search_result. */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  public ActivitySearchResultBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
