/*
 * Holds the setting screen's bound state: whether logout is shown, whether an update exists, and
 * the registration date. It also sends the set-password request. start checks the login state and
 * runs a silent Bugly upgrade check. featchSetPasswordOnly sends the cached lastSign with the new
 * password and invokes the caller's callback through handleResponse.
 */
package net.galvoria.dqb.ui.main.mine.setting

import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import com.tencent.bugly.beta.Beta
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager

class UserSettingViewModel : BaseViewModel() {
    val showLogoutBtn = ObservableBoolean(false)
    val haveNewVersion = ObservableBoolean(false)
    val regDate = ObservableField<String>("-")
    fun checkAppUpdate(showTip: Boolean = false) {
        // A manual check (showTip true) is non-silent, and the automatic one is silent. A null
        // getUpgradeInfo afterwards means no new version.
        Beta.checkUpgrade(showTip, !showTip)
        val upgradeInfo = Beta.getUpgradeInfo()
        if (upgradeInfo == null) {
            haveNewVersion.set(false)
            if (showTip) {
                Toast.makeText(BaseApp.instance.applicationContext, "你已经是最新版本", Toast.LENGTH_SHORT).show()
            }
        } else {
            haveNewVersion.set(true)

        }
    }

    /**
     * The logout button is visible only while logged in, and no "latest version" toast is shown
     * here.
     */
    override fun start() {
        showLogoutBtn.set(UserManager.isLogin())
        checkAppUpdate(false)
    }

    fun featchSetPasswordOnly(
        password: String,
        successCall: () -> Any = {}
    ) {
        launchRequest {
            // lastSign is read when the coroutine runs, not when the method is called.
            val lastSign = CacheManager.lastSign
            val stickerDataBean = DataRepository.setPasswordOnly(
                lastSign,
                password
            )
            handleResponse(stickerDataBean, {
                successCall()
            })
        }
    }
}
