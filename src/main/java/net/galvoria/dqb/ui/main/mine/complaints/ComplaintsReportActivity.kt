/*
 * Collects a complaint report on one screen: a category from a radio group, a description, a
 * contact and up to three images. Images arrive by a permission request, then a picker whose
 * result reaches onActivityResult, is resolved to a file path, compressed and appended to
 * nodeAdapter. On submit, isInputValid runs before doRequest, which hands the category code, texts
 * and the adapter's path list to the view model. Its completion callback slides in the second page
 * and starts a five-second countdown that closes the activity. The shared state is type (written
 * by the radio listener), the adapter data and countDownTimer, which onDestroy cancels.
 */
package net.galvoria.dqb.ui.main.mine.complaints

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.R as BaseR
import com.evbevia.lib_base.ext.showConfirmDialog
import com.evbevia.lib_base.widgets.RadioGroupX
import util.RequestEventFactory.showToast
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityComplaintsReportBinding
import net.galvoria.dqb.ui.main.mine.feedback.FeedBackImageAdapter
import utils.HideAnimationListener
import utils.ImageCompressUtils
import utils.PictureUtils
import utils.ShowAnimationListener

class ComplaintsReportActivity :
    BaseActivity<ComplaintsReportModel, ActivityComplaintsReportBinding>(R.layout.activity_complaints_report) {

    companion object {

        private const val REQUEST_CAMERA_PERMISSION = 1002
        private const val REQUEST_STORAGE_PERMISSION = 1003
        private const val FLAG_CHOOSE_IMG = 2


        /**
         * Starts the screen with no extras, so every report begins with the default category and
         * an empty image list.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ComplaintsReportActivity::class.java))
        }

    }

    var cameraPermission: String = Manifest.permission.CAMERA

    var storagePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    var menegePermission: String = Manifest.permission.MANAGE_EXTERNAL_STORAGE


    val observe: Observer<Any> = Observer { finish() }
    /**
     * Kept in a field so onDestroy can cancel it, stopping later ticks from writing to tvSecond
     * and onFinish from calling finish after the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Records the last page passed to updateView: 0 for the form, 1 for the page shown after
     * submitting.
     */
    private var selectType = 0
    private val nodeAdapter by lazy { FeedBackImageAdapter() }

    private val filePathList: MutableList<String> = mutableListOf()

    /**
     * Category code sent with the report; 100 matches the radio listener's fallback branch.
     */
    private var type = 100

    override fun initView(savedInstanceState: Bundle?) {
        val mBinding = mBinding
        mBinding.llTakePhoto.setOnClickListener {
            //判断权限
            if (nodeAdapter.data.size >= 3) {
                Toast.makeText(this, "最大选择3张", Toast.LENGTH_SHORT).show()
            } else {
                // Only the dialog's positive action reaches changePic, which always opens the
                // picker with FLAG_CHOOSE_IMG, the code onActivityResult checks for.
                showConfirmDialog(this, "上传选择照片需要获取存储/相机权限", "权限申请", "是", { changePic(FLAG_CHOOSE_IMG) }, gravity = Gravity.TOP)

            }
        }
        mBinding.tvBack.setOnClickListener {
            // 返回
            finish()
        }
        mBinding.tvReportSubmit.setOnClickListener {
            // isInputValid shows its own toast on failure, so nothing more is needed here.
            if (isInputValid()) {
                doRequest()
            }
        }

        mBinding.rvPhotos.layoutManager =
            LinearLayoutManager(this@ComplaintsReportActivity, RecyclerView.HORIZONTAL, false)
        nodeAdapter.addChildClickViewIds(R.id.tip_imageView_delte)
        // Removing by position keeps the submitted list in step with what is shown, since
        // doRequest sends nodeAdapter.data itself.
        nodeAdapter.setOnItemChildClickListener { _, _, position ->
            // 删除上传图片
            nodeAdapter.removeAt(position)
        }
        mBinding.rvPhotos.adapter = nodeAdapter
        initRadioBUtton()
        // Page 0 shows the form directly, with no animation.
        updateView(0)
    }

    fun changePic(code: Int) {
        // Only MANAGE_EXTERNAL_STORAGE is requested here.
        XXPermissions.with(this).permission(menegePermission)
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // On denial the picker is not opened; the dialog instead offers the system
                        // settings page for the denied permissions.
                        showConfirmDialog(this@ComplaintsReportActivity, "选择照片需要获取存储权限,请允许", "权限申请", "是", {
                            XXPermissions.startPermissionActivity(this@ComplaintsReportActivity, permissions)
                        }, gravity = Gravity.TOP)

                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The picker opens only when every requested permission was granted.
                    if (allGranted) {
                        PictureUtils.openPicker(this@ComplaintsReportActivity, FLAG_CHOOSE_IMG)
                    }

                }


            })

    }
    private fun countTime(milTime: Long) {
        // With 5000 ms and a 1000 ms interval, tvSecond counts down roughly 5s, 4s and so on, then
        // onFinish shows 0s and closes the screen.
        countDownTimer = CountdownTimer(milTime)
        countDownTimer?.start()
    }

    private fun doRequest() {
        val content = mBinding.etReportDescription.text.toString()
        val contact = mBinding.etContact.text.toString()
        // The trailing lambda is the view model's completion callback, which moves to page 1 and
        // starts the countdown.
        mViewModel.fetchHelpFeedback(
            type,
            content,
            nodeAdapter.data,
            contact
        ) {
            updateView(1)
            countTime(5000)

        }
    }

    private fun isInputValid(): Boolean {
        var valid = true
        // when stops at the first matching branch, so a tap shows only one toast: an empty
        // description first, then an empty contact, then a contact of the wrong format.
        when {
            TextUtils.isEmpty(mBinding.etReportDescription.text.toString()) -> {
                showToast(BaseApp.instance, "未填写反馈意见!", Toast.LENGTH_LONG)
                valid = false
            }
            TextUtils.isEmpty(mBinding.etContact.text.toString()) -> {
                showToast(BaseApp.instance, "未填写联系方式!", Toast.LENGTH_LONG)
                valid = false
            }
            // 联系方式需为邮箱或号码
            !mBinding.etContact.text.toString().matches(
                Regex("""^([a-zA-Z0-9_\-\.]+)@((\[[0-9]{1,3}\.[0-9]{1,3}\.[0-9]{1,3}\.)|(([a-zA-Z0-9\-]+\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\]?)$""")
            ) && !mBinding.etContact.text.toString().matches(
                Regex("""[1-9]\d{2,11}""")
            ) -> {
                // Reached when the whole contact matches neither pattern: not an email shape (a
                // local part, @, then dotted labels or a bracketed numeric prefix, ending in 2 to
                // 4 letters or 1 to 3 digits) and not 3 to 12 digits without a leading zero; for
                // example 12345 passes and 0123 fails.
                showToast(BaseApp.instance, "联系方式有误!", Toast.LENGTH_LONG)
                valid = false
            }
        }
        return valid
    }


    private fun updateView(page: Int) {
        if (page == 0) {
            mBinding.svFirst.visibility = if (page == 0) View.VISIBLE else View.GONE
            mBinding.llNext.visibility = if (page == 0) View.GONE else View.VISIBLE
        } else {
            // Any page other than 0 animates instead: the result page pushes in from the right
            // while the form pushes out to the left, each with its own animation listener.
            AnimationUtils.loadAnimation(
                this,
                BaseR.anim.fragment_push_right_in
            ).also {
                mBinding.llNext.startAnimation(it)
                it.setAnimationListener(ShowAnimationListener(mBinding.llNext))
            }
            AnimationUtils.loadAnimation(
                this,
                BaseR.anim.fragment_push_left_out
            ).also {
                mBinding.svFirst.startAnimation(it)
                it.setAnimationListener(HideAnimationListener(mBinding.svFirst))
            }
        }
        selectType = page
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results that returned OK and carry an Intent are handled; anything else is
        // ignored.
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK && data != null) {
            val uri: String?
            if (!TextUtils.isEmpty(data.data?.authority)) {
                //如果是content类型的Uri
                val cursor = contentResolver.query(
                    data.data!!,
                    arrayOf(MediaStore.Images.ImageColumns.DATA),
                    null,
                    null,
                    null
                )
                // A missing or empty cursor ends the method with a toast, and nothing is added.
                if (null == cursor || !cursor.moveToFirst()) {
                    cursor?.close()
                    Toast.makeText(applicationContext, "图片没找到", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // The DATA column gives the file path used for compression.
                    uri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    cursor.close()
                }
            } else {//如果是file类型的Uri，直接获取图片对应的路径
                // A URI without an authority is treated as a file URI, so its path is used
                // directly.
                uri = data.data?.path
            }
            if (!uri.isNullOrEmpty()) {
                val selectedList: MutableList<String> = ArrayList()
                selectedList.add(uri)
                // compress takes a list, so the single path is wrapped in one, and each path the
                // callback returns is appended in order.
                ImageCompressUtils.compress(
                    this, selectedList,
                    object : ImageCompressUtils.Callback {
                        override fun success(list: List<String>?) {
                            val l = list!!.size
                            for (i in 0 until l) {
                                changeStatus(list[i])
                            }
                        }

                    }
                )
            } else {
                showToast(BaseApp.instance, "图片选择失败", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun changeStatus(value: String) {
        // Appending to the adapter updates the thumbnails and the list that doRequest submits.
        nodeAdapter.addData(value)
    }


    /**
     * onTick divides with integer division, which rounds down, so 4999 ms remaining shows 4s.
     */
    inner class CountdownTimer constructor(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvSecond.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            mBinding.tvSecond.text = "0s"
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from calling finish on a destroyed activity.
        countDownTimer?.cancel()
    }

    private fun initRadioBUtton() {
        // Maps the checked button to a category code; an id that matches no known button falls
        // back to 100, the same as the default.
        mBinding.radioGroup.setOnCheckedChangeListener { radioGroup: RadioGroupX?, i: Int ->
            //获取当前组被选中的Button.
            val radioButton = radioGroup!!.findViewById<View>(i) as RadioButton
            type = when (radioButton) {
                mBinding.rbGamblingReport -> {
                    100
                }
                mBinding.rbPoliticalReport -> {
                    101
                }
                mBinding.rbVirusReport -> {
                    102
                }
                mBinding.rbBossReport -> {
                    103
                }
                mBinding.rbP2pReport -> {
                    104
                }
                mBinding.rbPornographyReport -> {
                    105
                }
                mBinding.rbV59Report -> {
                    106
                }
                mBinding.rbOtherReport -> {
                    107
                }
                mBinding.rbChildPornographyReport -> {
                    108
                }
                else -> {
                    100
                }
            }
        }
    }
}
