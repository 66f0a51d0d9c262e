package com.galtalio.module_play_audio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One track of the player: its URL, its name (also its cache file name) and its length in ms. */
public class Music implements Parcelable {
    public String url;
    public String name;
    public int time;

    public Music() {
    }

    /**
     * Reads in the same order writeToParcel writes: url, name, then time. Change both together, or
     * the fields come back shifted.
     */
    protected Music(Parcel in) {
        url = in.readString();
        name = in.readString();
        time = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeInt(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this CREATOR to rebuild a Music from a Parcel and to make typed arrays.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
