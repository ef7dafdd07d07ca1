/*
 * Maps ClassesDetailMenuModel objects to rows of a seven-column table and back. bindValues writes
 * entity fields into a statement by 1-based parameter index. readEntity reads them from a cursor
 * by 0-based column index starting at an offset. The Properties ordinals tie the two numberings
 * together. The key methods all report that there is no key, and update is turned off, so rows are
 * only inserted and read.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarorel.eduteachsys.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASSES_DETAIL_MENU_MODEL" (catalog entries of a course). The entity has no key
 * column, so rows can be inserted and queried but not updated or deleted one by one.
 */
public class ClassesDetailMenuModelDao extends AbstractDao<ClassesDetailMenuModel, Void> {

    public static final String TABLENAME = "CLASSES_DETAIL_MENU_MODEL";

    /**
     * Properties of entity ClassesDetailMenuModel.<br/>
     * Can be used for QueryBuilder and for referencing column names. Ordinals follow the
     * entity's 7-argument constructor.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor offset + 0 and bound at parameter 1; every property follows
         * the same one-apart pattern.
         */
        public final static Property CatalogCode = new Property(0, String.class, "CatalogCode", false, "CATALOG_CODE");
        public final static Property CatalogName = new Property(1, String.class, "CatalogName", false, "CATALOG_NAME");
        public final static Property ParentCode = new Property(2, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property ProgressStatus = new Property(3, int.class, "ProgressStatus", false, "PROGRESS_STATUS");
        public final static Property PostTime = new Property(4, String.class, "PostTime", false, "POST_TIME");
        public final static Property ShowNumber = new Property(5, int.class, "ShowNumber", false, "SHOW_NUMBER");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public ClassesDetailMenuModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors hand the config to AbstractDao; this one also links the DAO to a session.
     */
    public ClassesDetailMenuModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left unchanged instead of the statement
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two int columns are NOT NULL because they come from primitive fields that are always
        // bound; the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSES_DETAIL_MENU_MODEL\" (" +
                "\"CATALOG_CODE\" TEXT," + // 0: CatalogCode
                "\"CATALOG_NAME\" TEXT," + // 1: CatalogName
                "\"PARENT_CODE\" TEXT," + // 2: ParentCode
                "\"PROGRESS_STATUS\" INTEGER NOT NULL ," + // 3: ProgressStatus
                "\"POST_TIME\" TEXT," + // 4: PostTime
                "\"SHOW_NUMBER\" INTEGER NOT NULL ," + // 5: ShowNumber
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSES_DETAIL_MENU_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassesDetailMenuModel entity) {
        // The statement is reused between entities. Clearing first makes every skipped null field
        // go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            // CatalogCode has ordinal 0 and binds at parameter 1.
            stmt.bindString(1, CatalogCode);
        }

        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(2, CatalogName);
        }

        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        // A primitive int, so it is always bound and never NULL.
        stmt.bindLong(4, entity.getProgressStatus());

        String PostTime = entity.getPostTime();
        if (PostTime != null) {
            stmt.bindString(5, PostTime);
        }
        stmt.bindLong(6, entity.getShowNumber());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassesDetailMenuModel entity) {
        // Same binding as the DatabaseStatement version. The two must stay in step, or the two
        // statement types would write different rows.
        stmt.clearBindings();

        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(1, CatalogCode);
        }

        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(2, CatalogName);
        }

        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        stmt.bindLong(4, entity.getProgressStatus());

        String PostTime = entity.getPostTime();
        if (PostTime != null) {
            stmt.bindString(5, PostTime);
        }
        stmt.bindLong(6, entity.getShowNumber());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read.
        return null;
    }

    @Override
    public ClassesDetailMenuModel readEntity(Cursor cursor, int offset) {
        // Example: with offset 3 the columns read are 3 to 9, CatalogCode at 3 and content at 9.
        // The argument order must match the constructor's parameter order.
        ClassesDetailMenuModel entity = new ClassesDetailMenuModel(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CatalogCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CatalogName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentCode
                cursor.getInt(offset + 3), // ProgressStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PostTime
                cursor.getInt(offset + 5), // ShowNumber
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassesDetailMenuModel entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor form.
        entity.setCatalogCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatalogName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null check here, because the column is NOT NULL.
        entity.setProgressStatus(cursor.getInt(offset + 3));
        entity.setPostTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowNumber(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * The SQLite rowId is dropped, so an inserted entity is not linked back to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(ClassesDetailMenuModel entity, long rowId) {
        // No key column: nothing to write back.
        return null;
    }

    @Override
    public Void getKey(ClassesDetailMenuModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(ClassesDetailMenuModel entity) {
        // Every entity reports no key, whatever its fields hold.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Turns off update for this DAO, so changed data has to be written as new rows.
        return false;
    }

}
