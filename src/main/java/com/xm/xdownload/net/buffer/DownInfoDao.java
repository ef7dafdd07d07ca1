/*
 * Maps DownInfo objects to rows of DOWN_INFO for greenDAO's AbstractDao. bindValues fills slots 1
 * to 5 in property order and leaves null id, url and savePath unbound. readEntity takes the
 * columns at offset to offset + 4 in the same order. An unstored record has a null id and gets the
 * rowid from updateKeyAfterInsert; from then on hasKey is true and updates target that row.
 */
package com.xm.xdownload.net.buffer;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_INFO" (download records of the xdownload library).
 */
public class DownInfoDao extends AbstractDao<DownInfo, Long> {

    public static final String TABLENAME = "DOWN_INFO";

    /**
     * Properties of entity DownInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals fix the column positions used below: createTable lists the columns in
         * this order, readEntity reads offset + ordinal, and bindValues binds at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property SavePath = new Property(2, String.class, "savePath", false, "SAVE_PATH");
        /**
         * The two lengths are primitive long, hence their NOT NULL columns and unconditional
         * binds.
         */
        public final static Property CountLength = new Property(3, long.class, "countLength", false, "COUNT_LENGTH");
        public final static Property ReadLength = new Property(4, long.class, "readLength", false, "READ_LENGTH");
    }


    public DownInfoDao(DaoConfig config) {
        super(config);
    }

    public DownInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // For example, createTable(db, true) issues CREATE TABLE IF NOT EXISTS "DOWN_INFO" (...),
        // which does nothing on an existing table; with false the statement fails if the table is
        // already there.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"SAVE_PATH\" TEXT," + // 2: savePath
                "\"COUNT_LENGTH\" INTEGER NOT NULL ," + // 3: countLength
                "\"READ_LENGTH\" INTEGER NOT NULL );"); // 4: readLength
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownInfo entity) {
        // Clears values left from an earlier entity, so a null url or savePath is stored as NULL
        // rather than as the previous value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(3, savePath);
        }
        // countLength has ordinal 3, so it binds at index 4, and readLength binds at index 5.
        stmt.bindLong(4, entity.getCountLength());
        stmt.bindLong(5, entity.getReadLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownInfo entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(3, savePath);
        }
        stmt.bindLong(4, entity.getCountLength());
        stmt.bindLong(5, entity.getReadLength());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownInfo readEntity(Cursor cursor, int offset) {
        // Column positions shift with offset; for example, offset 3 reads id from column 3 and
        // readLength from column 7.
        DownInfo entity = new DownInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // savePath
                cursor.getLong(offset + 3), // countLength
                cursor.getLong(offset + 4) // readLength
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownInfo entity, int offset) {
        // Overwrites every field of an existing object, so one instance can be refilled from a
        // different row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSavePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountLength(cursor.getLong(offset + 3));
        entity.setReadLength(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownInfo entity, long rowId) {
        // After an insert the new rowid becomes the id, so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownInfo entity) {
        if (entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
