package com.galtalio.module_play_audio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtalio.module_play_audio.activity.AudioPlayActivity;
import com.galtalio.module_play_audio.service.MusicService;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity;
import com.zaltabex.libbasecoreui.manager.AudioManager;
import com.zaltabex.module_host.databinding.FragmentZmBinding;
import com.zaltabex.module_host.fragment.ZhumianFragment;
import com.zaltabex.moduledev.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SleepAudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** What MyApplication.initSQL does on first run. */
    private void copyAudioDb() throws Exception {
        File db = app.getDatabasePath("audio.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("audio.db")) {
            Files.copy(in, db.toPath());
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(getMainLooper());
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
        }
        assertTrue(done.getAsBoolean());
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
    public void playerPlaysTrackAtPositionAndStepsWrapping() throws Exception {
        copyAudioDb();
        for (String name : new String[] {"雨夜", "溪边", "微风"}) {
            new File(app.getExternalCacheDir(), name).createNewFile();
        }
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        Intent launch = new Intent(app, AudioPlayActivity.class).putExtra("music_type", "安静入睡").putExtra("position", 2);
        // Only created: a later idle() would spin on the screen's self-posting refresh message.
        ActivityController<AudioPlayActivity> controller = Robolectric.buildActivity(AudioPlayActivity.class, launch).create();
        AudioPlayActivity activity = controller.get();
        Intent[] started = new Intent[1];
        // The screen starts the service, then binds it: run the start command before the binding.
        until(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedService()) != null);
        service.onStartCommand(started[0], 0, 1);
        TextView name = activity.findViewById(R.id.tv_music_name);
        until(() -> "微风".equals(name.getText().toString()));
        assertEquals("安静入睡", ((TextView) activity.findViewById(R.id.tv_music_type)).getText().toString());
        assertEquals("01:00", ((TextView) activity.findViewById(R.id.tv_total_time)).getText().toString());
        assertTrue(MusicService.isPlaying);

        activity.findViewById(R.id.iv_next).performClick();
        until(() -> "雨夜".equals(name.getText().toString()));
        activity.findViewById(R.id.iv_pre).performClick();
        until(() -> "微风".equals(name.getText().toString()));
        activity.findViewById(R.id.iv_play).performClick();
        until(() -> !MusicService.isPlaying);
        controller.destroy();
    }
}
