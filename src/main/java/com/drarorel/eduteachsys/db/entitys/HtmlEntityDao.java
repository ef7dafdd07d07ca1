/*
 * Maps HtmlEntity objects to rows of the HTML_ENTITY SQLite table through greenDAO's AbstractDao.
 * The base class calls the bindValues methods to write an entity's fields into insert and update
 * statements, and the readEntity methods to rebuild entities from cursor rows. Column order is
 * fixed by the Properties ordinals, and both the 1-based bind indexes and the 0-based cursor
 * offsets must follow it. The primitive long key lives in _id, and the row id SQLite assigns on
 * insert is copied back into the entity. A lazily built, cached query lists rows by CLASS_ID for
 * the relation owned by DownCourseEntity, and attached entities receive the DaoSession.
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
 * DAO for table "HTML_ENTITY".
*/
public class HtmlEntityDao extends AbstractDao<HtmlEntity, Long> {

    /**
     * Table name for this DAO; the SQL in createTable and dropTable spells the same name out as a
     * literal, so the two must match.
     */
    public static final String TABLENAME = "HTML_ENTITY";

    /**
     * Properties of entity HtmlEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, key flag and column name. The
         * ordinal is the column's position in a cursor row, so Htmlid at ordinal 0 is read from
         * offset + 0. Only Htmlid is flagged as the key, and it is stored in the _id column.
         */
        public final static Property Htmlid = new Property(0, long.class, "htmlid", true, "_id");
        public final static Property AllFileSize = new Property(1, int.class, "allFileSize", false, "ALL_FILE_SIZE");
        public final static Property DownloadFileSize = new Property(2, int.class, "downloadFileSize", false, "DOWNLOAD_FILE_SIZE");
        public final static Property HtmlName = new Property(3, String.class, "htmlName", false, "HTML_NAME");
        public final static Property IsDownload = new Property(4, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property ClassId = new Property(5, long.class, "classId", false, "CLASS_ID");
        public final static Property CatalogCode = new Property(6, String.class, "CatalogCode", false, "CATALOG_CODE");
        public final static Property ParentCode = new Property(7, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property ShowNumber = new Property(9, int.class, "ShowNumber", false, "SHOW_NUMBER");
        public final static Property ProgressStatus = new Property(10, int.class, "ProgressStatus", false, "PROGRESS_STATUS");
    }

    /**
     * Built once on the first call to _queryDownCourseEntity_HtmlEntities and reused afterwards;
     * building it is guarded by synchronizing on this DAO.
     */
    private Query<HtmlEntity> downCourseEntity_HtmlEntitiesQuery;
    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    public HtmlEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HtmlEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives (int, long, boolean) are NOT NULL, while the String
        // columns allow NULL; this matches the null checks in bindValues and readEntity. Because
        // _id is INTEGER PRIMARY KEY, SQLite treats it as the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HTML_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: htmlid
                "\"ALL_FILE_SIZE\" INTEGER NOT NULL ," + // 1: allFileSize
                "\"DOWNLOAD_FILE_SIZE\" INTEGER NOT NULL ," + // 2: downloadFileSize
                "\"HTML_NAME\" TEXT," + // 3: htmlName
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 4: isDownload
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 5: classId
                "\"CATALOG_CODE\" TEXT," + // 6: CatalogCode
                "\"PARENT_CODE\" TEXT," + // 7: parentCode
                "\"CONTENT\" TEXT," + // 8: content
                "\"SHOW_NUMBER\" INTEGER NOT NULL ," + // 9: ShowNumber
                "\"PROGRESS_STATUS\" INTEGER NOT NULL );"); // 10: ProgressStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTML_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HtmlEntity entity) {
        // Clearing first matters because null strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each one is the Property ordinal plus one; index 1 is _id
        // and index 11 is PROGRESS_STATUS.
        stmt.bindLong(1, entity.getHtmlid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String htmlName = entity.getHtmlName();
        if (htmlName != null) {
            stmt.bindString(4, htmlName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getClassId());
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(7, CatalogCode);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(8, parentCode);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getShowNumber());
        stmt.bindLong(11, entity.getProgressStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HtmlEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHtmlid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String htmlName = entity.getHtmlName();
        if (htmlName != null) {
            stmt.bindString(4, htmlName);
        }
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getClassId());
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(7, CatalogCode);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(8, parentCode);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getShowNumber());
        stmt.bindLong(11, entity.getProgressStatus());
    }

    @Override
    protected final void attachEntity(HtmlEntity entity) {
        // Runs the base attach step first, then gives the entity the session this DAO was built
        // with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, which begins at offset in the cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HtmlEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Each String column is checked with isNull so
        // that NULL becomes null, while primitive columns are read directly.
        HtmlEntity entity = new HtmlEntity( //
            cursor.getLong(offset + 0), // htmlid
            cursor.getInt(offset + 1), // allFileSize
            cursor.getInt(offset + 2), // downloadFileSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // htmlName
            cursor.getShort(offset + 4) != 0, // isDownload
            cursor.getLong(offset + 5), // classId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CatalogCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getInt(offset + 9), // ShowNumber
            cursor.getInt(offset + 10) // ProgressStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HtmlEntity entity, int offset) {
        // Fills an existing entity from the row at offset, using the same column order and null
        // handling as the constructor form above.
        entity.setHtmlid(cursor.getLong(offset + 0));
        entity.setAllFileSize(cursor.getInt(offset + 1));
        entity.setDownloadFileSize(cursor.getInt(offset + 2));
        entity.setHtmlName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDownload(cursor.getShort(offset + 4) != 0);
        entity.setClassId(cursor.getLong(offset + 5));
        entity.setCatalogCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShowNumber(cursor.getInt(offset + 9));
        entity.setProgressStatus(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HtmlEntity entity, long rowId) {
        // Because _id aliases the row id, the rowId from the insert is the new key. Writing it
        // back lets the caller see it: an insert given row id 42 leaves getHtmlid() returning 42.
        entity.setHtmlid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HtmlEntity entity) {
        // Returns null only for a null entity; otherwise the primitive id is boxed, so an id of 0
        // comes back as 0, not null.
        if(entity != null) {
            return entity.getHtmlid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HtmlEntity entity) {
        // Calling this always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this entity.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of DownCourseEntity. */
    public List<HtmlEntity> _queryDownCourseEntity_HtmlEntities(long classId) {
        // The lazy build runs under the lock, so threads that make their first call at the same
        // time build the query only once.
        synchronized (this) {
            if (downCourseEntity_HtmlEntitiesQuery == null) {
                QueryBuilder<HtmlEntity> queryBuilder = queryBuilder();
                // eq(null) leaves a parameter slot at index 0, which setParameter fills on each
                // call.
                queryBuilder.where(Properties.ClassId.eq(null));
                downCourseEntity_HtmlEntitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query for the calling thread, so setting its
        // parameter does not disturb other threads using the shared query.
        Query<HtmlEntity> query = downCourseEntity_HtmlEntitiesQuery.forCurrentThread();
        query.setParameter(0, classId);
        // Returns every row whose CLASS_ID equals classId, or an empty list when none match.
        return query.list();
    }

}
