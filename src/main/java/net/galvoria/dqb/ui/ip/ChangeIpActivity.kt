/*
 * Reads RetrofitManager.baseUrl into a label and an edit field. On save, it writes the trimmed
 * input back with a trailing slash and shows the stored value again.
 */
package net.galvoria.dqb.ui.ip

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.evbevia.lib_base.http.RetrofitManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityChangeIpBinding
import net.galvoria.dqb.ui.main.MainViewModel

/** The server address: shows the base URL the clients use and keeps a new one (used from the next start). */
class ChangeIpActivity : BaseActivity<MainViewModel, ActivityChangeIpBinding>(R.layout.activity_change_ip) {

    override fun initView(savedInstanceState: Bundle?) {
        val current = findViewById<TextView>(R.id.tv_current_ip)
        val input = findViewById<EditText>(R.id.et_ip)
        current.text = getString(R.string.change_ip_current, RetrofitManager.baseUrl)
        input.setText(RetrofitManager.baseUrl)
        findViewById<TextView>(R.id.btn_save_ip).setOnClickListener {
            val url = input.text.toString().trim().let { if (it.endsWith("/")) it else "$it/" }
            RetrofitManager.baseUrl = url
            // Re-reads the stored value, so the label shows what was actually kept.
            current.text = getString(R.string.change_ip_current, RetrofitManager.baseUrl)
            Toast.makeText(this, R.string.change_ip_saved, Toast.LENGTH_SHORT).show()
        }
    }
}
