/*
 * Shows a centred payment prompt with a one-hour countdown, a price label and a choice between
 * Alipay and WeChat buttons, then reports the outcome to an OnPayWaySelectListener as a string
 * code and closes. onCreate inflates the layout and starts the timer. It then decides which pay
 * buttons are visible and preselected from the switch settings. Last, it applies the price,
 * background and colour and wires the clicks. These optional values are read only in onCreate, so
 * the setters must be called before the dialog is first shown. The shared pay field holds the
 * current selection, and the pay button hands it to the listener.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.DialogVipPayBinding;

public class VipPayDialog extends Dialog {
    private DialogVipPayBinding binding;
    private OnPayWaySelectListener listener = null;
    private String price = null;
    private String background = null;
    private String primaryColor = null;
    private GoodsEntity entity = null;
    /**
     * Selection code passed to the listener on pay: "pay1" after the Alipay button, "pay2" after
     * the WeChat button. payChannelshow overwrites it before any click can happen.
     */
    String pay = "pay2";

    public VipPayDialog(Context context) {
        super(context, R.style.ResultDialog);
    }

    public VipPayDialog(Context context, String price, OnPayWaySelectListener listener) {
        super(context, R.style.ResultDialog);
        this.price = price;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogVipPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        initView();
        payChannelshow();
        initListener();
    }

    private void initView() {
        // One-hour countdown; when it runs out the dialog reports "pay" and closes
        new CountDownTimer(60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Index 2 is read unconditionally, so msecToTime must yield at least three
                // colon-separated fields (hours, minutes, seconds).
                String[] split = TimeUtils.msecToTime(millisUntilFinished).split(":");
                binding.tvHour.setText(split[0]);
                binding.tvMinute.setText(split[1]);
                binding.tvSecond.setText(split[2]);
            }

            @Override
            public void onFinish() {
                // Expiry reports "pay", a code distinct from "pay1", "pay2" and "exit", so the
                // listener can tell a timeout from a button choice.
                if (listener != null) {
                    listener.select("pay");
                }
                dismiss();
            }
        }.start();

    }

    private void initListener() {
        // A null price leaves the layout's own text in place.
        if (price != null) {
            binding.tvPrice.setText("永久会员 特价¥" + price);
        }

        if (background != null) {
            Glide.with(getContext()).load(background).into(binding.ivBg);
        }

        if (primaryColor != null) {
            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // recognise.
            int color = Color.parseColor(primaryColor);
            binding.tvHour.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.tvMinute.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.tvSecond.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.btnPay.getBackground().setTint(color);
        }

        // Both buttons are set by hand so they act as a two-way exclusive choice.
        binding.btnAliPay.setOnClickListener(v -> {
            binding.btnAliPay.setChecked(true);
            binding.btnWechatPay.setChecked(false);
            pay = "pay1";
        });

        binding.btnWechatPay.setOnClickListener(v -> {
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        });

        binding.btnPay.setOnClickListener(v -> {
            if (listener != null) {
                listener.select(pay);
            }
            dismiss();
        });

        binding.ivDismiss.setOnClickListener(v -> {
            if (listener != null) {
                listener.select("exit");
            }
            dismiss();
        });
    }

    private void payChannelshow(){
        // 1 means the channel is offered and 0 means it is hidden. Switch type 2 turns Alipay off,
        // 3 turns WeChat off, and any other value keeps both.
        int aliPaySwitch = 1;
        int weChatPaySwitch = 1;
        int switchType = SwitchKeyUtils.getPayChannelType();
        switch (switchType) {
            case 2:
                aliPaySwitch = 0;
                break;
            case 3:
                weChatPaySwitch = 0;
                break;
        }
        // Because && binds tighter than ||, WeChat stays offered when the WeChat pay type is 2. It
        // also stays offered when the app id and secret both avoid the "xxxx" prefix and are both
        // non-empty. Otherwise it is switched off.
        if (SwitchKeyUtils.getWechatPayType() == 2 || (!AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") && !AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")) && !TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) && !TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)) {
            // WeChat pay stays available
        } else {
            weChatPaySwitch = 0;
        }
        // Example: switch type 3 with a valid WeChat config gives weChatPaySwitch 0 and
        // aliPaySwitch 1, so the second branch shows only Alipay and selects "pay1".
        if (weChatPaySwitch != 0 && aliPaySwitch == 0) {
            binding.btnAliPay.setVisibility(View.GONE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        } else if (aliPaySwitch != 0 && weChatPaySwitch == 0) {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.GONE);
            binding.btnAliPay.setChecked(true);
            binding.btnWechatPay.setChecked(false);
            pay = "pay1";
        } else {
            binding.btnAliPay.setVisibility(View.VISIBLE);
            binding.btnWechatPay.setVisibility(View.VISIBLE);
            binding.btnAliPay.setChecked(false);
            binding.btnWechatPay.setChecked(true);
            pay = "pay2";
        }
    }

    /**
     * Receives one of "pay1", "pay2", "pay" or "exit" from this dialog, each time just before it
     * dismisses.
     */
    public interface OnPayWaySelectListener {
        void select(String pay);
    }

    public String getBackground() {
        return background;
    }

    public GoodsEntity getEntity() {
        return entity;
    }

    public OnPayWaySelectListener getListener() {
        return listener;
    }

    public String getPrice() {
        return price;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setEntity(GoodsEntity entity) {
        this.entity = entity;
    }

    public void setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }
}
