/*
 * Persists download records in a greenDAO database, keyed by URL, through a singleton that init
 * must create before getInstance is used. Each call opens a new session on the shared open helper.
 * update is an upsert built on query, which returns only the first record with the given URL, or
 * null when there is none.
 */
package com.xm.xdownload.net.buffer;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 下载信息保存
 */
public class DownInfoDbUtil {

    private final DaoMaster.DevOpenHelper mOpenHelper;

    private static DownInfoDbUtil db;

    /**
     * 初始化数据库
     *
     * @param context
     * @param dbName
     */
    public static void init(Context context, String dbName) {
        // A later init swaps in a new helper; callers holding the old instance keep using the old
        // database name.
        db = new DownInfoDbUtil(context, dbName);
    }

    public static DownInfoDbUtil getInstance() {
        return db;
    }

    private DownInfoDbUtil(Context context, String dbName) {
        mOpenHelper = new DaoMaster.DevOpenHelper(context, dbName);
    }

    /**
     * 插入数据
     *
     * @param down
     */
    public void insert(DownInfo down) {
        Database db1 = mOpenHelper.getWritableDb();
        DaoSession newSession = new DaoMaster(db1).newSession();
        DownInfoDao downInfoDao = newSession.getDownInfoDao();
        downInfoDao.insert(down);
    }

    /**
     * 删除数据
     *
     * @param down
     */
    public void delete(DownInfo down) {
        Database db1 = mOpenHelper.getWritableDb();
        DaoSession newSession = new DaoMaster(db1).newSession();
        DownInfoDao downInfoDao = newSession.getDownInfoDao();
        downInfoDao.delete(down);
    }

    /**
     * 插入或者更新数据
     *
     * @param down
     */
    public void update(DownInfo down) {
        // Example: a URL already stored with id 5 is written over row 5; a URL not yet stored is
        // inserted as a new record instead.
        DownInfo downInfo = query(down.getUrl());
        if (downInfo == null) {
            insert(down);
        } else {
            DownInfoDao downInfoDao = new DaoMaster(mOpenHelper.getWritableDb()).newSession().getDownInfoDao();
            // The passed object may lack the stored id, and greenDAO updates by primary key, so
            // the existing id is copied onto it first.
            down.setId(downInfo.getId());
            downInfoDao.update(down);
        }
    }

    /**
     * 查询数据
     *
     * @param url
     * @return
     */
    public DownInfo query(String url) {
        DownInfoDao downInfoDao = new DaoMaster(mOpenHelper.getReadableDb()).newSession().getDownInfoDao();
        QueryBuilder<DownInfo> queryBuilder = downInfoDao.queryBuilder();
        queryBuilder.where(DownInfoDao.Properties.Url.eq(url));
        // 注意查询出来的所有结果
        List<DownInfo> list = queryBuilder.list();
        // An empty list yields null, which update reads as a new download; with several matches
        // only the first returned is used.
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 获得所有下载列表
     *
     * @return
     */
    public List<DownInfo> queryAll() {
        DownInfoDao downInfoDao = new DaoMaster(mOpenHelper.getReadableDb()).newSession().getDownInfoDao();
        QueryBuilder<DownInfo> queryBuilder = downInfoDao.queryBuilder();
        // Returns every stored record with no filter or ordering applied.
        List<DownInfo> list = queryBuilder.list();
        return list;
    }
}
