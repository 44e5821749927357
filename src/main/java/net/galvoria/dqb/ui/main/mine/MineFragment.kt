/*
 * Shows the user-centre screen: avatar, nickname, bio, VIP state, points and sign-in icon, plus
 * entry rows that open other screens. Login state is read from UserManager on each redraw, and
 * updateUserInfo repaints everything from it. That repaint runs on first lazy load, whenever the
 * app-wide user-info or VIP LiveData fires, and through the observers set up in createObserve. The
 * points label and the pull-to-refresh spinner come from MineViewModel.integral and requestError.
 * The update dot is re-checked on lazy load and on every resume, so it tracks the latest banner
 * info.
 */
package net.galvoria.dqb.ui.main.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import config.getPrivacyPolicyUrl
import ext.gotoLoginActivity
import util.DateUtil
import util.SportsConfig
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMineBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.login.other.LoginProtocolActivity
import net.galvoria.dqb.ui.main.mine.attend.UserAttendExpertActivity
import net.galvoria.dqb.ui.main.mine.fans.UserFansActivity
import net.galvoria.dqb.ui.main.mine.helpcenter.UserHelpCenterActivity
import net.galvoria.dqb.ui.main.mine.setting.UserSettingActivity
import net.galvoria.dqb.ui.web.WebActivity
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import net.galvoria.dqb.ui.signin.UserWelfareCenterSignInActivity
import net.galvoria.dqb.ui.collect.CollectActivity
import net.galvoria.dqb.ui.member.UserMemberActivity

