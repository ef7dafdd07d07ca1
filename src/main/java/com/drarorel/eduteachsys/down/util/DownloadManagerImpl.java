/*
 * Downloads a course package one resource at a time and reports progress. starDownCourse first
 * scans each stored HTML page for media links and saves them as resource rows. It then builds the
 * course queue from rows not in state 6 and starts the head. Each queued DownResRetrofit gets this
 * manager as its DownItemListenner, and startDownload routes its action codes to downloadNext,
 * which removes or skips the item that ran and starts the next. When nothing is left to run,
 * finishDownCourse either marks the course done, tells the listener and posts a notification, or
 * keeps the failed items and shows a toast. The course entity is saved through DataBaseTool at
 * each step.
 */
package com.drarorel.eduteachsys.down.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.down.ui.DownManageActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that downloads each course's resources one at a time. downMap holds the pending queue
 * per course. Failed items stay in the queue, and errorMap holds each course's index of the next
 * item to run (errorCount while one course is handled).
 */
public class DownloadManagerImpl implements IDownManager,DownItemListenner{


        private static DownloadManagerImpl instance;


    /**
     * Queue of pending items for each course. putDownRes2Map replaces an entry, stopDownCourse
     * empties it and cancelDownCourse removes it. Lookups are keyed by the entity object, so they
     * depend on DownCourseEntity's equals and hashCode.
     */
    private  HashMap<DownCourseEntity,List<DownResRetrofit>> downMap=new HashMap<>();

    /**
     * Item count of the queue most recently built by starDownCourse, passed as the total to
     * downProgress. cancelDownCourse resets it to 0, and continueDown leaves it as it was; one
     * value is shared by all courses.
     */
    private int downCount=0;
    /**
     * Scratch copy of the current course's error index, loaded from errorMap at the start of
     * downloadNext and finishDownCourse. It is shared by all courses, so errorMap holds the
     * lasting value.
     */
    private int errorCount=0;
    private HashMap<DownCourseEntity,Integer> errorMap=new HashMap<>();

    /**
     * A course with no entry has had no failures, so it reads as 0.
     */
    private int errorCountOf(DownCourseEntity courseEntity){
        Integer count=errorMap.get(courseEntity);
        return count==null?0:count;
    }

    public io.reactivex.Observable getObservable() {
        return observable;
    }

    public void clearObservable() {
        observable = null;
    }

    private Observable observable;

    public int getDownCount(){
        return downCount;
    }

    /**
     * The lock around the null check keeps two threads from each building an instance, so every
     * caller gets the same object.
     */
    public static  DownloadManagerImpl getInstance() {
        synchronized (DownloadManagerImpl.class) {
            if (instance == null) {
                instance = new DownloadManagerImpl();
            }
        }
        return instance;
    }

    public DownResultListener getmDownResultListener() {
        return mDownResultListener;
    }

    public void setmDownResultListener(DownResultListener mDownResultListener) {
        this.mDownResultListener = mDownResultListener;
    }

    private DownResultListener mDownResultListener;

    @Override
    public void starDownCourse(DownCourseEntity courseEntity){
        // Pages are scanned before the queue is built so that their resource rows already exist
        // when searchResEntity runs.
        List<HtmlEntity> entities=DataBaseTool.queryHtml(courseEntity);
        Log.e("downtag","下载html总个数"+entities.size());
        for(int i=0;i<entities.size();i++) {
            HtmlEntity entity=entities.get(i);
            String content=entity.getContent();
            if (entity!= null) {
                updateResDbData(entity,content);
                Log.e("downtag","下载html"+entity.getHtmlName());
            }
        }
        // A course already in downMap keeps its queue, for example failed items left after an
        // unsuccessful finish, and downCount and allFileSize are not reset.
        if(!downMap.containsKey(courseEntity)) {
            putDownRes2Map(courseEntity);
            downCount = downMap.get(courseEntity).size();
            courseEntity.setAllFileSize(downCount);
        }
        // Status 2 is the in-progress value also set by updateDataBase, and it is saved before the
        // first item starts.
        courseEntity.setDownStatus(2);
        DataBaseTool.correctDownloadCourse(courseEntity);
        startDown(courseEntity);
    }

