/*
 * Maps FeijiBean objects to rows of the FEIJI_BEAN table for greenDAO's AbstractDao, and also
 * creates and drops that table. The schema in createTable, the Properties ordinals, the bind
 * indexes in both bindValues overloads and the cursor offsets in readEntity all follow one order
 * of sixteen columns. A column added or moved must change in all of them together. Because _id is
 * INTEGER PRIMARY KEY AUTOINCREMENT, inserting an entity with a null id lets SQLite pick the key,
 * which updateKeyAfterInsert then writes back onto the entity.
 */
package com.zaltabex.libbasecoreui.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FeijiBeanDao extends AbstractDao<FeijiBean, Long> {

    /**
     * Unquoted form of the name that createTable and dropTable use as a quoted identifier.
     */
    public static final String TABLENAME = "FEIJI_BEAN";

    /**
     * Properties of entity FeijiBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property id maps to the SQL column _id; ordinal 0 means cursor offset plus 0
         * and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityStart = new Property(1, String.class, "cityStart", false, "CITY_START");
        public final static Property CountryStart = new Property(2, String.class, "countryStart", false, "COUNTRY_START");
        public final static Property CityEnd = new Property(3, String.class, "cityEnd", false, "CITY_END");
        public final static Property CountryEnd = new Property(4, String.class, "countryEnd", false, "COUNTRY_END");
        public final static Property Hbh = new Property(5, String.class, "hbh", false, "HBH");
        public final static Property Cwdj = new Property(6, String.class, "cwdj", false, "CWDJ");
        public final static Property Zwh = new Property(7, String.class, "zwh", false, "ZWH");
        public final static Property Djsj = new Property(8, String.class, "djsj", false, "DJSJ");
        public final static Property DjsjTime = new Property(9, String.class, "djsjTime", false, "DJSJ_TIME");
        public final static Property Djk = new Property(10, String.class, "djk", false, "DJK");
        public final static Property Rqsj = new Property(11, String.class, "rqsj", false, "RQSJ");
        public final static Property Lksj = new Property(12, String.class, "lksj", false, "LKSJ");
        public final static Property Ddsj = new Property(13, String.class, "ddsj", false, "DDSJ");
        /**
         * Declared with long.class because the entity field is primitive; its column is the only
         * one created NOT NULL.
         */
        public final static Property LksjLongTime = new Property(14, long.class, "lksjLongTime", false, "LKSJ_LONG_TIME");
        public final static Property BetweenTime = new Property(15, String.class, "betweenTime", false, "BETWEEN_TIME");
    }


    public FeijiBeanDao(DaoConfig config) {
        super(config);
    }

    public FeijiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FEIJI_BEAN" (...)
        // and does nothing when the table exists; with false, SQLite reports an error on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FEIJI_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_START\" TEXT," + // 1: cityStart
                "\"COUNTRY_START\" TEXT," + // 2: countryStart
                "\"CITY_END\" TEXT," + // 3: cityEnd
                "\"COUNTRY_END\" TEXT," + // 4: countryEnd
                "\"HBH\" TEXT," + // 5: hbh
                "\"CWDJ\" TEXT," + // 6: cwdj
                "\"ZWH\" TEXT," + // 7: zwh
                "\"DJSJ\" TEXT," + // 8: djsj
                "\"DJSJ_TIME\" TEXT," + // 9: djsjTime
                "\"DJK\" TEXT," + // 10: djk
                "\"RQSJ\" TEXT," + // 11: rqsj
                "\"LKSJ\" TEXT," + // 12: lksj
                "\"DDSJ\" TEXT," + // 13: ddsj
                "\"LKSJ_LONG_TIME\" INTEGER NOT NULL ," + // 14: lksjLongTime
                "\"BETWEEN_TIME\" TEXT);"); // 15: betweenTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "FEIJI_BEAN", which does nothing
        // when the table is absent; false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEIJI_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeijiBean entity) {
        // Clearing first keeps values from a previously bound entity out of slots that a null
        // field skips; an unbound slot is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so each property binds at its ordinal plus one; for example
            // ddsj, ordinal 13, goes to slot 14.
            stmt.bindLong(1, id);
        }

        String cityStart = entity.getCityStart();
        if (cityStart != null) {
            stmt.bindString(2, cityStart);
        }

        String countryStart = entity.getCountryStart();
        if (countryStart != null) {
            stmt.bindString(3, countryStart);
        }

        String cityEnd = entity.getCityEnd();
        if (cityEnd != null) {
            stmt.bindString(4, cityEnd);
        }

        String countryEnd = entity.getCountryEnd();
        if (countryEnd != null) {
            stmt.bindString(5, countryEnd);
        }

        String hbh = entity.getHbh();
        if (hbh != null) {
            stmt.bindString(6, hbh);
        }

        String cwdj = entity.getCwdj();
        if (cwdj != null) {
            stmt.bindString(7, cwdj);
        }

        String zwh = entity.getZwh();
        if (zwh != null) {
            stmt.bindString(8, zwh);
        }

        String djsj = entity.getDjsj();
        if (djsj != null) {
            stmt.bindString(9, djsj);
        }

        String djsjTime = entity.getDjsjTime();
        if (djsjTime != null) {
            stmt.bindString(10, djsjTime);
        }

        String djk = entity.getDjk();
        if (djk != null) {
            stmt.bindString(11, djk);
        }

        String rqsj = entity.getRqsj();
        if (rqsj != null) {
            stmt.bindString(12, rqsj);
        }

        String lksj = entity.getLksj();
        if (lksj != null) {
            stmt.bindString(13, lksj);
        }

        String ddsj = entity.getDdsj();
        if (ddsj != null) {
            stmt.bindString(14, ddsj);
        }
        // Bound every time with no null check, since the field is primitive; this also satisfies
        // the NOT NULL constraint on LKSJ_LONG_TIME.
        stmt.bindLong(15, entity.getLksjLongTime());

        String betweenTime = entity.getBetweenTime();
        if (betweenTime != null) {
            // betweenTime takes the last slot, 16, after the long in slot 15.
            stmt.bindString(16, betweenTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeijiBean entity) {
        // Repeats the DatabaseStatement binding for a raw Android SQLiteStatement; both overloads
        // must keep identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cityStart = entity.getCityStart();
        if (cityStart != null) {
            stmt.bindString(2, cityStart);
        }

        String countryStart = entity.getCountryStart();
        if (countryStart != null) {
            stmt.bindString(3, countryStart);
        }

        String cityEnd = entity.getCityEnd();
        if (cityEnd != null) {
            stmt.bindString(4, cityEnd);
        }

        String countryEnd = entity.getCountryEnd();
        if (countryEnd != null) {
            stmt.bindString(5, countryEnd);
        }

        String hbh = entity.getHbh();
        if (hbh != null) {
            stmt.bindString(6, hbh);
        }

        String cwdj = entity.getCwdj();
        if (cwdj != null) {
            stmt.bindString(7, cwdj);
        }

        String zwh = entity.getZwh();
        if (zwh != null) {
            stmt.bindString(8, zwh);
        }

        String djsj = entity.getDjsj();
        if (djsj != null) {
            stmt.bindString(9, djsj);
        }

        String djsjTime = entity.getDjsjTime();
        if (djsjTime != null) {
            stmt.bindString(10, djsjTime);
        }

        String djk = entity.getDjk();
        if (djk != null) {
            stmt.bindString(11, djk);
        }

        String rqsj = entity.getRqsj();
        if (rqsj != null) {
            stmt.bindString(12, rqsj);
        }

        String lksj = entity.getLksj();
        if (lksj != null) {
            stmt.bindString(13, lksj);
        }

        String ddsj = entity.getDdsj();
        if (ddsj != null) {
            stmt.bindString(14, ddsj);
        }
        stmt.bindLong(15, entity.getLksjLongTime());

        String betweenTime = entity.getBetweenTime();
        if (betweenTime != null) {
            stmt.bindString(16, betweenTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FeijiBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset plus 15 in ordinal order. With offset 0 on a plain
        // table query, betweenTime comes from column 15; in a joined row whose entity block starts
        // at column 5, it comes from column 20. Each text column maps SQL NULL to null.
        FeijiBean entity = new FeijiBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityStart
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // countryStart
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityEnd
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryEnd
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hbh
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cwdj
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zwh
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // djsj
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // djsjTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // djk
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rqsj
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lksj
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ddsj
                cursor.getLong(offset + 14), // lksjLongTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // betweenTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FeijiBean entity, int offset) {
        // Refreshes an existing instance in place with the same layout as the constructing
        // readEntity, so an object already held can be updated without building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityStart(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryStart(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityEnd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryEnd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHbh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCwdj(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZwh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDjsj(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDjsjTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDjk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRqsj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLksj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDdsj(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Read with no isNull check because the column is NOT NULL and the field is primitive.
        entity.setLksjLongTime(cursor.getLong(offset + 14));
        entity.setBetweenTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FeijiBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, after which hasKey returns true
        // and updates or deletes can target it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FeijiBean entity) {
        // Returns null for a null entity; hasKey below needs a non-null argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FeijiBean entity) {
        // An entity counts as stored exactly when its id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities may be updated in place.
        return true;
    }

}
