/*
 * Plays the tracks stored for one music type through MusicService, starting at a given index.
 * musicType and position come from the launch extras. onCreate disables the controls and loads the
 * tracks off the main thread, then hands the list to the service, which is both started and bound,
 * and registers a receiver. Button taps go through AdUtil.countClick and are broadcast as
 * MusicService.ACTION, while notification actions call the bound service directly. EventBus events
 * from the player set the labels and buttons and start a Handler loop that refreshes the times and
 * the seek bar.
 */
package com.galtalio.module_play_audio.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity;
import com.zaltabex.libbasecoreui.greendao.MusicPlayingEntity;
import com.zaltabex.libbasecoreui.manager.AudioManager;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.galtalio.module_play_audio.R;
import com.galtalio.module_play_audio.bean.Music;
import com.galtalio.module_play_audio.databinding.ActivityAudioPlayBinding;
import com.galtalio.module_play_audio.service.MusicService;
import com.galtalio.module_play_audio.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAudioPlayBinding binding;
    /**
     * Values of the NOTIFICATION_BTN_STATE extra on a NOTIFICATION_ACTION broadcast, dispatched in
     * receiver.
     */
    public static final int NOTIFICATION_PLAY = 0;
    public static String NOTIFICATION_BTN_STATE = "notification_btn_state";
    public static String NOTIFICATION_ACTION = "notification_action";
    public static final int NOTIFICATION_NEXT_MUSIC = 1;
    public static final int NOTIFICATION_PRE_MUSIC = 2;
    /**
     * Set only in onServiceConnected, so it stays null until the bound service has connected.
     */
    private MusicService musicService;
    /**
     * True while the user's finger is on the seek bar; it keeps the Handler loop from overwriting
     * the dragged progress.
     */
    private boolean isSeekBarChanging;
    /**
     * Set once initService has requested the bind; onDestroy uses it to decide whether to unbind
     * and unregister.
     */
    private boolean serviceBound;
    /**
     * Package-private so the generated AudioPlayActivity$$ARouter$$Autowired can write them from
     * the "music_type" and "position" extras.
     */
    String musicType;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; event() receives the player's updates through
        // it.
        EventBus.getDefault().register(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivPre.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        // Controls start disabled. onNext enables them when cached files match the start track,
        // and a playing event enables them too.
        binding.seekBar.setEnabled(false);
        binding.tvMusicType.setText(musicType);
        binding.ivPlay.setEnabled(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // loadData moves the query to the IO scheduler itself, so this thread only builds the
        // subscription, and results arrive on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }).start();

    }

    /**
     * Loads the tracks for musicType, turns them into Music items and hands them to MusicService.
     * A result without a track at the start index (none at all, as for a launch without a music
     * type) does nothing, so the controls stay disabled.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<List<AudioDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioDbEntity>> e) throws Exception {
                // Runs on an IO thread because of subscribeOn. One onNext is emitted and
                // onComplete is not called; an exception thrown here goes to onError.
                List<AudioDbEntity> listData = AudioManager.getInstance().getAudioData(musicType);
                e.onNext(listData);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AudioDbEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AudioDbEntity> audioDbEntities) {
                // Rejects a null list and a start index past the end. For example, position 3 with
                // three tracks (indices 0 to 2) stops here.
                if (audioDbEntities != null && position < audioDbEntities.size()) {
                    ArrayList<Music> musicList = new ArrayList<>();
                    for (AudioDbEntity audioDbEntity : audioDbEntities) {
                        Music music = new Music();
                        music.url = audioDbEntity.getOss_file();
                        music.name = audioDbEntity.getName();
                        musicList.add(music);
                    }
                    String name = musicList.get(position).name;
                    // Looks in the app's external cache directory for files matching the start
                    // track's name. Any match enables the controls at once; otherwise they wait
                    // for the playing event.
                    ArrayList<String> cachedNames = FileUtils.getFileNames(getExternalCacheDir().getAbsolutePath(), name);
                    if (cachedNames != null && cachedNames.size() > 0) {
                        binding.ivPlay.setEnabled(true);
                        binding.ivPre.setEnabled(true);
                        binding.ivNext.setEnabled(true);
                        binding.seekBar.setEnabled(true);
                    } else {
                        binding.ivPlay.setEnabled(false);
                        binding.ivNext.setEnabled(false);
                        binding.ivPre.setEnabled(false);
                        binding.seekBar.setEnabled(false);
                    }
                    // The service and the receiver are set up together, and only when a start
                    // track exists.
                    initService(musicList);
                    initBroadcastReceiver();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the shared error toast; the controls stay disabled.
                Toast.makeText(AudioPlayActivity.this, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_ACTION);
        intentFilter.addAction(MusicService.ACTION);
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach this receiver.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only NOTIFICATION_ACTION is handled. MusicService.ACTION intents, including those
            // sent by this activity's own buttons, have no effect here.
            if (intent.getAction().equals(NOTIFICATION_ACTION)) {
                // A missing extra gives -1, which falls to the default error toast; the icon and
                // the notification are still refreshed afterwards.
                int state = intent.getIntExtra(NOTIFICATION_BTN_STATE, -1);
                switch (state) {
                    case NOTIFICATION_PLAY:
                        musicService.play();
                        break;
                    case NOTIFICATION_NEXT_MUSIC:
                        // Previous and next use the same service method, with +1 for next and -1
                        // for previous.
                        musicService.next(1);
                        break;
                    case NOTIFICATION_PRE_MUSIC:
                        musicService.next(-1);
                        break;
                    default:
                        Toast.makeText(context, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
                        break;
                }
                updateNotificationBtnPlayOrPause();
                musicService.updateNotification();

            }
        }
    };

    /**
     * Chooses the play button image from the static MusicService.isPlaying flag: the image event()
     * uses for playing (code 1), otherwise the one it uses for paused (code 2).
     */
    private void updateNotificationBtnPlayOrPause() {
        if (MusicService.isPlaying) { //播放状态的时候，变成停止状态
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_zanting);
        } else {
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_bf);
        }
    }

    /**
     * Reuses the launch extras bundle, so the service receives the original extras along with the
     * track list and the start index.
     */
    private void initService(ArrayList<Music> musicList) {
        Intent intent = new Intent(this, MusicService.class);
        Bundle bundle = getIntent().getExtras();
        bundle.putParcelableArrayList("music_data", musicList);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startService(intent);
        // Because the service is also started, the unbind in onDestroy does not by itself destroy
        // it.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        // Set as soon as the bind is requested, before onServiceConnected runs.
        serviceBound = true;
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.MusicBinder) service).getService();
            // initMusic runs on every connection, so a reconnect runs it again.
            musicService.initMusic();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The banner's key includes the music type, for example "AudioPlayActivity_" followed by
        // the type.
        AdUtil.showBannerAd(this, binding.adContainer, "AudioPlayActivity_" + musicType);

    }

    @Override
    public void onClick(View v) {
        // The dispatch by view id runs only inside the callback passed to AdUtil.countClick with
        // 2. The lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
        AdUtil.countClick(this, 2, () -> {
            if (v.getId() == R.id.iv_next) {
                nextMusic();
            } else if (v.getId() == R.id.iv_pre) {
                preMusic();
            } else if (v.getId() == R.id.iv_play) {
                playMusic();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends the play command as a broadcast with BTN_STATE set to PLAY_STATE instead of calling
     * musicService; nextMusic and preMusic do the same with their own states.
     */
    public void playMusic() {
        Intent intent = new Intent();
        intent.setAction(MusicService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt(MusicService.BTN_STATE, MusicService.PLAY_STATE);
        intent.putExtras(bundle);
        sendBroadcast(intent);

    }

    public void nextMusic() {
        Intent intent = new Intent();
        intent.setAction(MusicService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt(MusicService.BTN_STATE, MusicService.NEXT_MUSIC_STATE);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    public void preMusic() {
        Intent intent = new Intent();
        intent.setAction(MusicService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt(MusicService.BTN_STATE, MusicService.PRE_MUSIC_STATE);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * Message 1 redraws the current and total times and the seek bar from the service, then posts
     * another 1 at once. The loop repeats on the main thread until removeCallbacksAndMessages
     * clears it in event() or onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The "00:00" is overwritten straight away by the formatted current time.
                binding.tvCurTime.setText("00:00");
                binding.tvCurTime.setText(TimeUtils.formatTime(musicService.getCurrent()));
                binding.tvTotalTime.setText(TimeUtils.formatTime(musicService.getTime()));
                // Progress and max are both in the units returned by musicService.getCurrent and
                // getTime. While the user drags the bar, the progress is left to the finger.
                if (!isSeekBarChanging) {
                    binding.seekBar.setProgress(musicService.getCurrent());
                }
                binding.seekBar.setMax(musicService.getTime());
                // A new listener replaces the old one on each pass; only the latest instance
                // receives touch events.
                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        isSeekBarChanging = true;

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isSeekBarChanging = false;
                        // Seeks once, on release, to the dragged progress.
                        musicService.seekTo(seekBar.getProgress());

                    }
                });
                handler.sendEmptyMessage(1);
            }
        }
    };

    private void updateBtnPlayOrPause() {
        if (MusicService.isPlaying) { //播放状态的时候，变成停止状态
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_zanting);
        } else {
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_bf);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is bound and the receiver registered together once the tracks are loaded;
        // both are undone whether or not the service has connected yet.
        if (serviceBound) {
            unbindService(conn);
            unregisterReceiver(receiver);
        }
        // Removes the pending loop message, so no refresh touches the views or the service after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // Only the player's events carry a MusicPlayingEntity. code 0 means preparing or
        // caching, 1 playing, 2 paused.
        if (eventEntity.getCode() != EventBusConstants.UPDATE_PLAY_AUDIO_TIME) return;
        // The cast relies on the code check above.
        MusicPlayingEntity data = (MusicPlayingEntity) eventEntity.getData();
        // Reads from musicService, so player events are expected only after the service has
        // connected.
        binding.tvMusicName.setText(musicService.getMusicName());
        if (data.code == 0) { // 准备中或缓存中
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_bf);
            binding.tvCurTime.setText("00:00");
            binding.tvTotalTime.setText("缓存中...");
        } else if (data.code == 1) { // 播放中
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_zanting);
            binding.seekBar.setEnabled(true);
            binding.tvCurTime.setText("00:00");
            binding.tvTotalTime.setText(TimeUtils.formatTime(musicService.getTime()));
            // Clears any running loop before posting a new message, so repeated playing or paused
            // events never leave two loops posting.
            handler.removeCallbacksAndMessages(null);
            binding.ivPlay.setEnabled(true);
            binding.ivPre.setEnabled(true);
            binding.ivNext.setEnabled(true);
            handler.sendEmptyMessage(1);
        } else if (data.code == 2) { // 暂停
            binding.ivPlay.setImageResource(R.drawable.aa_bofang_btn_bf);
            // A pause shows the total time and restarts the refresh loop, so the time and seek bar
            // keep following the service.
            binding.tvTotalTime.setText(TimeUtils.formatTime(musicService.getTime()));
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
    }
}
