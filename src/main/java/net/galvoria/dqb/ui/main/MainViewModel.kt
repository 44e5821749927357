/*
 * Runs the login check and spreads its result. The new sign goes to CacheManager, the first open
 * image's cover becomes the splash background, and the data is published on the app-wide
 * loginSignLiveData.
 */
package net.galvoria.dqb.ui.main

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.BannerBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.local.CacheManager

class MainViewModel : BaseViewModel(){
    val userCheck = MutableLiveData<LoginSignBean>()

    fun fetchLoginCheck(sign: String, devid: String, appver: String, os: Int) {
       launchRequest { 
           val response = DataRepository.getLoginCheck(sign, devid, appver, os)
           handleResponse(response) {

               CacheManager.lastSign = it.data.sign
               // If openimages is empty, or its first item is not a BannerBean, this line throws
               // and the exception is caught. The splash background then keeps its old value, and
               // loginSignLiveData is still set.
               try {
                   val cover1 = (it.data.cfg_ads_mulit.openimages[0]as  BannerBean).cover1
                   CacheManager.setSplashBg(cover1)
               }catch (e:Exception){

               }
               App.appViewModel.loginSignLiveData.value = it.data

           }
       }
    }

    override fun start() {

    }

}
