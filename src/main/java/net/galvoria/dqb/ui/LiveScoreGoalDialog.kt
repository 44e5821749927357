package net.galvoria.dqb.ui

import android.app.Dialog
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import setting.SoundLoadListener

/**
 * The goal popup: a goal pushed over the live-score socket (a frame naming its minute) shows the
 * match and its new score, as the match settings allow: the popup, the goal sound, the vibration.
 * One instance serves every screen (app.startup.LiveScoreGoalObserver).
 */
class LiveScoreGoalDialog : DialogFragment() {

    private var text: String = ""

    /** The goals already announced: the socket repeats a match's last goal in every frame. */
    private val announced = mutableSetOf<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("进球").setMessage(text).setPositiveButton("确定", null).create()

    fun showGoal(activity: FragmentActivity, fragmentManager: FragmentManager, bean: LiveScoreBean) {
        if (bean.happen_time.isNullOrEmpty() || bean.happen_time == "0") return
        if (!announced.add("${bean.schedule_id}/${bean.if_home}/${bean.happen_time}")) return
        if (CacheManager.getPreferenceConfig(GOAL_SOUND, 1) == 1) {
            val pool = SoundPool.Builder().setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()).build()
            pool.setOnLoadCompleteListener(SoundLoadListener(pool.load(activity, R.raw.goal, 1)))
        }
        if (CacheManager.getPreferenceConfig(GOAL_VIBRATE, 1) == 1) {
            @Suppress("DEPRECATION")
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(300)
        }
        if (CacheManager.getPreferenceConfig(GOAL_POPUP, 1) != 1 || fragmentManager.isStateSaved) return
        val match = App.appViewModel.footballMatchesLiveData.value?.firstOrNull { it.id == bean.schedule_id.toString() }
        val home = DataCache.instance.getTeam(match?.home_id)?.name_cn.orEmpty()
        val away = DataCache.instance.getTeam(match?.away_id)?.name_cn.orEmpty()
        text = "${bean.happen_time}' ${if (bean.if_home == 1) home else away} 进球\n$home ${bean.home_score} : ${bean.away_score} $away"
        (dialog?.takeIf { isAdded } as? AlertDialog)?.setMessage(text)
        if (!isAdded) showNow(fragmentManager, "LiveScoreGoalDialog")
    }

    companion object {
        /** The match settings (CacheManager, 1 on) of the goal's sound, vibration and popup. */
        const val GOAL_SOUND = "goal_sound"
        const val GOAL_VIBRATE = "goal_vibrate"
        const val GOAL_POPUP = "goal_popup"

        @JvmField
        var instance: LiveScoreGoalDialog? = null
    }
}
