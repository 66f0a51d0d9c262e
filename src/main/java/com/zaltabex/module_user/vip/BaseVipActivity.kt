/*
 * Base for the VIP purchase screens. It loads the goods through UserViewModel, mirrors them into
 * VipViewModel and starts payment for the chosen good. Success can arrive as otherStatusData code
 * 2 or as a PAY_SUCCESS event, and both end in handlerPaySuccess. For H5 payments, each return to
 * the screen re-posts payOrder, so the order is checked a second later. The PayConstant flags set
 * in toPay let a LOGIN_SUCCESS event restart the payment after the user logs in.
 */
package com.zaltabex.module_user.vip

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.upload.UploadUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.CommonUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel
import com.zaltabex.module_user.activity.UserViewModelBaseActivity
import com.zaltabex.module_user.constants.PayConstant
import com.zaltabex.module_user.model.UserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A VIP purchase screen: the goods from the server and the payment through UserViewModel. */
abstract class BaseVipActivity : UserViewModelBaseActivity() {
    val viewModel: VipViewModel by viewModels()
    protected val userViewModel = UserViewModel()
    private val handler = Handler(Looper.getMainLooper())

    override fun setBaseViewModel(): BaseViewModel = userViewModel

    /** Runs after a payment succeeded, once the purchase is reported. */
    abstract fun initUpload()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Each new goods list resets the selection in VipViewModel to its first good.
        userViewModel.goodsList.observe(this) { viewModel.setGoods(it) }
        userViewModel.otherStatusData.observe(this) { if (it.code == 2) handlerPaySuccess() }
        // distinctUntilChanged passes only changes to the check: once payOrder is true, further
        // true posts from onResume do nothing until a false is set.
        userViewModel.payOrder.distinctUntilChanged().observe(this) { refresh ->
            if (refresh && userViewModel.isH5pay.value == true) {
                handler.postDelayed({ userViewModel.checkOrderPayActive(this, userViewModel.h5OrderId.value) }, 1000)
            }
        }
        userViewModel.getGoodsList(this)
    }

    override fun onResume() {
        super.onResume()
        if (userViewModel.isH5pay.value == true) {
            userViewModel.payOrder.postValue(true)
        }
    }

    fun toPrivacyWeb(type: Int = PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL) {
        PrivacyWebActivity.start(this, type)
    }

    fun checkNotNullCurrentGoods(block: (GoodsEntity) -> Unit) {
        viewModel.currentGood.value?.let(block)
    }

    fun toPay() {
        checkNotNullCurrentGoods { good ->
            val state = viewModel.buttonUiState.value
            // A vip_type above 100 marks a subscription good, which needs the agreement ticked
            // first. For example, vip_type 101 with isCheck false stops here with a toast.
            if (good.vip_type > 100 && !state.isCheck) {
                showToast("请先阅读并勾选同意协议")
                return@checkNotNullCurrentGoods
            }
            PayConstant.goPay = true
            PayConstant.pay = 1
            checkPay(good, state.payChannel)
        }
    }

    /**
     * Alipay needs the Alipay app installed. Every other channel is treated as WeChat and needs
     * WeChat installed. A permanent member is stopped before any order is made.
     */
    private fun checkPay(good: GoodsEntity, payChannel: String) {
        if (payChannel == AppConfigInfo.PAY_CHANNEL_ZFB) {
            if (!CommonUtils.checkAliPayInstalled(this)) {
                showToast("请先安装支付宝客户端！")
                return
            }
        } else if (!CommonUtils.isWeixinAvilible(this)) {
            showToast("请先安装微信客户端！")
            return
        }
        if (UserInfoUtils.getInstance().isForeverVip) {
            showToast("您已是永久会员，无须再开通！")
        } else {
            userViewModel.checkIsSubscribeZfbActive(this, good, payChannel)
        }
    }

    private fun handlerPaySuccess() {
        showLoadingDialog()
        // The good is read when the delay ends, so changing the selection during that second
        // changes which good is reported.
        handler.postDelayed({
            checkNotNullCurrentGoods { good ->
                userViewModel.updateUserInfo(this, good)
                UploadUtils.payAction(this, application, good.goods_price)
                initUpload()
            }
        }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventEntity: EventEntity) {
        when (eventEntity.code) {
            EventBusConstants.PAY_ERROR -> hideLoadingDialog()
            EventBusConstants.PAY_SUCCESS -> handlerPaySuccess()
            EventBusConstants.LOGIN_SUCCESS -> if (PayConstant.goPay && PayConstant.pay == 1) toPay()
        }
    }

    /**
     * Pending delayed checks and success handling are dropped first, so none of them run against a
     * destroyed activity.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
