/*
 * Holds one shared, mutable PayConfig; onPay hands it to the listener, if one is set.
 */
package com.zaltabex.libbasecoreui.data.entity.goods

object PayConfigManager {
    /** 支付配置 */
    @JvmStatic
    var payConfig = PayConfig()

    /** 支付回调处理,需要主动设置 */
    var gravityEnginePayListener: ((payConfig: PayConfig) -> Unit)? = null

    /** 设置转化支付金额（元转分） */
    @JvmStatic
    fun setConvertPayAmount(pay : Double){
        // Yuan to fen, rounded: 19.99 becomes 1999.
        payConfig.payAmount = Math.round(pay*100).toInt()
    }

    /** 调起支付回调处理 */
    @JvmStatic
    fun onPay(){
        gravityEnginePayListener?.invoke(payConfig)
    }
}
