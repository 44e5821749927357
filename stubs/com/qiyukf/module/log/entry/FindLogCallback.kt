/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: told how
 * a search for the log files goes: each state, how many files were found and their size, and the
 * archive made of them.
 */
package com.qiyukf.module.log.entry

import java.io.File

interface FindLogCallback {
    fun onStatusChange(status: String, infoMap: Map<String, String>)

    fun onFindFile(fileNum: Int, fileSize: Long)

    fun onSuccess(file: File)
}
