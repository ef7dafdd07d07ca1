/*
 * Plays one looping audio track from a URL in a Service, shows a draggable floating overlay with
 * title, progress and play/pause/close buttons, and mirrors the state in a notification.
 * onStartCommand takes the title and URL extras, prepares the MediaPlayer synchronously and starts
 * it. A DelayThread then queues a message every 100 ms to the main-thread handler, which posts
 * position and duration over RxBus as AudioSerContralActEv and refreshes the overlay and
 * notification. Commands from the play page arrive as AudioActContralSerEv, and notification
 * buttons come back through AudioReceiver as isStart or isClose extras. A second runnable counts
 * closeDelayTime down and slides the overlay into a small tab when it reaches zero.
 */
package com.drarorel.eduteachsys.ui.audioplay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.common.model.eventbus.AudioActContralSerEv;
import com.drarorel.eduteachsys.common.model.eventbus.AudioSerContralActEv;
import com.drarorel.eduteachsys.utils.DateTimeUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class AudioPlayService extends Service {
    /**
     * Same value as the literal 1 passed to notify() in updateNotifition, so the cancel in
     * stopService removes that notification.
     */
    private static final int NOTIFICATION_ID = 1;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private static AudioPlayService appCompatService;//服务实例
    private MediaPlayer mediaPlayer;//音频播放器
    /**
     * Used as the slide duration, as the tick period of timeFlowRunnable, and as the fallback
     * screen height in initView.
     */
    private static int ANIM_TIME = 700;
    /**
     * Ticks left before the overlay auto-collapses; timeFlowRunnable lowers it once per ANIM_TIME
     * while isFlowTime holds, and collapses on exactly 0. Several paths reset it to 5, and the tap
     * path sets it to 0 to collapse on the next tick.
     */
    private int closeDelayTime = 5;
    /**
     * Cleared while a finger is down on the overlay, so the collapse countdown pauses during a
     * drag.
     */
    private boolean isFlowTime = true;//是否开始累计时间
    private CompositeDisposable compositeDisposable;
    private View displayView;

    private ImageView iv_close, iv_open, ivStart;//关闭，打开 播放悬浮窗按钮
    private TextView titleView, progerssView;//标题、进度控件

    private String audioUrl;//音频链接
    /**
     * Set when a tap opens the play page; while true the handler keeps the overlay hidden, and an
     * event with isFinish clears it.
     */
    private boolean isFinish = false;//播放页面是否打开

    /**
     * Spins on ivStart from load until the handler first sees a position above zero while playing.
     */
    private Animation mRotateAnimotor;//加载数据的动画


    /**
     * onCreate():创建Service时调用
     */
    public void onCreate() {
        super.onCreate();
        // The running instance is kept (onDestroy clears it), so getInstance() returns that one
        // service object.
        if (appCompatService == null) {
            appCompatService = this;
        }

        // Collects the RxBus subscriptions so onDestroy can dispose them in one call.
        compositeDisposable = new CompositeDisposable();
        // Static flag that stays true until onDestroy, so other code can see whether the service
        // is running.
        isStarted = true;

        // initView must run first, because showFloatingWindow adds the view with the layoutParams
        // built there.
        initView();
        showFloatingWindow();

    }

    /**
     * 获取服务实例
     *
     * @return AudioPlayService
     */
    public static AudioPlayService getInstance() {
        // Null before the first onCreate and after onDestroy.
        return appCompatService;
    }

    public void StartProgress() {
        // Each call starts another polling thread; a thread ends when it finds mediaPlayer null at
        // its loop check, for example right away if prepare failed.
        new DelayThread(100).start();
    }

    /**
     * 初始化mediaPlay，加载数据
     */

    private void initPlayer() {
        // Replaces the field, so every later start, pause, seek and poll works on this player.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            // prepare() is synchronous and blocks until the source is ready; on IOException the
            // player is released and left null, so it is not started.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    /**
     * Passed to stopSelf, which stops the service only if no newer start request has arrived
     * since.
     */
    private int startId;//service开启ID

    /**
     * 从startService获取数据
     *
     * @param intent  传递数据的intent
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        String title = intent.getStringExtra("title");
        String audioUrl = intent.getStringExtra("audiourl");
        boolean isStart = intent.getBooleanExtra("isStart", false);
        boolean isClose = intent.getBooleanExtra("isClose", false);
        // Only an intent that carries both a title and a URL loads a track; the receiver's intents
        // carry only flags, so they skip this block and act on the current track.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(audioUrl)) {
            this.title = title;
            this.audioUrl = audioUrl;
            titleView.setText(title);
            initPlayer();
            startPlay();     //开始播放
            // Shows the loading icon even though startPlay just set the stop icon; the handler
            // swaps it back once playback has visibly advanced.
            ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.loading));
            ivStart.startAnimation(mRotateAnimotor);
            StartProgress();
            initListener();
            // Starts the self-reposting collapse countdown; the first check runs after 100 ms.
            timeDelayHandler.postDelayed(timeFlowRunnable, 100);
            // First notification has empty progress; the handler replaces it on every tick.
            updateNotifition("");

        }
        // The notification play button sends isStart, which toggles play and pause rather than
        // forcing play.
        if (isStart) {
            startOrPause();
        }
        if (isClose) {
            stopService();
        }

        // Not sticky: a restart after the process is killed would bring no intent and no track.
        return START_NOT_STICKY;
    }

    /*
     * 加载消息通知
     * */
    private NotificationManager manager;

    /**
     * Rebuilds the whole RemoteViews and posts it again under the same id on every call, which is
     * about every 100 ms from the handler, so each post replaces the previous notification.
     */
    public void updateNotifition(String progress) {
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.audio_notification_layout);

        Intent play = new Intent("com.drarorel.eduteachsys.play");        //设置playreceiver接收的广播名字

        // From Android 8 implicit broadcasts do not reach receivers declared in the manifest, so
        // the intent names AudioReceiver explicitly.
        if (Build.VERSION.SDK_INT >= 26) {
            play.setComponent(new ComponentName(getPackageName(), getPackageName() + ".ui.audioplay.AudioReceiver"));
        }
        // Both buttons use request code 3, but their intents have different actions, so they stay
        // two separate PendingIntents instead of one overwriting the other.
        PendingIntent start_pause = PendingIntent.getBroadcast(AudioPlayService.this, 3, play, PendingIntent.FLAG_UPDATE_CURRENT);    //初始化一个延迟执行的意图
        rv.setOnClickPendingIntent(R.id.iv_notify_start, start_pause);         //添加按钮到广播

        Intent close = new Intent("com.drarorel.eduteachsys.close");

        if (Build.VERSION.SDK_INT >= 26) {
            close.setComponent(new ComponentName(getPackageName(), getPackageName() + ".ui.audioplay.AudioReceiver"));
        }
        PendingIntent closePlay = PendingIntent.getBroadcast(AudioPlayService.this, 3, close, PendingIntent.FLAG_UPDATE_CURRENT);    //初始化一个延迟执行的意图
        rv.setOnClickPendingIntent(R.id.iv_notify_close, closePlay);

        Intent intentNot = new Intent(AudioPlayService.this, AudioPlayActivity.class);

        PendingIntent toPlayAct = PendingIntent.getActivity(this, 0, intentNot, PendingIntent.FLAG_UPDATE_CURRENT);         //添加状态栏点击跳转Activity
        rv.setTextViewText(R.id.tv_notify_title, title);
        rv.setTextViewText(R.id.tv_notify_progress, progress);
        rv.setImageViewResource(R.id.icon1, R.mipmap.teac_logo);        //设置图标
        // The button shows stop while playing and play while paused, read from the static ifplay.
        if (ifplay) {
            rv.setImageViewResource(R.id.iv_notify_start, R.drawable.btn_stopgray);        //设置图标
        } else {
            rv.setImageViewResource(R.id.iv_notify_start, R.drawable.btn_playgray);        //设置图标
        }


        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //获取状态通知栏管理
        //适配android8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The id "1" must match the id given to the builder; low importance and no sound keep
            // the frequent re-posts silent.
            NotificationChannel channel = new NotificationChannel("1", "audioplay", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        Notification n = new NotificationCompat.Builder(this, "1")
                .setContent(rv)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.teac_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.teac_logo))
                .setContentIntent(toPlayAct)
                .build();

        manager.notify(1, n);


    }


    /**
     * 播放停止的监听
     */
    private void initListener() {
        // Events from the play page: play or pause, an optional seek, and a notice that the page
        // closed.
        RxBus.getInstance()
                .toObservable(AudioActContralSerEv.class)
                .subscribe(new Observer<AudioActContralSerEv>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(AudioActContralSerEv ev) {
                        if (ev == null) {
                            return;
                        }
                        if (ev.isPlay()) {
                            startPlay();
                        } else {
                            pausePlay();

                        }
                        //调整播放进度
                        int progress = ev.getProgress();
                        // The value is a position in milliseconds, as reported by
                        // getCurrentPosition; zero or below means no seek.
                        if (progress > 0) {
                            mediaPlayer.seekTo(progress);
                        }
                        // The play page has closed, so the overlay is shown again and expanded,
                        // and openView restarts the countdown.
                        if (ev.isFinish()) {
                            displayView.setVisibility(View.VISIBLE);
                            isFinish = false;
                            openView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void initView() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen height in pixels; a non-positive result falls back to 700.
        int dy = SpUtil.getScreenHeight(this);
        if (dy<=0){
            dy=ANIM_TIME;
        }
        layoutParams = new WindowManager.LayoutParams();
        //系统提示类型,重要
        if(Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038;//TYPE_APPLICATION_OVERLAY
        } else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        //设置图片格式,效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //调整悬浮窗口至左上角
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        //以屏幕左上角为原点，设置x、y初始值，相对于gravity
        layoutParams.x = 0;
        // Integer division places the window near 80 percent of the height, e.g. 1920 / 5 * 4 =
        // 1536, or 560 with the 700 fallback.
        layoutParams.y = dy / 5 * 4;
        //设置悬浮窗口长宽数据
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height stays 48 dp; the width changes between WRAP_CONTENT, the 800 px of openView and
        // the tab width set by hideView.
        layoutParams.height = UiUtils.dp2px(this, 48);
    }

    /**
     * canDrawOverlays exists only from API 23, and the SDK check in front of it keeps older
     * devices from calling it.
     */
    @SuppressLint("NewApi")
    private void showFloatingWindow() {

        // Without overlay permission (from Android 6) no view is inflated, and displayView and the
        // other views stay null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            // Inflated with no parent because the view is attached straight to the window manager
            // below.
            displayView = LayoutInflater.from(this).inflate(R.layout.audio_display, null);
            mRotateAnimotor = AnimationUtils.loadAnimation(this, R.anim.rotate);
            titleView = displayView.findViewById(R.id.tv_audio_title);
            progerssView = displayView.findViewById(R.id.tv_audio_progress);
            ivStart = displayView.findViewById(R.id.iv_start);
            iv_close = displayView.findViewById(R.id.iv_close);
            iv_open = displayView.findViewById(R.id.iv_open);

            ivStart.setOnClickListener(new StartPauseClick());
            iv_close.setOnClickListener(new CloseServiceClick());
            iv_open.setOnClickListener(new OpenViewClick());
            /** 添加onTouch事件 */
            displayView.setOnTouchListener(new FloatingOnTouchListener());
            // The overlay stays attached until onDestroy removes it.
            windowManager.addView(displayView, layoutParams);
            // A TextView with marquee ellipsizing only scrolls while it is selected.
            titleView.setSelected(true);
        }

    }


    /**
     * Expands the collapsed tab: the window is widened to 800 px, the controls are made visible
     * and slid in from the left, and the countdown restarts, so the overlay collapses again a few
     * ticks later.
     */
    private void openView() {
        // -800 equals the expanded width, so every view starts fully off the left edge.
        float startX = -800, endX = 0;
        Log.i("transX", "startX:" + startX + ",endX:" + endX);
        layoutParams.width = 800;
        windowManager.updateViewLayout(displayView, layoutParams);
        titleView.setVisibility(View.VISIBLE);
        progerssView.setVisibility(View.VISIBLE);
        ivStart.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.INVISIBLE);
        //属性动画的展开
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(titleView, "translationX", startX, endX);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();
        ValueAnimator valueAnimator1 = ObjectAnimator.ofFloat(progerssView, "translationX", startX, endX);
        valueAnimator1.setDuration(ANIM_TIME);
        valueAnimator1.start();
        ValueAnimator valueAnimator2 = ObjectAnimator.ofFloat(ivStart, "translationX", startX, endX);
        valueAnimator2.setDuration(ANIM_TIME);
        valueAnimator2.start();
        ValueAnimator valueAnimator3 = ObjectAnimator.ofFloat(iv_close, "translationX", startX, endX);
        valueAnimator3.setDuration(ANIM_TIME);
        valueAnimator3.start();
        ValueAnimator valueAnimator4 = ObjectAnimator.ofFloat(displayView, "translationX", startX, endX);
        valueAnimator4.setDuration(ANIM_TIME);
        valueAnimator4.start();
        valueAnimator4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                iv_open.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        closeDelayTime = 5;
        isFlowTime = true;
    }

    /**
     * 停止后台服务,停止线程
     */
    public void stopService() {

        //告诉主界面，退出了
        AudioSerContralActEv audioFinishSer = new AudioSerContralActEv(ifplay, -1, true, -1);
        // Tells the play page that the service is ending: the third argument is true, where the
        // handler's ticks always pass false, and -1 fills position and duration.
        RxBus.getInstance().post(audioFinishSer);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // Stopping only triggers onDestroy, which removes the overlay and releases the player.
        stopSelf(startId);//通过id退出
    }

    private class CloseServiceClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            stopService();
        }
    }

    private class OpenViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            openView();
        }
    }

    public static boolean isStarted = false;

    private class StartPauseClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Posted before the toggle, so the event carries the state from before the tap.
            AudioSerContralActEv audioActContralSer = new AudioSerContralActEv(ifplay, -1, false, -1);
            RxBus.getInstance().post(audioActContralSer);
            startOrPause();

        }
    }


    /**
     * 播放暂停按钮
     */
    public void startOrPause() {
        // Decides from the static ifplay, so the result depends on the last successful startPlay
        // or pausePlay.
        if (ifplay) {
            pausePlay();
        } else {
            startPlay();
        }

    }

    /**
     * Static, so it outlives a service instance; it changes only when a player exists.
     */
    private static boolean ifplay;


    /**
     * 开始播放
     */

    public void startPlay() {
        //完成初始化,开始播放
        if (mediaPlayer != null) {
            // With no player nothing happens, and neither the icon nor ifplay changes.
            mediaPlayer.start();
            ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_stop));
            ifplay = true;
        }

    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_play));
            ifplay = false;
        }
    }


    /**
     * @param isHide     是否移动到尾部
     * @param startFloat 起始动画所在位置
     * @param endFloat   结束动画所在位置
     */
    public void hideView(boolean isHide, float startFloat, float endFloat) {

        // Slides the whole overlay from startFloat to endFloat; callers pass 0 and the tab width
        // minus the full width, e.g. 40 - 800 = -760, which leaves only the last 40 px visible.
        ValueAnimator animator = ObjectAnimator.ofFloat(displayView, "translationX", startFloat, endFloat);
        animator.setDuration(ANIM_TIME);
        animator.setRepeatCount(0);
        // Adding the listener after start() still works, because the end callback comes later on
        // the main thread.
        animator.start();

        //设置动画监听
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Collapse: the controls are hidden, the window shrinks to the tab's width, and
                // the translation snaps back to startFloat in zero time so the narrow window shows
                // the tab at the left edge.
                if (isHide) {
                    if (windowManager != null) {
                        titleView.setVisibility(View.GONE);
                        progerssView.setVisibility(View.GONE);
                        ivStart.setVisibility(View.GONE);
                        iv_close.setVisibility(View.GONE);
                        iv_open.setVisibility(View.VISIBLE);
                        layoutParams.width = iv_open.getMeasuredWidth();
                        windowManager.updateViewLayout(displayView, layoutParams);

                        ValueAnimator animator = ObjectAnimator.ofFloat(displayView, "translationX", endFloat, startFloat);
                        animator.setDuration(0);
                        animator.start();

                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * 悬浮窗移动监听
     */

    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        private int startX;
        private int startY;
        private int movedX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates keep the deltas correct while the window moves under
                    // the finger.
                    x = startX = (int) event.getRawX();
                    y = startY = (int) event.getRawY();
                    isFlowTime = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // Only the vertical delta moves the window; layoutParams.x is never changed,
                    // so dragging is vertical only.
                    layoutParams.y = layoutParams.y+movedY;
                    windowManager.updateViewLayout(v, layoutParams); // 刷新显示
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("move", "移动距离：" + (x - startX) + ",y移动距离：" + (y - startY));


                    // A short leftward swipe collapses the overlay, e.g. down at (500, 1000) and
                    // up at (450, 1010) gives dx -50 and dy 10, which passes both checks.
                    if(Math.abs(y - startY) < 40 && (x - startX) < -30 ){
                        hideView(true,0,iv_open.getMeasuredWidth()-displayView.getMeasuredWidth());
                    }

                    // A tap, under 10 px of movement on both axes, opens the play page; NEW_TASK
                    // is required to start an activity from a service context.
                    if (Math.abs(y - startY) < 10 && Math.abs(x - startX) < 10) {
                        //跳转页面
                        Intent intent = new Intent(AudioPlayService.this, AudioPlayActivity.class);
                        intent.putExtra("audio_title", title);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Collapses on the next countdown tick and keeps the overlay hidden while
                        // the page is open.
                        closeDelayTime = 0;
                        isFinish = true;

                    }
                    isFlowTime = true;
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }


    public class DelayThread extends Thread {

        int milliseconds;

        public DelayThread(int i) {
            milliseconds = i;
        }

        /**
         * Sleeps and polls only; all MediaPlayer reads and UI work happen in the handler, not on
         * this thread.
         */
        public void run() {
            // Ends once the service is destroyed and its player released.
            while (mediaPlayer != null) {

                try {
                    sleep(milliseconds);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // An interrupted sleep is only logged, so the loop still sends a message and
                // carries on.
                handler.sendEmptyMessage(0);

            }


        }

    }

    /**
     * Last loaded title, shown in the overlay and notification and passed to the play page as
     * audio_title.
     */
    private String title;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {        //此方法在ui线程运行
            if (mediaPlayer != null) {
                float time = mediaPlayer.getCurrentPosition();
                float duration = mediaPlayer.getDuration();
                // Broadcasts state to the play page on every tick: play flag, position and
                // duration in milliseconds, and false for the finish flag.
                AudioSerContralActEv super_musicPlaySt = new AudioSerContralActEv(ifplay, (int) time, false, (int) duration);
                RxBus.getInstance().post(super_musicPlaySt);
                // The loading spinner is cleared only once playback has advanced while playing;
                // paused or buffering keeps the countdown at 5, so the overlay stays expanded.
                if (time > 0 && ifplay) {
                    ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_stop));
                    ivStart.clearAnimation();
                } else {
                    closeDelayTime = 5;
                }
                // Hidden while the app is in the background or the play page is open, with the
                // countdown held so it does not collapse unseen.
                if (MyApplication.getInstance().isAppBackground() || isFinish) {
                    displayView.setVisibility(View.GONE);
                    closeDelayTime = 5;
                } else {

                    displayView.setVisibility(View.VISIBLE);
                }
                // One "position/duration" string feeds both the notification and the overlay.
                String timeForAll = DateTimeUtil.transFormSecond(time) + "/" + DateTimeUtil.transFormSecond(duration);

                updateNotifition(timeForAll);

                progerssView.setText(timeForAll);

            }

        }

    };

    /**
     *  弹框自动缩进
     */
    final Handler timeDelayHandler = new Handler();
    /**
     * Runs every ANIM_TIME ms, e.g. from 5 the counter reaches 0 after five runs and the sixth run
     * collapses (about 3.5 s); the counter then goes negative, so the collapse fires once until
     * something resets it.
     */
    Runnable timeFlowRunnable = new Runnable() {
        @Override
        public void run() {
            if (closeDelayTime == 0) {
                hideView(true, 0, iv_open.getMeasuredWidth() - displayView.getMeasuredWidth());
            }

            if (isFlowTime) {
                --closeDelayTime;
            }
            // Reposts itself with no exit condition; only removeCallbacks in onDestroy ends the
            // loop.
            timeDelayHandler.postDelayed(timeFlowRunnable, ANIM_TIME);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay exists only if overlay permission was granted in showFloatingWindow.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);// 从window中删除popup显示
        }
        isFlowTime = false;
        closeDelayTime = 5;
        timeDelayHandler.removeCallbacks(timeFlowRunnable);
        // Disposes every RxBus subscription taken in initListener.
        RxBus.rxBusUnbund(compositeDisposable);
        isStarted = false;
        // Cleared so getInstance no longer returns a destroyed service.
        appCompatService = null;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            // Setting the field to null also ends every DelayThread at its next loop check.
            mediaPlayer = null;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }
}
