package net.galvoria.dqb.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evbevia.lib_base.base.BaseVMBFragment
import com.evbevia.lib_base.base.BaseViewModel

/**
 * The base of the app's fragments: the view model and the bound layout come from
 * BaseVMBFragment; [initView] and [createObserve] run once the view exists, and [lazyLoadData]
 * the first time the fragment shows.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding>(layoutId: Int) :
    BaseVMBFragment<VM, DB>(layoutId) {

    val mSimpleName: String = javaClass.simpleName

    /** True while the fragment is paused. */
    var mPauseFragment = false

    private var loaded = false

    abstract fun initView()

    open fun createObserve() {}

    /** Loads the fragment's data, the first time it shows. */
    open fun lazyLoadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        createObserve()
    }

    override fun onResume() {
        super.onResume()
        mPauseFragment = false
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onPause() {
        super.onPause()
        mPauseFragment = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }
}
