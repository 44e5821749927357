package net.galvoria.dqb.ui.examples

import android.os.Bundle
import android.widget.TextView
import com.evbevia.lib_base.base.BaseViewModel
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityMemberExamplesBinding

/** A member-data example, chosen by the extra MEMBEREXAMPLETYPE ("0".."8") that the member screen sends. */
class MemberExamplesActivity :
    BaseActivity<MemberExamplesActivity.ExamplesViewModel, ActivityMemberExamplesBinding>(R.layout.activity_member_examples) {

    /** The screen loads nothing from the server. */
    class ExamplesViewModel : BaseViewModel() {
        override fun start() {}
    }

    /** The type of example shown. */
    val exampleType: String by lazy { intent.getStringExtra("MEMBEREXAMPLETYPE") ?: "0" }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvExampleTitle).text = String.format("会员数据示例 %s", exampleType)
    }
}
