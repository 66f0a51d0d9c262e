/*
 * Covers VIP buying in module_user. OpenVipActivity and UiVipActivity load three goods from the
 * AppServer, and their pay buttons check the chosen good, the agreement, login and the installed
 * payment apps. Results come back as toasts, EventBus events or a changed VIP state in
 * UserInfoUtils. Setup is shared with AccountTest through UserTestSupport: one server per class,
 * pointApp before each test and closeAll after. The test instance subscribes to EventBus only in
 * weChatsAnswerBecomesThePayEvent, collecting event codes into events.
 */
package com.zaltabex.module_user;

import static com.zaltabex.module_user.UserTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.PayConfigManager;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.activity.LoginActivity;
import com.zaltabex.module_user.activity.vip.OpenVipActivity;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.dialog.VipPayDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.vip.UiVipActivity;
import com.zaltabex.module_user.wxapi.WXPaymentActivity;
import com.zaltabex.moduledev.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * Event codes in arrival order; filled by on() only while the instance is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void point() throws Exception {
        pointApp();
    }

    @After
    public void close() {
        closeAll();
    }

    @Subscribe
    public void on(EventEntity event) {
        events.add(event.getCode());
    }

    private static RecyclerView goods(android.app.Activity activity) {
        RecyclerView goods = activity.findViewById(R.id.rclGoods);
        // The server's goods are loaded once the adapter has three items; waitFor fails with
        // "timed out" otherwise.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        return goods;
    }

    /** A tap after the quick-click guard's interval. */
    private static void tap(android.app.Activity activity, int id) {
        // Moving the main-looper clock one second before each tap gets it past the quick-click
        // guard, so two taps in a row both count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void bothVipScreensShowTheServersGoodsTheFirstChosen() {
        OpenVipActivity activity = open(OpenVipActivity.class).get();
        goods(activity);
        // With the first good chosen, the subscription text stays hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvSubscribe).getVisibility());
        UiVipActivity uiVip = open(UiVipActivity.class).get();
        goods(uiVip);
        // The first good, id 1, is chosen as soon as the list arrives.
        assertEquals(1, uiVip.getViewModel().getCurrentGood().getValue().getId());
    }

    @Test
    public void anEmptyGoodsListLeavesNoGoodChosen() throws Exception {
        OpenVipActivity activity = open(OpenVipActivity.class).get();
        RecyclerView goods = goods(activity);
        // userViewModel is private, so reflection reaches it to post an empty list.
        Field viewModel = OpenVipActivity.class.getDeclaredField("userViewModel");
        viewModel.setAccessible(true);
        ((UserViewModel) viewModel.get(activity)).goodsList.setValue(new ArrayList<>());
        // An empty list leaves the adapter with no items.
        assertEquals(0, goods.getAdapter().getItemCount());
    }

    @Test
    public void aSubscriptionGoodIsAlipayOnlyAndNeedsTheAgreement() {
        install("com.eg.android.AlipayGphone");
        OpenVipActivity activity = open(OpenVipActivity.class).get();
        RecyclerView goods = goods(activity);
        // A height spec of 0 is UNSPECIFIED, so the list grows to its full height and position 2
        // gets a view holder.
        goods.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), 0);
        goods.layout(0, 0, 2000, goods.getMeasuredHeight());
        // The third good is the subscription: it shows the subscription text and hides WeChat pay.
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSubscribe).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnWechatPay).getVisibility());
        // No agreement is checked, so paying is refused with a toast.
        tap(activity, R.id.btnPay);
        waitFor(() -> "请先阅读并勾选同意协议".equals(toast()));
    }

    @Test
    public void payingLoggedOutLogsInThenTheSameVipScreenGoesOnPaying() throws Exception {
        install("com.eg.android.AlipayGphone");
        // The account exists on the server, but nobody is logged in when paying starts.
        loggedIn("13900000003");
        UserInfoUtils.getInstance().clearLoginInfo();
        AppHost host = new AppHost();
        // The route opens the VIP screen, which the cast below expects to be UiVipActivity.
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        assertTrue(host.runUntil(() -> !host.activities().isEmpty()));
        UiVipActivity vip = (UiVipActivity) host.activities().get(0);
        goods(vip);
        tap(vip, R.id.btnAliPay);
        tap(vip, R.id.btnPay);
        // Paying while logged out stacks LoginActivity on the VIP screen with type "needToVip".
        assertTrue(host.runUntil(() -> host.activities().size() == 2));
        LoginActivity login = (LoginActivity) host.activities().get(1);
        assertEquals("needToVip", login.getIntent().getStringExtra("type"));

        type(login, R.id.etPhone, "13900000003");
        type(login, R.id.etPassword, "pw");
        tap(login, R.id.btnLogin);
        // The login reopens the VIP route: the one VIP screen (singleTask) comes back and pays on.
        assertTrue(host.runUntil(() -> host.activities().equals(List.of(vip)) && "支付取消".equals(toast())));
        // The payment ended in "支付取消", so VIP stays off.
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void anAlipayPaymentAnsweredUnpaidLeavesVipOff() {
        install("com.eg.android.AlipayGphone");
        loggedIn("13900000001");
        OpenVipActivity activity = open(OpenVipActivity.class).get();
        goods(activity);
        tap(activity, R.id.btnAliPay);
        tap(activity, R.id.btnPay);
        // The Alipay attempt ends in "支付取消", and VIP is not turned on.
        waitFor(() -> "支付取消".equals(toast()));
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void anH5OrderTurnsVipOnOnlyOnceTheServerHasItPaid() {
        // wechat_pay_type 2 makes the pay button create an order whose id lands in
        // PayConfigManager.
        SwitchKeyUtils.saveSwitchConfig("{\"wechat_pay_type\": 2}");
        install("com.tencent.mm");
        loggedIn("13900000002");
        ActivityController<UiVipActivity> controller = open(UiVipActivity.class);
        goods(controller.get());
        tap(controller.get(), R.id.btnPay);
        waitFor(() -> !PayConfigManager.getPayConfig().getOrderId().isEmpty());
        // Resuming makes the screen ask about the order behind the "信息获取中..." progress dialog; the
        // order is unpaid, so VIP stays off.
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing()
                && "信息获取中...".contentEquals(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage()));
        assertFalse(UserInfoUtils.getInstance().isVip());

        tap(controller.get(), R.id.btnPay);
        // A second tap creates a new order, told apart from the first by its id.
        String first = PayConfigManager.getPayConfig().getOrderId();
        waitFor(() -> !PayConfigManager.getPayConfig().getOrderId().equals(first));
        // Only once the server has this order paid does the next resume turn on a forever VIP.
        server.accounts.markPaid(PayConfigManager.getPayConfig().getOrderId());
        controller.pause().resume();
        waitFor(() -> UserInfoUtils.getInstance().isVip());
        assertTrue(UserInfoUtils.getInstance().isForeverVip());
        tap(controller.get(), R.id.btnPay);
        // A forever VIP is refused a further purchase with a toast.
        assertEquals("您已是永久会员，无须再开通！", toast());
    }

    @Test
    public void weChatsAnswerBecomesThePayEvent() {
        EventBus.getDefault().register(this);
        WXPaymentActivity activity = open(WXPaymentActivity.class).get();
        // ERR_OK must become PAY_SUCCESS, while ERR_COMM and ERR_USER_CANCEL both become
        // PAY_ERROR.
        for (int code : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            activity.onResp(resp);
        }
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(EventBusConstants.PAY_SUCCESS, EventBusConstants.PAY_ERROR, EventBusConstants.PAY_ERROR), events);
        // The answers leave PayConstant.pay at 0 and finish the activity.
        assertEquals(0, PayConstant.pay);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRetentionDialogCountsDownAnHourAndReportsTheChannel() {
        List<String> chosen = new ArrayList<>();
        // The dialog needs an activity context, and the callback records the payment channel it
        // reports.
        VipPayDialog dialog = new VipPayDialog(open(LoginActivity.class).get(), "98.0", chosen::add);
        dialog.show();
        // Two seconds into the hour-long countdown, the timer reads 59:58, so hours show "00" and
        // minutes "59".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00", ((TextView) dialog.findViewById(R.id.tvHour)).getText().toString());
        assertEquals("59", ((TextView) dialog.findViewById(R.id.tvMinute)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnWechatPay).getVisibility()); // no WeChat app id
        dialog.findViewById(R.id.btnPay).performClick();
        // The pay button reports "pay1" and closes the dialog.
        assertEquals(List.of("pay1"), chosen);
        assertFalse(dialog.isShowing());
    }
}
