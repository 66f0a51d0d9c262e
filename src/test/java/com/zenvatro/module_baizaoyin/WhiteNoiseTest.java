/*
 * Runs the white-noise feature inside the whole app. The first test launches with a stored user,
 * agrees to the privacy dialog and opens the sound settings from the home screen. It then checks
 * the list, picks a sound and follows its download, looping playback and the mini player's pause,
 * resume and close. The second test builds the settings screen alone on a one-sound list to check
 * how a name without an extension is shown. Each test first resets process-wide statics with
 * AppHost.newProcess.
 */
package com.zenvatro.module_baizaoyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.activity.MyHomeActivity;
import com.zenvatro.module_baizaoyin.databinding.ActivityBaiZaoYinSettingBinding;
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity;
import com.zenvatro.module_baizaoyin.provider.BaiZaoYinModuleProvider;
import com.zenvatro.module_baizaoyin.ui.BaiZaoYinSettingActivity;
import com.zenvatro.module_baizaoyin.utils.AudioPlayUtils;
import com.zenvatro.module_baizaoyin.utils.BaiZaoYinModuleInitUtil;
import com.zenvatro.module_baizaoyin.utils.CacheUtils;
import com.zaltabex.moduledev.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    /**
     * The most recently started running activity; it throws if none is running.
     */
    private Activity top() {
        List<Activity> activities = host.activities();
        return activities.get(activities.size() - 1);
    }

    @Test
    public void aVipUserDownloadsASoundThatPlaysLoopingAndTheMiniPlayerPausesResumes() throws Exception {
        AppHost.newProcess();
        // Stored before launch, so the app starts with this user already saved.
        MmkvUtils.save("user_info", "{\"token\": \"t\", \"userInfo\": {\"vip_info\": {\"vip_type\": 1}}}");
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        assertTrue(host.runUntil(() -> top() instanceof MyHomeActivity));
        AppHost.click("专注");
        // Runs twelve 50 ms passes so the tab switch finishes before the icon lookup.
        host.run(600);
        top().findViewById(com.zaltabex.module_host.R.id.iv_music).performClick();
        assertTrue(host.runUntil(() -> top() instanceof BaiZaoYinSettingActivity));
        host.run(100);
        ActivityBaiZaoYinSettingBinding b = ((BaiZaoYinSettingActivity) top()).binding;
        RecyclerView rv = b.rvAudioListView;
        // Checked before any choice: a two-column grid of three sounds, the first titled 雨声, and
        // the player container hidden.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("雨声", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, b.cvPlayContainer.getVisibility());

        rv.getChildAt(0).performClick();
        assertTrue(host.runUntil(() -> b.cvPlayContainer.getVisibility() == View.VISIBLE));
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
        // The download is stored in the audio cache under its title plus .wav. The 2000 ms is what
        // the MediaPlayer shadow computes from the file header as frame length × 1000 / frame
        // rate, truncated to int.
        assertEquals(16044, new File(CacheUtils.INSTANCE.getAudioCachePath(), "雨声.wav").length());
        assertEquals(2000, AudioPlayUtils.INSTANCE.getDuration());
        assertTrue(AudioPlayUtils.INSTANCE.getRxAudioPlayer().getMediaPlayer().isLooping());
        assertEquals("正在播放 雨声", b.tvMusicName.getText().toString());
        assertTrue(ARouter.getInstance().navigation(BaiZaoYinModuleProvider.class).isPlaying());

        // Pausing is checked at once. Resuming is checked after 3000 ms, sixty passes and longer
        // than the 2000 ms sound, so looping must keep it playing past its end.
        b.ivPlay.performClick();
        assertFalse(AudioPlayUtils.INSTANCE.isPlaying());
        b.ivPlay.performClick();
        host.run(3000);
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
        // Closing only hides the mini player; playback continues.
        b.ivClose.performClick();
        assertEquals(View.GONE, b.cvPlayContainer.getVisibility());
        assertTrue(AudioPlayUtils.INSTANCE.isPlaying());
    }

    @Test
    public void aSoundNamedWithoutAnExtensionIsListedByItsWholeName() throws Exception {
        AppHost.newProcess();
        BaiZaoYinModuleInitUtil.INSTANCE.setAudioList(Collections.singletonList(new BaiZaoYinInfoEntity("海浪", "", "")));
        // Built directly rather than through host, so it is not among host.activities; run then
        // lets the list lay out.
        BaiZaoYinSettingActivity activity = Robolectric.buildActivity(BaiZaoYinSettingActivity.class).setup().get();
        host.run(100);
        RecyclerView rv = activity.binding.rvAudioListView;
        assertEquals("海浪", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
