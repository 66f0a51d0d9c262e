/*
 * Base activity that turns a BaseViewModel's LiveData events into UI: toasts, a single progress
 * dialog, finishing, and a redirect to the login route on a token error. onCreate calls
 * setBaseViewModel, so a subclass must have its view model ready before super.onCreate runs.
 */
package com.zaltabex.module_user.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

/** A screen driven by a BaseViewModel: shows its toasts and loading, finishes, opens the login on a refused token. */
public abstract class UserViewModelBaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public abstract BaseViewModel setBaseViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel viewModel = setBaseViewModel();
        viewModel.toast.observe(this, this::showToast);
        // A null message hides the dialog; any other text shows it with that text.
        viewModel.loading.observe(this, msg -> {
            if (msg == null) {
                hideLoadingDialog();
            } else {
                showLoadingDialog(msg);
            }
        });
        viewModel.finish.observe(this, finish -> finish());
        viewModel.tokenError.observe(this, error -> {
            showToast("登录已失效，请重新登录");
            // The current activity stays open beneath the login screen.
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation(this);
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Dismissing the old dialog first keeps at most one on screen.
        hideLoadingDialog();
        loadingDialog = ProgressDialog.show(this, null, msg);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing dialog so it does not outlive the activity's window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
