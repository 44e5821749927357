/*
 * Stores two views of the fragment_lq_md_zb layout, a RecyclerView in a and a SwipeRefreshLayout
 * in b, as handed over by a subclass; no observable fields are counted.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout fragment_lq_md_zb. */
public abstract class FragmentLqMdZbBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView a;

  @NonNull
  public final SwipeRefreshLayout b;

  public FragmentLqMdZbBinding(Object _bindingComponent, View _root, RecyclerView a, SwipeRefreshLayout b) {
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
  }
}
