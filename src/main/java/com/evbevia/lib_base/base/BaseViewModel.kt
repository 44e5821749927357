package com.evbevia.lib_base.base

import androidx.lifecycle.ViewModel
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * The base of every view model. Requests run on viewModelScope (see ext/BaseViewModelExt.kt);
 * a response that no error callback handles is posted to [errorResponse], and an exception that
 * a request throws to [exception], so the screen that owns the view model can report them.
 */
abstract class BaseViewModel : ViewModel() {

    val errorResponse = UnPeekLiveData<ApiResponse<*>>()

    val exception = UnPeekLiveData<Exception>()

    abstract fun start()
}
