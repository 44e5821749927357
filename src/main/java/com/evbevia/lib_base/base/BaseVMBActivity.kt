package com.evbevia.lib_base.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ActivityObserver
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * A screen with a view model of type [VM] and a data-bound layout [layoutId] of type [DB]. The
 * view model is made from the type argument and started; its unhandled error responses and
 * exceptions reach [requestError].
 */
abstract class BaseVMBActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        mViewModel.exception.observe(this, ActivityObserver(this, 0))
        mViewModel.errorResponse.observe(this, ActivityObserver(this, 1))
        mViewModel.start()
    }

    /** Tells the user that a request failed. */
    open fun requestError(msg: String?) {
        if (!msg.isNullOrBlank()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onExceptionChanged(activity: BaseVMBActivity<*, *>, e: Exception) {
            activity.requestError(e.message)
        }

        @JvmStatic
        fun onResponseChanged(activity: BaseVMBActivity<*, *>, response: ApiResponse<*>) {
            activity.requestError(response.msg)
        }
    }
}
