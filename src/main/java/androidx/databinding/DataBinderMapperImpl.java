package androidx.databinding;

import android.view.View;

import net.galvoria.dqb.R;
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBindingImpl;
import net.galvoria.dqb.databinding.LayoutWarningPredictonTopBindingImpl;

/** The app's data-binding mapper: the app's own, with those of the libraries it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new net.galvoria.dqb.DataBinderMapperImpl());
        addMapper(new AddedLayouts());
    }

    /** The binding layouts that the first commit's mapper does not list: the includes written since. */
    private static final class AddedLayouts extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.layout_warning_predicton_top
                    && "layout/layout_warning_predicton_top_0".equals(view.getTag())) {
                return new LayoutWarningPredictonTopBindingImpl(component, view);
            }
            // TrendGoalPage binds its own list layout as a LayoutLiveBaseviewSpaceBinding
            if (layoutId == R.layout.page_item_basketball_trend_goal
                    && "layout/page_item_basketball_trend_goal_0".equals(view.getTag())) {
                return new LayoutLiveBaseviewSpaceBindingImpl(component, view);
            }
            return null;
        }
    }
}
