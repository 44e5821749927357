package ta;

import android.view.View;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/** The child-click listener the example trade list (ui.examples.fragment.TransFragment) registers for group_tv; no row of TransGroupAdapter holds that view, so a tap has nothing to do. */
public final class ChildClickListeners implements OnItemChildClickListener {
    public static final ChildClickListeners INSTANCE = new ChildClickListeners();

    private ChildClickListeners() {}

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {}
}
