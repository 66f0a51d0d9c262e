/*
 * Shows a membership purchase screen with a horizontal list of goods fetched through
 * UserViewModel, a row of feature icons, Alipay and WeChat pay buttons, and agreement text with
 * tappable links. Picking a good sets currentGood, and initSubscribeText then switches between
 * one-off purchase mode and subscription mode (vip_type above 100). Subscription mode forces
 * Alipay and requires the agreement box. Tapping pay checks that the chosen payment app is
 * installed and that the user is not already a permanent member, then passes currentGood and
 * payChannel to the view model. Results come back through EventBus events, view-model LiveData,
 * onNewIntent for Alipay subscriptions and onResume for H5 orders, and the static PayConstant
 * flags let a LOGIN_SUCCESS event repeat a pay attempt.
 */
package com.zaltabex.module_user.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.upload.UploadUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.model.UserViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {

    ActivityOpenVipBinding binding;

    int funType = 0;
    int parameterFrom = 0;
    private List<GoodsEntity> goodsEntityList;
    private GoodsEntity currentGood;
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Holds an AppConfigInfo pay channel constant once initData has run; checkPay treats any value
     * other than the Alipay constant as WeChat.
     */
    private String payChannel = "-1";
    /**
     * Refreshed from SwitchKeyUtils on each payChannelshow call: 1 shows both buttons, 2 WeChat
     * only, 3 Alipay only, and any other value shows both.
     */
    private int payChannelType = 1;
    /**
     * Empty means nothing is saved; it is non-empty only while a subscription good has taken over
     * the channel choice.
     */
    private String prePayChannel = "";

    private final boolean protocolShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);//注册EventBus
        binding.btnBack.setOnClickListener(view -> onBackPressed());
        binding.btnBuyKnow.setOnClickListener(view -> PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL));
        // Observers are attached before initData requests the goods list, so the result has a
        // listener; LiveData delivers it once the activity is started.
        registerObserver();//注册观察者
        initData();//初始化数据
        initVipDesc();//初始化新特权功能
        if(userViewModel != null){
            // Covers a launch that carries an Alipay subscription result; returns to an existing
            // instance arrive through onNewIntent instead.
            userViewModel.handlerZfbSubscribeResult(getIntent(),this, currentGood);
        }
        // Runs after initData, so the switch-driven channel type can override the WeChat default
        // set there; for example, type 3 selects Alipay.
        payChannelshow();
        initPrivacy();//初始化协议文字
    }



    private void initVipDesc() {
        //功能列表
        List<Integer> vipDescList = new ArrayList<>();
        // Only the first icon decides whether the section shows; if it is missing, both views
        // hide, though the list below is still built.
        if (getResources().getIdentifier("user_icon_function_01", "mipmap", getPackageName()) == 0) {
            //如果是0，表示没有功能图标，则不显示
            binding.rclFunctions.setVisibility(View.GONE);
            binding.ivFunctionsTitle.setVisibility(View.GONE);
        } else {
            binding.rclFunctions.setVisibility(View.VISIBLE);
            binding.ivFunctionsTitle.setVisibility(View.VISIBLE);
        }
        // Probes numbered mipmap names and skips any id of 0, so the adapter receives only
        // resource ids that exist, with no empty cells for gaps.
        for (int i = 0; i < 10; i++) {
            int vipDesc = getResources().getIdentifier("user_icon_function_0" + (i + 1), "mipmap", getPackageName());
            if (vipDesc == 0) {
                //如果是0，表示没有该功能图标，跳过
                continue;
            }
            vipDescList.add(vipDesc);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpenVipActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclFunctions.setLayoutManager(linearLayoutManager);
        CustomItemDecoration itemDecoration = new CustomItemDecoration(OpenVipActivity.this, ConvertUtils.dp2px(22f), ConvertUtils.dp2px(15f));
        binding.rclFunctions.addItemDecoration(itemDecoration);
        VipDescAdapter adapter = new VipDescAdapter(vipDescList);
        binding.rclFunctions.setAdapter(adapter);
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpenVipActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclGoods.setLayoutManager(linearLayoutManager);
        CustomItemDecoration itemDecoration = new CustomItemDecoration(OpenVipActivity.this, ConvertUtils.dp2px(2f), ConvertUtils.dp2px(6f));//设置横向间距
        binding.rclGoods.addItemDecoration(itemDecoration);
        goodsEntityList = new ArrayList<>();
        vipPriceAdapter = new VipPriceAdapter(OpenVipActivity.this, goodsEntityList);
        // A tap on a price item makes that entity the current good and re-evaluates subscription
        // mode for it.
        vipPriceAdapter.setOnItemClick((position, entity) -> {
            currentGood = entity;
            initSubscribeText();
        });
        binding.rclGoods.setAdapter(vipPriceAdapter);
        // The result arrives later through the goodsList observer, which replaces goodsEntityList
        // and selects the first entry.
        userViewModel.getGoodsList(this);//获取商品列表
        //点击事件
        binding.btnAliPay.setOnClickListener(this);
        binding.btnWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        // WeChat is the starting channel; payChannelshow and initSubscribeText may replace it.
        btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);//初始化支付方式
        checkWechatPayOpen();//检查微信支付是否开启
        binding.checkView.setOnClickListener(this);//初始化协议栏
    }

    private void payChannelshow() {

        payChannelType = SwitchKeyUtils.getPayChannelType();
        LogUtils.d("payChannelType==========" + payChannelType);

        if (payChannelType == 1) {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 2) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (payChannelType == 3) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // After the double-tap guard, every button handled here, including the agreement box and
        // the channel buttons, does nothing until the goods list has supplied a current good.
        if (QuickClickUtils.isFastClick())return;
        if (currentGood == null) return;
        if (view.getId() == R.id.checkView) {
            checkAgree = !checkAgree;
            binding.checkView.setSelected(checkAgree);
        }
        if (view.getId() == R.id.btnAliPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
        } else if (view.getId() == R.id.btnWechatPay) {
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_WECHAT, false);
        } else if (view.getId() == R.id.btnPay) {
            // Only subscription goods (vip_type above 100) require the agreement box to be ticked
            // before paying.
            if (currentGood.getVip_type() > 100 && !checkAgree) {
                ToastUtils.showShort("请先阅读并勾选同意协议");
                return;
            }

            // These static flags record a pending pay request, so pay(), which runs on
            // LOGIN_SUCCESS, can call checkPay again.
            PayConstant.goPay = true;

            PayConstant.pay = 1;

            checkPay();

        }
    }


    /**
     * 支付方式点击
     *
     * @param payWay    支付方式
     * @param isAliPay 是否是支付宝支付
     */
    private void btnPayWayChecked(String payWay, boolean isAliPay) {
        // Keeps the two channel buttons mutually exclusive and payChannel in step with the checked
        // one.
        payChannel = payWay;
        binding.btnAliPay.setChecked(isAliPay);
        binding.btnWechatPay.setChecked(!isAliPay);
    }

    /**
     * 检查支付条件
     *
     */
    private void checkPay() {
        // Each channel needs its own client app installed; a missing app stops the flow with a
        // toast before any order work starts.
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            if (!CommonUtils.checkAliPayInstalled(this)) {
                showToast("请先安装支付宝客户端！");
                return;
            }
        } else {
            if (!CommonUtils.isWeixinAvilible(this)) {
                showToast("请先安装微信客户端！");
                return;
            }
        }
        checkUserIsSubscribeActive();
    }

    private void checkWechatPayOpen() {
        // A WeChat pay type of 2 shows the button whatever the credentials are; otherwise a
        // placeholder or empty app id or secret hides it with INVISIBLE, which keeps its layout
        // space.
        if (SwitchKeyUtils.getWechatPayType() == 2) {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        } else if (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") ||
                AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx") ||
                TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) ||
                TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)
        ) {
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
        } else {
            binding.btnWechatPay.setVisibility(View.VISIBLE);
        }
        // payChannelshow then sets both buttons' visibility again from the pay channel type.
        payChannelshow();
    }

    /**
     * 支付回调，处理支付宝订阅结果
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // An Alipay subscription result delivered back to this activity is handed on together with
        // the good that is selected at that moment.
        super.onNewIntent(intent);
        if(userViewModel != null){
            userViewModel.handlerZfbSubscribeResult(intent,this, currentGood);
        }
    }

    /**
     * 获取当前用户是否有订阅权益
     */
    private void checkUserIsSubscribeActive() {
        // Permanent members stop here with a toast, so no subscription check or order request is
        // made for them.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
        } else {
            if(userViewModel != null)
            userViewModel.checkIsSubscribeZfbActive(OpenVipActivity.this,currentGood,payChannel);
        }
    }

    /**
     * Set only by taps on checkView and cleared each time a subscription good is selected.
     */
    private boolean checkAgree = false;


    /**
     * 初始化订阅文字
     */
    private void initSubscribeText() {
        // Example: with WeChat chosen, picking subscription good A saves WeChat in prePayChannel
        // and forces Alipay, picking subscription good B keeps the saved value, and then picking a
        // normal good restores WeChat and clears the saved value.
        if (currentGood.getVip_type() > 100) {
            // Kept from the first subscription good in a row, so switching between two
            // subscription goods still restores the user's original choice.
            if (TextUtils.isEmpty(prePayChannel)) {
                prePayChannel = payChannel;
            }
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            // WeChat is hidden because subscription goods are paid only through Alipay.
            binding.btnWechatPay.setVisibility(View.INVISIBLE);
            payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
            btnPayWayChecked(AppConfigInfo.PAY_CHANNEL_ZFB, true);
            binding.llCheckView.setVisibility(View.VISIBLE);
            binding.btnBuyKnow.setVisibility(View.GONE);
            SpannableStringBuilder subscribeTextBuilder = getSubscribeTextBuilder();
            binding.tvSubscribe.setText(subscribeTextBuilder);
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
            // The agreement resets on every subscription selection, so the user must tick it again
            // after switching goods.
            checkAgree = false;
            binding.checkView.setSelected(false);
        } else {
            if (!TextUtils.isEmpty(prePayChannel)) {
                payChannel = prePayChannel;
                prePayChannel = "";
                btnPayWayChecked(payChannel, TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB));
            }

            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            binding.llCheckView.setVisibility(View.INVISIBLE);
            binding.btnBuyKnow.setVisibility(View.VISIBLE);
            // Brings back the WeChat button visibility that subscription mode hid.
            checkWechatPayOpen();
        }
    }

    /**
     * 获取订阅文字连接span
     */
    private SpannableStringBuilder getSubscribeTextBuilder() {
        String textString;
        // 105 shows the good's own description, 1011 shows fixed trial wording, and any other type
        // shows the renew price, for example "到期自动续费：¥30  可随时取消 《订阅须知》".
        switch (currentGood.getVip_type()) {
            case 105:
                textString = currentGood.getGoods_desc() + " 《订阅须知》";
                break;
            case 1011:
                textString = "7天试用到期自动续费包年会员，可随时取消 《订阅须知》";
                break;
            default:
                textString = "到期自动续费：¥" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
                break;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textString);
        // The span covers the last six characters, which are exactly 《订阅须知》; every branch above
        // must end with that title or the link will cover the wrong text.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.vipCenterSubTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                //显示订阅协议
                new SubscribeDialog(OpenVipActivity.this).show();
            }
        }, textString.length() - 6, textString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 设置同意协议点击
     */
    private void initPrivacy() {
        // Offsets depend on this exact text: index 3 starts 《会员服务协议》, which is 8 characters and so
        // ends before index 11 (和); the second span starts at index 12 and covers 《订阅协议》 up to
        // length 18.
        String privaceText = "同意 《会员服务协议》和《订阅协议》";
        SpannableString spannableString = new SpannableString(privaceText);
        // The first link opens the membership service protocol page.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        }, 3, 3 + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link opens the subscription protocol page, skipping the 和 at index 11.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.priviceTextColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL);
            }
        }, 3 + 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // A transparent highlight keeps the text from showing a colored background when a link is
        // tapped.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 事件接收
     *
     * @param eventEntity 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // The codes are checked independently; delivery on the main thread lets each branch touch
        // dialogs and views directly.
        if (eventEntity.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            //支付成功,更新用户信息
            handlerPaySuccess();
        }
        // After a login finishes, this resumes a pay request that was recorded through
        // PayConstant.
        if(eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS){
            pay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the register in onCreate, and the loading dialog is closed so
        // it is not left open after the activity is destroyed.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册监听
     */
    private void registerObserver() {
        userViewModel.goodsList.observe(this, new Observer<List<GoodsEntity>>() {
            @Override
            public void onChanged(List<GoodsEntity> goodsEntityList) {
                OpenVipActivity.this.goodsEntityList = goodsEntityList;
                // Takes the first entry as the default selection; an empty list leaves none, and
                // onClick ignores taps until there is one. initSubscribeText relies on currentGood
                // being non-null.
                currentGood = goodsEntityList.isEmpty() ? null : OpenVipActivity.this.goodsEntityList.get(0);
                if (currentGood != null) {
                    initSubscribeText();
                }
                if (vipPriceAdapter != null) {
                    vipPriceAdapter.refreshData(OpenVipActivity.this.goodsEntityList);
                }
            }

        });
        userViewModel.otherStatusData.observe(this, otherCodeData -> {
            // Code 2 from the view model is handled the same way as a PAY_SUCCESS event.
            if (otherCodeData.getCode() == 2) {
                handlerPaySuccess();
            } else if (otherCodeData.getCode() == 1) {

            }
        });
        userViewModel.signStatus.observe(this, entity -> {

        });
        //是否处于h5支付支付状态
        Transformations.distinctUntilChanged(userViewModel.payOrder).observe(this, isRefresh -> {
            if (isRefresh) {
                if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
                    // The one-second delay gives the H5 payment time to settle before the order id
                    // stored in the view model is queried.
                    binding.btnPay.postDelayed(() -> userViewModel.checkOrderPayActive(OpenVipActivity.this, userViewModel.h5OrderId.getValue()), 1000);
                }
            }
        });
    }

    /**
     * Shows loading, then after one second refreshes user info and reports the price of
     * currentGood as it stands when the delayed task runs.
     */
    private void handlerPaySuccess() {
        showLoadingDialog();
        binding.btnPay.postDelayed(() -> {
            userViewModel.updateUserInfo(OpenVipActivity.this,currentGood);
            // 统计购买成功
            UploadUtils.payAction(OpenVipActivity.this, getApplication(), currentGood.getGoods_price());
        }, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an H5 payment page posts true, which the payOrder observer turns into
        // an order status check.
        if (Boolean.TRUE.equals(userViewModel.isH5pay.getValue())) {
            userViewModel.payOrder.postValue(true);
        }

    }

    /**
     * Built directly at construction, so it already exists in onCreate; setBaseViewModel hands
     * this same instance to the base activity.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    public void pay() {
        // Acts only while a pay button tap has left goPay set; pay code 1 repeats the
        // installed-app and membership checks.
        if (PayConstant.goPay) { // 需要继续支付
            switch (PayConstant.pay) {
                case 1:
                    checkPay();
                    break;
            }
        }
    }

}
