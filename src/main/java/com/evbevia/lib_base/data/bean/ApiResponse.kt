package com.evbevia.lib_base.data.bean

/** The envelope of every answer of the app's server: a code, its message and the data. */
data class ApiResponse<T>(val code: Int, val msg: String, val data: T) {
    companion object {
        /** The code of a request that succeeded. */
        const val SUCCESS = 200
    }
}
