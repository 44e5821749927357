package net.galvoria.dqb.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * A page of a detail screen: a view bound to its layout ([loadViewLayout]) that shows
 * [objectParame]. Once it is on screen it loads ([initData]), draws ([renderView]) and watches
 * ([createObserve]); a new [objectParame] after that is told to [onDataSetChanged].
 */
abstract class RBasePage<DB : ViewDataBinding> : FrameLayout {

    var objectParame: Any? = null
        set(value) {
            field = value
            if (started) onDataSetChanged()
        }

    var fragmentManager: FragmentManager? = null
    var lifecycleOwner: LifecycleOwner? = null

    val mBinding: DB

    private var started = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, objectParame: Any?) : super(context) {
        this.objectParame = objectParame
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), loadViewLayout(), this, true)
    }

    constructor(
        context: Context,
        objectParame: Any?,
        fragmentManager: FragmentManager?,
        lifecycleOwner: LifecycleOwner? = null
    ) : this(context, objectParame) {
        this.fragmentManager = fragmentManager
        this.lifecycleOwner = lifecycleOwner
    }

    abstract fun loadViewLayout(): Int

    abstract fun initData()

    abstract fun renderView()

    open fun createObserve() {}

    open fun onDataSetChanged() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!started) {
            started = true
            initData()
            renderView()
            createObserve()
        }
    }
}
