package net.galvoria.dqb.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.widgets.TitleLayout
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.ActivitySettingBinding
import net.galvoria.dqb.ui.LiveScoreGoalDialog

/**
 * The match settings: the lists' cards, ranks, the time line of followed matches and the team
 * names in full; a goal's sound, vibration and popup (LiveScoreGoalDialog). Each switch is saved to the server and, once it answers, in CacheManager
 * (App's fetchAppSettingConfig), after which the lists draw their rows again.
 */
class SettingActivity : BaseActivity<SettingActivity.SettingViewModel, ActivitySettingBinding>(R.layout.activity_setting) {

    /** The screen has no requests of its own: the settings go through App's view model. */
    class SettingViewModel : BaseViewModel() {
        override fun start() {}
    }

    companion object {
        /** The settings: key, label, what the screen shows now. */
        private val SETTINGS = listOf(
            "show_sys_cards" to "显示红黄牌",
            "show_sys_rank" to "显示球队排名",
            "show_sys_time_line" to "显示关注比赛的时间轴",
            "show_sys_lang" to "球队名称显示全称",
            LiveScoreGoalDialog.GOAL_SOUND to "进球声音",
            LiveScoreGoalDialog.GOAL_VIBRATE to "进球震动",
            LiveScoreGoalDialog.GOAL_POPUP to "进球弹窗"
        )

        fun launch(context: Context) = context.startActivity(Intent(context, SettingActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val root = mBinding.root as LinearLayout
        root.addView(TitleLayout(this).apply { setTitle("比赛设置") },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
        SETTINGS.forEach { (key, label) ->
            root.addView(SwitchCompat(this).apply {
                text = label
                isChecked = CacheManager.getPreferenceConfig(key, 1) == 1
                setPadding(32, 24, 32, 24)
                setOnCheckedChangeListener { _, checked ->
                    App.appViewModel.fetchAppSettingConfig(key, if (checked) 1 else 0)
                }
            })
        }
    }
}
