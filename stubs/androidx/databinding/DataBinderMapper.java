/*
 * Stand-in for androidx.databinding's runtime (not served by any registry here): what maps a
 * layout to the binding class made for it. As it stands it maps nothing: the mapper of a library
 * without binding layouts is this, and the app's mapper overrides each member.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the libraries whose layouts this one's may include. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
