/*
 * Adapts LiveData updates to static handlers on BaseVMBFragment: each instance binds one fragment
 * and a kind code, and every onChanged call casts the value and forwards it together with that
 * fragment.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import com.evbevia.lib_base.base.BaseVMBFragment;
import com.evbevia.lib_base.data.bean.ApiResponse;

/**
 * Forwards a LiveData value to the fragment handler selected by {@code kind}.
 */
public final class FragmentObserver implements Observer {

    public final int kind;
    public final BaseVMBFragment fragment;

    public FragmentObserver(BaseVMBFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 treats the value as an Exception; every other kind, not just 1, treats it as an
        // ApiResponse, so a mismatched kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0: {
                BaseVMBFragment.onExceptionChanged(this.fragment, (Exception) value);
                break;
            }

            default: {
                BaseVMBFragment.onResponseChanged(this.fragment, (ApiResponse) value);
                break;
            }
        }
    }

}
