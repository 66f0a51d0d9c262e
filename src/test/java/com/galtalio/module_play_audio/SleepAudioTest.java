package com.galtalio.module_play_audio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtalio.module_play_audio.activity.AudioPlayActivity;
import com.galtalio.module_play_audio.service.MusicService;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity;
import com.zaltabex.libbasecoreui.manager.AudioManager;
import com.zaltabex.module_host.activity.MyHomeActivity;
import com.zaltabex.module_host.databinding.FragmentZmBinding;
import com.zaltabex.module_host.fragment.ZhumianFragment;
import com.zaltabex.moduledev.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepAudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    /** What MyApplication.initSQL does on first run. */
    private void copyAudioDb() throws Exception {
        File db = app.getDatabasePath("audio.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("audio.db")) {
            Files.copy(in, db.toPath());
        }
    }

    @Test
    public void audioDbIsReadOnlyAfterTheCopyAndTabIndexesMatchThePlayerList() throws Exception {
        assertTrue(AudioManager.getInstance().getAudioData("安静入睡").isEmpty());
        assertFalse(app.getDatabasePath("audio.db").exists());
        copyAudioDb();
        List<AudioDbEntity> sleep = AudioManager.getInstance().getAudioData("安静入睡");
        assertEquals(3, sleep.size());
        for (int i = 0; i < sleep.size(); i++) {
            assertEquals(sleep.get(i).getId(), AudioManager.getInstance().getAudioData(sleep.get(i).getKind_scd()).get(i).getId());
        }
    }

    @Test
    public void sleepTabListsRowsByTypeAndATapOpensThePlayerAtThatTrack() throws Exception {
        copyAudioDb();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZhumianFragment fragment = new ZhumianFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        FragmentZmBinding b = fragment.binding;
        assertEquals(8, b.rvFragmentThreeType.getAdapter().getItemCount());
        assertEquals(3, b.rvFragmentThreeAjrm.getAdapter().getItemCount());
        assertEquals(2, b.rvFragmentThreeYs.getAdapter().getItemCount());
        b.rvFragmentThreeAjrm.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        View third = b.rvFragmentThreeAjrm.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("微风", ((TextView) third.findViewById(com.zaltabex.module_host.R.id.tv_adapter_fragment_three_sleep_title)).getText().toString());

        third.performClick();
        shadowOf(getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("安静入睡", opened.getStringExtra("music_type"));
        assertEquals(2, opened.getIntExtra("position", -1));
    }

    @Test
    public void aSleepTrackDownloadsFromTheServerPlaysForItsLengthAndStepsWrapping() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        assertTrue(host.runUntil(() -> host.activities().size() == 1 && host.activities().get(0) instanceof MyHomeActivity));
        AppHost.click("助眠");
        host.run(600);
        AppHost.click("雨夜");
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        AudioPlayActivity player = (AudioPlayActivity) host.activities().get(1);
        TextView name = player.findViewById(R.id.tv_music_name);
        assertEquals(16044, new File(app.getExternalCacheDir(), "雨夜").length());
        assertTrue(MusicService.isPlaying);

        player.findViewById(R.id.iv_play).performClick();
        host.run(1000);
        assertFalse(MusicService.isPlaying);
        assertEquals("00:00", ((TextView) player.findViewById(R.id.tv_cur_time)).getText().toString());
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(host.runUntil(() -> "00:01".contentEquals(((TextView) player.findViewById(R.id.tv_cur_time)).getText())));

        player.findViewById(R.id.iv_next).performClick();
        assertTrue(host.runUntil(() -> "溪边".contentEquals(name.getText()) && MusicService.isPlaying));
        player.findViewById(R.id.iv_pre).performClick();
        player.findViewById(R.id.iv_pre).performClick();
        assertTrue(host.runUntil(() -> "微风".contentEquals(name.getText()) && MusicService.isPlaying));
        // The last track ends after its two seconds and the first one follows.
        assertTrue(host.runUntil(() -> "雨夜".contentEquals(name.getText())));
    }
}
