/*
 * Mutable in-memory pair of a code and a position; DaoSession registers no DAO for it.
 */
package com.zaltabex.libbasecoreui.greendao;

public class MusicPlayingEntity {
    public MusicPlayingEntity(int code, int position) {
        this.code = code;
        this.position = position;
    }
    public int code;
    public int position;
}
