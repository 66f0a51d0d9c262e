package com.zenvatro.module_baizaoyin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvatro.module_baizaoyin.provider.BaiZaoYinModuleProvider;
import com.zenvatro.module_baizaoyin.databinding.ActivityBaiZaoYinSettingBinding;
import com.zenvatro.module_baizaoyin.ui.BaiZaoYinSettingActivity;
import com.zenvatro.module_baizaoyin.utils.AudioPlayUtils;
import com.zenvatro.module_baizaoyin.utils.BaiZaoYinModuleInitUtil;
import com.zenvatro.module_baizaoyin.utils.CacheUtils;
import com.zaltabex.moduledev.AppHost;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProgressDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {
    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppHost.newProcess();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        BaiZaoYinModuleInitUtil.init(RuntimeEnvironment.getApplication());
        new File(CacheUtils.INSTANCE.getAudioCachePath(), "雨声.wav").createNewFile();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void gridOfSoundsTapPlaysLoopingAndMiniPlayerPausesResumes() {
        ARouter.getInstance().build("/baizaoyin/route/ACTIVITY_BAIZAOYIN_SETTING").navigation();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaiZaoYinSettingActivity activity = Robolectric.buildActivity(BaiZaoYinSettingActivity.class, opened).setup().get();
        ActivityBaiZaoYinSettingBinding b = activity.binding;
        RecyclerView rv = b.rvAudioListView;
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("雨声", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        rv.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
        assertTrue(AudioPlayUtils.INSTANCE.getRxAudioPlayer().getMediaPlayer().isLooping());
        assertEquals(View.VISIBLE, b.cvPlayContainer.getVisibility());
        assertEquals("正在播放 雨声", b.tvMusicName.getText().toString());
        assertEquals("雨声.wav", AudioPlayUtils.INSTANCE.getLastPlay().getName());
        assertTrue(ARouter.getInstance().navigation(BaiZaoYinModuleProvider.class).isPlaying());

        b.ivPlay.performClick();
        assertFalse(AudioPlayUtils.INSTANCE.isPlaying());
        b.ivPlay.performClick();
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
        b.ivClose.performClick();
        assertEquals(View.GONE, b.cvPlayContainer.getVisibility());
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
    }

    @Test
    public void anUncachedSoundIsDownloadedFirst() {
        BaiZaoYinSettingActivity activity = Robolectric.buildActivity(BaiZaoYinSettingActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.binding.rvAudioListView.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("音频下载中...", shadowOf((ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());
    }
}
