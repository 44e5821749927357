package com.evbevia.lib_base.ext

import androidx.lifecycle.viewModelScope
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a request on viewModelScope. An exception that the request throws does not crash the app:
 * it goes to [BaseViewModel.exception].
 */
fun BaseViewModel.launchRequest(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exception.value = e
        }
    }

/**
 * Hands a response to [success] when its code is [ApiResponse.SUCCESS]. Any other code (2000 signed
 * out, 3000/3001 not a member, ...) goes to [errorCall]; what that does not handle (it returns
 * false) goes to [BaseViewModel.errorResponse].
 */
fun <T> BaseViewModel.handleResponse(
    response: ApiResponse<T>,
    success: (ApiResponse<T>) -> Unit,
    errorCall: (ApiResponse<T>) -> Boolean = { false }
) {
    if (response.code == ApiResponse.SUCCESS) {
        success(response)
    } else if (!errorCall(response)) {
        errorResponse.value = response
    }
}

/** The same without an error handler; [success] may be the trailing block: `handleResponse(response) { ... }`. */
fun <T> BaseViewModel.handleResponse(response: ApiResponse<T>, success: (ApiResponse<T>) -> Unit = {}) =
    handleResponse(response, success, { false })
