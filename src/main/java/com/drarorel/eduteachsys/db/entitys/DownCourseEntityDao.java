/*
 * Maps DownCourseEntity objects to rows of the DOWN_COURSE_ENTITY table for greenDAO, with
 * courseid as the long primary key stored in "_id". Properties gives each field a column index and
 * name for queries; createTable and dropTable manage the schema. On every write the base class
 * calls a bindValues method to copy fields into statement slots 1 to 16, and on every read it
 * calls readEntity to copy cursor columns offset+0 to offset+15 back. The same order appears in
 * Properties, the CREATE statement, both bindValues methods and both readEntity methods, and all
 * five must change together.
 */
package com.drarorel.eduteachsys.db.entitys;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarorel.eduteachsys.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_COURSE_ENTITY".
 */
public class DownCourseEntityDao extends AbstractDao<DownCourseEntity, Long> {

    public static final String TABLENAME = "DOWN_COURSE_ENTITY";

    /**
     * Properties of entity DownCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal is its place in each mapping: CourseCode has ordinal 4, so it is
         * bound to slot 5 and read from cursor column offset+4.
         */
        public final static Property Courseid = new Property(0, long.class, "courseid", true, "_id");
        public final static Property AllFileSize = new Property(1, int.class, "allFileSize", false, "ALL_FILE_SIZE");
        public final static Property DownloadFileSize = new Property(2, int.class, "downloadFileSize", false, "DOWNLOAD_FILE_SIZE");
        public final static Property CourseName = new Property(3, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseCode = new Property(4, String.class, "courseCode", false, "COURSE_CODE");
        /**
         * Stored as an INTEGER holding 1 or 0, because the table has no boolean type.
         */
        public final static Property IsDownload = new Property(5, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property DownStatus = new Property(6, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property CourseGrade = new Property(7, String.class, "courseGrade", false, "COURSE_GRADE");
        public final static Property CourseType = new Property(8, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property ImgUrl = new Property(9, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CourseSchool = new Property(10, String.class, "courseSchool", false, "COURSE_SCHOOL");
        public final static Property CourseTeacher = new Property(11, String.class, "courseTeacher", false, "COURSE_TEACHER");
        public final static Property ItemProgress = new Property(12, int.class, "itemProgress", false, "ITEM_PROGRESS");
        public final static Property ClassDetailStr = new Property(13, String.class, "ClassDetailStr", false, "CLASS_DETAIL_STR");
        public final static Property DetailMenuDataStr = new Property(14, String.class, "DetailMenuDataStr", false, "DETAIL_MENU_DATA_STR");
        public final static Property DetailStuListStr = new Property(15, String.class, "DetailStuListStr", false, "DETAIL_STU_LIST_STR");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null
     * and attachEntity passes null on.
     */
    private DaoSession daoSession;


    public DownCourseEntityDao(DaoConfig config) {
        super(config);
    }

    public DownCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns and String fields nullable TEXT columns; "_id" as
        // INTEGER PRIMARY KEY is the SQLite rowid of the row.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_COURSE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: courseid
                "\"ALL_FILE_SIZE\" INTEGER NOT NULL ," + // 1: allFileSize
                "\"DOWNLOAD_FILE_SIZE\" INTEGER NOT NULL ," + // 2: downloadFileSize
                "\"COURSE_NAME\" TEXT," + // 3: courseName
                "\"COURSE_CODE\" TEXT," + // 4: courseCode
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 5: isDownload
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 6: downStatus
                "\"COURSE_GRADE\" TEXT," + // 7: courseGrade
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 8: courseType
                "\"IMG_URL\" TEXT," + // 9: imgUrl
                "\"COURSE_SCHOOL\" TEXT," + // 10: courseSchool
                "\"COURSE_TEACHER\" TEXT," + // 11: courseTeacher
                "\"ITEM_PROGRESS\" INTEGER NOT NULL ," + // 12: itemProgress
                "\"CLASS_DETAIL_STR\" TEXT," + // 13: ClassDetailStr
                "\"DETAIL_MENU_DATA_STR\" TEXT," + // 14: DetailMenuDataStr
                "\"DETAIL_STU_LIST_STR\" TEXT);"); // 15: DetailStuListStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownCourseEntity entity) {
        // Statements are reused, so clearing first makes any String left unbound below become NULL
        // rather than the value bound for the previous entity.
        stmt.clearBindings();

        // Slot numbers are ordinal plus one because statement parameters are counted from 1.
        stmt.bindLong(1, entity.getCourseid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());

        String courseName = entity.getCourseName();
        // A null name is not bound, which leaves the nullable COURSE_NAME column NULL; the other
        // String fields follow the same rule.
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }

        String courseCode = entity.getCourseCode();
        if (courseCode != null) {
            stmt.bindString(5, courseCode);
        }
        // true is written as 1 and false as 0, the pair readEntity turns back with getShort(...)
        // != 0.
        stmt.bindLong(6, entity.getIsDownload() ? 1L : 0L);
        stmt.bindLong(7, entity.getDownStatus());

        String courseGrade = entity.getCourseGrade();
        if (courseGrade != null) {
            stmt.bindString(8, courseGrade);
        }
        stmt.bindLong(9, entity.getCourseType());

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(10, imgUrl);
        }

        String courseSchool = entity.getCourseSchool();
        if (courseSchool != null) {
            stmt.bindString(11, courseSchool);
        }

        String courseTeacher = entity.getCourseTeacher();
        if (courseTeacher != null) {
            stmt.bindString(12, courseTeacher);
        }
        stmt.bindLong(13, entity.getItemProgress());

        String ClassDetailStr = entity.getClassDetailStr();
        if (ClassDetailStr != null) {
            stmt.bindString(14, ClassDetailStr);
        }

        String DetailMenuDataStr = entity.getDetailMenuDataStr();
        if (DetailMenuDataStr != null) {
            stmt.bindString(15, DetailMenuDataStr);
        }

        String DetailStuListStr = entity.getDetailStuListStr();
        if (DetailStuListStr != null) {
            stmt.bindString(16, DetailStuListStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownCourseEntity entity) {
        // Same binding as the DatabaseStatement version, for the plain SQLiteStatement type; the
        // two must be kept identical.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getCourseid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }

        String courseCode = entity.getCourseCode();
        if (courseCode != null) {
            stmt.bindString(5, courseCode);
        }
        stmt.bindLong(6, entity.getIsDownload() ? 1L : 0L);
        stmt.bindLong(7, entity.getDownStatus());

        String courseGrade = entity.getCourseGrade();
        if (courseGrade != null) {
            stmt.bindString(8, courseGrade);
        }
        stmt.bindLong(9, entity.getCourseType());

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(10, imgUrl);
        }

        String courseSchool = entity.getCourseSchool();
        if (courseSchool != null) {
            stmt.bindString(11, courseSchool);
        }

        String courseTeacher = entity.getCourseTeacher();
        if (courseTeacher != null) {
            stmt.bindString(12, courseTeacher);
        }
        stmt.bindLong(13, entity.getItemProgress());

        String ClassDetailStr = entity.getClassDetailStr();
        if (ClassDetailStr != null) {
            stmt.bindString(14, ClassDetailStr);
        }

        String DetailMenuDataStr = entity.getDetailMenuDataStr();
        if (DetailMenuDataStr != null) {
            stmt.bindString(15, DetailMenuDataStr);
        }

        String DetailStuListStr = entity.getDetailStuListStr();
        if (DetailStuListStr != null) {
            stmt.bindString(16, DetailStuListStr);
        }
    }

    @Override
    protected final void attachEntity(DownCourseEntity entity) {
        super.attachEntity(entity);
        // The entity is given this DAO's session after the base class has attached it, so a DAO
        // built without a session passes null here.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset+0.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DownCourseEntity readEntity(Cursor cursor, int offset) {
        // offset lets the columns of this entity start part way along a wider row; String columns
        // check isNull first so a NULL column comes back as null.
        DownCourseEntity entity = new DownCourseEntity(
                cursor.getLong(offset + 0), // courseid
                cursor.getInt(offset + 1), // allFileSize
                cursor.getInt(offset + 2), // downloadFileSize
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseCode
                cursor.getShort(offset + 5) != 0, // isDownload
                cursor.getInt(offset + 6), // downStatus
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // courseGrade
                cursor.getInt(offset + 8), // courseType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imgUrl
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // courseSchool
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // courseTeacher
                cursor.getInt(offset + 12), // itemProgress
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ClassDetailStr
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DetailMenuDataStr
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // DetailStuListStr
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DownCourseEntity entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // call above.
        entity.setCourseid(cursor.getLong(offset + 0));
        entity.setAllFileSize(cursor.getInt(offset + 1));
        entity.setDownloadFileSize(cursor.getInt(offset + 2));
        entity.setCourseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsDownload(cursor.getShort(offset + 5) != 0);
        entity.setDownStatus(cursor.getInt(offset + 6));
        entity.setCourseGrade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseType(cursor.getInt(offset + 8));
        entity.setImgUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCourseSchool(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCourseTeacher(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemProgress(cursor.getInt(offset + 12));
        entity.setClassDetailStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDetailMenuDataStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDetailStuListStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownCourseEntity entity, long rowId) {
        // Because "_id" is the rowid, the row id after insert equals the courseid that was bound;
        // an entity inserted with courseid 42 gets rowId 42 back.
        entity.setCourseid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownCourseEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getCourseid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownCourseEntity entity) {
        // Calling hasKey on this DAO always throws UnsupportedOperationException, because its key
        // is a primitive long and is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on existing rows, which
        // DataBaseTool.correctDownloadCourse relies on.
        return true;
    }

}
