package config

import android.content.Context

/** The address of the app's privacy policy page. */
fun getPrivacyPolicyUrl(context: Context): String = "https://www.app.example/privacy.html"
