/*
 * Login screen that wires three fields to UserViewModel: each button checks its required fields,
 * shows the hint of the first empty one as a toast, and only then calls the view model. The "type"
 * intent extra is passed unchanged to every login path. The countdown LiveData drives the code
 * button, and one-key login is set up in onCreate, answered through the auth-success LiveData and
 * torn down in onDestroy.
 */
package com.zaltabex.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.model.UserViewModel;

/** /usermodule/route/USER_LOGIN: phone and password login, registration with a verification code. */
public class LoginActivity extends UserViewModelBaseActivity {
    /**
     * Created together with the activity object, so it already exists when the base onCreate asks
     * setBaseViewModel for it.
     */
    private final UserViewModel userViewModel = new UserViewModel();
    private EditText etPhone, etPassword, etCode;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        String type = getIntent().getStringExtra("type");
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etCode = findViewById(R.id.etCode);
        Button btnGetCode = findViewById(R.id.btnGetCode);
        btnGetCode.setOnClickListener(v -> {
            if (filled(etPhone, "请输入手机号")) {
                userViewModel.getVerificationCode(this, text(etPhone));
            }
        });
        // A positive value, e.g. 45, disables the button and shows "45s"; zero or less enables it
        // again with its label.
        userViewModel.verificationCodeTime.observe(this, time -> {
            btnGetCode.setEnabled(time <= 0);
            btnGetCode.setText(time <= 0 ? "获取验证码" : time + "s");
        });
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // && stops at the first empty field, so only one hint toast appears.
            if (filled(etPhone, "请输入手机号") && filled(etPassword, "请输入密码")) {
                userViewModel.loginByPhone(this, type, text(etPhone), text(etPassword));
            }
        });
        findViewById(R.id.btnRegister).setOnClickListener(v -> {
            if (filled(etPhone, "请输入手机号") && filled(etPassword, "请输入密码") && filled(etCode, "请输入验证码")) {
                // The invite code is always sent as an empty string.
                userViewModel.register(this, text(etPhone), text(etPassword), text(etCode), "");
            }
        });
        findViewById(R.id.btnWechatLogin).setOnClickListener(v -> userViewModel.wxLogin(this, type));
        userViewModel.initOneKeyLogin(getApplication(), AppConfigInfo.ALI_LOGIN_KEY, AppConfigInfo.APP_DEBUG);
        // The token from a successful one-key auth is exchanged for a login that carries the same
        // type.
        userViewModel.oneKeyLoginAuthSuccess.observe(this, token -> userViewModel.loginByAccessToken(this, token, type));
        findViewById(R.id.btnOneKeyLogin).setOnClickListener(v -> userViewModel.checkOneKeyLoginEnv());
    }

    private static String text(EditText editText) {
        // Trimmed, so a field holding only spaces counts as empty in filled.
        return editText.getText().toString().trim();
    }

    private boolean filled(EditText editText, String hint) {
        if (TextUtils.isEmpty(text(editText))) {
            showToast(hint);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        userViewModel.destroyOneKeyLogin();
        super.onDestroy();
    }
}
