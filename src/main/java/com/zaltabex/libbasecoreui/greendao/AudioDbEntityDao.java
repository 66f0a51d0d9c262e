/*
 * Maps AudioDbEntity objects to and from rows of the table named by TABLENAME for greenDAO's
 * AbstractDao, which calls these hooks. Writes go through bindValues, which fills a prepared
 * statement column by column. Reads go through readKey and the two readEntity overloads, which
 * take the same five columns from a cursor starting at a given offset. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, so getKey and hasKey then see it as
 * stored.
 */
package com.zaltabex.libbasecoreui.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "all".
*/
public class AudioDbEntityDao extends AbstractDao<AudioDbEntity, Long> {

    public static final String TABLENAME = "all";

    /**
     * Properties of entity AudioDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 fix the column order that bindValues (bind index is ordinal plus one)
         * and readEntity (cursor offset plus ordinal) both depend on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Oss_file = new Property(1, String.class, "oss_file", false, "oss_file");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Kind_fst = new Property(3, String.class, "kind_fst", false, "kind_fst");
        public final static Property Kind_scd = new Property(4, String.class, "kind_scd", false, "kind_scd");
    }


    public AudioDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AudioDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioDbEntity entity) {
        // A statement may be reused, and a null field skips its bind call, so clearing first keeps
        // the previous entity's value out of that slot and leaves it NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String oss_file = entity.getOss_file();
        if (oss_file != null) {
            stmt.bindString(2, oss_file);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String kind_fst = entity.getKind_fst();
        if (kind_fst != null) {
            stmt.bindString(4, kind_fst);
        }
 
        String kind_scd = entity.getKind_scd();
        if (kind_scd != null) {
            stmt.bindString(5, kind_scd);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioDbEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String oss_file = entity.getOss_file();
        if (oss_file != null) {
            stmt.bindString(2, oss_file);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String kind_fst = entity.getKind_fst();
        if (kind_fst != null) {
            stmt.bindString(4, kind_fst);
        }
 
        String kind_scd = entity.getKind_scd();
        if (kind_scd != null) {
            stmt.bindString(5, kind_scd);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AudioDbEntity readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns from offset. For example, with offset 3 in a joined row,
        // id comes from column 3 and kind_scd from column 7. Each isNull check turns SQL NULL into
        // Java null.
        AudioDbEntity entity = new AudioDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // oss_file
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // kind_fst
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // kind_scd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AudioDbEntity entity, int offset) {
        // Overwrites each mapped field of an existing instance from the same layout; playState is
        // left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOss_file(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKind_fst(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKind_scd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AudioDbEntity entity, long rowId) {
        // Writes the database row id back so later updates and deletes can find the entity by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AudioDbEntity entity) {
        // Returns null for a null entity, whereas hasKey below needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AudioDbEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
