/*
 * Lets the signed-in user view their avatar, nickname, signature and phone, open the screens that
 * edit them, and replace the avatar. Avatar changes run popup listener, then a permission check or
 * showDialog, then the album or camera, then onActivityResult, then startPhotoZoom, then the crop
 * result, then setPicToView, which hands a saved JPEG path to the view model. The camera output
 * URI travels through the shared PictureUtils.pictureUris, and the crop output URI through
 * cropUris, so each result branch reads back what the launching method stored. App-wide events
 * refresh the displayed fields or close the screen after logout.
 */
package net.galvoria.dqb.ui.main.mine.userinfo

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.ext.showConfirmDialog
import utils.ListUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityUserInfoEditBinding
import net.galvoria.dqb.ui.main.mine.nick.UpdateUserNameActivity
import net.galvoria.dqb.ui.main.mine.password.UpdatePasswordActivity
import net.galvoria.dqb.ui.main.mine.phone.ChangePhoneActivity
import net.galvoria.dqb.ui.main.mine.profile.UpdateUserProfileActivity
import utils.PictureUtils
import widget.PhotoPopupWindow
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 个人资料编辑页
 *
 * @Description: UserInfoEditActivity
 */
class UserInfoEditActivity : BaseActivity<UserInfoEditModel, ActivityUserInfoEditBinding>(R.layout.activity_user_info_edit) {

    /**
     * One popup per activity, built on first tap; the permission callbacks dismiss this same
     * instance. Its companion cropUris is written by startPhotoZoom and read back when the crop
     * result arrives.
     */
    private val mPhotoPopupWindow by lazy { PhotoPopupWindow(this) }

    //创建临时的URI
    private var cropUris: Uri? = null


