/*
 * Stores cached request results in a greenDAO SQLite database, keyed by URL. init must run before
 * getInstance, which otherwise returns null. Each operation opens a fresh DaoSession on the shared
 * open helper, so entities are not shared through one session's identity scope across calls. query
 * returns only the first row matching a URL, and updateResulteBy builds an upsert on it: insert
 * when no row exists, otherwise overwrite the result and timestamp.
 */
package com.xm.xdownload.net.buffer;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 网络请求缓存
 */
public class BufferDbUtil {

    private final DaoMaster.DevOpenHelper mOpenHelper;
    private static BufferDbUtil db;

    /**
     * 初始化数据库
     *
     * @param context
     * @param dbName
     */
    public static void init(Context context, String dbName) {
        // Calling init again replaces the singleton with a helper for the new database name;
        // references already taken from getInstance keep the old one.
        db = new BufferDbUtil(context, dbName);
    }

    public static BufferDbUtil getInstance() {
        return db;
    }

    private BufferDbUtil(Context context, String dbName) {
        mOpenHelper = new DaoMaster.DevOpenHelper(context, dbName);
    }

    /**
     * 插入缓存
     *
     * @param bufferResulte
     */
    public void insert(BufferResulte bufferResulte) {
        Database db1 = mOpenHelper.getWritableDb();
        DaoSession newSession = new DaoMaster(db1).newSession();
        newSession.getBufferResulteDao().insert(bufferResulte);
    }

    /**
     * 删除缓存
     *
     * @param bufferResulte
     */
    public void delete(BufferResulte bufferResulte) {
        DaoSession newSession = new DaoMaster(mOpenHelper.getWritableDb()).newSession();
        newSession.getBufferResulteDao().delete(bufferResulte);
    }

    /**
     * 更新缓存
     *
     * @param bufferResulte
     */
    public void update(BufferResulte bufferResulte) {
        BufferResulteDao bufferResulteDao = new DaoMaster(mOpenHelper.getWritableDb()).newSession().getBufferResulteDao();
        bufferResulteDao.update(bufferResulte);
    }

    /**
     * 通过网址查找数据
     *
     * @param url
     * @return
     */
    public BufferResulte query(String url) {
        // Reads use the readable database, while insert, delete and update use the writable one.
        BufferResulteDao newSession = new DaoMaster(mOpenHelper.getReadableDb()).newSession().getBufferResulteDao();
        QueryBuilder<BufferResulte> querys = newSession.queryBuilder();
        querys.where(BufferResulteDao.Properties.Url.eq(url));
        // 注意查询出来的所有结果
        List<BufferResulte> list = querys.list();
        // When several rows match the URL only the first returned is used; an empty result yields
        // null, which updateResulteBy treats as not yet cached.
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public List<BufferResulte> queryAll() {
        BufferResulteDao bufferResulteDao = new DaoMaster(mOpenHelper.getReadableDb()).newSession().getBufferResulteDao();
        QueryBuilder<BufferResulte> queryBuilder = bufferResulteDao.queryBuilder();
        return queryBuilder.list();
    }

    /**
     * 更新缓存
     *
     * @param url
     * @param resulte
     */
    public void updateResulteBy(String url, String resulte) {
        // Example: the first call for a URL finds nothing and inserts a new row; a later call with
        // a new result finds that row and rewrites its result and time in place.
        BufferResulte bufferResulte = BufferDbUtil.getInstance().query(url);
        // Taken once so whichever branch runs stores the moment of this call.
        long time = System.currentTimeMillis();
        if (bufferResulte == null) {
            bufferResulte = new BufferResulte(null, url, resulte,time);
            BufferDbUtil.getInstance().insert(bufferResulte);
        } else {
            bufferResulte.setResulte(resulte);
            bufferResulte.setTime(time);
            // The entity came from query, so it carries the stored key that update uses to find
            // the row.
            BufferDbUtil.getInstance().update(bufferResulte);
        }
    }
}
