package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_match_detail. */
public abstract class ActivityMatchDetailBinding extends ViewDataBinding {
  public ActivityMatchDetailBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
