// Stand-in for RxAndroidAudio (not served by any registry): plays one file at a time through android.media.MediaPlayer.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import java.io.IOException;

import io.reactivex.Observable;

public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    private volatile MediaPlayer mediaPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Stops any earlier track, then prepares and starts the file. Emits true once playing, completes
     * when a non-looping track ends, and errors if the file cannot be played.
     */
    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setOnCompletionListener(mp -> emitter.onComplete());
            player.setOnErrorListener((mp, what, extra) -> {
                emitter.tryOnError(new IOException("MediaPlayer error " + what + "/" + extra));
                return true;
            });
            try {
                player.setDataSource(config.file.getAbsolutePath());
                player.setLooping(config.looping);
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                stopPlay();
                throw e;
            }
            emitter.onNext(true);
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean pause() {
        MediaPlayer player = mediaPlayer;
        if (player == null || !player.isPlaying()) return false;
        player.pause();
        return true;
    }

    public boolean resume() {
        MediaPlayer player = mediaPlayer;
        if (player == null || player.isPlaying()) return false;
        player.start();
        return true;
    }

    /** Releases the player; getMediaPlayer() is null afterwards. */
    public void stopPlay() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) player.release();
    }

    /** Playback position in seconds. */
    public int progress() {
        MediaPlayer player = mediaPlayer;
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }
}
