/*
 * Holds the single LinearLayout handle of the world cup fragment layout, assigned once in the
 * constructor, and registers 0 observable fields with ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWorldCupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  public FragmentWorldCupBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
  }
}
