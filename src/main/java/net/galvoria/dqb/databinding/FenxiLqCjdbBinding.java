/*
 * Base binding for fenxi_lq_cjdb holding eleven views: CircleProgressBar fields a to c, a
 * SegmentTabLayout d, a RecyclerView e and TextView fields f to k. Each is non-null by annotation
 * and stored once by the constructor.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.CircleProgressBar;
import com.flyco.tablayout.SegmentTabLayout;

/** The binding of layout fenxi_lq_cjdb. */
public abstract class FenxiLqCjdbBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar a;

  @NonNull
  public final CircleProgressBar b;

  @NonNull
  public final CircleProgressBar c;

  @NonNull
  public final SegmentTabLayout d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  /**
   * Arguments map one to one onto fields of the same letter, in the order the subclass casts slots
   * 1 to 11. Passing two TextViews in swapped order would compile yet wire the wrong views.
   */
  public FenxiLqCjdbBinding(Object _bindingComponent, View _root, CircleProgressBar a, CircleProgressBar b, CircleProgressBar c, SegmentTabLayout d, RecyclerView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k) {
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }
}
