/*
 * Collects a feedback category, a description, a contact detail and up to three picked images,
 * then submits them through the view model. When the view model's callback runs, the screen slides
 * to a second panel and closes after a five-second countdown. Picking an image first requests a
 * storage permission and then opens the system picker. The result arrives in onActivityResult,
 * where the chosen URI is turned into a file path, passed through ImageProcessor and appended to
 * nodeAdapter. The adapter's list is the only store of chosen images and is sent as it is on
 * submit.
 */
package net.galvoria.dqb.ui.main.mine.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.R as BaseR

import com.evbevia.lib_base.ext.showConfirmDialog

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityFeedbackBinding

import utils.ShowAnimationListener
import utils.HideAnimationListener
import utils.PictureUtils
import utils.ImageCompressUtils

class FeedBackActivity :
        BaseActivity<FeedbackModel, ActivityFeedbackBinding>(R.layout.activity_feedback) {

    /**
     * Kept so onDestroy can cancel a running countdown; otherwise its onFinish could call finish
     * after the activity is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    private var selectType = 0
    private var type = 0
    /**
     * Its data list is also the list of image paths that gets submitted, so removing an item here
     * drops it from the request too.
     */
    private val nodeAdapter by lazy { FeedBackImageAdapter() }
    private val filePathList = mutableListOf<String>()

    companion object {
        // Request code passed to ImagePicker.open and matched in onActivityResult to recognise the
        // picker's result.
        private const val FLAG_CHOOSE_IMG = 2
        private const val REQUEST_CAMERA_PERMISSION = 1002
        private const val REQUEST_STORAGE_PERMISSION = 1003
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    /**
     * Ticks once per second; each tick rewrites the countdown label, and completion closes the
     * activity.
     */
    inner class FeedBackCountdown(millisInFuture: Long) :
            CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            mBinding.tvCountdown.text = "0s"
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms remaining shows as 4s.
            val second = millisUntilFinished / 1000

            mBinding.tvCountdown.text = "${second}s"
        }
    }
    var cameraPermission: String = Manifest.permission.CAMERA
    var storagePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    var menegePermission: String = Manifest.permission.MANAGE_EXTERNAL_STORAGE
    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions; index is not read.
     */
    fun changePic(index: Int) {
        XXPermissions.with(this)
            .permission(menegePermission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The picker opens only when every requested permission was granted; a partial
                    // grant does nothing.
                    if (allGranted){
                        PictureUtils.openPicker(this@FeedBackActivity, FLAG_CHOOSE_IMG)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    showConfirmDialog(
                        this@FeedBackActivity,
                        "选择照片需要获取存储权限,请允许",
                        "权限申请",
                        "是"
                    ) {
                        // Sends the user to the permission settings for the denied permissions;
                        // nothing is retried automatically on return.
                        XXPermissions.startPermissionActivity(this@FeedBackActivity, permissions)
                    }
                }
            })
    }

    /**
     * time is in milliseconds; start returns the same timer, so the field holds the running
     * instance.
     */
    private fun countTime(time: Long) {
        countDownTimer = FeedBackCountdown(time).start()
    }


    private fun doRequest() {

        val des = mBinding.etContent.text.toString()
        val contact = mBinding.etContact.text.toString()
        // The adapter's own list is passed; no copy is made here.
        val pathList = nodeAdapter.data
        // Radio indexes 0 to 3 are sent as 1 to 4, so with no option checked type stays 0 and
        // category 1 is sent; the callback switches panels and starts a 5000 ms countdown.
        mViewModel.fetchHelpFeedback(
                type + 1,
                des,
                pathList,
                contact
        ) {
            updateView(1)
            countTime(5000)
        }
    }


    /**
     * Shows a toast and returns false at the first failing check: empty description, then empty
     * contact, then a contact that is neither email-like nor a plain number.
     */
    private fun isInputValid(): Boolean {
        if (TextUtils.isEmpty(mBinding.etContent.text.toString())) {
            Toast.makeText(BaseApp.instance, "未填写反馈意见!", Toast.LENGTH_LONG).show()
            return false
        }

        val contact = mBinding.etContact.text.toString()
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(BaseApp.instance, "未填写联系方式!", Toast.LENGTH_LONG).show()
            return false
        }

        if (!(contact.matches(
                        Regex(
                                "^([a-zA-Z0-9_\\-\\.]+)" + // 前缀
                                        "@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)" + // 邮箱地址
                                        "|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
                        )
                ) || contact.matches(Regex("[1-9]\\d{2,11}")))
        ) {
            Toast.makeText(BaseApp.instance, "联系方式有误!", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * On API 23 and later with the permission denied, only the request is made and the picker is
     * not opened; the answer comes back under REQUEST_STORAGE_PERMISSION.
     */
    private fun showSelectPictureMenu(activity: Activity) {
        // 6.0 动态获取权限
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(
                        this,
                        menegePermission
                ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(menegePermission),
                    REQUEST_STORAGE_PERMISSION
            )
        } else {

            PictureUtils.openPicker(activity, FLAG_CHOOSE_IMG)

        }
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through with no effect.
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK && data != null) {
            var path: String? = null
            val uri = data.data
            // A URI with an authority is treated as a content URI and resolved through the
            // MediaStore DATA column; one without an authority has its path used directly.
            if (!TextUtils.isEmpty(uri?.authority)) {
                val cursor: Cursor? =
                        contentResolver.query(uri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                if (null == cursor || !cursor.moveToFirst()) {
                    cursor?.close()
                    Toast.makeText(applicationContext, "图片没找到", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                } finally {
                    cursor.close()
                }
            } else {
                path = uri?.path
            }
            if (!TextUtils.isEmpty(path)) {
                val list = ArrayList<String>()
                list.add(path!!)
                // Every path the processor returns is appended to the adapter in order.
                ImageCompressUtils.compress(this, list,
                        object : ImageCompressUtils.Callback {
                            override fun success(photos: MutableList<String>?) {
                                photos!!.let {
                                    for (photo in it) {
                                        changeStatus(photo)
                                    }
                                }
                            }


                        })

            } else {
                Toast.makeText(BaseApp.instance, "图片选择失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending ticks from updating the label or finishing the activity
        // after destruction.
        countDownTimer?.cancel()
    }

    /**
     * Appending through the adapter also refreshes the image row.
     */
    private fun changeStatus(path: String) {
        nodeAdapter.addData(path)
    }

    /**
     * 0 shows the form panel and hides the result panel at once; any other value runs the enter
     * animation on llNext and the exit animation on svFirst, each listener given the view it
     * animates.
     */
    private fun updateView(type: Int) {
        if (type == 0) {
            mBinding.svFirst.visibility = if (type == 0) View.VISIBLE else View.GONE
            mBinding.llNext.visibility = if (type == 0) View.GONE else View.VISIBLE
        } else {
            val animationShow =
                    AnimationUtils.loadAnimation(this, BaseR.anim.fragment_push_right_in)
            mBinding.llNext.startAnimation(animationShow)
            animationShow.setAnimationListener(ShowAnimationListener(mBinding.llNext))

            val animationClose =
                    AnimationUtils.loadAnimation(this, BaseR.anim.fragment_push_left_out)
            mBinding.svFirst.startAnimation(animationClose)
            animationClose.setAnimationListener(HideAnimationListener(mBinding.svFirst))
        }
        // Records the last state passed in.
        selectType = type
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.apply {

            btnAddImage.setOnClickListener {

                // The three-image cap is checked only here, before the dialog; the count is not
                // checked again when the picked image arrives.
                if (nodeAdapter.data.size < 3) {
                    showConfirmDialog(
                        this@FeedBackActivity,
                        "意见反馈上传选择照片需要获取存储/相机权限",
                        "意见反馈权限申请",
                        "是"
                    ) {
                        changePic(2)
                    }
                } else {
                    Toast.makeText(this@FeedBackActivity, "最大选择3张", Toast.LENGTH_SHORT).show()
                }
            }

            btnSubmit.setOnClickListener {
                if (isInputValid()) {
                    doRequest()


                }
            }

            btnBack.setOnClickListener {
                finish()
            }

            rvImage.apply {
                layoutManager =
                        LinearLayoutManager(this@FeedBackActivity, LinearLayoutManager.HORIZONTAL, false)
                nodeAdapter.addChildClickViewIds(R.id.tip_imageView_delte)
                // The delete icon inside each item removes that item by its adapter position.
                nodeAdapter.setOnItemChildClickListener { _, _, position ->
                    nodeAdapter.removeAt(position)
                }
                adapter = nodeAdapter
            }
        }

        initRadioBUtton()
        // Called last so the form panel starts visible and the result panel hidden.
        updateView(0)
    }


    /**
     * Maps the checked button to 0, 1 or 2; any other checked button in the group gives 3.
     */
    private fun initRadioBUtton() {
        mBinding.rgType.setOnCheckedChangeListener { group, checkedId ->
            run {
                type = when (group.findViewById<View>(checkedId) as RadioButton) {
                    mBinding.rbFirst -> 0
                    mBinding.rbSecond -> 1
                    mBinding.rbThird -> 2
                    else -> 3
                }

            }
        }
    }


    /**
     * Finishes the activity on any emitted value, whatever it is.
     */
    val observe: Observer<Any> = Observer {
        finish()
    }

}
