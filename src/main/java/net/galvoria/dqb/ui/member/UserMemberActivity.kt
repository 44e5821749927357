/*
 * Shows the VIP membership purchase screen: up to four plans from the view model's shop list, the
 * user's membership expiry, and buttons that start an order. Data arrives through createObserve,
 * and updatePriceLayout redraws the plans and then calls defaultChoose, which calls updateChoose
 * to set the highlighted plan. selectIndex, selectPrice and selectView hold that selection, and
 * vipLimitStr holds the date it expires from. doPay or a coupon dialog calls doPayOrdersRequest,
 * which sends the order result to WeChat, to Alipay (then doPayDoAlipayRequest), or applies it
 * straight to UserManager.user. The WeChat receiver is registered lazily before each WeChat
 * payment and unregistered in onDestroy.
 */
package net.galvoria.dqb.ui.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import aa.PriceUtils
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showConfirmDialog
import java.text.ParseException
import java.util.Date
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.BannerBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.data.pay.PayResult
import net.galvoria.dqb.data.pay.PayUtils
import net.galvoria.dqb.databinding.ActivityUserMemberBinding
import net.galvoria.dqb.ui.examples.MemberExamplesActivity
import net.galvoria.dqb.ui.examples.popwidows.NewPeopleDialog
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity
import org.json.JSONObject
import util.DateUtil
import util.SportsConfig
import app.coupon.CouponResponse.ShopItem
import app.coupon.CouponResponse.UserProfile

