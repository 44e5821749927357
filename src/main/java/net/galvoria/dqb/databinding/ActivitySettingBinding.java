/*
 * Base binding for a layout that exposes no views by id and observes no fields; it holds only the
 * root.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_setting. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public ActivitySettingBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
