package v4

import android.content.Context
import ext.gotoLoginActivity

/** The member entry's name for [gotoLoginActivity]: [block] for a logged-in user, else the login screen. */
fun Context.hasClickMember(block: (Context) -> Unit) = gotoLoginActivity(block)