/**
 * 用户中心
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Pull-to-refresh works only for a logged-in user: it is enabled, the spinner starts and the
     * points are fetched. When logged out it is disabled. The spinner is stopped by the integral
     * observer or by requestError.
     */
    private fun onRefresh() {
        if (UserManager.isLogin()) {
            mBinding.swipe.isEnabled = true
            mBinding.swipe.isRefreshing = true
            mViewModel.fetchPoints()
        } else {
            mBinding.swipe.isEnabled = false
        }
    }

    /*显示更新原点*/
    private fun showUpdateButton() {
        // Hidden by default, so a missing banner info or any is_update other than 1 leaves the dot
        // off.
        mBinding.ivNew.visibility = View.GONE
        val info = MatchBannerInfoUtils.getInstance().app_update
        if (info != null) {
            mBinding.ivNew.visibility =
                if (info.is_update == 1) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserve() {
        super.createObserve()
        // Tied to the view lifecycle, so it stops when the view is destroyed. A null user means
        // logged out. Clearing integral then makes its observer show the dash placeholder.
        App.appViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            mViewModel.user.set(it)
            if (it == null) {
                mViewModel.integral.value = null
            }
            updateUserInfo()
            onRefresh()
        }

        mViewModel.integral.observe(this) {
            mBinding.swipe.isRefreshing = false
            // A null CoinInfo or a null coinCount shows '—'. A coinCount of 120 shows "120". The
            // spinner is stopped here whether or not there is data.
            mBinding.tvIntegralNumber.text = (it?.coinCount ?: '—').toString()
        }

        App.appViewModel.userVipChangeLiveData.observe(this) {
            updateUserInfo()
        }
    }


    override fun initView() {
        // Starts disabled, so refresh cannot be pulled until onRefresh enables it.
        mBinding.swipe.isEnabled = false
        mBinding.swipe.setOnRefreshListener { onRefresh() }

        //登录注册
        mBinding.clUserTop.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginActivity.launch(requireContext())
            } else {
                UserSettingActivity.launch(requireContext())
            }
        }

        mBinding.clBindMobile.setOnClickListener {
        }

        mBinding.clMine.setOnClickListener {
            requireContext().gotoLoginActivity {
                it.startActivity(Intent(it, CollectActivity::class.java))
            }
        }
        mBinding.clMine2.setOnClickListener {
        }

        mBinding.clVip.setOnClickListener {
            requireContext().gotoLoginActivity {
                UserMemberActivity.launch(it)
            }
        }

        mBinding.clUserAgreement.setOnClickListener {
            LoginProtocolActivity.start(requireContext())
        }

        mBinding.heightView.setOnClickListener {
            var url = getPrivacyPolicyUrl(requireContext())
            WebActivity.launch(
                requireContext(), Banner(
                    title = "隐私策略",
                    bannerUrl = url
                )
            )
        }

        mBinding.clSetting.setOnClickListener {
            UserSettingActivity.launch(requireContext())
        }

        mBinding.clHelpCenter.setOnClickListener {
            UserHelpCenterActivity.launch(requireContext())
        }
        mBinding.clAttach.setOnClickListener {
            //关注
            UserAttendExpertActivity.launch(requireContext())
        }
        mBinding.clFans.setOnClickListener {
            UserFansActivity.launch(requireContext())
        }

        // Hides the customer-service row for this one channel flag value. Its click listener is
        // still attached below.
        if (SportsConfig.isFeatureHidden(requireContext())) {
            mBinding.clInstruction.visibility = View.GONE
        }
        //联系客户
        mBinding.clInstruction.setOnClickListener {
            // Opens the Unicorn service chat. The ConsultSource carries a source URL, the title
            // and a custom info string.
            val info: ConsultSource? = ConsultSource("https://www.app.example/", "在线客服", "custom information string")
            Unicorn.openServiceActivity(requireContext(), "在线客服", info)
        }

        mBinding.ivNew.setOnClickListener {
            // Does nothing when there is no banner info. Otherwise it flags apkinfo with
            // setbMineLayout(true) and posts the info to the app-wide update LiveData, where its
            // observers pick it up.
            MatchBannerInfoUtils.getInstance().app_update?.run {
                apkinfo?.setbMineLayout(true)
                App.appViewModel.checkUpdateLiveData.postValue(this)
            }
        }

        //签到
        mBinding.ivMemberIntegral.setOnClickListener {
            requireContext().gotoLoginActivity {
                UserWelfareCenterSignInActivity.launch(it)
            }
        }
    }


    /**
     * The first lazy load paints the user panel and the update dot before any LiveData change
     * arrives.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        updateUserInfo()
        showUpdateButton()
    }


    /**
     * Re-checks the dot on every return to this screen, since the banner info may have changed
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()
        showUpdateButton()
    }

    /**
     * Stops the spinner, so a failed request does not leave it spinning.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.swipe.isRefreshing = false
    }

    /**
     * 刷新个人信息
     */
    private fun updateUserInfo() {
        //头像
        val user = UserManager.user
        // Only a logged-in user's headimg is loaded.
        val url = if (UserManager.isLogin()) user?.headimg else ""
        // error, placeholder and fallback all use default_profile, so a pending, failed or null
        // avatar shows the same image.
        val options: RequestOptions =
            RequestOptions()
                .error(R.drawable.default_profile)
                .placeholder(R.drawable.default_profile)
                .fallback(R.drawable.default_profile)
        // The request manager is scoped to this fragment, so the load follows its lifecycle.
        Glide.with(this)
            .load(url)
            .apply(options)
            .into(mBinding.ivAvatar)
        //昵称
        val userName = if (UserManager.isLogin()) user?.nick else "登录/注册"
        mBinding.tvUserName.text = userName
        //个性签名
        val tvUserText: String? = if (!UserManager.isLogin()) {
            "登录后可享受更多服务"
        } else {
            user?.profile
        }
        // TextUtils.isEmpty treats null as empty, so a logged-in user with no profile sees "暂无简介".
        mBinding.tvUserText.text = if (TextUtils.isEmpty(tvUserText)) "暂无简介" else tvUserText
        // The renew text and VIP icon need both a login and is_vip == 1. Any other value counts as
        // non-VIP.
        mBinding.tvFeesSpending.text = if (UserManager.isLogin() && user != null && user.is_vip == 1) "去续费" else "去购买"
        mBinding.drawableVipLeft.setImageResource(if (UserManager.isLogin() && user != null && user.is_vip == 1) R.drawable.icon_vip else R.drawable.icon_vip1)
        // Defaults cover a null user: the sign-in icon shows the unsigned state and the deadline
        // text stays empty.
        var registerDay = 0
        var instruction = ""
        if (user != null) {
            registerDay = user.signin
            val vipDeadline = user.vip_limit
            // vip_limit is read as epoch seconds. Empty or "0" skips the block, and tvDeadline
            // then keeps whatever text it had.
            if (!TextUtils.isEmpty(vipDeadline) && "0" != vipDeadline) {
                val currentTime = System.currentTimeMillis()
                // Seconds are scaled to milliseconds to compare with currentTimeMillis. For
                // example, "1700000000" becomes 1700000000000 ms, and only a later time builds "
                // yyyy.MM.dd到期".
                val vipTime = (vipDeadline?.toLong() ?: 0L) * 1000
                if (vipTime > currentTime) {
                    try {
                        val date = DateUtil.getStringDate(vipDeadline, "yyyy.MM.dd")
                        instruction = String.format(" %s到期", date);
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                mBinding.tvDeadline.text = instruction
            }
        }
        // This runs after any text is set, so the deadline view always ends up invisible.
        mBinding.tvDeadline.visibility = View.INVISIBLE
        // A signin of 0 shows icon_top. Any other value shows icon_already_sing.
        mBinding.ivMemberIntegral.setImageResource(if (registerDay == 0) R.drawable.icon_top else R.drawable.icon_already_sing)
    }
}
