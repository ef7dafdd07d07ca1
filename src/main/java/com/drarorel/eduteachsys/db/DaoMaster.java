/*
 * Master of the greenDAO schema at version 1. It creates or drops the five tables and registers
 * their DAO classes, which fill the config map that every DaoSession copies. OpenHelper creates
 * all tables when the database file is first made. DevOpenHelper handles any version change by
 * dropping every table and creating them again empty.
 */
package com.drarorel.eduteachsys.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drarorel.eduteachsys.db.entitys.DownCourseEntityDao;
import com.drarorel.eduteachsys.db.entitys.HtmlEntityDao;
import com.drarorel.eduteachsys.db.entitys.ResourceEntityDao;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModelDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/***
 * This class is not part of the greenDAO API. It is used by the generated DAO classes and SHOULD NOT be altered.
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helpers' constructors; a stored database with another version makes
     * DevOpenHelper wipe and rebuild all tables.
     */
    public static final int SCHEMA_VERSION = 1;


    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is false and a table already exists, the create statement fails;
        // onCreate passes false because it runs only on a fresh database.
        BufferResulteDao.createTable(db, ifNotExists);
        DownCourseEntityDao.createTable(db, ifNotExists);
        HtmlEntityDao.createTable(db, ifNotExists);
        ResourceEntityDao.createTable(db, ifNotExists);
        ClassesDetailMenuModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets the drop succeed even when a table is already missing.
        BufferResulteDao.dropTable(db, ifExists);
        DownCourseEntityDao.dropTable(db, ifExists);
        HtmlEntityDao.dropTable(db, ifExists);
        ResourceEntityDao.dropTable(db, ifExists);
        ClassesDetailMenuModelDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database through a new DevOpenHelper on every call, then returns a session
     * with the default identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase, then delegates to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call adds a config to daoConfigMap. DaoSession looks each DAO up by
     * class and clones it, so a DAO left out here gives a null from get and a failure at clone.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BufferResulteDao.class);
        registerDaoClass(DownCourseEntityDao.class);
        registerDaoClass(HtmlEntityDao.class);
        registerDaoClass(ResourceEntityDao.class);
        registerDaoClass(ClassesDetailMenuModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The session identity scope caches loaded entities per session, so the same row read
        // twice in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)}  in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors pin the schema version to SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only when the file has no tables yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // For example, from version 1 to 2 all five tables are dropped and recreated empty, so
            // every cached or downloaded row is lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
