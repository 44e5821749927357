package net.galvoria.dqb.ui.main.disicion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.evbevia.lib_base.ext.setupRefresh
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityUserDecisionProfileBinding

/**
 * A decision model's introduction ([type] names the model) with the offer to buy that model alone:
 * a tap on the price creates the order and asks the server whether it was paid.
 */
class UserDecisionProfileActivity :
    BaseActivity<UserDecisionProfileViewModel, ActivityUserDecisionProfileBinding>(R.layout.activity_user_decision_profile) {

    private val type by lazy { intent.getStringExtra(TYPE) ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefresh.setupRefresh()
        mBinding.swipeRefresh.setOnRefreshListener { load() }
        mBinding.priceView.setOnClickListener { buy() }
        load()
    }

    override fun createObserve() {
        mViewModel.userPayVipSingleBean.observe(this) { bean ->
            mBinding.swipeRefresh.isRefreshing = false
            if (bean == null) return@observe
            Glide.with(this).load(bean.img).into(mBinding.ivProfile)
            mBinding.priceView.text = bean.shop?.price?.let { String.format("¥%s", it) } ?: ""
        }
    }

    /** A member-only answer (3000/3001) arrives here too: the spinner stops and the message shows. */
    override fun requestError(msg: String?) {
        mBinding.swipeRefresh.isRefreshing = false
        super.requestError(msg)
    }

    private fun load() {
        val model = type.toIntOrNull() ?: return
        mBinding.swipeRefresh.isRefreshing = true
        mViewModel.fetchFootballPropVipSingle(model)
    }

    private fun buy() {
        val shoppingId = mViewModel.userPayVipSingleBean.value?.shop?.id?.toIntOrNull() ?: return
        mViewModel.fetchAppPayOrders(1, shoppingId, 1, 0) { order ->
            mViewModel.fetchAppPayDoAlipay(JsonUtils.toJson(order)) { load() }
        }
    }

    companion object {
        private const val TYPE = "type"

        fun launch(context: Context, type: String) = context.startActivity(
            Intent(context, UserDecisionProfileActivity::class.java).putExtra(TYPE, type)
        )
    }
}
