/*
 * Holds process-wide state set up in onCreate: the static instance and app context, the reply
 * buffer database, and a lifecycle callback. That callback keeps ActivityCollector in step with
 * created and destroyed activities and counts started ones for isAppBackground. The greenDAO
 * session is opened lazily under a lock on the first getDaoSession call.
 */
package com.drarorel.eduteachsys.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drarorel.eduteachsys.db.BufferDbUtil;
import com.drarorel.eduteachsys.db.DaoMaster;
import com.drarorel.eduteachsys.db.DaoSession;
import com.drarorel.eduteachsys.utils.ActivityCollector;

/**
 * Application singleton: app context, the greenDAO session of the download/cache database, the
 * response buffer database, the open-activity list and the foreground/background state.
 */
public class MyApplication extends Application {
    private static final String DB_NAME = "eduteach.db";
    private static final String BUFFER_DB_NAME = "eduteach_buffer.db";

    /**
     * Static and set in onCreate, so it is null before Application.onCreate runs.
     */
    public static Context mAppContext;
    private static MyApplication instance;

    private DaoSession mDaoSession;
    /**
     * Number of started (visible) activities; 0 means the app is in the background.
     */
    private int mStartedCount;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppContext = getApplicationContext();
        // Runs before any activity callback, so screens find the buffer database ready.
        BufferDbUtil.init(this, BUFFER_DB_NAME);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added on create and removed on destroy, so the list also holds
                // stopped activities that are not yet destroyed.
                ActivityCollector.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start and stop calls pair up: with two visible activities, one stopping leaves a
                // count of 1, and the app still counts as foreground.
                mStartedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps an unmatched stop from driving the count below zero.
                if (mStartedCount > 0) mStartedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityCollector.removeActivity(activity);
            }
        });
    }

    /**
     * Opened on first use, so starting the app does not touch the database.
     */
    public synchronized DaoSession getDaoSession() {
        // synchronized makes concurrent first callers share one session instead of opening the
        // database twice. greenDAO's DevOpenHelper drops and recreates its tables when the schema
        // version rises.
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    public boolean isAppBackground() {
        // This is also true before the first activity has started.
        return mStartedCount <= 0;
    }
}
