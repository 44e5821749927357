package utils

import android.content.Context
import android.os.Environment
import java.io.File

/** Deletes [dir] with everything in it; true when it is gone. */
fun deleteDir(dir: File?): Boolean = dir == null || dir.deleteRecursively()

/** The size of the app's cache folders (internal, and external when mounted), e.g. "1.25MB". */
fun getTotalCacheSize(context: Context): String {
    var size = folderSize(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        size += folderSize(context.externalCacheDir)
    }
    val kb = size / 1024.0
    return when {
        kb < 1 -> "0K"
        kb < 1024 -> String.format("%.2fKB", kb)
        kb < 1024 * 1024 -> String.format("%.2fMB", kb / 1024)
        else -> String.format("%.2fGB", kb / 1024 / 1024)
    }
}

private fun folderSize(dir: File?): Long = dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
