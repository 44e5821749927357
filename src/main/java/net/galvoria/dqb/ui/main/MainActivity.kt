/*
 * Hosts the app's main screen: four bottom-navigation tabs are kept as fragments in one container
 * and switched by hiding and showing them, never by replacing them. Observers on the shared
 * App.appViewModel react to login, update-check, VIP-renewal and user-info results by opening dialogs
 * or the member screen. On start, initView counts the launch, checks login, then sends queued
 * startup records and routes any notification extras. Device identifiers are reported either at
 * once or after a delayed permission request, and onDestroy cancels that delayed request.
 */
package net.galvoria.dqb.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import cn.belrotec.score.module.mine.model.signin.UserWelfareSignInDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevia.lib_base.BaseApp
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn
import util.SportsConfig
import json.JsonUtils
import deviceid.DeviceIdHelper
import deviceid.OaidCallback
import deviceid.ResultHelper
import app.dispatch.ActivityRegistry
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.ExtraBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityMainBinding
import net.galvoria.dqb.ui.download.DownLoadDialog
import net.galvoria.dqb.ui.examples.popwidows.NewPeopleDialog
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.basketball.detail.MatchBasketBallDetailActivity
import net.galvoria.dqb.ui.main.decision.DecisionFragment
import net.galvoria.dqb.ui.main.match.MatchCenterFragment
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.mine.MineFragment
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.ui.realinfo.RealInfoFragment
import net.galvoria.dqb.ui.web.WebActivity
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import org.json.JSONObject
import startup.StartupRegistry
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Tab fragments are created on first access. The current tab is tracked by identity in
 * mCurrentFragment, so each tab instance lives for the whole activity.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {
    private val mMatchFragment by lazy { MatchCenterFragment.newInstance() }
    private val mRealInfoFragment by lazy { RealInfoFragment() }
    private val mDecisionFragment by lazy { DecisionFragment.newInstance() }
    private val mMineFragment by lazy { MineFragment.newInstance() }

    /**
     * Reading this initializer creates the match fragment at construction time; initView adds it
     * to the container before any tab switch can happen.
     */
    private var mCurrentFragment: Fragment = mMatchFragment
    /**
     * Written by onNavBarItemSelected and stored in the saved state under CURRENT_NAV_POSITION so
     * a recreated activity can reselect a tab.
     */
    private var mCurrentNavPosition = 2

    /**
     * Set only when an update exists but the launch count is still below the server's threshold;
     * in that case no update dialog is built.
     */
    private var bUpdateApp = false
    /**
     * Filled from the launch intent in initView and cleared by the first userInfoLiveData emission
     * that sees it true, so the member or login redirect happens at most once per launch.
     */
    private var jumpToMember = false

    /**
     * All observers are bound to this activity's lifecycle, so emissions from the application-wide
     * view model are ignored once the activity is destroyed.
     */
    override fun createObserve() {
        super.createObserve()
        App.appViewModel.apply {
            //接收用户登录信息
            loginSignLiveData.observe(this@MainActivity) {
                // starAppCount is incremented in initView, so the sign-in window never appears on
                // the first launch, only from the second launch on.
                if (CacheManager.starAppCount > 1) {
                    showSignInWindows()
                }
            }

            //版本更新检测
            checkUpdateLiveData.observe(this@MainActivity) { data ->
                data?.let {
                    //app版本检测是否升级
                    if (it.cliparam != null && CacheManager.starAppCount < it.cliparam.times) {
                        // Example: with cliparam.times = 3 and a launch count of 2, no dialog is
                        // shown; at launch count 3 the else branch runs and shows the update
                        // dialog.
                        if (!bUpdateApp) {
                            bUpdateApp = true;
                        }
                    } else {
                        // The dialog cannot be cancelled and has no close icon, so the user can
                        // only leave it through its button.
                        val downLoadDialog = DownLoadDialog.newInstance(it)
                        downLoadDialog.showTitle = true
                        downLoadDialog.title =
                            if (it.apkinfo != null) {
                                "发现新版本" + it.apkinfo.version
                            } else {
                                "发现新版本"
                            }
                        downLoadDialog.showContent = true
                        downLoadDialog.content =
                            if (it.apkinfo != null) {
                                it.apkinfo.note
                            } else {
                                it.title
                            }
                        // The click opens a browser chooser for the it.android URL only when
                        // apkinfo is null; when apkinfo is present, this listener does nothing.
                        val buttonClick = View.OnClickListener { v ->
                            if (it.apkinfo == null) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val content_url = Uri.parse(it.android)
                                intent.data = content_url
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        "请选择浏览器"
                                    )
                                )
                            }
                        }
                        downLoadDialog.showButton = true
                        downLoadDialog.buttonText = "立即更新"
                        downLoadDialog.onButtonClick = buttonClick
                        downLoadDialog.setCancelable(false)
                        downLoadDialog.showCloseIcon = false
                        downLoadDialog.show(supportFragmentManager)
                    }
                }
            }

            // The renewal dialog is throttled to once per calendar day for a logged-in user, using
            // the timestamp stored in UserManager.customUserData.
            vipRenewState.observe(this@MainActivity){
                if (UserManager.isLogin()){
                    val customUserData = UserManager.customUserData
                    // The full timestamp is stored; later it is parsed with a date-only pattern,
                    // which reads only the leading date part, so the time of day never affects the
                    // day count.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = Date()
                    val time = sdf.format(date)
                    if (!TextUtils.isEmpty(customUserData)) {
                        // 距上次记录相隔的天数，未隔天则不再弹窗
                        val days: Long =
                            if (time != null && "" != time && customUserData != null && "" != customUserData) {
                                // The day gap is the millisecond difference divided by 86400000,
                                // so a record from the previous evening compared with just after
                                // midnight gives 1, while two times on the same date give 0.
                                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                                var currentDate: Date? = null
                                var lastDate: Date? = null
                                try {
                                    currentDate = format.parse(time)
                                    lastDate = format.parse(customUserData)
                                } catch (e: Exception) {
                                }
                                (currentDate!!.time - lastDate!!.time) / 86400000L
                            } else {
                                0L
                            }
                        // Zero or negative means the dialog was already considered today. When no
                        // value has been stored yet, this check is skipped and the dialog flow
                        // continues.
                        if (days <= 0L) {
                            return@observe
                        }
                    }
                    // The timestamp is saved before the request is made, so the day counts as used
                    // even if the request later shows no dialog.
                    UserManager.customUserData = time
                    //显示挽留弹窗
                    App.appViewModel.featchVipRenewalRequest {
                        var dailog:NewPeopleDialog? = null
                        // The response is re-serialized to JSON to read is_use_renew. If that
                        // field is missing or 0, a banner dialog is built from the first list
                        // entry when is_open is positive. Any other value builds
                        // NewPeopleDialog(2).
                        val json : String = (JsonUtils.toJson(it))
                        val jsonObject = JSONObject(json)
                        val isUseRenew =
                            if (jsonObject.has("is_use_renew")) jsonObject.getInt("is_use_renew") else 0
                        if (isUseRenew == 0){
                            val matchBean =  JsonUtils.fromJson(
                                JsonUtils.toJson(it),
                                LoginSignBean.CfgAlertMulitBean.MatchBean::class.java)
                            if (matchBean.is_open > 0 && matchBean.list.isNotEmpty()){
                                val bannerBean = matchBean.list[0]
                                dailog = NewPeopleDialog(false,bannerBean)
                            }
                        }else{
                            dailog = NewPeopleDialog(2)
                        }

                        // Nothing is shown when neither branch created a dialog. Otherwise the
                        // dialog's confirm button opens the member screen.
                        dailog?.also {
                            it.show(supportFragmentManager, "newPeopleDialog")
                            it.setSureButtonListener(object :NewPeopleDialog.OnItemClickListener{
                                override fun setOnItemClick() {
                                    UserMemberActivity.launch(this@MainActivity)
                                }
                            })
                        }
                    }
                }

            }

            //用户用户用户信息
            userInfoLiveData.observe(this@MainActivity){
              // Runs only when the activity was launched with jumpToMember. Logged-in users go
              // straight to the member screen; others go to login, and onActivityResult then
              // continues to the member screen.
              if (jumpToMember){
                  jumpToMember = false
                  if (UserManager.isLogin()){
                      UserMemberActivity.launch(this@MainActivity)
                  }else{
                      val intent =
                          Intent(this@MainActivity, LoginActivity::class.java)
                      intent.putExtra("USER_LOGIN_TYPE", 0) //跳登录注册界面
                      intent.putExtra("USER_LOGIN_PHONE", "")
                      intent.putExtra("USER_LOGIN_FROM", "")
                      // Request code 10 is matched in onActivityResult together with result code
                      // -100.
                      startActivityForResult(intent, 10)
                  }
              }
            }
        }
    }

    companion object {
        private const val CURRENT_NAV_POSITION = "currentNavPosition"
        private const val JUMPTOMEMBER = "jumpToMember"

        /**
         * A null context is ignored. The bean extra is read later by jumpActivity, only after the
         * login check finishes.
         */
        fun launch(context: Context?,jumpToMember: Boolean = false,bean:ExtraBean? = null) {
            context?.run {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(JUMPTOMEMBER, jumpToMember)
                intent.putExtra("bean",bean)
                startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //计数
        CacheManager.starAppCount++
        window.apply {
            // The window draws behind a transparent status bar and a translucent navigation bar,
            // so the content extends under the system bars.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            statusBarColor = Color.TRANSPARENT
        }

        // The initial fragment is tagged with its class simple name, the same tag that
        // switchFragment uses when it adds the other tabs.
        supportFragmentManager.beginTransaction()
            .add(R.id.main_content, mCurrentFragment, mCurrentFragment.javaClass.simpleName)
            .commitAllowingStateLoss()

        // After recreation, the saved int is mapped to a menu id, and the matching tab is selected
        // and switched to directly.
        savedInstanceState?.let {
            val defaultId = when (it.getInt(CURRENT_NAV_POSITION)) {
                1 -> R.id.nav_match
                2 -> R.id.nav_info
                3 -> R.id.nav_decision
                else -> R.id.nav_mine
            }
            mBinding.bottomNav.selectedItemId = defaultId
            onNavBarItemSelected(defaultId)
        }
        mBinding.bottomNav.apply {
            itemIconTintList = null
            // 禁用部分标签文字加载后抖动
            listOf(
                R.id.nav_match,R.id.nav_info,R.id.nav_decision,R.id.nav_mine
            ).forEachIndexed { index, id ->
                val navMatchTextView = (getChildAt(0) as ViewGroup).getChildAt(index)
                    .findViewById<View>(id)
                navMatchTextView.setOnLongClickListener { true } }
            // The listener is attached before selectedItemId is assigned, so the assignment goes
            // through onNavBarItemSelected as well.
            setOnItemSelectedListener { onNavBarItemSelected(it.itemId) }
        }.also { if (savedInstanceState == null) it.selectedItemId = R.id.nav_match }

        jumpToMember = intent.getBooleanExtra(JUMPTOMEMBER,false)

        SportsConfig.helper.run {
            initAnalytics(context  = BaseApp.instance)
            initPush(context  = BaseApp.instance)
        }

        // fetchLoginCheck runs first. Only in its callback are the cache loaded, the queued
        // records sent and the notification bean routed, so routing never happens before the login
        // check completes.
        App.appViewModel.also {
            it.fetchLoginCheck {
               DataCache.instance.loadAll()
               // Each pass sends the head of the queue and then removes it, so every queued id is
               // sent once, in order; an empty queue sends nothing.
               while (StartupRegistry.pending.isNotEmpty()){
                   App.appViewModel.featchAppCoolRecord(StartupRegistry.pending[0],"","")
                   StartupRegistry.pending.removeAt(0)
               }
                jumpActivity()
            }
        }

        parseIntent()

        // Without the phone-state permission, the permission request is postponed by 60 seconds
        // (1000 * 60 ms). With it, the device record is sent at once.
        if (!XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            delayedRunnable = Runnable { getPhoneState() }
            delayedHandler = Handler()
            delayedHandler.postDelayed(delayedRunnable!!, 1000 * 60)
        } else {
            sendRecordRequest()
        }

    }

    /**
     * Routes a notification payload to a detail screen based on its type string. Example: type
     * "bsk.match.end" opens the basketball detail screen with extraBean.id, while unknown types
     * open nothing.
     */
    private fun jumpActivity() {
        //解析bundle对象跳转对应位置 ExtraBean
        val extraBean = intent.getSerializableExtra("bean") as ExtraBean? ?: return
        when(extraBean.type){
            "match.start","match.end","match.half","event.goal"->{
                MatchDetailActivity.launch(this, extraBean.id)
            }

            "bsk.match.start","bsk.match.end","bsk.match.half","bsk.event.goal"->{
                MatchBasketBallDetailActivity.launch(this, extraBean.id)
            }

            "match.expert"->{
                MatchDetailActivity.launch(this, extraBean.id,"2")
            }

            "free.cfg"->{

                // For ctype 2, ctarget is opened in the in-app WebActivity; for ctype 3, it goes
                // to an external browser chooser. Other ctype values do nothing.
                if (extraBean.ctype == 2){
                    val banner = Banner(bannerUrl =  extraBean.ctarget)
                    val intent = Intent(this, WebActivity::class.java)
                    intent.putExtra("extra_banner", banner)
                    startActivity(intent)
                }else if (extraBean.ctype == 3){//跳转浏览器
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url =
                        Uri.parse(extraBean.ctarget)
                    intent.data = content_url
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "请选择浏览器"
                        )
                    )
                }else if (extraBean.ctype == 0){
                }

            }

        }
        // The extra is removed after routing, so a later call on the same intent does not open the
        // same screen again.
        intent.removeExtra("bean")
    }


    /**
     * Requests the OAID asynchronously, then reports it together with a cached device id. The
     * callback can fire after this method has returned.
     */
    private fun sendRecordRequest() {
        DeviceIdHelper.requestOaid(
            this@MainActivity,
            object : OaidCallback {
                override fun onOAIDGetComplete(oaid: String) {
                    val context = BaseApp.instance
                    // 设备号只获取一次并缓存
                    if (ResultHelper.imei == null) {
                        // A double-checked lock on ResultHelper makes getImei run at most once
                        // even if several callbacks race. A null result is then turned into an
                        // empty string.
                        synchronized(ResultHelper::class.java) {
                            if (ResultHelper.imei == null) {
                                ResultHelper.imei = DeviceIdHelper.getImei(context)
                            }
                        }
                    }
                    if (ResultHelper.imei == null) {
                        ResultHelper.imei = ""
                    }
                    val deviceId = ResultHelper.imei
                    Log.w(
                        "DeviceID",
                        "$oaid:$deviceId"
                    )
                    // The record is sent when at least one identifier is non-empty. It is skipped
                    // only when the OAID and the device id are both empty.
                    if (!(oaid.isNullOrEmpty() && deviceId.isNullOrEmpty())) {
                        App.appViewModel
                            .featchAppCoolRecord(88, deviceId, oaid)
                    }
                }

                override fun onOAIDGetError(exception: Exception) {
                    Log.e("DeviceID", exception.toString())
                }

            }
        )
    }

    override fun setFullScreen(): Boolean {
        return true
    }

    /**
     * Only the tab position is written into outState; restoring it happens in initView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
        outState.putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10 is the login screen started from the userInfoLiveData observer. The member
        // screen opens only if the login actually took effect.
        if (requestCode == 10 && resultCode == -100) {// 登陆成功
            if (UserManager.isLogin()) {
               UserMemberActivity.launch(this@MainActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so that parseIntent reads its extras; jumpActivity
        // is not run again on this path.
        setIntent(intent)
        parseIntent()
    }

    private fun getPhoneState() {
        // For this one channel value, the permission is never requested and no device record is
        // sent.
        if ("huawei" == SportsConfig.helper.getChannel(context = this)) {
            return
        }
        XXPermissions.with(this).permission(Permission.READ_PHONE_STATE).request(object :
            OnPermissionCallback {
            // A full grant sends the record, and so does a denial; a partial grant sends nothing.
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    sendRecordRequest()
                }
            }
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                sendRecordRequest()
            }
        })
    }

    /**
     * A customer-service notification extra opens the service screen. The intent is then replaced
     * with an empty one so that later calls do not reopen it, which also drops the other extras.
     */
    private fun parseIntent() {
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            consultService(this, null, null, null)
            setIntent(Intent())
        }
    }

    /**
     * Positions written here are 1 for match, 2 for info, 3 for decision and 4 for anything else.
     * Returning true keeps the item selected.
     */
    private fun onNavBarItemSelected(id: Int): Boolean {
        when (id) {
            R.id.nav_info -> {
                mCurrentNavPosition = 2
                switchFragment(mRealInfoFragment)
            }
            R.id.nav_match -> {
                mCurrentNavPosition = 1
                switchFragment(mMatchFragment)
            }
            R.id.nav_decision -> {
                mCurrentNavPosition = 3
                switchFragment(mDecisionFragment)
            }
            else -> {
                mCurrentNavPosition = 4
                switchFragment(mMineFragment)
            }
        }
        return true
    }

    private var lastBackMills: Long = 0

    override fun onBackPressed() {
        // Double press to exit. Example: a press at 0 ms shows the toast; a second press at 1500
        // ms finishes all activities; a second press at 2500 ms only shows the toast again.
        if (System.currentTimeMillis() - lastBackMills > 2000L) {
            lastBackMills = System.currentTimeMillis()
            val exitTip = getString(R.string.toast_double_back_exit)
            Toast.makeText(getApplicationContext(), exitTip, Toast.LENGTH_SHORT).show()
        } else {
            // Every collected activity that is not already finishing is finished. Those already
            // finishing are only logged.
            for (activity in ActivityRegistry.activitiesRef.get()!!) {
                if (!activity.isFinishing) {
                    activity.finish()
                    continue
                }
                Log.e("ActivityCollector", "finishAll:" + activity.toString())
            }
        }
    }

    /**
     * The url and title become the consult source. The detail argument is not passed on.
     */
    fun consultService(context: Context?, url: String?, title: String?, detail: ProductDetail?) {
        val source = ConsultSource(url, title, null)
        Unicorn.openServiceActivity(context, "示例应用客服", source)
    }

    private var userWelfareSignInDialog: UserWelfareSignInDialog? = null

    private fun showSignInWindows() {
        // Runs only when superpage exists. When it is open, every item whose page is one of the
        // two sign-in pages may show the dialog; when it is closed, any existing dialog is
        // dismissed.
        MatchBannerInfoUtils.getInstance().cfg_ads_alert_mulit?.apply {
            if (superpage != null) {
                if (superpage.is_open > 0) {
                    for (i in superpage.list) {
                        if (i.extraBean != null) {
                            if ("user.new.signin.login" == i.extraBean.page || "user.all.signin.login" == i.extraBean.page) {
                                if (userWelfareSignInDialog == null) {
                                    userWelfareSignInDialog = UserWelfareSignInDialog()
                                }
                                userWelfareSignInDialog?.setGravity(Gravity.CENTER)
                                // The tag lookup stops a second show when several items match or
                                // the observer fires again while the dialog is still attached.
                                if (supportFragmentManager.findFragmentByTag("UserWelfareSignInDialog") == null) {
                                    userWelfareSignInDialog?.page = i.extraBean.page
                                    userWelfareSignInDialog?.show(supportFragmentManager, "UserWelfareSignInDialog")
                                }
                            }
                        }
                    }
                } else {
                    userWelfareSignInDialog?.dismiss()
                }
            }
        }

    }

    /**
     * 切换Fragment
     *
     * @param to Fragment对象
     */
    private fun switchFragment(to: Fragment) {
        // Comparison is by identity. The current tab is hidden, and the target is added on first
        // use or shown if it was already added. commitAllowingStateLoss lets the switch go through
        // even after the state has been saved.
        if (to !== mCurrentFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mCurrentFragment)
            if (!to.isAdded) {
                transaction
                    .add(R.id.main_content, to, to.javaClass.simpleName)
                    .show(to)
            } else {
                transaction.show(to)
            }
            transaction.commitAllowingStateLoss()
            mCurrentFragment = to
        }
    }


    /**
     * The pending permission runnable is removed so that getPhoneState cannot run after
     * destruction. The isInitialized check is needed because the handler exists only when the
     * permission was missing at start.
     */
    override fun onDestroy() {
        UserManager.customState = false
        if (::delayedHandler.isInitialized) {
            delayedHandler.removeCallbacks(delayedRunnable!!)
            delayedRunnable = null
        }
        super.onDestroy()
    }

    /**
     * Assigned only in initView, and only on the path where the permission is missing.
     */
    private lateinit var delayedHandler: Handler
    private var delayedRunnable: Runnable? = null
}
