/*
 * Checks that a FeijiBean can be inserted, loaded back and updated through a DaoSession built by
 * hand over a fresh in-memory SQLite database.
 */
package com.zaltabex.libbasecoreui.greendao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeijiBeanDaoTest {

    @Test
    public void feijiBeanRoundTripsThroughTheSession() {
        // SQLiteDatabase.create(null) opens an in-memory database, so every run starts with no
        // tables and no rows.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // Passing false means no IF NOT EXISTS clause is used, which works here because the
        // database is new.
        FeijiBeanDao.createTable(db, false);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(FeijiBeanDao.class, new DaoConfig(db, FeijiBeanDao.class));
        // The session is also given a config for AudioDbEntityDao; that table is never created,
        // and only FeijiBeanDao is used.
        configs.put(AudioDbEntityDao.class, new DaoConfig(db, AudioDbEntityDao.class));
        // With IdentityScopeType.None there is no entity cache, so load builds a new object from
        // the row instead of returning the inserted instance.
        DaoSession session = new DaoSession(db, IdentityScopeType.None, configs);

        // The id is null so that the database assigns the key; insert returns that key.
        FeijiBean bean = new FeijiBean(null, "北京", "中国", "东京", "日本", "CA925", "F舱", "12A",
                "0930", "09:30", "E5", "1Jan", "01.09:30", "01.13:00", 1700000000000L, "3小时30分");
        long id = session.insert(bean);
        FeijiBean read = session.getFeijiBeanDao().load(id);
        assertEquals("CA925", read.getHbh());
        assertEquals("北京", read.getCityStart());
        assertEquals(1700000000000L, read.getLksjLongTime());

        read.setZwh("14C");
        session.update(read);
        assertEquals("14C", session.getFeijiBeanDao().load(id).getZwh());
        // The update changed the existing row in place, so only one row exists.
        assertEquals(1, session.getFeijiBeanDao().queryBuilder().list().size());
    }
}