    @Override
    public void continueDown(DownCourseEntity courseEntity) {
        // Unlike starDownCourse, this always rebuilds the queue from the database, so items
        // finished in the meantime (state 6) drop out; downCount is not updated.
        putDownRes2Map(courseEntity);
        courseEntity.setDownStatus(2);
        DataBaseTool.correctDownloadCourse(courseEntity);
        startDown(courseEntity);
    }

    /**
     * Only the head is started, and only if it has not started yet, so a repeated call does not
     * launch it twice; a missing or empty queue goes straight to finishDownCourse.
     */
    private void startDown(DownCourseEntity courseEntity){
        if(downMap!=null&&downMap.get(courseEntity)!=null&&downMap.get(courseEntity).size()>0){
            if (!downMap.get(courseEntity).get(0).isStarted()) {
                downMap.get(courseEntity).get(0).startDown();
            }
        }else{
            finishDownCourse(courseEntity);
        }
    }

    private void putDownRes2Map(DownCourseEntity courseEntity){
        LinkedList<DownResRetrofit> linkedList=new LinkedList<>();
        List<ResourceEntity> resourceEntities=DataBaseTool.searchResEntity(courseEntity);
        for(int i=0; i<resourceEntities.size(); i++){
            // Rows in state 6 are skipped; every other row becomes a DownResRetrofit that reports
            // back to this manager.
            if(resourceEntities.get(i).getDownState()!=6) {
                linkedList.add(new DownResRetrofit(resourceEntities.get(i), this));
            }
        }
        downMap.put(courseEntity,linkedList);
    }
    @Override
    public void stopDownCourse(DownCourseEntity courseEntity){
        courseEntity.setDownStatus(-1);
        DataBaseTool.correctDownloadCourse(courseEntity);
        // Only the head item is stopped. The queue is then emptied but its map entry is kept, and
        // the error index is dropped, so a later continueDown rebuilds the queue and starts
        // counting from 0.
        if(downMap!=null&&downMap.get(courseEntity)!=null&&downMap.get(courseEntity).size()>0&&(downMap.get(courseEntity).get(0)!=null)){
            downMap.get(courseEntity).get(0).stopDown();
            downMap.get(courseEntity).clear();
        }
        errorMap.remove(courseEntity);
        errorCount=0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void downloadNext(DownCourseEntity courseEntity,boolean ifError){
        // Failed items stay ahead of the error index, so the item that just ran sits at that
        // index. Example: queue [A,B,C], index 0. A succeeds, so index 0 is removed, leaving
        // [B,C], and B starts. B fails, so the index becomes 1 and C starts. C succeeds, so index
        // 1 is removed, leaving [B]. Size 1 is not above 1, so finishDownCourse runs and finds one
        // error.
        if(downMap!=null&&downMap.get(courseEntity)!=null&&downMap.get(courseEntity).size()>0){
            errorCount=errorCountOf(courseEntity);
            if(!ifError){
                downMap.get(courseEntity).remove(errorCount);
                courseEntity.setDownloadFileSize(courseEntity.getDownloadFileSize()+1);
                DataBaseTool.correctDownloadCourse(courseEntity);
            }else {
                errorCount++;
            }
            errorMap.put(courseEntity,errorCount);
            Log.e("downtag","下载错误数："+errorCount);
            if(downMap.get(courseEntity).size()>errorCount){
                downMap.get(courseEntity).get(errorCount).startDown();
                DownCourseEntity courseEntity1=updateDataBase(false,courseEntity);
                if(mDownResultListener!=null){
                    // Items done is allFileSize minus the items still queued, failed ones
                    // included; for example allFileSize 3 with queue [B,C] reports 1 of downCount.
                    mDownResultListener.downProgress(courseEntity1,courseEntity1.getAllFileSize() -downMap.get(courseEntity).size(),downCount);
                }
            }else{
                finishDownCourse(courseEntity);
            }
        }else{
            // A call for a course with no queue, such as after stop or cancel, only logs.
            Log.e("downtag","下载出错了");
        }
    }

    /**
     * Status 1 with isDownload true marks a finished course, and status 2 with false a running
     * one; the same entity is saved and returned.
     */
    private DownCourseEntity updateDataBase(boolean ifFinished,DownCourseEntity courseEntity){
         if(ifFinished){
             courseEntity.setDownStatus(1);
         }else{
             courseEntity.setDownStatus(2);
         }
         courseEntity.setIsDownload(ifFinished);
         DataBaseTool.correctDownloadCourse(courseEntity);
         return courseEntity;
    }

    @Override
    public void finishDownCourse(DownCourseEntity courseEntity){
        errorCount=errorCountOf(courseEntity);
        // Only a course with no recorded failures is marked done, after which cancelDownCourse
        // drops its queue and resets downCount. Otherwise the failed items stay in downMap.
        if(errorCount<=0){
            updateDataBase(true,courseEntity);
            Log.e("downtag","下载结束了");
            sendMsgToUi(courseEntity,6);
            cancelDownCourse(courseEntity);
            sentNotification(courseEntity);
        }else{
            Log.e("downtag","下载结束了，但存在错误");
            Toast.makeText(MyApplication.mAppContext,courseEntity.getCourseName()+"下载结束了，但存在错误",Toast.LENGTH_SHORT).show();
        }
        // The error index is cleared in both branches so that the next run counts failures from 0.
        errorMap.remove(courseEntity);
        errorCount=0;
    }

    private static final int PUSH_NOTIFICATION_ID = 1;
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private void sentNotification(DownCourseEntity courseEntity){
        // The id is fixed, so each new completion notification replaces the previous one.
        int messNum = 3;
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0 后需要设置Channel_id
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Intent intent = new Intent(MyApplication.getInstance(), DownManageActivity.class);
        intent.putExtra("openPosition",1);
        // FLAG_UPDATE_CURRENT makes the existing pending intent carry the latest extras, so the
        // activity receives openPosition 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(MyApplication.getInstance(), PUSH_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.teac_logo)
                    .setAutoCancel(true)
                    .setContentTitle("下载通知")
                    .setContentText(courseEntity.getCourseName()+"已经下载完毕")
                    .setContentIntent(pendingIntent)
                    .build();

        notificationManager.notify(messNum, notification);
    }

    private void sendMsgToUi(DownCourseEntity courseEntity,int waitDownSize){
        // waitDownSize is passed on unchanged; finishDownCourse passes 6.
        if(mDownResultListener!=null){
                mDownResultListener.downloadFinish(courseEntity,waitDownSize);
        }
    }
    @Override
    public void cancelDownCourse(DownCourseEntity courseEntity){
        // Only the head item is stopped before the whole queue is removed; errorMap is not touched
        // here.
        if(downMap.get(courseEntity)!=null&&downMap.get(courseEntity).size()>0) {
            downMap.get(courseEntity).get(0).stopDown();
        }
        downMap.remove(courseEntity);
            downCount=0;
        Log.e("tag","下载取消");
    }

    private void updateResDbData(HtmlEntity htmlEntity,String content){
        // Every resource parsed from the page content is written through correctDownloadResource.
        List<ResourceEntity> entities=HtmlDownUtil.getInstance(MyApplication.getInstance()).handleHtmlDownRes(content,htmlEntity);
        for(int i=0;i<entities.size();i++){
                DataBaseTool.correctDownloadResource(entities.get(i));
        }
    }

    @Override
    public void startDownload(int action, DownCourseEntity courseEntity) {
        // Action 1 starts the queue head, 2 reports a success and 3 a failure; any other value is
        // ignored.
        if(action==1){
            startDown(courseEntity);
        }else if(action==2){
            downloadNext(courseEntity,false);
        }else if(action==3){
            downloadNext(courseEntity,true);
        }
    }

    @Override
    public void onProgress(DownCourseEntity courseEntity, int progress) {
        Log.e("downtag","下载单个进度"+progress);
            // Each report stores the item's progress on the course entity and writes it with
            // insertCourse.
            courseEntity.setItemProgress(progress);
        DataBaseTool.insertCourse(courseEntity);
    }
}
