/*
 * Drives the "mine" screen. It inflates the view binding and sends every tap on its seven
 * clickable views to one click handler. On each resume it reloads an information ad and fills in
 * the user row and VIP badge, based on the pay switch and login state. Taps first pass through the
 * ad click counter, then open the matching screen or ask for confirmation before clearing the
 * cache. The binding and the single tips dialog are shared state, so onCreateView must run before
 * onResume or any click.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentMineBinding;
import com.zaltabex.module_user.mine.BaseMineFragment;
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity;

import kotlin.Unit;

public class MineFragment extends BaseMineFragment implements View.OnClickListener {

    /**
     * Set only in onCreateView; onResume, onClick and the delayed runnable all dereference it
     * without a null check.
     */
    private FragmentMineBinding binding;
    /**
     * Holds at most one open confirmation dialog; it is null whenever no dialog is showing.
     */
    private CommonTipsDialog commonTipsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here; the fragment framework adds the returned
        // view itself.
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        initListener();
        return binding.getRoot();
    }

    /**
     * Only views registered here reach onClick, so a new clickable view needs a line here as well
     * as a branch there.
     */
    private void initListener() {
        binding.tvClean.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvKf.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.tvYs.setOnClickListener(this);
        binding.rlUser.setOnClickListener(this);
        binding.ivVip.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad width is the screen width in dp minus 40, for example 1080 px at density 3 gives
        // 360 dp, so 320.
        AdUtil.showInformationAd(requireActivity(), binding.adContainer,
                "MineFragment",
                SizeUtils.px2dp(requireActivity().getResources().getDisplayMetrics().widthPixels) - 40);
        //上架
        if (SwitchKeyUtils.getPayStatus()) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.rlUser.setVisibility(View.VISIBLE);
            // The name and share ID come from the cached user info entity, and the badge image
            // depends on isVip.
            if (UserInfoUtils.getInstance().isLogin()) {
                //已登录
                binding.tvName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
                binding.tvId.setText("ID:" + UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id());
                if (UserInfoUtils.getInstance().isVip()) {
                    //已登录 已购买VIP
                    binding.ivVip.setBackgroundResource(R.mipmap.vip_ykt);
                } else {
                    //已登录 未购买VIP
                    binding.ivVip.setBackgroundResource(R.mipmap.vip_wkt);
                }
            } else {
                //未登录
                binding.tvName.setText("登录/注册");
                binding.tvId.setText("点击登录查看更多");
                binding.ivVip.setBackgroundResource(R.mipmap.vip_wkt);
            }
        } else {
            //未上架
            binding.ivVip.setVisibility(View.INVISIBLE);
            // GONE removes the user row from the layout, while the VIP badge stays INVISIBLE and
            // keeps its space.
            binding.rlUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // All navigation runs inside this callback with a count of 1, so AdUtil.countClick decides
        // whether and when the branch below executes.
        AdUtil.countClick(requireActivity(), 1, () -> {
            if (v.getId() == R.id.tv_feedback) {
                //启动反馈意见
                HelpCenterActivity.start(getActivity());
            } else if (v.getId() == R.id.tv_clean) {
                //清理缓存
                showCommTipDialog();

            } else if (v.getId() == R.id.tv_about) {
                //关于我们
                JumpActivityUtils.goAboutUsActivity(getContext());

            } else if (v.getId() == R.id.tv_kf) {
                //打开客服界面
                CustomerServiceActivity.start(getContext());

            } else if (v.getId() == R.id.tv_ys) {
                //打开隐私设置界面
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();

            } else if (v.getId() == R.id.rl_user) {
                //打开用户信息界面或登录界面
                if (UserInfoUtils.getInstance().isLogin() || !MmkvUtils.get("LOGIN_OUT", false)) {
                    // Goes to user info when logged in, or when the stored LOGIN_OUT flag is
                    // absent or false; only an explicitly logged-out user reaches the login route.
                    ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
                } else {
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                }

            } else if (v.getId() == R.id.iv_vip) {
                //打开开通VIP界面
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
            }
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    private void showCommTipDialog() {
        // Dismissing any earlier dialog first stops repeated taps from stacking several dialogs.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();

                showLoadingDialog();
                // Clears the app's cache directory through the base fragment's view model.
                getViewModel().clearCache(requireContext().getCacheDir());

                // The loading dialog closes and the success toast appears after a fixed 1500 ms,
                // posted on tvClean, whatever the clear call above does.
                binding.tvClean.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);
            }
        });

        commonTipsDialog.show();
    }

    private void hideCommTipDialog() {
        // The null check lets cancel, confirm and showCommTipDialog all call this whether or not a
        // dialog is open.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }

}
