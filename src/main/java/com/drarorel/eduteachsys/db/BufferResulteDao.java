/*
 * Maps BufferResulte rows to and from SQLite for greenDAO. createTable and dropTable manage the
 * schema; bindValues writes fields into insert and update statements by 1-based index; readEntity
 * and readKey read cursor columns starting at an offset; updateKeyAfterInsert copies the new rowid
 * back into the entity. The column order in Properties, the CREATE statement, the binds and the
 * reads must all agree.
 */
package com.drarorel.eduteachsys.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUFFER_RESULTE" (cached replies by request key).
 */
public class BufferResulteDao extends AbstractDao<BufferResulte, Long> {

    public static final String TABLENAME = "BUFFER_RESULTE";

    /**
     * Properties of entity BufferResulte.<br/>
     * Can be used for QueryBuilder and for referencing column names. The ordinal is the column
     * position in createTable and readEntity; ordinal + 1 is the bind index.
     */
    public static class Properties {
        /**
         * Only _id is a key. Url has no unique constraint, so the table itself allows several rows
         * with the same url.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Resulte = new Property(2, String.class, "resulte", false, "RESULTE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public BufferResulteDao(DaoConfig config) {
        super(config);
    }

    public BufferResulteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing; with false, it fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, and TIME is NOT NULL to match
        // the primitive long field.
        db.execSQL("CREATE TABLE " + constraint + "\"BUFFER_RESULTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"RESULTE\" TEXT," + // 2: resulte
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUFFER_RESULTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BufferResulte entity) {
        // A null id is left unbound, so SQLite assigns the next rowid.
        stmt.clearBindings();

        // Bind indices are 1-based: ordinal 0 (id) binds at 1, and ordinal 3 (time) binds at 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String resulte = entity.getResulte();
        if (resulte != null) {
            stmt.bindString(3, resulte);
        }
        stmt.bindLong(4, entity.getTime());
    }

    /**
     * Performs the same binding for the platform SQLiteStatement; both overloads must change
     * together whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BufferResulte entity) {
        // Clearing first ensures a null url or resulte ends up NULL, instead of keeping the
        // previous entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String resulte = entity.getResulte();
        if (resulte != null) {
            stmt.bindString(3, resulte);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; the other columns follow at
        // offset+1 to offset+3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BufferResulte readEntity(Cursor cursor, int offset) {
        // isNull checks are needed because getLong on a NULL column gives 0, which would turn a
        // missing id into a real key 0.
        BufferResulte entity = new BufferResulte(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resulte
                cursor.getLong(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BufferResulte entity, int offset) {
        // Refills an existing entity in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResulte(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BufferResulte entity, long rowId) {
        // Writing the rowid back lets later updates or deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BufferResulte entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BufferResulte entity) {
        // An entity with a null id counts as not yet saved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows in place, matched by _id.
        return true;
    }

}
