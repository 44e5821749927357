/*
 * Shows the app's display name and version on the about screen. initView fills both text views
 * once, and launch opens the screen from any context.
 */
package net.galvoria.dqb.ui.main.mine.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import util.SportsConfig
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityAboutUsBinding

/***
 * 关于我们
 * **/
class AboutUsActivity : BaseActivity<AboutUsViewModel, ActivityAboutUsBinding>(R.layout.activity_about_us) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // 应用名称取自清单中的 label
            mBinding.tvName.text = synchronized(SportsConfig) {
                try {
                    // labelRes is 0 when the manifest label is a literal string rather than a
                    // string resource. getString then throws, and the name falls back to null.
                    val labelRes = packageManager.getPackageInfo(packageName, 0).applicationInfo.labelRes
                    resources.getString(labelRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            mBinding.tvVersion.text = String.format("版本号 %s", SportsConfig.getVersionName(this@AboutUsActivity))
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
