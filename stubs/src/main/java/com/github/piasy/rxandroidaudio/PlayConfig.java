// Stand-in for RxAndroidAudio (not served by any registry): which file to play and whether to loop it.
package com.github.piasy.rxandroidaudio;

import java.io.File;

public final class PlayConfig {
    final File file;
    final boolean looping;

    private PlayConfig(Builder builder) {
        file = builder.file;
        looping = builder.looping;
    }

    public static Builder file(File file) {
        Builder builder = new Builder();
        builder.file = file;
        return builder;
    }

    public static final class Builder {
        private File file;
        private boolean looping;

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
