/*
 * Sends a new profile text to the server and, on success, copies it into the in-memory user info,
 * the persisted user and the shared profile LiveData.
 */
package net.galvoria.dqb.ui.main.mine.profile

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager

class UpdateUserProfileModel : BaseViewModel() {

    override fun start() {

    }

    fun featchUpdateUserProfile(profile: String) {
        launchRequest {
            val lastSign = CacheManager.lastSign
            val response = DataRepository.setUpdateUserProfile(lastSign, profile)
            // The updates run only in the success callback. userProfileLiveData is set last, so
            // observers such as the edit screen react after the stored copies are current.
            handleResponse(response, {
                App.appViewModel.userInfoLiveData.value?.profile = profile
                UserManager.user?.run {
                    this.profile = profile
                    UserManager.saveUser(this)
                }
                App.appViewModel.userProfileLiveData.value = profile
            })
        }
    }

}
