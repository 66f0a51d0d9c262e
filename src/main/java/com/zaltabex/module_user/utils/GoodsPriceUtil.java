package com.zaltabex.module_user.utils;

/** The price of the good being paid with WeChat, read when WeChat answers. */
public class GoodsPriceUtil {
    /**
     * Static, so one value is shared by the whole process. It stays 0 until something stores a
     * price.
     */
    public static double goodsPrice = 0;
}
