/*
 * Shows a bottom sheet where the user picks how to pay a recharge amount: Alipay, WeChat, diamonds
 * or ball coins. A caller creates it with getInstance and registers a BottomSheetListener. After
 * the view exists, the caller runs showPayNum to fill in the amount and the pay id. Each option's
 * click sends a pay-type code and the stored pay id to the listener, then closes the sheet.
 * onStart makes the sheet's container transparent, sizes it to its content and opens it fully
 * expanded.
 */
package net.galvoria.dqb.ui.member

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.galvoria.dqb.R

class RechargeTypeDialog : BottomSheetDialogFragment() {
    private lateinit var parentView: View

    private lateinit var WeChatPayText: TextView
    private lateinit var AliPayText: TextView
    private lateinit var CoilPayText: TextView
    private lateinit var DiamoPayText: TextView
    private lateinit var PayNumText: TextView

    private var mContext: Context? = null

    /**
     * Called from onCreateView after inflation. Every lateinit TextView is assigned here, so no
     * other member may touch them before the view is created.
     */
    private fun initViews() {
        PayNumText = parentView.findViewById(R.id.tv_pay_num)
        WeChatPayText = parentView.findViewById(R.id.tv_wechatpay)
        WeChatPayText.setOnClickListener(View.OnClickListener { view -> onPayTypeOneClick(view) })

        AliPayText = parentView.findViewById(R.id.tv_alipay)
        AliPayText.setOnClickListener(View.OnClickListener { view -> onPayTypeZeroClick(view) })

        DiamoPayText = parentView.findViewById(R.id.tv_diamopay)
        DiamoPayText.setOnClickListener(View.OnClickListener { view -> onDiamoPayClick(view) })

        CoilPayText = parentView.findViewById(R.id.tv_coilpay)
        CoilPayText.setOnClickListener(View.OnClickListener { view -> onCoilPayClick(view) })
    }


    /**
     * 更新可用额度
     */
    private fun updateVisible(mGoldCoin: Float) {
        // Both labels depend only on whether mGoldCoin is above zero, and the balance written in
        // the else branches is the literal "0".
        if ("0".toFloat() < mGoldCoin) {
            CoilPayText.text = Html.fromHtml("球币支付<font color=\"#898989\">（余额不足）</font>")
        } else {
            var coilBottomStr = String.format("<font color=\"#F34B4A\">（余额:%s球币）</font>", "0")
            CoilPayText.text = Html.fromHtml("球币支付$coilBottomStr")
        }
        if ("0".toFloat() < mGoldCoin) {
            DiamoPayText.text = Html.fromHtml("钻石支付<font color=\"#898989\">（余额不足）</font>")
        } else {
            var diamoBottomStr = String.format("<font color=\"#F34B4A\">（余额:%s钻石）</font>", "0")
            DiamoPayText.text = Html.fromHtml("钻石支付$diamoBottomStr")
        }
    }


    companion object {
        fun getInstance(): RechargeTypeDialog {
            return RechargeTypeDialog()
        }
    }

    /**
     * Stays null until setBottomSheetListener is called. While it is null, every option click does
     * nothing and the sheet stays open.
     */
    private var bottomSheetListener: BottomSheetListener? = null

    interface BottomSheetListener {
        /**
         * Codes this dialog sends: 0 for Alipay, 1 for WeChat, 2 for diamond and 3 for ball coin.
         * payId is the value showPayNum last stored, or 0 if it was never called.
         */
        fun setOnBottomSheetPay(payType: Int, payId: Int)
    }

    //支付方式0：支付宝
    private fun onPayTypeZeroClick(view: View) {
        if (bottomSheetListener != null) {
            bottomSheetListener!!.setOnBottomSheetPay(0, showPayId)
            dismiss()
        }
    }

    //支付方式1：微信
    private fun onPayTypeOneClick(view: View) {
        if (bottomSheetListener != null) {
            bottomSheetListener!!.setOnBottomSheetPay(1, showPayId)
            dismiss()
        }
    }

    //球币支付
    private fun onCoilPayClick(view: View) {
        CoilPayText.text.toString().contains("余额不足")
        if (bottomSheetListener != null) {
            // Ball coin payment is reported as type 3.
            bottomSheetListener!!.setOnBottomSheetPay(3, showPayId)
            dismiss()
        }
    }

    //钻石支付
    private fun onDiamoPayClick(view: View) {
        DiamoPayText.text.toString().contains("余额不足")
        if (bottomSheetListener != null) {
            // Diamond payment is reported as type 2.
            bottomSheetListener!!.setOnBottomSheetPay(2, showPayId)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog lets onStart cast dialog and reach its delegate.
        return BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = context
        Log.e("TAG", "onCreateView: ")
        // 充值方式布局
        parentView = inflater.inflate(R.layout.dialog_recharge_type, container, false)
        initViews()
        return parentView
    }

    override fun onStart() {
        super.onStart()
        // dialog is the BottomSheetDialog built in onCreateDialog.
        val bottomSheet = dialog as BottomSheetDialog?
        val window = bottomSheet!!.window!!
        // 隐藏底部背景
        window.findViewById<View>(R.id.design_bottom_sheet).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This is the same sheet container, looked up through the dialog's delegate. When it is
        // null, none of the sizing or state changes below are applied.
        val fl =
            bottomSheet.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (fl != null) {
            //修改高度
            val clp = fl.layoutParams as CoordinatorLayout.LayoutParams
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // WRAP_CONTENT makes the sheet only as tall as its content instead of the parent.
            clp.height = height
            fl.layoutParams = clp
            // An automatic peek height plus the expanded state opens the whole sheet at once
            // instead of a partial peek.
            val behavior = BottomSheetBehavior.from(fl)

            //折叠高度自动计算
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

            //设置展开状态
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Stored so the click handlers can pass it back with the chosen pay type.
     */
    private var showPayId = 0
    /**
     * Must run after onCreateView because it writes PayNumText. For example, showComment "30"
     * shows ¥30 and passes 30.0 to updateVisible. Text that is not a number makes toFloat throw.
     */
    fun showPayNum(showComment: String, showPayId: Int) {
        this.showPayId = showPayId
        PayNumText.text = String.format("¥%s", showComment)
        updateVisible(showComment.toFloat())
    }


    fun setBottomSheetListener(bottomSheetListener: BottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener
    }
}