class UserMemberActivity : BaseActivity<UserMemberViewModel, ActivityUserMemberBinding>(R.layout.activity_user_member),
    View.OnClickListener {

    /**
     * 1-based index into arrayList of the selected plan, matching layoutPlan1..4. It stays 0 until
     * updateChoose accepts a plan.
     */
    private var selectIndex = 0
    /**
     * Coupon id taken from new_user_coupon60 once the new-user dialog is confirmed. It stays 0
     * otherwise and is passed with every order request.
     */
    private var coupon60Id:Int = 0;
    /**
     * Price string of the selected plan, compared with "0" to choose the pay button wording.
     */
    private var selectPrice: String? = null

    /**
     * Layout of the selected plan, so that tapping it again in onClick is ignored.
     */
    private var selectView: View? = null

    /**
     * Shop items in plan order, replaced on each view model emission. A free-trial order in
     * doPayOrdersRequest changes it in place by setting is_use to 0 on one item.
     */
    internal var arrayList: List<ShopItem>? = null

    /**
     * Created on first paid checkout and reused, so its listener is attached only once.
     */
    private var rechargeTypeDialog: RechargeTypeDialog? = null

    /**
     * Unix time in seconds, as a string, from which a new plan's expiry is counted.
     * updateUserVipLimit resets it to now and raises it to vip_limit while membership is still
     * active.
     */
    private var vipLimitStr: String? = null
    /**
     * Non-null only while registered with LocalBroadcastManager. initWX and onDestroy use it as
     * the flag for that.
     */
    private var wechatPayReceiver: BroadcastReceiver? = null

    /**
     * Subscribes to three sources: the shop and user data of this screen, the app-wide user info,
     * and the app-wide recharge signal.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.userPayVipBean.observe(this){ data ->
            if (data != null) {
                // The list must be stored before updatePriceLayout runs, because defaultChoose and
                // updateChoose read arrayList and not the argument.
                arrayList = data.shop
                updatePriceLayout(arrayList)
                updateUserInfo(data.user)
                // A positive coupon id offers the new-user dialog. Confirming it stores the id and
                // places an order through plat 2 with shop id 0, so the coupon and not a plan
                // decides the purchase. A null value throws here.
                if (data.new_user_coupon60!!.toInt() > 0){
                    val newPeopleDialog =   NewPeopleDialog(3)
                    newPeopleDialog.show(supportFragmentManager,"newPeopleDialog")
                    newPeopleDialog.setSureButtonListener(object : NewPeopleDialog.OnItemClickListener{
                        override fun setOnItemClick() {
                            coupon60Id = data.new_user_coupon60!!.toInt()
                            doPayOrdersRequest(2,0,2,coupon60Id)
                        }
                    })
                }
            }
    }
        // Fires after App.refreshData completes. It stops the pull-to-refresh spinner and redraws
        // the expiry text from the refreshed user.
        App.appViewModel.userInfoLiveData.observe(this){ data ->
            (mBinding.swipeRefresh).isRefreshing = false
            updateUserVipLimit()
        }


        // After a recharge, the new-people alert config is fetched and turned into a JSONObject by
        // serializing it to a JSON string first.
        App.appViewModel.recharge.observe(this){ data ->
            App.appViewModel.featchVipRenewalRequest { result ->
                val jsonObject = JSONObject(JsonUtils.toJson(result))
                // A missing is_use_renew counts as 0, so only an explicit non-zero value selects
                // the renewal dialog NewPeopleDialog(2).
                val isUseRenew = if (jsonObject.has("is_use_renew")) jsonObject.getInt("is_use_renew") else 0
                val newPeopleDialog = if (isUseRenew == 0) {
                    // With is_use_renew 0, the same payload is parsed as a MatchBean. The banner
                    // dialog is built from its first list entry, but only when is_open is above 0;
                    // otherwise nothing is shown.
                    val matchBean = JsonUtils.fromJson(
                        JsonUtils.toJson(result),
                        LoginSignBean.CfgAlertMulitBean.MatchBean::class.java
                    )
                    if (matchBean.is_open > 0 && matchBean.list.isNotEmpty()) NewPeopleDialog(false, matchBean.list[0] as BannerBean) else null
                } else {
                    NewPeopleDialog(2)
                }
                newPeopleDialog?.show(supportFragmentManager, "newPeopleDialog")
                // The dialog shown, or null, becomes the value of the callback lambda.
                newPeopleDialog
            }
        }
    }

    /**
     * Picks the initial plan from the user's is_use_free flag and PriceUtils.isAvailable on the
     * fourth and first items, with plan 3 as the start value. Example: a logged-in user with
     * is_use_free 0 whose fourth item fails isAvailable and whose first passes gets plan 1. The
     * same user whose fourth item passes gets plan 4. With is_use_free 1 and a passing fourth
     * item, plan 3 stays. No user gives plan 4.
     */
    private fun defaultChoose(){
        var chooseIndex = 3
        val user = UserManager.user
        if (user != null) {
            if (user.is_use_free == 1) {
                if (!PriceUtils.isAvailable(arrayList!![3].price)){
                    PriceUtils.isAvailable(arrayList!![0].price)
                    chooseIndex = 4
                }
            }else{
                chooseIndex = if (!PriceUtils.isAvailable(arrayList!![3].price)){
                    if (PriceUtils.isAvailable(arrayList!![0].price)) 1 else 4
                }else{
                    4
                }
            }
        } else {
            chooseIndex = 4
        }
        // updateChoose may reject the index when that item has is_use 0. The previous selection
        // then stays.
        updateChoose(chooseIndex)
    }

    /**
     * Runs when the pay button is tapped. Nothing happens until the agreement box is ticked.
     */
    private fun doPay(){
        if (!getCheckConsent()){
            return
        }
        // selectIndex is 1-based, hence the minus one.
        val shopItem = arrayList!![selectIndex - 1]
        var price = shopItem.price!!
        // A price without a decimal point gets ".00", so "0" becomes "0.00" and matches the free
        // check. "19.9" already has a point and is left as it is.
        if (price.indexOf(".") == -1) {
            price = price + ".00"
        }
        // A free plan skips the payment-method dialog and orders directly through plat 2 with the
        // plan's id.
        if (price == "0.00") {
            val shopid = shopItem.id!!
            doPayOrdersRequest(2, shopid.toInt(), 2,coupon60Id)
            return
        }
        if (null == rechargeTypeDialog) {
            rechargeTypeDialog = RechargeTypeDialog()
            // Maps the dialog's method index 0..3 to the payPlat codes 2, 1, 11 and 10 sent to
            // doPayOrdersRequest. Any other index places no order.
            rechargeTypeDialog?.setBottomSheetListener(object : RechargeTypeDialog.BottomSheetListener {
                override fun setOnBottomSheetPay(type: Int, shopid: Int) {
                    when (type) {
                        0 ->  doPayOrdersRequest(2, shopid, 2,coupon60Id)
                        1 ->  doPayOrdersRequest(1, shopid, 2,coupon60Id)
                        2 ->  doPayOrdersRequest(11, shopid, 2,coupon60Id)
                        3 ->  doPayOrdersRequest(10, shopid, 2,coupon60Id)
                    }
                }
            })
        }
        // showNow adds the fragment synchronously, so the dialog is attached before showPayNum
        // hands it the price and shop id.
        rechargeTypeDialog!!.showNow(supportFragmentManager,"rechargeTypeDialog")
        rechargeTypeDialog!!.showPayNum(shopItem.price!!,shopItem.id!!.toInt())
    }

    /**
     * Returns whether the recharge agreement box is ticked. If it is not, a short toast asks the
     * user to tick it first.
     */
    private fun getCheckConsent():Boolean{
        return if (mBinding.cbAgreement.isChecked){
            true
        }else{
            Toast.makeText(this.applicationContext,"请先勾选同意充值协议",Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Sends every plan, pay, protocol and example view to onClick.
     */
    private fun initListen() {
        mBinding.tvProtocol.setOnClickListener(this)
        mBinding.tvPay.setOnClickListener(this)
        mBinding.layoutPlan1.setOnClickListener(this)
        mBinding.layoutPlan2.setOnClickListener(this)
        mBinding.layoutPlan3.setOnClickListener(this)
        mBinding.layoutPlan4.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType5.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType6.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType2.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType3.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType4.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType7.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType8.setOnClickListener(this)

        mBinding.userMemberProfile.exampleType0.setOnClickListener(this)
        mBinding.userMemberProfile.exampleType1.setOnClickListener(this)

        // When SportsConfig.isFeatureHidden is true, example 4 is removed from layout and can't be
        // tapped.
        if (SportsConfig.isFeatureHidden(this)) {
            // 设置控件为不可见并不占用布局空间
            mBinding.userMemberProfile.exampleType4.visibility = View.GONE
        }
    }

    /**
     * Registers, at most once per activity, a local receiver for the WeChat pay result action.
     * Uses the application context, and onDestroy unregisters it.
     */
    private fun initWX() {
        if (wechatPayReceiver == null) {
            wechatPayReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val errorCode = intent.getStringExtra("code")
                    // Results without a "code" extra are ignored, and so is any code other than
                    // "0". Only "0" shows the success alert, whose button triggers a full data
                    // refresh.
                    if (TextUtils.isEmpty(errorCode)) {
                        return
                    }
                    if ("0" == errorCode) {
                        showConfirmDialog(this@UserMemberActivity, "会员充值成功",
                            "系统提示", "确定",
                            { App.appViewModel.refreshData() })
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("net.galvoria.dqb.weixinpay.RECEIVER_ACTION")
            val localBroadcastManager = LocalBroadcastManager.getInstance(
                BaseApp.instance
            )
            localBroadcastManager.registerReceiver(wechatPayReceiver!!, intentFilter)
        }
    }

    /**
     * updateUserVipLimit runs before the shop request so vipLimitStr is set before any
     * updateChoose computes an expiry from it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window?.setStatusBarColor(Color.parseColor("#2A292D"))
        initListen()
        initRefreshView()
        updateUserVipLimit()
        mViewModel.fetchFootballPropVip(3)

        // Optional message passed through launch. When it is present, it is shown once as an alert
        // on open.
        val tips = intent.getStringExtra(USERMEMBER_TIPS)
        if (tips != null) {
            showConfirmDialog(this, tips, "系统提示")
        }
    }

    /**
     * Checks the view against each target in turn. A tap on the selected plan returns early, and
     * each example view opens MemberExamplesActivity with its own number as MEMBEREXAMPLETYPE.
     */
    override fun onClick(v: View) {
        if (v === mBinding.tvProtocol) {
           startActivity(Intent(this, LoginProtocolActivity::class.java))
        }
        if (v === mBinding.layoutPlan1) {
            if (v === selectView) {
                return
            }
            updateChoose(1)
        }
        if (v === mBinding.layoutPlan2) {
            if (v === selectView) {
                return
            }
            updateChoose(2)
        }
        if (v === mBinding.layoutPlan3) {
            if (v === selectView) {
                return
            }
            updateChoose(3)
        }
        if (v === mBinding.layoutPlan4) {
            if (v === selectView) {
                return
            }
            updateChoose(4)
        }
        if (v === mBinding.tvPay) {
            doPay()
        }
        if (v === mBinding.userMemberProfile.exampleType5) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","5")
            startActivity(intent)
        }

        if (v === mBinding.userMemberProfile.exampleType6) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","6")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType2) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","2")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType3) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","3")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType4) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","4")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType7) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","7")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType8) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","8")
            startActivity(intent)
        }

        if (v === mBinding.userMemberProfile.exampleType0) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","0")
            startActivity(intent)
        }
        if (v === mBinding.userMemberProfile.exampleType1) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE","1")
            startActivity(intent)
        }
    }

    /**
     * Unregisters the WeChat receiver before the activity goes, and nulls it so the instance is
     * not reused.
     */
    override fun onDestroy() {
        if (wechatPayReceiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(
                BaseApp.instance
            )
            localBroadcastManager.unregisterReceiver(wechatPayReceiver!!)
            wechatPayReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Makes chooseIndex the current plan unless its item has is_use 0. It then restyles all four
     * plan cards, shows the price, and sets the expiry and button text for a logged-in user.
     */
    private fun updateChoose(chooseIndex: Int) {
        val shopItem = arrayList!![chooseIndex - 1]
        if (shopItem.is_use == 0) {
            return
        }
        selectIndex = chooseIndex
        selectPrice = shopItem.price
        // Number of days the plan adds, used for the expiry preview below.
        val day = shopItem.num
        when (chooseIndex) {
            1 -> selectView = mBinding.layoutPlan1
            2 -> selectView = mBinding.layoutPlan2
            3 -> selectView = mBinding.layoutPlan3
            4 -> selectView = mBinding.layoutPlan4
            else -> {
            }
        }
        mBinding.bgPlanTop1.setBackgroundResource(if (chooseIndex == 1) R.mipmap.member_text_white else R.mipmap.member_text_gray)
        mBinding.tvDays1.setBackgroundResource(if (chooseIndex == 1) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.bgPlanBottom1.setBackgroundResource(if (chooseIndex == 1) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.tvFreeTrial1.setBackgroundResource(if (chooseIndex == 1) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)

        mBinding.tvPrice1.setTextColor(if (chooseIndex == 1) Color.parseColor("#3CAC05") else Color.parseColor("#333333"))
        mBinding.bgPlanTop2.setBackgroundResource(if (chooseIndex == 2) R.mipmap.member_text_white else R.mipmap.member_text_gray)
        mBinding.tvDays2.setBackgroundResource(if (chooseIndex == 2) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.bgPlanBottom2.setBackgroundResource(if (chooseIndex == 2) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)

        mBinding.tvPrice2.setTextColor(if (chooseIndex == 2) Color.parseColor("#3CAC05") else Color.parseColor("#333333"))
        mBinding.bgPlanTop3.setBackgroundResource(if (chooseIndex == 3) R.mipmap.member_text_white else R.mipmap.member_text_gray)
        mBinding.tvDays3.setBackgroundResource(if (chooseIndex == 3) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.bgPlanBottom3.setBackgroundResource(if (chooseIndex == 3) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)


        mBinding.tvPrice3.setTextColor(if (chooseIndex == 3) Color.parseColor("#3CAC05") else Color.parseColor("#333333"))
        mBinding.bgPlanTop4.setBackgroundResource(if (chooseIndex == 4) R.mipmap.member_text_white else R.mipmap.member_text_gray)
        mBinding.tvDays4.setBackgroundResource(if (chooseIndex == 4) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.bgPlanBottom4.setBackgroundResource(if (chooseIndex == 4) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)
        mBinding.tvPrice4.setTextColor(if (chooseIndex == 4) Color.parseColor("#3CAC05") else Color.parseColor("#333333"))
        mBinding.tvFreeTrial4.setBackgroundResource(if (chooseIndex == 4) R.mipmap.member_bg_green else R.mipmap.member_bg_gray)

        mBinding.ivSelected1.setVisibility(if (chooseIndex == 1) View.VISIBLE else View.INVISIBLE)
        mBinding.ivSelected2.setVisibility(if (chooseIndex == 2) View.VISIBLE else View.INVISIBLE)
        mBinding.ivSelected3.setVisibility(if (chooseIndex == 3) View.VISIBLE else View.INVISIBLE)
        mBinding.ivSelected4.setVisibility(if (chooseIndex == 4) View.VISIBLE else View.INVISIBLE)
        // Example: a selectPrice of "19.9" shows "19.9 元".
        mBinding.tvSelectPrice.text = "$selectPrice 元"

        // The expiry preview starts from vipLimitStr, which is now or the current future
        // vip_limit, and passes the plan's day count to DateUtil.getNextDay. For example, a 30-day
        // plan counts from the existing expiry while membership is still active. A ParseException
        // leaves the preview and the button text unchanged.
        UserManager.user?.also {
            try {
                val userLimitTime = vipLimitStr
                val userLimitDate = DateUtil.getStringDate(userLimitTime, "yyyy-MM-dd")
                val selectLimitDate = DateUtil.getNextDay(userLimitDate, day, "yyyy.MM.dd")
                mBinding.tvSelectExpire.text = String.format("(%s到期)", selectLimitDate)

                // is_vip picks the renew or open wording. Trial wording appears only when the
                // user's is_use_free is not 1 and the selected price is exactly "0".
                if (it.is_vip == 1){
                    mBinding.tvPay.text =  if (it.is_use_free == 1) {
                        "立即续费"
                    }else{
                        if (selectPrice != "0") "立即续费" else "立即试用"
                    }
                }else{
                    mBinding.tvPay.text =  if (it.is_use_free == 1){
                        "立即开通"
                    }else{
                        if (selectPrice != "0") "立即开通" else "立即试用"
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills three plan cards from datas[0..2] and a fourth only when it exists, then reruns
     * defaultChoose. The list needs at least three items.
     */
    fun updatePriceLayout(datas: List<ShopItem>?) {
        mBinding.layoutPrices.visibility = View.VISIBLE

        val shopItemPrice_g_original = datas!![0].price_original
        val shopItemPrice_g = datas[0].price
        // An original price equal to the current price leaves the text empty, which hides it
        // further down. Otherwise it is drawn struck through, for example price_original "30"
        // against price "19.9".
        if (shopItemPrice_g_original == shopItemPrice_g) {
            mBinding.tvOriginalPrice1.text = ""
        } else {
            mBinding.tvOriginalPrice1.text = String.format("原价 ¥ %s", shopItemPrice_g_original)
            mBinding.tvOriginalPrice1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.tvOriginalPrice1.paint.isAntiAlias = true
        }
        mBinding.tvPrice1.text = String.format("¥%s", datas[0].price)
        val shopItemPrice_g_num = String.format("%s 天", datas[0].num)
        mBinding.tvDays1.text = shopItemPrice_g_num
        // Items with is_use 0 get a mask over the card. updateChoose refuses the same items.
        mBinding.maskUsed1.visibility = if (datas[0].is_use == 0) View.VISIBLE else View.GONE
        // A price of "0" shows the one-per-person free trial label and hides the days text with
        // INVISIBLE, so the card keeps its size.
        mBinding.tvFreeTrial1.visibility = if (shopItemPrice_g == "0") View.VISIBLE else View.GONE

        mBinding.tvFreeTrial1.text = "$shopItemPrice_g_num\n每人仅限一次"

        mBinding.tvDays1.visibility = if (shopItemPrice_g == "0") View.INVISIBLE else View.VISIBLE
        mBinding.tvOriginalPrice1.visibility = if (TextUtils.isEmpty(mBinding.tvOriginalPrice1.text)) View.GONE else View.VISIBLE
        mBinding.tvGift1.text = String.format("赠送%s锦囊", datas[0].gift_silkbag)
        // The gift text is filled in, but the view is kept invisible.
        mBinding.tvGift1.visibility = View.INVISIBLE
        // An empty discount keeps whatever text the view already had. is_discount alone decides
        // whether the view is shown.
        if (!TextUtils.isEmpty(datas[0].discount)) {
            mBinding.tvDiscount1.text = String.format("限时%s折", datas[0].discount)
        }
        mBinding.tvDiscount1.visibility = if (datas[0].is_discount == 0) View.GONE else View.VISIBLE

        val shopItemPrice_m_original = datas[1].price_original
        val shopItemPrice_m = datas[1].price
        if (shopItemPrice_m_original == shopItemPrice_m) {
            mBinding.tvOriginalPrice2.text = ""
        } else {
            mBinding.tvOriginalPrice2.text = String.format("原价 ¥ %s", shopItemPrice_m_original)
            mBinding.tvOriginalPrice2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.tvOriginalPrice2.paint.isAntiAlias = true
        }
        mBinding.tvPrice2.text = String.format("¥%s", datas[1].price)
        mBinding.tvDays2.text = String.format("%s 天", datas[1].num)
        mBinding.maskUsed2.visibility = if (datas[1].is_use == 0) View.VISIBLE else View.GONE
        mBinding.tvOriginalPrice2.visibility = if (TextUtils.isEmpty(mBinding.tvOriginalPrice2.text)) View.GONE else View.VISIBLE
        mBinding.tvGift2.text = String.format("赠送%s锦囊", datas[1].gift_silkbag)
        mBinding.tvGift2.visibility = View.INVISIBLE
        if (!TextUtils.isEmpty(datas[1].discount)) {
            mBinding.tvDiscount2.text = String.format("限时%s折", datas[1].discount)
        }
        mBinding.tvDiscount2.visibility = if (datas[1].is_discount == 0) View.GONE else View.VISIBLE

        val shopItemPrice_s_original = datas[2].price_original
        val shopItemPrice_s = datas[2].price
        if (shopItemPrice_s_original == shopItemPrice_s) {
            mBinding.tvOriginalPrice3.text = ""
        } else {
            mBinding.tvOriginalPrice3.text = String.format("原价 ¥ %s", shopItemPrice_s_original)
            mBinding.tvOriginalPrice3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.tvOriginalPrice3.paint.isAntiAlias = true
        }
        mBinding.tvPrice3.text = String.format("¥%s", datas[2].price)
        mBinding.tvDays3.text = String.format("%s 天", datas[2].num)
        mBinding.maskUsed3.visibility = if (datas[2].is_use == 0) View.VISIBLE else View.GONE
        mBinding.tvOriginalPrice3.visibility = if (TextUtils.isEmpty(mBinding.tvOriginalPrice3.text)) View.GONE else View.VISIBLE
        mBinding.tvGift3.text = String.format("赠送%s锦囊", datas[2].gift_silkbag)
        mBinding.tvGift3.visibility = View.INVISIBLE
        if (!TextUtils.isEmpty(datas[2].discount)) {
            mBinding.tvDiscount3.text = String.format("限时%s折", datas[2].discount)
        }
        mBinding.tvDiscount3.visibility = if (datas[2].is_discount == 0) View.GONE else View.VISIBLE

        // The fourth plan is optional. When present, it also has a free-trial label, and its
        // original-price visibility follows the "0" price check instead of empty text.
        if (datas.size > 3) {
            val shopItemPrice_t_original = datas[3].price_original
            val shopItemPrice_t = datas[3].price
            if (shopItemPrice_t_original == shopItemPrice_t) {
                mBinding.tvOriginalPrice4.text = ""
            } else {
                mBinding.tvOriginalPrice4.text = String.format("原价 ¥ %s", shopItemPrice_t_original)
                mBinding.tvOriginalPrice4.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                mBinding.tvOriginalPrice4.paint.isAntiAlias = true
            }
            mBinding.tvPrice4.text = String.format("¥%s", datas[3].price)
            val shopItemPrice_t_num = String.format("%s 天", datas[3].num)
            mBinding.tvDays4.text = shopItemPrice_t_num
            mBinding.maskUsed4.visibility = if (datas[3].is_use == 0) View.VISIBLE else View.GONE
            mBinding.tvFreeTrial4.visibility = if (shopItemPrice_t == "0") View.VISIBLE else View.GONE
            mBinding.tvFreeTrial4.text = "$shopItemPrice_t_num\n每人仅限一次"
            mBinding.tvDays4.visibility = if (shopItemPrice_t == "0") View.INVISIBLE else View.VISIBLE
            mBinding.tvOriginalPrice4.visibility = if (shopItemPrice_t == "0") View.GONE else View.VISIBLE
            mBinding.tvGift4.text = String.format("赠送%s锦囊", datas[3].gift_silkbag)
            mBinding.tvGift4.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(datas[3].discount)) {
                mBinding.tvDiscount4.text = String.format("限时%s折", datas[3].discount)
            }
            mBinding.tvDiscount4.visibility = if (datas[3].is_discount == 0) View.GONE else View.VISIBLE
        }
        // The selection is recomputed after every redraw, including the redraw after a free trial
        // that has just marked an item used.
        defaultChoose()
    }

    /**
     * A null profile leaves the match count text as it is. Otherwise the count of member-only
     * matches from the last 30 days is shown.
     */
    private fun updateUserInfo(userProfile: UserProfile?) {
        if (userProfile == null) return
        mBinding.tvMatchInfo.text = String.format(
            "最近30天，会员专享比赛信息  %s  场",
            userProfile.match
        )
    }


    /**
     * Resets vipLimitStr to the current Unix time in seconds, then describes the user's
     * membership. A null vip_limit stops without touching the label, an empty or "0" value shows
     * the join prompt, and anything else is treated as seconds.
     */
    fun updateUserVipLimit() {
        vipLimitStr = (Date().time / 1000).toString()

        UserManager.user?.also {
            val vipLimit = it.vip_limit ?: return
            var memberTextColor: Int
            var memberTimeStr = ""
            memberTextColor = Color.parseColor("#FDAC3F")
            if (TextUtils.isEmpty(vipLimit) || "0" == vipLimit) {
                memberTimeStr = "开通会员享受专属特权"

            } else {
                val unixTime = Date().time
                // vip_limit is in seconds and Date().time in milliseconds, hence the times 1000.
                // Example: a value 100 seconds ahead of now counts as active, so it also becomes
                // vipLimitStr and is shown as a yyyy.MM.dd expiry. A non-numeric value throws
                // here.
                if (vipLimit.toLong() * 1000 > unixTime) {
                    vipLimitStr = vipLimit
                    try {
                        val userLimitTime = DateUtil.getStringDate(vipLimit, "yyyy.MM.dd")
                        memberTimeStr = java.lang.String.format("您的会员将在%s到期", userLimitTime)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    memberTextColor = Color.parseColor("#C1C1C1")
                    memberTimeStr = "您的会员已过期"
                }
            }
            mBinding.tvVipLimit.text = memberTimeStr

        }
    }

    /**
     * Requests an order and handles the result by payPlat. The coupon60Id parameter hides the
     * field of the same name.
     */
    fun doPayOrdersRequest(payPlat: Int, shopid: Int, payType: Int, coupon60Id: Int) {
        mViewModel.fetchAppPayOrders(payPlat,shopid,payType,coupon60Id
        ) {
            it?.also { data ->
                var result = JsonUtils.toJson(data)
                // numeric results are used without a decimal part
                if (data is Double) {
                    // A numeric result turns into a plain integer string instead of its JSON form.
                    // Example: 12345.0 gives "12345".
                    result = data.toInt().toString()
                }
                when(payPlat){
                    1 ->{
                        onStartWeiChatpay(result)
                    }
                    2 -> {

                        // On plat 2, a ten-character result is treated as the new vip_limit in
                        // seconds, that is, a free activation. The user is marked VIP with the
                        // free trial used, and the first item passing PriceUtils.isAvailable gets
                        // is_use 0. Then the expiry and plans are redrawn.
                        if (result.length == 10){
                            val user = UserManager.user
                            if (user != null) {
                                user.vip_limit = result
                                user.is_vip = 1
                                user.is_use_free = 1
                                for (i in 0 until arrayList!!.size) {
                                    val shopItem = arrayList!![i]
                                    if (PriceUtils.isAvailable(shopItem.price)) {
                                        shopItem.is_use = 0
                                        break
                                    }
                                }
                                updateUserVipLimit()
                                updatePriceLayout(arrayList)
                                showConfirmDialog(this@UserMemberActivity, "会员免费试用福利领取成功", "系统提示")
                                refreshUserData()
                            }
                        }else{
                            // Any other plat 2 result is handed to the Alipay SDK as its order
                            // string. data.toString() is used here and not the JSON form.
                            onStartAlipay(data.toString())
                        }
                    }
                    4 ->{
                        onStartWeiChatCLpay(result)
                    }
                    else ->{
                        // Other plats such as 10 and 11 store a ten-character result as vip_limit
                        // the same way, without touching the free-trial flags. Every outcome ends
                        // in a refresh.
                        if (result.length == 10){
                            val user = UserManager.user
                            if (user != null) {
                                user.vip_limit = result
                                user.is_vip = 1
                                updateUserVipLimit()
                                updatePriceLayout(arrayList)
                            }
                            refreshUserData()
                        }else{
                            refreshUserData()
                        }
                    }
                }
        }
        }
    }

    /**
     * Sends the Alipay SDK result to the server. The value it returns becomes the user's
     * vip_limit, and updateChoose then refreshes the expiry preview and button text for the
     * current plan.
     */
    private fun doPayDoAlipayRequest(payData: String) {
        mViewModel.fetchAppPayDoAlipay(payData)
        {
            it?.also { data ->
                var vip_limit = JsonUtils.toJson(data)
                // numeric results are used without a decimal part
                if (data is Double) {
                    vip_limit = data.toInt().toString()
                }
                val user = UserManager.user
                if (user != null) {
                    user.vip_limit = vip_limit
                    user.is_vip = 1
                    updateUserVipLimit()
                    updateChoose(selectIndex)
                    showConfirmDialog(this@UserMemberActivity, "会员充值成功", "系统提示")
                    refreshUserData()
                }
            }
        }
    }

    /**
     * App-wide refresh. Its completion reaches the userInfo observer.
     */
    private fun refreshUserData() {
        App.appViewModel.refreshData()
    }


    private fun initRefreshView() {
        mBinding.swipeRefresh.setOnRefreshListener {
            App.appViewModel.refreshData()
        }
    }

    /**
     * Launches the Alipay SDK and decides from resultStatus whether to confirm with the server.
     * "9000", "8000" and "6004" with a non-empty result go to doPayDoAlipayRequest. "9000" with an
     * empty result shows a contact-support toast, and everything else shows a failure toast.
     */
    fun onStartAlipay(authmsg: String) {
        PayUtils.aliPay(this, authmsg, object : PayUtils.OrderListener {
            override fun onPayResult(payResult: String) {
                val payResults = PayResult(payResult)
                val resultStatus = payResults.resultStatus
                val resultInfo = payResults.result
                when (resultStatus) {
                    "9000" -> if (!TextUtils.isEmpty(resultInfo)) {
                        doPayDoAlipayRequest(resultInfo)
                    } else {
                        Toast.makeText(BaseApp.instance, "支付结果为空，请联系客服", Toast.LENGTH_SHORT).show()
                    }

                    "8000", "6004" -> if (!TextUtils.isEmpty(resultInfo)) {
                        doPayDoAlipayRequest(resultInfo)
                    } else {
                        Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                    }

                    else -> Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * The receiver is registered before the WeChat payment starts, so the result broadcast is
     * caught.
     */
    fun onStartWeiChatpay(authmsg: String) {
        initWX()
        PayUtils.wxpay(this, authmsg)
    }

    /**
     * Used for payPlat 4. It registers the same receiver as onStartWeiChatpay before calling
     * PayUtils.wxClpay.
     */
    fun onStartWeiChatCLpay(authmsg: String) {
        initWX()
        PayUtils.wxClpay(this, authmsg)
    }


    companion object {

        private const val USERMEMBER_TIPS = "USERMEMBER_TIPS"

        /**
         * Opens the screen. A non-null tips is shown as an alert by initView.
         */
        fun launch(context: Context, tips: String? = null) {
            val intent = Intent(context, UserMemberActivity::class.java)
            intent.putExtra(USERMEMBER_TIPS, tips)
            context.startActivity(intent)
        }
    }

}
