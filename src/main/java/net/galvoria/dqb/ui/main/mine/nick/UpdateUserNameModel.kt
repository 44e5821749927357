/*
 * Sends a nickname change together with the cached sign. Only on success does it write the new
 * nick to each copy the app keeps: the bound field, the cached last user name, the in-memory
 * userInfo, the stored user object and finally App's userNick. Because userNick is set last and is
 * what closes UpdateUserNameActivity, every other copy is already updated when the screen
 * finishes.
 */
package net.galvoria.dqb.ui.main.mine.nick

import androidx.databinding.ObservableField
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.ext.handleResponse
import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager

class UpdateUserNameModel : BaseViewModel(){

    val userName = ObservableField<String>("")


    fun featchUpdateUserNick(nick: String) {
        launchRequest {
            var lastSign = CacheManager.lastSign
            handleResponse(DataRepository.setUpdateUserNick(lastSign,nick), {
                userName.set(nick)
                UserManager.lastUserName = nick
                val userInfo = App.appViewModel.userInfoLiveData.value
                // userInfo may be null, in which case only the other copies change.
                userInfo?.nick = nick

                // The stored user is mutated and then passed back to saveUser. When there is no
                // stored user, this step is skipped.
                UserManager.user?.apply {
                    this.nick = nick
                    UserManager.saveUser(this)
                }
                App.appViewModel.userNick.value = nick
            })
        }
    }

    override fun start() {
    }
}
