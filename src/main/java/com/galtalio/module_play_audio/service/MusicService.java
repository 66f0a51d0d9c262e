/*
 * Plays a list of tracks in the background and mirrors play/pause, previous and next as buttons in
 * an ongoing notification. A start intent delivers the track list, position and music type. A
 * client bound through MusicBinder must then call initMusic, which reads those fields, before
 * play, next, seekTo or the getters are used. A track is played from the external cache when a
 * matching file is found there; otherwise it is downloaded first, and if the download fails its
 * URL is played directly. The player and its position are also kept in static fields, so a
 * repeated start with the same music type and position keeps the running track, and state changes
 * are posted on EventBus.
 */
package com.galtalio.module_play_audio.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.greendao.MusicPlayingEntity;
import com.zaltabex.libbasecoreui.listener.DownloaderListener;
import com.zaltabex.libbasecoreui.manager.FileDownloadManager;
import com.galtalio.module_play_audio.R;
import com.galtalio.module_play_audio.activity.AudioPlayActivity;
import com.galtalio.module_play_audio.bean.Music;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.galtalio.module_play_audio.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MusicService extends Service {
    /**
     * Player kept across starts; playMusic stops and releases it before storing the new one, so
     * each replacement frees the previous player.
     */
    static MediaPlayer mPreMediaPlayer;
    /**
     * List position of the track mPreMediaPlayer plays; onStartCommand and initMusic compare it
     * with the requested position to decide whether to reuse that player.
     */
    static int savePosition;
    public static String ACTION = "action";
    public static String BTN_STATE = "btn_state";
    /**
     * Button codes carried in the broadcast extra under BTN_STATE; the receiver's switch and
     * getPendingIntent both key on them.
     */
    public static final int PLAY_STATE = 0;
    public static final int NEXT_MUSIC_STATE = 1;
    public static final int PRE_MUSIC_STATE = 2;

    private ArrayList<Music> mMusicList;
    private MediaPlayer mMediaPlayer;
    private int mPosition;
    private static final String CHANNEL_ID = "1001";
    private static final int NOTIFICATION_ID = 1002;
    private static final String CHANNEL_NAME = "MyChannel";
    private RemoteViews remoteViews;
    String musicType;
    /**
     * Type of the list last loaded by initMusic; a start with a different type always loads
     * afresh.
     */
    String oldMusicType;
    /**
     * Drives the notification's play/pause image; written by play, next and the receiver, read by
     * updateNotification.
     */
    public static boolean isPlaying=true;
    private Notification notification;

    /**
     * Handles broadcasts with action ACTION, taking the button code from BTN_STATE, then refreshes
     * the notification, which needs remoteViews from initNotification.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ACTION)){
                int btn_state=intent.getIntExtra(BTN_STATE,-1);
                switch (btn_state){
                    case PLAY_STATE:
                        play();
                        break;
                    case NEXT_MUSIC_STATE:
                        // The old track is paused before next() because next() may start a
                        // download first, and the old one would otherwise keep playing meanwhile.
                        // There is none while the first track still loads.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.pause();
                        }
                        // next sets this back to true once playOrDownload returns, so the
                        // notification shows the playing state even while a download is pending.
                        isPlaying=false;
                        next(1);
                        break;
                    case PRE_MUSIC_STATE:
                        if (mMediaPlayer != null) {
                            mMediaPlayer.pause();
                        }
                        isPlaying=false;
                        next(-1);
                        break;
                    // Any other code, including the -1 used when the extra is absent, only shows
                    // an error toast; the notification is still refreshed.
                    default:
                        Toast.makeText(context, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
                        break;
                }
                updateNotification();
            }

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(ACTION);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        registerReceiver(receiver,intentFilter, RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // getService on the returned binder gives this instance, through which the client calls
        // initMusic and the playback controls.
        return new MusicBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings no intent, so no tracks: nothing to do.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // All three extras are required: musicType is compared with equals here and in initMusic,
        // and mMusicList is indexed by mPosition.
        musicType = intent.getExtras().getString("music_type");
        mPosition = intent.getExtras().getInt("position", 0);
        mMusicList = intent.getExtras().getParcelableArrayList("music_data");

        // Starting again on the same music type at another position stops the player kept from
        // before and drops it, as a stopped player cannot start again; at the same position
        // initMusic goes on with it.
        if (musicType.equals(oldMusicType) && mPosition != savePosition){
            if (null!=mPreMediaPlayer){
                mPreMediaPlayer.stop();
                mPreMediaPlayer.release();
                mMediaPlayer = mPreMediaPlayer = null;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Posts the notification, then loads or reuses a track. A new music type always loads the
     * track at mPosition. The same type reuses the kept player only if it still exists and
     * savePosition equals mPosition; otherwise the track is loaded anew. Reuse does not restart
     * the track: it copies the duration into the list and posts 1 if playing or 2 if paused, the
     * same codes play posts.
     */
    public void initMusic(){
        initNotification();
        if (!musicType.equals(oldMusicType)){
            oldMusicType = musicType;
            playOrDownload(mPosition);
        }else {
            if (null==mPreMediaPlayer){
                playOrDownload(mPosition);
            }else {
                if (mPosition == savePosition) {
                    mMediaPlayer = mPreMediaPlayer;
                    mMusicList.get(savePosition).time = mMediaPlayer.getDuration();
                    if (mMediaPlayer.isPlaying()){
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME, new MusicPlayingEntity(1,mPosition)));
                    }else {
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME,new MusicPlayingEntity(2,mPosition)));
                    }
                } else {
                    playOrDownload(mPosition);
                }
            }
        }
    }
    @SuppressLint("ObsoleteSdkInt")
    private void initNotification() {
        // Creating a channel whose ID already exists adds no second channel, so each initMusic
        // reuses the one channel; setSound(null, null) keeps it silent.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null,null);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        notificationManager.createNotificationChannel(channel);

        // Android 12 and later require a mutability flag on PendingIntents, hence FLAG_IMMUTABLE
        // there. Not one-shot, so the notification works on every tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, AudioPlayActivity.class),Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);

        // Kept in fields because updateNotification later edits these views and posts the same
        // notification again.
        remoteViews=new RemoteViews(getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.tv_music_name,mMusicList.get(mPosition).name);

        //添加各按钮监听事件
        remoteViews.setOnClickPendingIntent(R.id.iv_pre_music, getPendingIntent(this, PRE_MUSIC_STATE));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, getPendingIntent(this, PLAY_STATE));
        remoteViews.setOnClickPendingIntent(R.id.iv_next_music, getPendingIntent(this, NEXT_MUSIC_STATE));

        NotificationCompat.Builder builder=new NotificationCompat.Builder(this,CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.icon_launcher1)
                .setContent(remoteViews)
                .setOngoing(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);
        notification=builder.build();
        NotificationManagerCompat manager=NotificationManagerCompat.from(this);
        manager.notify(NOTIFICATION_ID,notification);
    }

    @SuppressLint("ObsoleteSdkInt")
    private PendingIntent getPendingIntent(Context context, int btn_state) {
        Intent intent=new Intent();
        intent.setAction(AudioPlayActivity.NOTIFICATION_ACTION);
        Bundle bundle=new Bundle();
        bundle.putInt(AudioPlayActivity.NOTIFICATION_BTN_STATE,btn_state);
        intent.putExtras(bundle);
        switch (btn_state){
            case PLAY_STATE:
                return PendingIntent.getBroadcast(context,2,intent,Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);

            case NEXT_MUSIC_STATE:
                return PendingIntent.getBroadcast(context,3,intent,Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);

            case PRE_MUSIC_STATE:
                return PendingIntent.getBroadcast(context,1,intent,Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);
            default:
                break;
        }
        return null;
    }
    /**
     * Needs initNotification to have run. Sets iv_play_pause to aa_bofang_btn_zanting while
     * isPlaying is true and to aa_bofang_btn_bf otherwise, and refreshes the name for mPosition.
     * It then reposts under NOTIFICATION_ID, so the shown notification is replaced rather than
     * duplicated.
     */
    public void updateNotification(){
        remoteViews.setImageViewResource(R.id.iv_play_pause,isPlaying?R.drawable.aa_bofang_btn_zanting:R.drawable.aa_bofang_btn_bf);
        remoteViews.setTextViewText(R.id.tv_music_name,mMusicList.get(mPosition).name);
        NotificationManagerCompat manager=NotificationManagerCompat.from(this);
        manager.notify(NOTIFICATION_ID,notification);
    }

    /**
     * Plays the first cached file name that FileUtils.getFileNames returns for the track name; if
     * none comes back, the track is downloaded and played when the download ends.
     */
    private void playOrDownload(int position) {
        String name = mMusicList.get(position).name;
        String cacheDir = getExternalCacheDir().getAbsolutePath();
        ArrayList<String> cachedNames = FileUtils.getFileNames(cacheDir, name);
        if (cachedNames.size() > 0) {
            String path = cacheDir + File.separator + cachedNames.get(0);
            playMusic(path, position);
        } else {
            downloadFile(position, cacheDir);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public void playMusic(String path, int position) {
        // The old static player is stopped and released before the new one takes its place.
        // savePosition is set right away, so later starts are compared against this track.
        mMediaPlayer = new MediaPlayer();
        if (mPreMediaPlayer != null) {
            mPreMediaPlayer.stop();
            mPreMediaPlayer.release();
        }
        mPreMediaPlayer = mMediaPlayer;
        savePosition = position;
        try {
            mMediaPlayer.reset();
            //设置音频文件到MediaPlayer对象中
            mMediaPlayer.setDataSource(path);
            //让MediaPlayer对象准备
            mMediaPlayer.prepare();
            //开始播放
            mMediaPlayer.start();
            // prepare is synchronous, so the duration is known here; it is cached in the list for
            // getTime.
            mMusicList.get(position).time = mMediaPlayer.getDuration();
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME, new MusicPlayingEntity(1,mPosition)));
        } catch (IOException e) {
            e.printStackTrace();
            // A file or URL that cannot be played leaves no player to command, and the user is told.
            mMediaPlayer.release();
            mMediaPlayer = mPreMediaPlayer = null;
            Toast.makeText(this, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after a successful start. Wraps past the end; e.g. with 3 tracks, finishing
        // index 2 gives (3 + 3) % 3 = 0.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //音乐播放完毕下自动播放下一首
                mPosition++;
                mPosition = (mMusicList.size() + mPosition) % mMusicList.size();
                playOrDownload(mPosition);
                updateNotification();
            }
        });

    }

    /**
     * Posts code 0 before the download starts. The file is saved in the cache under the track
     * name, where playOrDownload looks next time. On error the URL itself goes to playMusic, since
     * MediaPlayer accepts a path or a URL. The callbacks use the captured position.
     */
    private void downloadFile(int position, String cacheDir) {
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME, new MusicPlayingEntity(0,mPosition)));
        Music music = mMusicList.get(position);
        String url = music.url;
        String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + music.name;
        FileDownloadManager.downloadFile(url, filePath, new DownloaderListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                playMusic(filePath, position);
            }

            @Override
            public void onError(String msg) {
                playMusic(music.url, position);
            }
        });

    }

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    /**
     * Toggles the player: pausing clears isPlaying and posts 2, starting sets it and posts 1; the
     * duration is first copied into the entry at savePosition.
     */
    public void play() {
        // No player yet while the track loads, or after it failed to load: nothing to play.
        if (mMediaPlayer == null) {
            return;
        }
        mMusicList.get(savePosition).time = mMediaPlayer.getDuration();
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPlaying=false;
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME, new MusicPlayingEntity(2,mPosition)));
        } else {
            mMediaPlayer.start();
            isPlaying=true;
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_PLAY_AUDIO_TIME, new MusicPlayingEntity(1,mPosition)));
        }
    }

    /**
     * Moves with wrap-around; e.g. step -1 from index 0 in a 4-track list gives (4 + -1) % 4 = 3.
     * The index stays in range for steps no larger in magnitude than the list size, such as the ±1
     * the receiver uses.
     */
    public void next(int step) {
        mPosition += step;
        mPosition = (mMusicList.size() + mPosition) % mMusicList.size();
        playOrDownload(mPosition);
        isPlaying=true;
    }

    /**
     * Position in milliseconds, as MediaPlayer.seekTo takes it; ignored while no player exists.
     */
    public void seekTo(int progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    public String getName() {
        return mMusicList.get(mPosition).name;
    }

    /**
     * Duration in milliseconds stored by playMusic, initMusic or play; until one of them runs for
     * this track, it is whatever the Music entry held.
     */
    public int getTime() {
        return mMusicList.get(mPosition).time;
    }

    /**
     * Playback position in milliseconds, or 0 while no player exists, e.g. during a download.
     */
    public int getCurrent() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public String getMusicName() {
        return mMusicList.get(mPosition).name;
    }
}
