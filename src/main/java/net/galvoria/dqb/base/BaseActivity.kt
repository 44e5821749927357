package net.galvoria.dqb.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.startup.LiveScoreGoalObserver
import com.evbevia.lib_base.base.BaseVMBActivity
import com.evbevia.lib_base.base.BaseViewModel

/**
 * The base of the app's screens: the view model and the bound layout come from BaseVMBActivity;
 * then [initView] sets the screen up and [createObserve] starts watching its data.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding>(layoutId: Int) :
    BaseVMBActivity<VM, DB>(layoutId) {

    val mSimpleName: String = javaClass.simpleName

    /** True while the screen is in front (resumed): only then does it show the goal popup. */
    @JvmField
    var isFront = false

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {}

    /** Whether the screen draws under the status bar. */
    open fun setFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (setFullScreen()) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        createObserve()
        App.appViewModel.liveScoreLiveData.observe(this, LiveScoreGoalObserver(this, 0))
    }

    override fun onResume() {
        super.onResume()
        isFront = true
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }
}
