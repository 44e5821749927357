/*
 * Exposes the content and title text views of the activity_argment layout as final fields; the
 * subclass passes them in the order content then title, matching the constructor's parameters.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_argment. */
public abstract class ActivityArgmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  public ActivityArgmentBinding(Object _bindingComponent, View _root, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, 0);
    this.textContent = textContent;
    this.textTitle = textTitle;
  }
}
