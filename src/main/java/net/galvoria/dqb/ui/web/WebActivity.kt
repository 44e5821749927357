/*
 * Opens a web page for a Banner. launch and start pass the Banner as a serializable extra, and
 * initView reads it back, sets the title and loads its URL.
 */
package net.galvoria.dqb.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.databinding.ActivityWebBinding
import net.galvoria.dqb.ui.main.MainViewModel

/** Shows the page of a [Banner] (extra "extra_banner"): its address, under its title. */
class WebActivity : BaseActivity<MainViewModel, ActivityWebBinding>(R.layout.activity_web) {

    override fun initView(savedInstanceState: Bundle?) {
        // With no extra the cast yields null, so the activity closes at once.
        val banner = intent.getSerializableExtra("extra_banner") as Banner? ?: return finish()
        title = banner.title
        val url = banner.bannerUrl ?: return
        val webView = WebView(this)
        // Replaces whatever content view is set with this bare WebView.
        setContentView(webView)
        webView.loadUrl(url)
    }

    companion object {
        fun launch(context: Context, banner: Banner) =
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("extra_banner", banner))

        /**
         * Same as launch.
         */
        fun start(context: Context, banner: Banner) = launch(context, banner)
    }
}
