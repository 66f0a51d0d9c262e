package com.zaltabex.libbasecoreui.manager;

import android.database.sqlite.SQLiteDatabase;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity;
import com.zaltabex.libbasecoreui.greendao.AudioDbEntityDao;
import com.zaltabex.libbasecoreui.greendao.DaoMaster;

import org.greenrobot.greendao.database.StandardDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The sleep sounds of audio.db (table "all"), the copy MyApplication makes of the asset. */
public class AudioManager {
    private static AudioManager instance;

    /**
     * synchronized, so two threads can't each create an instance.
     */
    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    /**
     * The tracks of one type (kind_scd) in id order, the order the player indexes with the
     * position the sleep tab sends. Empty while the copy of audio.db is not there yet: the file is
     * opened read-only, so it is never created here before the copy.
     */
    public List<AudioDbEntity> getAudioData(String type) {
        File file = BaseApplication.getApplication().getDatabasePath("audio.db");
        if (!file.exists()) {
            return new ArrayList<>();
        }
        // The database is opened on each call and closed in finally, so no handle stays open
        // between queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // The DAO runs on this read-only connection, not on the application's session.
            return new DaoMaster(new StandardDatabase(db)).newSession().getAudioDbEntityDao().queryBuilder()
                    .where(AudioDbEntityDao.Properties.Kind_scd.eq(type))
                    .orderAsc(AudioDbEntityDao.Properties.Id).list();
        } finally {
            // list() loads every row before the close, so the returned entities stay usable
            // afterwards.
            db.close();
        }
    }
}
