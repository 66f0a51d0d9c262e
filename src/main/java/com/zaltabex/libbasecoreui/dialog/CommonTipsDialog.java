/*
 * A tip dialog that shows one text with a cancel and a confirm button, whose names can be changed
 * and whose cancel button can be hidden. The constructors only record these settings. onCreate
 * inflates dialog_my_tip, and initView then copies the settings onto the views, so they take
 * effect when the dialog is first shown. Each button first closes the dialog, unless auto-dismiss
 * is off, and then calls its listener if one is set.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lopasr.sdna.R;

/**
 * 自定义名称 -- 按钮
 */
public class CommonTipsDialog extends Dialog {

    private String content;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private boolean isAutoDismiss;
    /**
     * Default button texts; only the four-argument constructor replaces them.
     */
    private String cancelName = "取消";
    private String confirmName = "确定";
    private boolean hideCancel;


    public CommonTipsDialog(Context context, String content) {
        super(context, R.style.StyleBaseDialog);
        this.content = content;
        // Every constructor turns auto-dismiss on; after setAutoDismiss(false) a tap leaves the
        // dialog open, and closing it falls to the listener.
        isAutoDismiss = true;
    }

    public CommonTipsDialog(Context context, String content, boolean hideCancel) {
        super(context, R.style.StyleBaseDialog);
        this.content = content;
        isAutoDismiss = true;
        this.hideCancel = hideCancel;
    }

    /**
     * A null name gives a button with no text, because TextView shows null as empty.
     */
    public CommonTipsDialog(Context context, String content, String cancelName, String confirmName) {
        super(context, R.style.StyleBaseDialog);
        this.content = content;
        isAutoDismiss = true;
        this.cancelName = cancelName;
        this.confirmName = confirmName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_tip);
        initView();
    }

    private void initView() {
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);

        tvCancel.setText(cancelName);
        tvConfirm.setText(confirmName);

        tvContent.setText(content);

        // Only cancel can be hidden; confirm always stays, so the dialog keeps at least one
        // button.
        if (hideCancel){
            tvCancel.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the listener, so anything the listener shows opens after
                // this dialog starts closing.
                if (isAutoDismiss) {
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAutoDismiss) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });

    }

    /**
     * The flag is read at click time, so it can be changed even after the dialog is shown.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        isAutoDismiss = autoDismiss;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Both listeners are looked up on each click, so one set after show still takes effect.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }


}
