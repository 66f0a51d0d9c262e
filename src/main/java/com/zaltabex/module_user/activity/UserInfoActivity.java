/*
 * Account screen that fills the name, ID and VIP labels from the user stored in UserInfoUtils,
 * then asks the server for fresh info and redraws when UserViewModel reports success. The
 * password, confirm and code fields serve two actions: changing the password needs a new password
 * and a code, while deleting the account needs only the password. The stored user's phone is the
 * account for both actions and for requesting a code, and logging out only clears the local login
 * info.
 */
package com.zaltabex.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.model.UserViewModel;

/** /usermodule/route/USER_INFO_ACTIVITY: name, ID and VIP state; change password, delete account, log out. */
public class UserInfoActivity extends UserViewModelBaseActivity {
    private final UserViewModel userViewModel = new UserViewModel();
    private TextView tvName, tvId, tvVip;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        tvName = findViewById(R.id.tvName);
        tvId = findViewById(R.id.tvId);
        tvVip = findViewById(R.id.tvVip);
        EditText etPassword = findViewById(R.id.etPassword);
        EditText etConfirm = findViewById(R.id.etConfirm);
        EditText etCode = findViewById(R.id.etCode);
        // Cached data is drawn first, so the labels are not blank while the request runs.
        showUser();
        userViewModel.userInfoGetSuccess.observe(this, entity -> showUser());
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // With no stored user there is no token, so no request is made and the labels keep their
        // layout text.
        if (entity != null) {
            userViewModel.getUserInfo(this, entity.getToken());
        }
        findViewById(R.id.btnGetCode).setOnClickListener(v -> userViewModel.getVerificationCode(this, account()));
        findViewById(R.id.btnEditPassword).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                showToast("请输入新密码和验证码");
                return;
            }
            // The confirmation is passed through unchecked; only the password and the code are
            // required locally.
            userViewModel.editPassWord(this, account(), password, etConfirm.getText().toString().trim(), code);
        });
        findViewById(R.id.btnDeleteAccount).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
                return;
            }
            // Auth type 1, with the account as the auth id and the password as the auth code.
            userViewModel.deleteAccount(this, account(), 1, account(), password);
        });
        findViewById(R.id.btnLogout).setOnClickListener(v -> {
            UserInfoUtils.getInstance().clearLoginInfo();
            showToast("已退出登录");
            finish();
        });
    }

    private String account() {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // Returns an empty string when nothing is stored, so requests go out with an empty account
        // instead of failing here.
        return entity == null || entity.getUserInfo() == null ? "" : entity.getUserInfo().getPhone();
    }

    private void showUser() {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        if (entity == null || entity.getUserInfo() == null) {
            return;
        }
        tvName.setText(entity.getUserInfo().getUser_name());
        tvId.setText("ID:" + entity.getUserInfo().getShare_id());
        // Permanent VIP is checked first, so its label wins over the plain VIP label.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            tvVip.setText("永久会员");
        } else {
            tvVip.setText(UserInfoUtils.getInstance().isVip() ? "VIP会员" : "未开通会员");
        }
    }
}
