/*
 * Shows a screen whose title view is hidden and whose content text view shows HTML read from an
 * asset and rendered with HtmlCompat. Callers open it through the companion start, which launches
 * it from the given Context.
 */
package net.galvoria.dqb.ui.login.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityArgmentBinding
import net.galvoria.dqb.ui.login.LoginViewModel

import util.JsonAssetReader

/**
 *用户协议
 */
class LoginProtocolActivity :
    BaseActivity<LoginViewModel, ActivityArgmentBinding>(R.layout.activity_argment) {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginProtocolActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val textTile = mBinding.textTitle
        textTile.visibility = View.GONE
        val textContent = mBinding.textContent
        textContent.visibility = View.VISIBLE
        val content = JsonAssetReader.readAsset("")
        // FROM_HTML_MODE_LEGACY puts blank lines between block-level elements, as older Android
        // versions did.
        textContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
