/*
 * Keeps one shared DAO for each of three tables and offers static, synchronized helpers to insert,
 * query, update and delete rows in them. The rows form a chain: a course is linked to its html
 * entries through the html's classId, which holds the course's courseid, and each html is linked
 * to its resources through the resource's htmlid. The insert helpers write that link onto the
 * child before saving it, and the query helpers follow the same links back. Every method locks
 * DataBaseTool.class, so at most one of these helpers runs at a time.
 */
package com.drarorel.eduteachsys.db;

import android.util.Log;

import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntityDao;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntityDao;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DataBaseTool {
    /**
     * dao
     */
    public static ResourceEntityDao mDownloadResourceDao;
    public static HtmlEntityDao mHtmlEntityDao;
    public static DownCourseEntityDao mDownCourseEntityDao;


    static {
        // This runs once, when the class is first used, so MyApplication.getInstance() must
        // already give a DaoSession by then; an exception here fails class initialization and
        // leaves DataBaseTool unusable.
        mDownloadResourceDao = MyApplication.getInstance().getDaoSession().getResourceEntityDao();
        mHtmlEntityDao = MyApplication.getInstance().getDaoSession().getHtmlEntityDao();
        mDownCourseEntityDao = MyApplication.getInstance().getDaoSession().getDownCourseEntityDao();
    }


    /**
     * 将下载好的文件和对应的课程信息传递过来
     *
     * @param downCourseEntity
     * @param mHtmlEntity
     */
    public synchronized static long insertDownloadHtml(DownCourseEntity downCourseEntity, HtmlEntity mHtmlEntity) {
        // Any classId the html already had is overwritten with the course id, which is the value
        // queryHtml(DownCourseEntity) later matches on; insertOrReplace returns the row id.
        mHtmlEntity.setClassId(downCourseEntity.getCourseid());
        return mHtmlEntityDao.insertOrReplace(mHtmlEntity);
    }

    /**
     * 将下载好的文件集合和对应的课程信息传递过来
     *
     * @param downCourseEntity
     * @param files
     */
    public synchronized static void insertDownloadHtml(DownCourseEntity downCourseEntity, List<HtmlEntity> files) {

        // Each call re-enters the same class lock, which Java allows; an empty list inserts
        // nothing and a null list throws NullPointerException.
        for (int i = 0; i < files.size(); i++) {
            insertDownloadHtml(downCourseEntity, files.get(i));

        }

    }

    /**
     * 文件和对应的html信息传递过来
     *
     * @param mFile
     * @param mHtmlEntity
     */
    public synchronized static long insertDownloadResource(HtmlEntity mHtmlEntity, ResourceEntity mFile) {

        // The html must already hold its final htmlid, for example after it was inserted, or the
        // resource is linked to the wrong value.
        mFile.setHtmlid(mHtmlEntity.getHtmlid());
        return mDownloadResourceDao.insertOrReplace(mFile);
    }

    /**
     * 文件集合和对应的html信息传递过来
     *
     * @param files
     * @param mHtmlEntity
     */
    public synchronized static void insertDownloadResource(HtmlEntity mHtmlEntity, List<ResourceEntity> files) {

        for (int i = 0; i < files.size(); i++) {
            insertDownloadResource(mHtmlEntity, files.get(i));
            // The log line is written only after that resource's insert has returned.
            Log.e("downhtml", "插入数据库res：" + files.get(i).getResName() + "下载地址" + files.get(i).getResUrl());
        }

    }

    /**
     * 插入html
     *
     * @param mHtmlEntity
     */
    public synchronized static long insertHtmlEntity(HtmlEntity mHtmlEntity) {

        return mHtmlEntityDao.insertOrReplace(mHtmlEntity);
    }

    /**
     * 插入课程资源
     *
     * @param mDownCourseEntity
     */
    public synchronized static long insertCourse(DownCourseEntity mDownCourseEntity) {

        return mDownCourseEntityDao.insertOrReplace(mDownCourseEntity);
    }

    /**
     * 查询html对应的资源
     *
     * @param mHtmlEntity
     * @return
     */
    public synchronized static List<ResourceEntity> SearchDownloadResource(HtmlEntity mHtmlEntity) {

        // Gives an empty list, not null, when the html has no resources.
        return mDownloadResourceDao.queryBuilder().where(ResourceEntityDao.Properties.Htmlid.eq(mHtmlEntity.getHtmlid()))
                .list();
    }

    /**
     * 按下载状态查询课程，无结果时返回null
     *
     * @return
     */
    public synchronized static List<DownCourseEntity> searchCourseEntity(boolean isDownload) {

        QueryBuilder<DownCourseEntity> queryBuilder = mDownCourseEntityDao.queryBuilder();

        queryBuilder.where(DownCourseEntityDao.Properties.IsDownload.eq(isDownload));
        List<DownCourseEntity> list = queryBuilder.list();
        // Unlike the list queries above, an empty result becomes null here, so callers must check
        // for null before iterating.
        if (list.isEmpty()) {
            return null;
        } else {
            return list;
        }
    }

    /**
     * 查询html集合
     *
     * @return
     */
    public synchronized static List<HtmlEntity> searchHtmlEntity() {
        // All entities are loaded at once and the cursor is closed before returning.
        return mHtmlEntityDao.queryBuilder().list();
    }

    /**
     * 根据文件名得到html
     *
     * @param fileName
     * @return
     */
    public synchronized static HtmlEntity queryHtml(long fileName) {
        QueryBuilder<HtmlEntity> queryBuilder = mHtmlEntityDao.queryBuilder();
        queryBuilder.where(HtmlEntityDao.Properties.HtmlName.eq(fileName));
        List<HtmlEntity> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            // Only the first match is returned when several html rows share the name.
            return list.get(0);
        }
    }


    /**
     * 根据课程编码得到课程
     *
     * @param id
     * @return
     */
    public synchronized static DownCourseEntity queryCourse(String id) {
        QueryBuilder<DownCourseEntity> queryBuilder = mDownCourseEntityDao.queryBuilder();
        queryBuilder.where(DownCourseEntityDao.Properties.CourseCode.eq(id));
        List<DownCourseEntity> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            // Course codes are not a key in the table, so several rows can match and only the
            // first is returned.
            return list.get(0);
        }

    }

    /**
     * 根据课程查询所有资源
     *
     * @return
     */
    public synchronized static List<ResourceEntity> searchResEntity(DownCourseEntity mDownCourseEntity) {
        // An empty list is returned when the course has no html rows, so this method never gives
        // null to its caller.
        List<ResourceEntity> list = new ArrayList<>();
        List<HtmlEntity> htmls = queryHtml(mDownCourseEntity);
        for (int i = 0; i < htmls.size(); i++) {
            // Each html's resource list is appended in query order, so a course with htmls of 2
            // and 3 resources yields 5 entries.
            list.addAll(htmls.get(i).getResourceEntity());
        }
        return list;
    }


    /**
     * 根据课程查询对应的html
     *
     * @param mDownCourseEntity
     * @return
     */
    public synchronized static List<HtmlEntity> queryHtml(DownCourseEntity mDownCourseEntity) {

        // This works only because insertDownloadHtml stored the course's courseid in each html's
        // classId.
        return mHtmlEntityDao.queryBuilder().where(HtmlEntityDao.Properties.ClassId.eq(mDownCourseEntity.getCourseid())).list();

    }

    /**
     * 根据资源查询对应的html
     *
     * @param resEntity
     * @return
     */
    public synchronized static HtmlEntity queryHtml(ResourceEntity resEntity) {

        List<HtmlEntity> htmls = mHtmlEntityDao.queryBuilder().where(HtmlEntityDao.Properties.Htmlid.eq(resEntity.getHtmlid())).list();
        // First match or null, the same single-result rule as queryHtml(long).
        if (htmls != null && htmls.size() > 0) {
            return htmls.get(0);
        } else {
            return null;
        }

    }

    /**
     * 根据html名称以及课程ID得到html
     *
     * @param name
     * @param courseID
     * @return
     */
    public synchronized static HtmlEntity queryHtml(String name, long courseID) {

        // The two where conditions are joined with AND, so the name must match inside that one
        // course.
        List<HtmlEntity> htmls = mHtmlEntityDao.queryBuilder().where(HtmlEntityDao.Properties.HtmlName.eq(name)).where(HtmlEntityDao.Properties.ClassId.eq(courseID)).list();
        if (htmls != null && htmls.size() > 0) {
            return htmls.get(0);
        } else {
            return null;
        }

    }


    /**
     * 根据课程ID得到课程
     *
     * @param id
     * @return
     */
    public synchronized static DownCourseEntity queryCourse(long id) {
        QueryBuilder<DownCourseEntity> queryBuilder = mDownCourseEntityDao.queryBuilder();
        // Courseid is the table's primary key, so at most one row can match.
        queryBuilder.where(DownCourseEntityDao.Properties.Courseid.eq(id));
        List<DownCourseEntity> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 根据文件得到对应的课程
     *
     * @param resEntity
     * @return
     */
    public synchronized static DownCourseEntity queryCourseByResource(ResourceEntity resEntity) {

        // Walks resource to html to course; a null resource, or a resource whose html is missing,
        // gives null instead of an exception.
        if (resEntity == null) {
            return null;
        }
        HtmlEntity mHtmlEntity = DataBaseTool.queryHtml(resEntity);

        if (mHtmlEntity == null) {
            return null;
        }
        DownCourseEntity mDownCourseEntity = DataBaseTool.queryCourse(mHtmlEntity.getClassId());
        return mDownCourseEntity;

    }


    /**
     * 删除下载资源文件
     */
    public synchronized static void deleteResEntity(long resEntity) {
        // Deletes by primary key only; this method leaves the html and course rows as they are.
        mDownloadResourceDao.deleteByKey(resEntity);
    }

    /**
     * 删除课程资源
     */
    public synchronized static void deleteCourseEntity(long cResourceEntity) {
        mDownCourseEntityDao.deleteByKey(cResourceEntity);
    }

    /**
     * 删除html资源
     */
    public synchronized static void deleteHtmlEntity(long htmlEntity) {
        mHtmlEntityDao.deleteByKey(htmlEntity);
    }

    /**
     * 更新课程
     */
    public synchronized static void correctDownloadCourse(DownCourseEntity mDownCourseEntity) {
        // update writes every column of the row whose key equals the entity's courseid.
        mDownCourseEntityDao.update(mDownCourseEntity);

    }

    /**
     * 更新下载的资源
     */
    public synchronized static void correctDownloadResource(ResourceEntity mDownloadResouce) {
        mDownloadResourceDao.update(mDownloadResouce);

    }

    /**
     * 更新html
     */
    public synchronized static void correctHtmlEntity(HtmlEntity mHtmlEntity) {
        mHtmlEntityDao.update(mHtmlEntity);

    }
}
