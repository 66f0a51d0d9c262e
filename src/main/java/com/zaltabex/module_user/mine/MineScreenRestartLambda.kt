package com.zaltabex.module_user.mine

import androidx.compose.runtime.Composer

/**
 * Holds every argument of mineScreen so the composable can be re-invoked with identical inputs;
 * only the Composer and the Int arrive per call.
 */
internal class MineScreenRestartLambda(val model: UserMineViewModel, val action1: () -> Unit, val action2: () -> Unit, val action3: () -> Unit, val action4: () -> Unit, val action5: () -> Unit, val action6: () -> Unit, val action7: () -> Unit, val action8: () -> Unit, val action9: () -> Unit, val action10: () -> Unit, val action11: () -> Unit, val param12: Int, val param13: Int)  : Function2<Any?, Any?, Any?>{
    override public open operator fun invoke(p1: Any?, p2: Any?): Any?  {
        // Both casts throw ClassCastException unless the caller passes a Composer and an Int, in
        // that order.
        return mineScreen(model, action1, action2, action3, action4, action5, action6, action7, action8, action9, action10, action11, param12, param13, p1 as Composer, p2 as kotlin.Int)
    }
}
