/*
 * Maps ResourceEntity objects to rows of the RESOURCE_ENTITY table for greenDAO's AbstractDao. The
 * bind methods write fields into statements, and readEntity rebuilds entities from cursor rows.
 * Column positions follow the Properties ordinals: statement indexes are the ordinal plus one, and
 * cursor reads are offset plus the ordinal. The long key lives in _id and is set from the SQLite
 * row id after insert. A cached query lists the rows with a given HTMLID, serving HtmlEntity's
 * relation to these resources.
 */
package com.drarorel.eduteachsys.db.entitys;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarorel.eduteachsys.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "RESOURCE_ENTITY".
*/
public class ResourceEntityDao extends AbstractDao<ResourceEntity, Long> {

    public static final String TABLENAME = "RESOURCE_ENTITY";

    /**
     * Properties of entity ResourceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix where each column sits in a cursor row. Resid, at ordinal 0, is the only
         * key column and is stored as _id; Htmlid and Classid are plain columns named HTMLID and
         * CLASSID.
         */
        public final static Property Resid = new Property(0, long.class, "resid", true, "_id");
        public final static Property ResUrl = new Property(1, String.class, "resUrl", false, "RES_URL");
        public final static Property ResName = new Property(2, String.class, "resName", false, "RES_NAME");
        public final static Property ResPath = new Property(3, String.class, "resPath", false, "RES_PATH");
        public final static Property DownState = new Property(4, int.class, "downState", false, "DOWN_STATE");
        public final static Property Htmlid = new Property(5, long.class, "htmlid", false, "HTMLID");
        public final static Property Classid = new Property(6, long.class, "classid", false, "CLASSID");
    }

    /**
     * Built on the first call to _queryHtmlEntity_ResourceEntity, under a lock on this DAO, and
     * reused afterwards.
     */
    private Query<ResourceEntity> htmlEntity_ResourceEntityQuery;

    public ResourceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceEntityDao(DaoConfig config, DaoSession daoSession) {
        // The session is passed to the base class only. Unlike HtmlEntityDao, this DAO keeps no
        // session field and does not override attachEntity.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeated create is skipped
        // rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The text columns may hold NULL. DOWN_STATE, HTMLID and CLASSID are NOT NULL because
        // their fields are primitives. As INTEGER PRIMARY KEY, _id is the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: resid
                "\"RES_URL\" TEXT," + // 1: resUrl
                "\"RES_NAME\" TEXT," + // 2: resName
                "\"RES_PATH\" TEXT," + // 3: resPath
                "\"DOWN_STATE\" INTEGER NOT NULL ," + // 4: downState
                "\"HTMLID\" INTEGER NOT NULL ," + // 5: htmlid
                "\"CLASSID\" INTEGER NOT NULL );"); // 6: classid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceEntity entity) {
        // Clears old bindings so that a skipped null string leaves NULL at its index rather than a
        // value from an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getResid());
 
        String resUrl = entity.getResUrl();
        if (resUrl != null) {
            stmt.bindString(2, resUrl);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(4, resPath);
        }
        // Index 5 is ordinal 4 plus one, so it binds DOWN_STATE; HTMLID and CLASSID follow at
        // indexes 6 and 7.
        stmt.bindLong(5, entity.getDownState());
        stmt.bindLong(6, entity.getHtmlid());
        stmt.bindLong(7, entity.getClassid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getResid());
 
        String resUrl = entity.getResUrl();
        if (resUrl != null) {
            stmt.bindString(2, resUrl);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(4, resPath);
        }
        stmt.bindLong(5, entity.getDownState());
        stmt.bindLong(6, entity.getHtmlid());
        stmt.bindLong(7, entity.getClassid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ResourceEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. NULL text is turned into null, and the int and long
        // columns are read directly.
        ResourceEntity entity = new ResourceEntity( //
            cursor.getLong(offset + 0), // resid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resPath
            cursor.getInt(offset + 4), // downState
            cursor.getLong(offset + 5), // htmlid
            cursor.getLong(offset + 6) // classid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResourceEntity entity, int offset) {
        // Updates an existing entity in place from the row, using the same order and null handling
        // as the constructor form.
        entity.setResid(cursor.getLong(offset + 0));
        entity.setResUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownState(cursor.getInt(offset + 4));
        entity.setHtmlid(cursor.getLong(offset + 5));
        entity.setClassid(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResourceEntity entity, long rowId) {
        // The insert's row id is the _id value, so it becomes the entity's key: an insert given
        // row id 7 leaves getResid() at 7.
        entity.setResid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResourceEntity entity) {
        // Returns null only for a null entity; a non-null entity yields its boxed id, even when
        // that id is 0.
        if(entity != null) {
            return entity.getResid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResourceEntity entity) {
        // Always throws UnsupportedOperationException when called.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of HtmlEntity. */
    public List<ResourceEntity> _queryHtmlEntity_ResourceEntity(long htmlid) {
        synchronized (this) {
            if (htmlEntity_ResourceEntityQuery == null) {
                QueryBuilder<ResourceEntity> queryBuilder = queryBuilder();
                // The null in eq leaves parameter 0 to be set on each call.
                queryBuilder.where(Properties.Htmlid.eq(null));
                htmlEntity_ResourceEntityQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets each caller set htmlid without changing the shared query used
        // by other threads.
        Query<ResourceEntity> query = htmlEntity_ResourceEntityQuery.forCurrentThread();
        query.setParameter(0, htmlid);
        // Lists all rows with that HTMLID, or an empty list when none match.
        return query.list();
    }

}
