/*
 * Robolectric tests of the sleep-audio path. They cover the audio.db asset copy, the sleep tab's
 * lists, and opening the player at the tapped track. They also check download, pause, resume,
 * seeking and wrap-around stepping in the player, restarting a track after another one was
 * started, notification handling, a corrupt cached file, and a service restart without an intent.
 * AppHost.server runs once for the class and AppHost.newProcess runs before each test. The player
 * tests go through openTrack and wait on the text of AppHost.screens, using it as the failure
 * message so that a timeout shows what was on screen.
 */
package com.galtalio.module_play_audio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtalio.module_play_audio.activity.AudioPlayActivity;
import com.galtalio.module_play_audio.bean.Music;
import com.galtalio.module_play_audio.service.MusicService;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity;
import com.zaltabex.libbasecoreui.greendao.MusicPlayingEntity;
import com.zaltabex.libbasecoreui.manager.AudioManager;
import com.zaltabex.module_host.activity.MyHomeActivity;
import com.zaltabex.module_host.databinding.FragmentZmBinding;
import com.zaltabex.module_host.fragment.ZhumianFragment;
import com.zaltabex.moduledev.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepAudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once before any test in the class; setUp then calls AppHost.newProcess before each
     * test.
     */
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
        // The parent directory is created because it may not exist in a fresh Robolectric app.
        // Files.copy without a replace option throws if the file already exists, so each test
        // copies at most once.
        File db = app.getDatabasePath("audio.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("audio.db")) {
            Files.copy(in, db.toPath());
        }
    }

    @Test
    public void audioDbIsReadOnlyAfterTheCopyAndTabIndexesMatchThePlayerList() throws Exception {
        // Before the copy, the query for the type returns an empty list instead of failing, and
        // the database file is still absent.
        assertTrue(AudioManager.getInstance().getAudioData("安静入睡").isEmpty());
        assertFalse(app.getDatabasePath("audio.db").exists());
        copyAudioDb();
        List<AudioDbEntity> sleep = AudioManager.getInstance().getAudioData("安静入睡");
        assertEquals(3, sleep.size());
        // For each of the three rows, querying by that row's own kind_scd must give the same id at
        // the same index. For example, row 2's id must sit at index 2 of its kind_scd list, so a
        // tab position can be reused as the player's position.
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
        // Drains the posted main-thread work so the fragment's lists are filled before their sizes
        // are read.
        shadowOf(getMainLooper()).idle();
        FragmentZmBinding b = fragment.binding;
        // The expected sizes are 8 entries in the type list, 3 in the 安静入睡 list and 2 in the
        // rvFragmentThreeYs list.
        assertEquals(8, b.rvFragmentThreeType.getAdapter().getItemCount());
        assertEquals(3, b.rvFragmentThreeAjrm.getAdapter().getItemCount());
        assertEquals(2, b.rvFragmentThreeYs.getAdapter().getItemCount());
        // Scrolls first so that position 2 has a bound holder, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        b.rvFragmentThreeAjrm.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        View third = b.rvFragmentThreeAjrm.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("微风", ((TextView) third.findViewById(com.zaltabex.module_host.R.id.tv_adapter_fragment_three_sleep_title)).getText().toString());

        third.performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric records the started intent instead of launching it, so the extras can be
        // read directly.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("安静入睡", opened.getStringExtra("music_type"));
        // The default of -1 makes a missing extra fail the check instead of reading as 0.
        assertEquals(2, opened.getIntExtra("position", -1));
    }

    @Test
    public void aSleepTrackDownloadsFromTheServerPlaysForItsLengthAndStepsWrapping() throws Exception {
        AppHost host = new AppHost();
        AudioPlayActivity player = openTrack(host, "雨夜");
        // The expected text is the track name, its type, the current time and the total time.
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        TextView name = player.findViewById(R.id.tv_music_name);
        // The download lands in the external cache under the track's name; 16044 is the expected
        // byte length of that file.
        assertEquals(16044, new File(app.getExternalCacheDir(), "雨夜").length());
        assertTrue(MusicService.isPlaying);

        // The first press on iv_play pauses. After 1000 ms of host time the player is still
        // stopped and the clock still reads 00:00.
        player.findViewById(R.id.iv_play).performClick();
        host.run(1000);
        assertFalse(MusicService.isPlaying);
        assertEquals("00:00", ((TextView) player.findViewById(R.id.tv_cur_time)).getText().toString());
        player.findViewById(R.id.iv_play).performClick();
        // The second press resumes, and runUntil waits until the clock moves to 00:01.
        assertTrue(host.runUntil(() -> "00:01".contentEquals(((TextView) player.findViewById(R.id.tv_cur_time)).getText())));

        // The track order is 雨夜 (0), 溪边 (1), 微风 (2). Next moves from 0 to 1. The two presses on
        // previous then go from 1 to 0 and from 0 to 2, which shows the wrap at the start of the
        // list.
        player.findViewById(R.id.iv_next).performClick();
        assertTrue(host.runUntil(() -> "溪边".contentEquals(name.getText()) && MusicService.isPlaying));
        player.findViewById(R.id.iv_pre).performClick();
        player.findViewById(R.id.iv_pre).performClick();
        assertTrue(host.runUntil(() -> "微风".contentEquals(name.getText()) && MusicService.isPlaying));
        // The last track ends after its two seconds and the first one follows.
        assertTrue(host.runUntil(() -> "雨夜".contentEquals(name.getText())));
    }

    /** Agrees to the privacy dialog, opens the sleep tab and taps the track; gives the player screen. */
    private static AudioPlayActivity openTrack(AppHost host, String track) throws Exception {
        // Waits 200 ms so the privacy dialog is on screen before its button is clicked.
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        // Continues only once the home screen is the sole activity, that is, after the dialog has
        // closed.
        assertTrue(host.runUntil(() -> host.activities().size() == 1 && host.activities().get(0) instanceof MyHomeActivity));
        AppHost.click("助眠");
        // Gives the 助眠 tab 600 ms to fill its lists before the track title is clicked.
        host.run(600);
        AppHost.click(track);
        assertTrue(host.runUntil(() -> host.activities().size() == 2));
        // The player is the second activity, above the home screen.
        return (AudioPlayActivity) host.activities().get(1);
    }

    @Test
    public void aTrackStoppedByAStartAtAnotherTrackPlaysFromTheStartWhenOpenedAgain() throws Exception {
        AppHost host = new AppHost();
        AudioPlayActivity player = openTrack(host, "雨夜");
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        player.finish();
        host.run(100);
        // What the 溪边 screen sends when it is closed before the service connects.
        ArrayList<Music> tracks = new ArrayList<>();
        // The list is built from the same rows in the same order as the tab, so position 1 is 溪边.
        for (AudioDbEntity entity : AudioManager.getInstance().getAudioData("安静入睡")) {
            Music music = new Music();
            music.url = entity.getOss_file();
            music.name = entity.getName();
            tracks.add(music);
        }
        // Starting the service directly, with no player screen open, stands for the 溪边 screen
        // closing before the service connects.
        app.startService(new Intent(app, MusicService.class).putExtra("music_type", "安静入睡").putExtra("position", 1)
                .putParcelableArrayListExtra("music_data", tracks));
        host.run(100);

        // 雨夜 is opened again after the service has been pointed at 溪边. The wait below expects 雨夜
        // to play from its start and 溪边 to follow it.
        AppHost.click("雨夜");
        assertTrue(host.runUntil(() -> host.activities().size() == 2));
        // 雨夜 plays to its end, and the next track follows once downloaded.
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("溪边 | 安静入睡 | 00:00 | 00:02")));
    }

    /** Presses play in the notification as soon as the service says the track is loading. */
    public static class PlayInTheNotificationWhileLoading {
        /**
         * Unregisters before sending the broadcast, so only the first event with code 0 triggers a
         * press.
         */
        @Subscribe
        public void on(EventEntity event) {
            if (event.getData() instanceof MusicPlayingEntity && ((MusicPlayingEntity) event.getData()).code == 0) {
                EventBus.getDefault().unregister(this);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioPlayActivity.NOTIFICATION_ACTION)
                        .putExtra(AudioPlayActivity.NOTIFICATION_BTN_STATE, AudioPlayActivity.NOTIFICATION_PLAY));
            }
        }
    }

    @Test
    public void playInTheNotificationWhileTheFirstTrackDownloadsIsIgnored() throws Exception {
        AppHost host = new AppHost();
        // Registered before the track opens so that the first loading event is caught.
        EventBus.getDefault().register(new PlayInTheNotificationWhileLoading());
        openTrack(host, "雨夜");
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        // The play press during loading must not toggle the track off: the track ends up playing
        // once it has loaded.
        assertTrue(MusicService.isPlaying);
    }

    @Test
    public void aCorruptCachedTrackIsReportedAndTheControlsStillWork() throws Exception {
        // A short text file is placed at the track's cache path, so the player finds a file that
        // cannot be played and reports the error toast.
        Files.write(new File(app.getExternalCacheDir(), "雨夜").toPath(), "not a sound".getBytes());
        AppHost host = new AppHost();
        AudioPlayActivity player = openTrack(host, "雨夜");
        assertTrue(host.runUntil(() -> "系统出错，请稍后重试！".equals(ShadowToast.getTextOfLatestToast())));
        // After the error, both play and next must still respond; next has to reach 溪边 and show
        // its times.
        player.findViewById(R.id.iv_play).performClick();
        host.run(200);
        player.findViewById(R.id.iv_next).performClick();
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("溪边 | 安静入睡 | 00:00 | 00:02")));
    }

    @Test
    public void theSeekBarStaysUnderTheFingerWhileDraggedAndSeeksAtTheEnd() throws Exception {
        AppHost host = new AppHost();
        AudioPlayActivity player = openTrack(host, "雨夜");
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        host.run(100);
        SeekBar bar = player.findViewById(R.id.seekBar);
        // The shadow exposes the registered listener, so a drag can be driven without touch
        // events.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // The bar must stay at 1500 during 300 ms of playback, because progress updates are
        // expected to leave it alone while a drag is in progress. Releasing the bar then seeks,
        // and the clock is expected to show 00:01.
        bar.setProgress(1500);
        host.run(300);
        assertEquals(1500, bar.getProgress());
        drag.onStopTrackingTouch(bar);
        TextView current = player.findViewById(R.id.tv_cur_time);
        assertTrue(host.runUntil(() -> "00:01".contentEquals(current.getText())));
    }

    @Test
    public void aClosedPlayerLeavesNoReceiverAndTheNotificationOpensThePlayerWithoutATrack() throws Exception {
        AppHost host = new AppHost();
        AudioPlayActivity player = openTrack(host, "雨夜");
        assertTrue(AppHost.screens().toString(), host.runUntil(() -> AppHost.screens().toString().contains("雨夜 | 安静入睡 | 00:00 | 00:02")));
        player.finish();
        host.run(200);
        // After the player finishes, no registered receiver may still listen for the notification
        // action.
        assertFalse(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getIntentFilter().hasAction(AudioPlayActivity.NOTIFICATION_ACTION)));

        // The notification's body names the player screen only, with no music type.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1002).contentIntent.send();
        // Sending the contentIntent of notification 1002 opens a second activity.
        assertTrue(host.runUntil(() -> host.activities().size() == 2));
        host.run(500);
        assertTrue(host.activities().get(1) instanceof AudioPlayActivity);
        // With no music type in the intent, the player opens with iv_play disabled.
        assertFalse(host.activities().get(1).findViewById(R.id.iv_play).isEnabled());
    }

    @Test
    public void aStickyRestartWithoutAnIntentDoesNotCrashTheService() {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // A null intent with START_FLAG_RETRY stands for a restart by the system. The service must
        // return START_NOT_STICKY instead of crashing.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1));
    }
}
