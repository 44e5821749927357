/*
 * Holds the user and points state that MineFragment observes. The user field is set by start()
 * when logged in, or by the fragment on user-info changes. userName, userAttach and userFan are
 * derived fields that depend on user, so they re-notify whenever user is set. fetchPoints requests
 * the points through DataRepository and posts them to integral.
 */
package net.galvoria.dqb.ui.main.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.CoinInfo
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.UserManager

class  MineViewModel : BaseViewModel() {

    val user = ObservableField<UserInfoDataBean>()

    val integral = MutableLiveData<CoinInfo>()
    override fun start() {
        if (UserManager.isLogin()) {
            user.set(UserManager.user)
        }
    }


    /**
     * Passing user as a dependency re-fires this field when user changes. When logged in, get()
     * needs user to be set, because of the !! dereference.
     */
    val userName: ObservableField<String> =
        object : ObservableField<String>(user) {
            override fun get(): String? =
                if (UserManager.isLogin()) "${user.get()!!.nick}" else "登录/注册"
        }


    val userAttach: ObservableField<String> =
        object : ObservableField<String>(user) {
            override fun get() =
                if (UserManager.isLogin()) "${user.get()!!.c_attach}" else "0"
        }
    val userFan: ObservableField<String> =
        object : ObservableField<String>(user) {
            override fun get() =
                if (UserManager.isLogin()) "${user.get()!!.c_fans}" else "0"
        }

    /**
     * 获取用户积分
     */
    fun fetchPoints() {
        // Fetches points via DataRepository.getUserIntegral; handleResponse posts them to integral.
        launchRequest {
            val response = DataRepository.getUserIntegral()
            handleResponse(response, { integral.value = it.data })
        }
    }
}
