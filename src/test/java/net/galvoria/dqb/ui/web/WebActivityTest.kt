/*
 * Starts WebActivity with a Banner in extra_banner and checks two things: the WebView that is the
 * content frame's first child last loaded the banner's bannerUrl, and the activity title is the
 * banner's title.
 */
package net.galvoria.dqb.ui.web

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import net.galvoria.dqb.data.bean.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun showsThePageOfItsBannerUnderItsTitle() {
        val banner = Banner(title = "隐私政策", bannerUrl = "file:///android_asset/privacy.html")
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("extra_banner", banner)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The cast fails if the content frame's first child is anything other than a WebView.
        val webView = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as WebView
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).lastLoadedUrl)
        assertEquals("隐私政策", activity.title)
    }
}