    /**
     * The request codes 0, 1 and 2 tell onActivityResult which step just returned; the codes 200
     * and 300 passed to showDialog are only its own branch keys.
     */
    companion object {
        /**
         * The same file name serves as the camera output and as the final avatar file under the
         * Icon subfolder.
         */
        private const val IMAGE_FILE_NAME = "user_head_icon.jpg"
        private const val REQUEST_CHANGE_USER_NICK_NAME = 0x0A
        private const val REQUEST_IMAGE_GET = 0
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_SMALL_IMAGE_CUTTING = 2

        fun launch(context: Context) {
            val intent = Intent(context, UserInfoEditActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Album choice; code 200 makes showDialog's grant callback dismiss the popup and open the
     * album, as the direct branch here does.
     */
    class AlbumOptionListener(private val activity: UserInfoEditActivity) : PhotoPopupWindow.PhotoItemListener {

        override fun setOnItemClick(o: Any) {
            if (XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                activity.showDialog("相册", "存储", arrayOf(Permission.MANAGE_EXTERNAL_STORAGE, Permission.READ_MEDIA_VISUAL_USER_SELECTED), 200)
            } else {
                activity.mPhotoPopupWindow.dismiss()
                PictureUtils.openAlbum(activity, REQUEST_IMAGE_GET)
            }
        }
    }

    /**
     * Camera choice needs both the camera and the storage permission granted; otherwise showDialog
     * asks for both with code 300, which on full grant runs the same dismiss and imageCapture.
     */
    class CameraOptionListener(private val activity: UserInfoEditActivity) : PhotoPopupWindow.PhotoItemListener {

        override fun setOnItemClick(o: Any) {
            if (ContextCompat.checkSelfPermission(activity, Permission.CAMERA) == PackageManager.PERMISSION_GRANTED && XXPermissions.isGranted(
                    activity, Permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                activity.mPhotoPopupWindow.dismiss()
                activity.imageCapture()
            } else {
                activity.showDialog("拍照", "相机和存储", arrayOf(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE), 300)
            }
        }
    }

    /**
     * 拍照
     */
    fun imageCapture() {

        //创建File对象，用于存储拍照后的图片
        val outputImage = File(PictureUtils.imageDir, IMAGE_FILE_NAME)
        // The output URI depends on API level: below 24 a plain file URI; 24 to 29 a FileProvider
        // URI under packageName plus ".fileprovider", with a read grant; from 30 a new MediaStore
        // image row, where outputImage only supplies the display name.
        val intentFromCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT < 24) {
            //从文件中创集URI
            PictureUtils.pictureUris = Uri.fromFile(outputImage)
        } else if (Build.VERSION.SDK_INT <= 29) {
            val outPutUriApi24 = FileProvider.getUriForFile(this, packageName + ".fileprovider", outputImage)
            PictureUtils.pictureUris = outPutUriApi24
            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, outputImage.name)
            values.put(MediaStore.Images.Media.DESCRIPTION, outputImage.name); //描述
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val outPutUriApi30 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            PictureUtils.pictureUris = outPutUriApi30
        }
        //指定存储路径
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, PictureUtils.pictureUris)
        // pictureUris is kept in the shared holder because onActivityResult reads it back when the
        // camera returns.
        Log.e("PhontUtils", "before take photo" + PictureUtils.pictureUris.toString())
        startActivityForResult(intentFromCapture, REQUEST_IMAGE_CAPTURE)


    }

    /**
     * Decodes the cropped image through the content resolver, writes it as a JPEG at quality 100
     * to imageDir/Icon/user_head_icon.jpg, then passes that path to featchUserHeadimg. A null URI
     * does nothing, and unmounted external storage returns before anything is written.
     */
    private fun setPicToView(uris: Uri?) {
        if (uris != null) {
            // Only FileNotFoundException is caught here, and it leaves bitmap null.
            val bitmap: Bitmap? = try {
                contentResolver.openInputStream(uris)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            if (bitmap == null) {
                return
            }
            val sdStatus = Environment.getExternalStorageState()
            if (sdStatus != Environment.MEDIA_MOUNTED) {
                return
            } else {
                val file = File(PictureUtils.imageDir, "Icon")
                // A failed mkdirs is only logged; the write is still attempted.
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Log.d(mSimpleName, "in setPicToView->文件夹创建失败")
                    } else {
                        Log.d(mSimpleName, "in setPicToView->文件夹创建成功")
                    }
                }
                val resultFile = File(file, IMAGE_FILE_NAME)
                Log.d("result", resultFile.path)
                try {
                    val stream = FileOutputStream(resultFile)
                    //把bitmap对象转成流，conpress为压缩图片,100就不压缩，90是压缩10%的意思
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The view model receives the file path rather than the bitmap.
                mViewModel.featchUserHeadimg(resultFile.path)
            }
        }


    }

    /**
     * Listeners are set again on each avatar tap, just before the popup shows.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            rlHead.setOnClickListener {
                mPhotoPopupWindow.setAlbumButtonListener(AlbumOptionListener(this@UserInfoEditActivity))
                mPhotoPopupWindow.setCamerButtonListener(CameraOptionListener(this@UserInfoEditActivity))
                mPhotoPopupWindow.showPopupWindows()
            }
            editPassword.setOnClickListener {
                UpdatePasswordActivity.launch(this@UserInfoEditActivity)
            }
            rlNickName.setOnClickListener {
                UpdateUserNameActivity.launch(this@UserInfoEditActivity)
            }
            rlPhone.setOnClickListener {
                ChangePhoneActivity.launch(this@UserInfoEditActivity)
            }
            rlProfile.setOnClickListener {
                UpdateUserProfileActivity.launch(this@UserInfoEditActivity)
            }
        }
        // Fills the fields from the cached user at once, without waiting for an event.
        updateUserInfo()
    }

    override fun createObserve() {
        super.createObserve()
        // Bound to this activity's lifecycle, so it needs no manual removal.
        App.appViewModel.userInfoLiveData.observe(this) {
            updateUserInfo()
        }
        // observeForever ignores the lifecycle, so onDestroy must remove this exact observer
        // instance.
        App.appViewModel.logoutEvent.observeForever(observer)
    }

    /**
     * Lazy keeps a single Observer instance, so removeObserver matches the one that was
     * registered.
     */
    private val observer by lazy {
        Observer<Boolean> {
            // Only a true value closes the screen; false is ignored.
            if (it) {
                finish()
            }
        }
    }

    /**
     * With no cached user nothing is updated; Glide shows default_profile while loading, on error
     * and for a null headimg.
     */
    private fun updateUserInfo() {
        UserManager.user?.run {
            Glide.with(this@UserInfoEditActivity)
                .load(headimg)
                .apply(
                    RequestOptions().placeholder(R.drawable.default_profile).error(R.drawable.default_profile)
                        .fallback(R.drawable.default_profile)
                )
                .into(mBinding.head)
            mBinding.nickname.text = nick
            mBinding.signature.text = profile
            mBinding.phoneNumber.text = ListUtils.maskPhone(phone)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.appViewModel.logoutEvent.removeObserver(observer)
    }

    //调用此方法才能展示dialog
    fun showDialog(Content: String, permmissionSet: String, aStrings: Array<String>, porst: Int) {
        // Explains which feature needs which permissions; on confirm it requests aStrings, and
        // after a full grant porst picks the follow-up: 200 opens the album, 300 starts the
        // camera, and any other value does nothing.
        val alert: AlertDialog.Builder = AlertDialog.Builder(this@UserInfoEditActivity)
        val alertString = """
             为保证您${Content}功能的正常使用，需要使用您的：${permmissionSet}权限，
             拒绝或取消不影响使用其他服务
             """.trimIndent()
        alert.setMessage(alertString).setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
            XXPermissions.with(this@UserInfoEditActivity)
                .permission(aStrings) // 申请多个权限
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // A partial grant stops here, so the user must tap the option again.
                        if (!allGranted) {
                            return
                        }
                        when (porst) {
                            200 -> {
                                mPhotoPopupWindow.dismiss()
                                PictureUtils.openAlbum(this@UserInfoEditActivity, REQUEST_IMAGE_GET)
                            }

                            300 -> {
                                mPhotoPopupWindow.dismiss()
                                imageCapture()
                            }
                        }

                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Only a permanent denial offers the settings screen; an ordinary denial
                        // ends silently.
                        if (doNotAskAgain) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            showConfirmDialog(this@UserInfoEditActivity, "选择照片需要获取存储权限,请允许", "权限申请", "是", {
                                XXPermissions.startPermissionActivity(this@UserInfoEditActivity, permissions)
                            })
                        }
                    }
                })

        }).setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->

        })
        alert.create().show()
    }

    //开始裁剪，传递图片的URI
    private fun startPhotoZoom(uri: Uri) {

        // Recreates an empty crop.jpg, picks the crop output URI by API level, then launches the
        // crop activity for a 1:1, 300 by 300 JPEG.
        Log.d(mSimpleName, "Uri = $uri")

        //创建file对象，用于存储剪裁后的图片
        val cropFile = File(PictureUtils.imageDir, "crop.jpg")

        try {
            if (cropFile.exists()) {
                cropFile.delete()
                Log.e(mSimpleName, "delete")
            }
            cropFile.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Up to API 29 the crop writes to the file URI; from 30 it writes to a new MediaStore row
        // named crop.jpg instead.
        if (Build.VERSION.SDK_INT <= 29) {
            cropUris = Uri.fromFile(cropFile)
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, cropFile.name)
            values.put(MediaStore.Images.Media.DESCRIPTION, cropFile.name); //描述
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val cropUriApi30 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            cropUris = cropUriApi30
        }

        val cropFromAlbum = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= 24) {
            cropFromAlbum.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        //设置数据和类型
        cropFromAlbum.setDataAndType(uri, "image/*")
        cropFromAlbum.putExtra("crop", "true")
        //设置宽高比例
        cropFromAlbum.putExtra("aspectX", 1)
        cropFromAlbum.putExtra("aspectY", 1)
        //设置裁剪图片宽高
        cropFromAlbum.putExtra("outputX", 300)
        cropFromAlbum.putExtra("outputY", 300)
        //是否返回图片
        cropFromAlbum.putExtra("scale", true)
        // With return-data false, the cropped image is expected at EXTRA_OUTPUT rather than in the
        // result Intent, so cropUris must be kept until the result arrives.
        cropFromAlbum.putExtra("return-data", false)
        //设置输出URI
        Log.e(mSimpleName, "cropUri = " + cropUris)
        cropFromAlbum.putExtra(MediaStore.EXTRA_OUTPUT, cropUris)
        cropFromAlbum.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())//返回格式
        cropFromAlbum.putExtra("noFaceDetection", true) // no face detection
        startActivityForResult(cropFromAlbum, REQUEST_SMALL_IMAGE_CUTTING)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled step leaves all state unchanged. Album results
     * carry the image URI in data.data; camera results are read from the URI chosen in
     * imageCapture. Both then go to the crop, and the crop result goes to setPicToView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_GET -> if (data != null) {
                    data.data?.let { startPhotoZoom(it) }
                }
                REQUEST_IMAGE_CAPTURE -> {
                    var pictureUri = PictureUtils.pictureUris
                    pictureUri?.let { startPhotoZoom(it) }
                }
                REQUEST_SMALL_IMAGE_CUTTING -> {
                    if (cropUris != null) {
                        setPicToView(cropUris)
                    }
                }
            }
        }
        // super is always called, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
