package com.zaltabex.libbasecoreui.data.entity.goods

/**
 * 支付配置
 */
data class PayConfig(
    /** 支付金额（分） */
    var payAmount :Int = 0,
    /** 支付类型(CNY) */
    var payType :String = "CNY",
    /** 订单号 */
    var orderId :String = "",
    /** 支付原因（文生图等） */
    var payReason :String = "",
    /** 支付方式(支付宝，微信，会员兑换码等) */
    var payMethod :String = ""
)
