/*
 * Tests the Compose mine screen through its semantics tree. One test builds the screen with eleven
 * recording callbacks and clicks each labelled row in turn. The other hosts the screen's fragment
 * and clears the cache through a dialog, then checks the file, the toast and the loading dialog.
 */
package com.zaltabex.module_user.mine

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import com.zaltabex.module_host.MineTabTest
import com.zaltabex.moduledev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComposeMineTest {
    private val host = AppHost()

    /**
     * Finds rows by label in the merged semantics tree, where a clickable row carries its
     * children's texts. first throws NoSuchElementException if no node shows the label, and the
     * OnClick lookup throws if the matching node has no such action.
     */
    private fun click(view: ComposeView, label: String) {
        val nodes = (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
        nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun eachRowOfTheRestartedScreenCallsItsAction() {
        SwitchKeyUtils.saveSwitchConfig("{\"pay_status\":true}")
        MmkvUtils.save("user_info", "")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<Int>()
        // Makes eleven callbacks, where callback i appends i to calls. They are passed as
        // a[0]..a[10], so clicking the labels below in order must give 0..10. For example, the
        // third label, 清除缓存, must append 2.
        val a = (0..10).map { i -> { calls += i; Unit } }
        val view = ComposeView(activity)
        view.setContent {
            MineScreenRestartLambda(UserMineViewModel(), a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], 0, 0)
                .invoke(currentComposer, 1)
        }
        activity.setContentView(view)
        // 100 ms is two 50 ms looper passes, which let the first composition run before the
        // clicks.
        host.run(100)
        listOf("给个好评", "意见反馈", "清除缓存", "关于我们", "联系客服", "用户协议与隐私政策", "举报反馈", "个人信息收集清单",
            "第三方SDK目录", "登录/注册", "开通VIP").forEach { click(view, it) }
        assertEquals((0..10).toList(), calls)
    }

    @Test
    fun composeFragmentClearsTheCacheBehindItsLoading() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ComposeMineFragment()).commitNow()
        host.run(100)
        val cached = File(activity.cacheDir, "img.tmp").apply { writeText("x") }
        // The fragment's ComposeView is the first child of the content frame, where commitNow
        // placed it at once.
        click(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView, "清除缓存")
        host.run(100)
        // AppHost.click searches the View windows from the top down, so it reaches a dialog shown
        // above the Compose screen.
        AppHost.click("确定")
        host.run(100)
        assertTrue(host.runUntil { ShadowToast.getLatestToast() != null })
        // single fails unless exactly one CustomProgressDialog was shown during the clearing.
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<CustomProgressDialog>().single()
        assertEquals("清理成功", MineTabTest.toast())
        assertFalse(cached.exists())
        assertFalse(loading.isShowing)
    }
}
