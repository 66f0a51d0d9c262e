package com.zaltabex.module_user.vip

import androidx.lifecycle.ViewModel
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The pay buttons: which channels show, the chosen one, and the subscription agreement. */
data class ButtonUiState(
    val aliPay: Boolean = true,
    val wechatPay: Boolean = true,
    val subscribe: Boolean = false,
    val isCheck: Boolean = false,
    val payChannel: String = AppConfigInfo.PAY_CHANNEL_WECHAT,
)

/** The VIP screen's state: the goods, the chosen good and the pay buttons. */
class VipViewModel : ViewModel() {
    private val _goodsList = MutableStateFlow<List<GoodsEntity>>(emptyList())
    val goodsList: StateFlow<List<GoodsEntity>> = _goodsList
    private val _currentGood = MutableStateFlow<GoodsEntity?>(null)
    val currentGood: StateFlow<GoodsEntity?> = _currentGood
    /**
     * Channel type 2 hides Alipay. Type 3 hides WeChat and starts on Alipay.
     */
    private val _buttonUiState = MutableStateFlow(
        // Pay channel type: 1 both, 2 WeChat only, 3 Alipay only.
        when (SwitchKeyUtils.getPayChannelType()) {
            2 -> ButtonUiState(aliPay = false)
            3 -> ButtonUiState(wechatPay = false, payChannel = AppConfigInfo.PAY_CHANNEL_ZFB)
            else -> ButtonUiState()
        }
    )
    val buttonUiState: StateFlow<ButtonUiState> = _buttonUiState
    /**
     * Read again to restore the visible channels when leaving a subscription good.
     */
    private val channelType = SwitchKeyUtils.getPayChannelType()
    /**
     * The channel chosen before the first subscription good. It is null while no subscription good
     * is selected.
     */
    private var channelBeforeSubscribe: String? = null

    /** The first good is chosen. */
    fun setGoods(goods: List<GoodsEntity>) {
        _goodsList.value = goods
        // An empty list sets a null good, which gives the non-subscription buttons.
        setCurrentGood(goods.firstOrNull())
    }

    /** A subscription good is paid with Alipay only and needs the agreement ticked again. */
    fun setCurrentGood(goods: GoodsEntity?) {
        _currentGood.value = goods
        val subscribe = (goods?.vip_type ?: 0) > 100
        _buttonUiState.update {
            if (subscribe) {
                // ?: keeps the first saved channel across several subscription goods. For example,
                // WeChat, then sub A, then sub B, then a normal good restores WeChat.
                channelBeforeSubscribe = channelBeforeSubscribe ?: it.payChannel
                it.copy(aliPay = true, wechatPay = false, subscribe = true, isCheck = false,
                    payChannel = AppConfigInfo.PAY_CHANNEL_ZFB)
            } else {
                val channel = channelBeforeSubscribe ?: it.payChannel
                channelBeforeSubscribe = null
                // The agreement is cleared on every change of good.
                it.copy(aliPay = channelType != 2, wechatPay = channelType != 3, subscribe = false,
                    isCheck = false, payChannel = channel)
            }
        }
    }

    /** Ticks or clears the agreement. */
    fun checkCurrentGoods() {
        _buttonUiState.update { it.copy(isCheck = !it.isCheck) }
    }

    fun checkPayChannel(channel: String) {
        // Only the channel changes; which buttons show stays as it is.
        _buttonUiState.update { it.copy(payChannel = channel) }
    }
}
