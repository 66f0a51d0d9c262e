package com.zaltabex.module_user.constants;

/** A payment waiting to go on (e.g. after the login it needed): goPay, and pay = 1 for a VIP purchase. */
public class PayConstant {
    /**
     * Process-wide statics, shared by every screen and lost when the process dies.
     */
    public static boolean goPay = false;
    public static int pay = 0;
}
