/*
 * Handles taps on home page banners. It looks up the entry at the tapped position in
 * homePage.banner and acts on its openType. Type 1 opens the entry's href in WebActivity. Type 2
 * sends the href to an outside app through a system chooser. Type 3 sends users with no stored
 * phone number to login, and opens the member screen for one page value. Any other openType, or a
 * null extraBean, does nothing. The fragment supplies the context and starts the activities, so it
 * must be attached when a click arrives. The String banner argument is never read.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.youth.banner.listener.OnBannerListener
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.ExtraBean
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.member.UserMemberActivity
import net.galvoria.dqb.ui.realinfo.RealInfoFragment
import net.galvoria.dqb.ui.web.WebActivity

class BannerClickListener(@JvmField val homePage: HomePageWholeV2Bean, @JvmField val fragment: RealInfoFragment) :
    OnBannerListener<String> {
    override fun OnBannerClick(banner: String?, position: Int) {
        try {
            // A position past the end of the list throws IndexOutOfBoundsException, which the
            // catch below swallows, so the tap is silently ignored.
            val data = homePage.banner[position]
            when (data.openType) {
                1 -> {
                    val extraBean = data.extraBean
                    extraBean?.let {
                        val page = it.page
                        if (page.indexOf(".login") != -1) {
                            // The user is read but not checked; the page opens either way
                            UserManager.user
                        }
                        // Only href is carried over, as the last constructor argument; the other
                        // Banner fields are fixed null or zero values.
                        WebActivity.start(
                            fragment.requireContext(),
                            Banner(null, 0, null, 0, 0, "", 0, it.href)
                        )
                    }
                }

                2 -> {//外部浏览器打开
                    val extraBean1: ExtraBean? = data.extraBean
                    extraBean1?.let {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // A null href is parsed as an empty string, so the intent is still built
                        // and no exception is thrown.
                        val uri = Uri.parse(it.href ?: "")
                        intent.data = uri
                        // Wrapping in createChooser makes the system show the app picker on every
                        // tap, even when a default handler exists.
                        fragment.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    }
                }

                3 -> {
                    val extraBean = data.extraBean
                    extraBean?.let {
                        val userInfoDataBean: UserInfoDataBean? =
                            UserManager.user
                        // A missing user and a user with an empty phone both lead to the same
                        // LoginActivity start with 0.
                        userInfoDataBean?.let { user ->
                            if (TextUtils.isEmpty(user.phone)) {
                                LoginActivity.start(fragment.requireContext(), 0)
                            } else {
                                // A logged-in user with any other page value gets no navigation at
                                // all.
                                if (it.page == "user.home.pay.vip") {
                                    UserMemberActivity.launch(fragment.requireContext())
                                }
                            }
                        } ?: LoginActivity.start(fragment.requireContext(), 0)
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
