/*
 * Shows the VIP purchase screen: a horizontal list of price plans, a row of feature icons,
 * pay-channel buttons, agreement links and a renewal notice, all driven by flows from the
 * inherited viewModel. onCreate wires the views, then starts collectors on goodsList,
 * buttonUiState and currentGood, whose emissions refresh the plan list, button states and renewal
 * text. Plan clicks and pay buttons push choices back into viewModel, and toPay then starts
 * payment. A VipPayDialog built from the goods list is shown on the first back press, before the
 * screen can be left.
 */
package com.zaltabex.module_user.vip

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration
import com.zaltabex.module_user.R
import com.zaltabex.module_user.adapter.VipDescAdapter
import com.zaltabex.module_user.adapter.VipPriceAdapter
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding
import com.zaltabex.module_user.dialog.SubscribeDialog
import com.zaltabex.module_user.dialog.VipPayDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UiVipActivity : BaseVipActivity() {
    /**
     * Rebuilt on each goodsList emission; stays null while the list is empty or the user is
     * already VIP, and then back exits directly.
     */
    private var dialog: VipPayDialog? = null
    /**
     * Set to false once the dialog has been shown, so the next back press leaves the screen.
     */
    private var isFirstLoadDialog by mutableStateOf(true)
    private val binding by lazy {
        ActivityOpenVipBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily with an empty list and filled by the goodsList collector; a clicked plan
     * becomes the current good, which makes the currentGood collector rebuild the renewal text.
     */
    private val vipPriceAdapter by lazy {
        VipPriceAdapter(this, emptyList()).apply {
            setOnItemClick { position, goods ->
                viewModel.setCurrentGood(goods!!)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
        initVipDesc()
        initPrivacy()
    }

    override fun initUpload() {
        val good = viewModel.currentGood.value
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnBuyKnow.setOnFastClickListener {
            toPrivacyWeb()
        }
        binding.checkView.setOnFastClickListener {
            viewModel.checkCurrentGoods()
        }
        binding.btnAliPay.setOnFastClickListener {
            viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_ZFB)
        }
        binding.btnWechatPay.setOnFastClickListener {
            viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_WECHAT)
        }
        binding.btnPay.setOnFastClickListener {
            toPay()
        }
    }

    private fun initData() {
        // The three child coroutines collect in parallel under lifecycleScope, so they end with
        // the activity; collectLatest cancels a block still running when a newer value arrives.
        lifecycleScope.launch(){
            launch {
                viewModel.goodsList.collectLatest {
                    vipPriceAdapter.refreshData(it)
                    // Runs on every emission, so the dialog is rebuilt from the latest list each
                    // time.
                    initVipPayDialog()
                }
            }
            launch {
                viewModel.buttonUiState.collectLatest { state ->
                    binding.btnAliPay.visibility = if (state.aliPay) View.VISIBLE else View.GONE
                    binding.btnWechatPay.visibility = if (state.wechatPay) View.VISIBLE else View.GONE
                    // When state.subscribe is true, the renewal text and the checkbox row show and
                    // the buy-notice button is GONE; when false, the text and row become
                    // INVISIBLE, keeping their space, and the button shows.
                    val hasSubscribe = !state.subscribe
                    binding.tvSubscribe.visibility = if (hasSubscribe) View.INVISIBLE else View.VISIBLE
                    binding.llCheckView.visibility = if (hasSubscribe) View.INVISIBLE else View.VISIBLE
                    binding.btnBuyKnow.visibility = if (hasSubscribe) View.VISIBLE else View.GONE
                    binding.checkView.isSelected = state.isCheck
                    // Any channel other than ZFB checks the WeChat button, so exactly one of the
                    // two is checked.
                    if (state.payChannel == AppConfigInfo.PAY_CHANNEL_ZFB) {
                        binding.btnAliPay.isChecked = true
                        binding.btnWechatPay.isChecked = false
                    } else {
                        binding.btnAliPay.isChecked = false
                        binding.btnWechatPay.isChecked = true
                    }
                }
            }
            launch {
                viewModel.currentGood.collectLatest {
                    initSubscribeText()
                }
            }
        }
    }

    private fun initVipDesc() {
        binding.rclGoods.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val customItemDecoration =
            CustomItemDecoration(this, ConvertUtils.dp2px(2f), ConvertUtils.dp2px(6f))
        binding.rclGoods.addItemDecoration(customItemDecoration)
        binding.rclGoods.adapter=vipPriceAdapter
        val vipDescList: ArrayList<Int> = ArrayList()
        // getIdentifier returns 0 when no resource has the name, so the first icon's presence
        // decides whether the whole features section shows.
        if (resources.getIdentifier("user_icon_function_01", "mipmap", packageName) == 0) {
            binding.rclFunctions.visibility = View.GONE
            binding.ivFunctionsTitle.visibility = View.GONE
        } else {
            binding.rclFunctions.visibility = View.VISIBLE
            binding.ivFunctionsTitle.visibility = View.VISIBLE
        }
        // Each name is the prefix, a literal "0" and i + 1; names with no resource are skipped, so
        // the list holds only existing icons, in order.
        for (i in 0..9) {
            val id = resources.getIdentifier("user_icon_function_0${i + 1}", "mipmap", packageName)
            if (id == 0) continue else vipDescList.add(id)
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rclFunctions.layoutManager = layoutManager
        val descItemDecoration =
            CustomItemDecoration(this, ConvertUtils.dp2px(22f), ConvertUtils.dp2px(15f))
        binding.rclFunctions.addItemDecoration(descItemDecoration)
        val vipDescAdapter = VipDescAdapter(vipDescList)
        binding.rclFunctions.adapter=vipDescAdapter
    }

    private fun initPrivacy() {
        // Offsets are character indices into this text: 3 to 11 covers 《会员服务协议》 and 12 to the
        // length, 18, covers 《订阅协议》; changing the wording means recounting them.
        val spanString = SpannableString("同意 《会员服务协议》和《订阅协议》")
        spanString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both links use the same colour and drop the default underline.
                ds.color = ContextCompat.getColor(
                    this@UiVipActivity,
                    R.color.priviceTextColor
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                toPrivacyWeb()
            }
        }, 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@UiVipActivity,
                    R.color.priviceTextColor
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                toPrivacyWeb(PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL)
            }
        }, 12, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrivacy.text = spanString
        // A transparent highlight hides the tap background; LinkMovementMethod is what lets the
        // ClickableSpans receive taps.
        binding.tvPrivacy.highlightColor = Color.TRANSPARENT
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initSubscribeText() {
        checkNotNullCurrentGoods {
            // Rebuilt whenever currentGood emits, so the notice follows the selected plan.
            val subText: SpannableStringBuilder = getSubscribeTextBuilder(it)
            binding.tvSubscribe.run {
                text = subText
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }

    private fun getSubscribeTextBuilder(currentGood: GoodsEntity): SpannableStringBuilder {
        val subTx = when (currentGood.vip_type) {
            1011 -> { //7天试用期
                "7天试用到期自动续费包年会员，可随时取消 《订阅须知》"
            }
            105 -> {
                "${currentGood.goods_desc} 《订阅须知》"
            }
            else -> {
                "到期自动续费：\u00a5${currentGood.renew_price}  可随时取消 《订阅须知》"
            }
        }
        val subStr = SpannableStringBuilder(subTx)
        // Every variant ends with the six-character 《订阅须知》, so length - 6 to length marks exactly
        // that link; a new variant must keep that ending or the span lands on other text.
        subStr.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        this@UiVipActivity,
                        R.color.vipCenterSubTextColor
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    SubscribeDialog(this@UiVipActivity).show()
                }
            }, subTx.length - 6, subTx.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return subStr
    }

    private fun initVipPayDialog() {
        val goods = viewModel.goodsList.value
        if (goods.isNullOrEmpty()) {
            return
        }
        // Only non-VIP users get the dialog; it offers the first good whose vip_type is 1, and
        // good is null when none matches.
        val isVip = UserInfoUtils.getInstance().isVip
        if (!isVip) {
            val good = goods.firstOrNull { it.vip_type == 1 }
            dialog = VipPayDialog(this@UiVipActivity).apply {
                entity = good
                setPrice(good?.goods_price.toString())
                setListener {
                    // The dialog reports the pressed button as "pay1" or "pay2"; the channel is
                    // set before toPay so the payment uses it, and any other value does nothing.
                    if (it == "pay1") {
                        viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_ZFB)
                        toPay()
                    } else if (it == "pay2") {
                        viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_WECHAT)
                        toPay()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With a dialog and the flag still true, back shows the dialog instead of leaving, after
        // making its good the current one so the page selection matches the offer; every later
        // press, or a press with no dialog, takes the default path.
        if (dialog == null || !isFirstLoadDialog) {
            super.onBackPressed()
        } else {
            dialog?.also { dialog ->
                val good = dialog.entity
                viewModel.setCurrentGood(good)
                dialog.show()
                isFirstLoadDialog = false
            }
        }
    }
}
