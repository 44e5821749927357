/*
 * Holds final references to the two text views of the about-us layout, so callers reach them
 * without lookups; the subclass passes both views in at construction.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_about_us. */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, TextView tvName, TextView tvVersion) {
    super(_bindingComponent, _root, 0);
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }
}
