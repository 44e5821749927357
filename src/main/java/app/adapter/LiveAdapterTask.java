/*
 * Runs one of several deferred actions chosen by mode. Mode 0 computes a DiffUtil diff between an
 * old and a new list on whatever thread runs this task. It then wraps the result in an
 * AdapterDiffTask and posts that to the differ's mainExecutor, where the list is applied. Modes 1
 * and other values forward the captured views, position and bean to bindEventView on
 * LiveMatchProcess or FollowAdapter.
 */
package app.adapter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.diff.BrvahAsyncDiffer$submitList$1$result$1;

import java.util.List;

import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean;
import net.galvoria.dqb.ui.main.match.detail.live.LiveMatchProcess;
import net.galvoria.dqb.ui.main.match.follow.FollowAdapter;

import app.util.Checks;

public final class LiveAdapterTask
  implements Runnable
{
  // Selects which deferred action run() performs.
  public final int mode;
  public final Object owner;
  public final Object first;
  public final Object second;
  public final int position;
  public final Object target;

  public final void run()
  {
    switch(this.mode)
    {
    case 0:
      ListDiffer differ = (ListDiffer)this.owner;
      List oldList = (List)this.first;
      List newList = (List)this.second;
      int generation = this.position;
      Runnable commitCallback = (Runnable)this.target;
      Checks.requireNonNullParam(differ, "this$0");
      Checks.requireNonNullParam(oldList, "$oldList");
      BrvahAsyncDiffer$submitList$1$result$1 callback = new BrvahAsyncDiffer$submitList$1$result$1(oldList, newList, differ);
      // The callback compares oldList and newList item by item, using the differ as well; this is
      // the costly step, kept off the apply step.
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
      Checks.requireNonNullWithName(result, "@JvmOverloads\n    fun su\u2026        }\n        }\n    }");
      AdapterDiffTask task = new AdapterDiffTask(differ, generation, newList, result, commitCallback);
      // The generation is passed along so that the apply step can drop this result if a newer list
      // was submitted meanwhile.
      differ.mainExecutor.execute(task);
      return;
    case 1:
      LiveMatchProcess.bindEventView((LiveMatchProcess)this.owner, (ProgressBar)this.first, (RelativeLayout)this.second, this.position, (FootballScheduleEventBean)this.target);
      return;
    default:
      FollowAdapter.bindEventView((FollowAdapter)this.owner, (ProgressBar)this.first, (RelativeLayout)this.second, this.position, (FootballScheduleEventBean)this.target);
      return;
    }
  }

  /**
   * Objects are stored untyped; for mode 0 the caller must pass a ListDiffer, the old list, the
   * new list, the generation and a Runnable, or run() fails on a cast.
   */
  public LiveAdapterTask(Object owner, Object first, Object second, int position, Object target, int mode)
  {
    this.mode = mode;
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.position = position;
    this.target = target;
  }
}
