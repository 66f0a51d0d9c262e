package com.zaltabex.moduledev;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * The host's part for media: Robolectric's MediaPlayer decodes nothing, so the length of the file or
 * URL the app plays is read from its header, as a device's decoder would; prepare, duration,
 * progress and completion then follow it. What cannot be read fails as on a device, with an
 * IOException. Registered in robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaDecoder extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        try {
            // A path containing :// is read as a URL, over the proxy that AppHost.server sets for
            // http. Any other path is read as a file.
            AudioFileFormat format = path.contains("://")
                    ? AudioSystem.getAudioFileFormat(new URL(path)) : AudioSystem.getAudioFileFormat(new File(path));
            // Frames times 1000 divided by frames per second gives milliseconds: 441000 frames at
            // 44100 fps is 10000 ms. 1000L keeps the product in long.
            int millis = (int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
            // The length is registered before super takes the source, with a preparation delay of
            // 0 ms.
            addMediaInfo(DataSource.toDataSource(path), new MediaInfo(millis, 0));
        } catch (UnsupportedAudioFileException e) {
            // An unreadable format becomes the IOException a failed prepare gives. An IOException
            // from reading passes through as it is.
            throw new IOException("Prepare failed: " + path, e);
        }
        super.setDataSource(path);
    }
}
