package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.evbevia.lib_base.BaseApp
import java.io.File

/** Opens the system's photo pickers and holds where taken photos go. */
object PictureUtils {
    /** The folder for taken and cropped photos (the app's own pictures folder). */
    val imageDir: File
        get() = (BaseApp.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: BaseApp.instance.filesDir)
            .also { it.mkdirs() }

    /** Where the camera writes the photo being taken, read back when the camera returns. */
    var pictureUris: Uri? = null

    /** The gallery, to pick one image; the result comes back to [requestCode]. */
    fun openAlbum(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, requestCode)
    }

    /** Any app that gives an image, to pick one; the result comes back to [requestCode]. */
    fun openPicker(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode)
    }
}
