/*
 * Caches text results in the BufferResulte table, keyed by url, through greenDAO. A single shared
 * instance is created by init and returned by getInstance. Each operation builds a fresh DaoMaster
 * and session over the one open helper. updateResulteBy combines query, insert and update into an
 * upsert that also stamps the current time.
 */
package com.drarorel.eduteachsys.db;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库管理工具 存储返回数据
 */
public class BufferDbUtil {
    private final DaoMaster.DevOpenHelper mOpenHelper;
    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static BufferDbUtil db;

    private BufferDbUtil(Context context, String dbFilePath) {
        mOpenHelper = new DaoMaster.DevOpenHelper(context, dbFilePath);
    }


    /**
     * 使用数据库前调用
     */
    public static void init(Context context, String dbime) {
        // Each call replaces the shared instance with a new helper; the previous instance is not
        // closed here.
        db = new BufferDbUtil(context, dbime);
    }

    public static BufferDbUtil getInstance() {
        return db;
    }

    public void insert(BufferResulte entity) {
        // A new session per call means no entity cache is shared between calls.
        new DaoMaster(mOpenHelper.getWritableDb()).newSession().getBufferResulteDao().insert(entity);
    }

    public void delete(BufferResulte entity) {
        new DaoMaster(mOpenHelper.getWritableDb()).newSession().getBufferResulteDao().delete(entity);
    }

    public void update(BufferResulte entity) {
        new DaoMaster(mOpenHelper.getWritableDb()).newSession().getBufferResulteDao().update(entity);
    }

    /**
     * Filters on the Url column and returns the first row found. An unknown url gives null. If
     * several rows share a url, only the first is returned.
     */
    public BufferResulte query(String url) {
        QueryBuilder<BufferResulte> queryBuilder = new DaoMaster(mOpenHelper.getReadableDb()).newSession()
                .getBufferResulteDao().queryBuilder();
        queryBuilder.where(BufferResulteDao.Properties.Url.eq(url));
        List<BufferResulte> ls = queryBuilder.list();
        if (ls.isEmpty()) {
            return null;
        } else{
            return ls.get(0);
        }
    }

    /**
     * Returns every cached row with no filter or ordering.
     */
    public List<BufferResulte> queryAll(){
        QueryBuilder<BufferResulte> queryBuilder = new DaoMaster(mOpenHelper.getReadableDb()).newSession()
                .getBufferResulteDao().queryBuilder();
        List<BufferResulte> ls = queryBuilder.list();
        return ls;
    }

    /**
     * Upsert by url. If nothing is stored for "a", a new row holding "a", the result and the
     * current time is inserted. If a row exists, its result and time are overwritten and it is
     * updated in place.
     */
    public void updateResulteBy(String url, String resulte){
        // Goes through getInstance rather than this, so it acts on the instance set by the latest
        // init.
        BufferResulte bufferResulte= BufferDbUtil.getInstance().query(url);
        long timeMillis = System.currentTimeMillis();
        if (bufferResulte == null){
            BufferResulte bufferResu=new BufferResulte(null,url,resulte, timeMillis);
            BufferDbUtil.getInstance().insert(bufferResu);
        }else{
            bufferResulte.setResulte(resulte);
            bufferResulte.setTime(timeMillis);
            BufferDbUtil.getInstance().update(bufferResulte);
        }
    }
}
