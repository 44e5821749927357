/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: hides
 * the soft keyboard that a view holds.
 */
package com.qiyukf.unicorn.n

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
