package cn.belrotec.score.module.mine.model.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.data.bean.ApiResponse
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.galvoria.dqb.R
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.databinding.DialogWelfareSigninBinding
import welfare.UserWelfareCenterSignInBean

/**
 * The sign-in panel of the welfare centre (its screen and its dialog): loads the sign-in rewards
 * when it is shown and lists them; the first reward is the head row.
 */
class WelfareSignInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val vBinding: DialogWelfareSigninBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_welfare_signin, this, true)

    private val adapter = UserWelfareCenterSignInAdapter()
    private var job: Job? = null

    init {
        vBinding.rvSignIn.layoutManager = LinearLayoutManager(context)
        vBinding.rvSignIn.adapter = adapter
    }

    /** Shows [message] above the rewards. */
    fun bindData(message: String) {
        vBinding.tvMessage.text = message
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        load()
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }

    /** Loads the rewards again, e.g. after a sign-in. */
    fun load() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            val resp = runCatching { DataRepository.getWelfareCenterSignIn(CacheManager.lastSign, "1") }.getOrNull()
            if (resp == null || resp.code != ApiResponse.SUCCESS) return@launch
            val bean = JsonUtils.fromJson(JsonUtils.toJson(resp.data), UserWelfareCenterSignInBean::class.java)
            adapter.setList(bean.list.orEmpty().mapIndexed { i, coupon ->
                LiveBattleSectionEntity(false, coupon, if (i == 0) 1 else 2)
            })
        }
    }
}
