package com.evbevia.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch.FragmentObserver
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * A fragment with a view model of type [VM] and a data-bound layout [layoutId] of type [DB], as
 * [BaseVMBActivity] is for screens.
 */
abstract class BaseVMBFragment<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        mViewModel.exception.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        mViewModel.errorResponse.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        mViewModel.start()
        return mBinding.root
    }

    /** Tells the user that a request failed. */
    open fun requestError(msg: String?) {
        if (!msg.isNullOrBlank()) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onExceptionChanged(fragment: BaseVMBFragment<*, *>, e: Exception) {
            fragment.requestError(e.message)
        }

        @JvmStatic
        fun onResponseChanged(fragment: BaseVMBFragment<*, *>, response: ApiResponse<*>) {
            fragment.requestError(response.msg)
        }
    }
}
