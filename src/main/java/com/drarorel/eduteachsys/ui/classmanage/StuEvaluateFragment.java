/*
 * Lets a teacher grade and comment on one student work, with a grade from a radio group, a
 * comment, keywords, an optional voice recording and a recommend switch, and then submits it
 * through StuEvaluatePresenter. newInstance packs the review type, an edit code and the
 * CoStudentWork into arguments, and onCreate reads them back. initView decides whether a grade is
 * required, and initData asks the presenter for an existing evaluation, which updateUiData copies
 * into the form. On submit, a kept recording is uploaded first and uploadSuccess stores its link
 * before calling submitDataToWeb; otherwise submitDataToWeb runs directly. submitDataSuccess then
 * posts RxBus events and closes the activity.
 */
package com.drarorel.eduteachsys.ui.classmanage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuEvaluateContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.UploadModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuEvaluatePresenter;
import com.drarorel.eduteachsys.utils.PermissionHelper;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.ScrollEditText;
import com.czt.mp3recorder.AudioPlayManager;
import com.czt.mp3recorder.IAudioPlayListener;
import com.czt.mp3recorder.Log;
import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * ButterKnife injects the BindView fields in onCreateView, so they are null before that and are
 * released by unbind in onDestroyView.
 */
public class StuEvaluateFragment extends BaseFragment<StuEvaluatePresenter> implements StuEvaluateContract.View {

    /**
     * Review type read from the "type" argument. initView compares it with TYPE_TAKE_SCORE and
     * TYPE_TAKE_BACK, submitDataToWeb copies it onto the work, and submitDataSuccess posts it in
     * StuWorkEv.
     */
    private int reviewFlag;
    /**
     * Grade label set by the rgGrades listener, one of A++, A+, A, A-, B or C. It stays null until
     * a button is checked and is sent unchanged by submitDataToWeb.
     */
    private String scoreStr;
    @BindView(R.id.tv_evaluate_size)
    TextView tvEvaluateSize;
    @BindView(R.id.et_evaluate)
    ScrollEditText etEvaluate;
    @BindView(R.id.tv_grade_keyword)
    TextView tv_grade_keyword;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.et_grade_keyword)
    EditText etGradeKeyword;
    @BindView(R.id.rg_grades)
    RadioGroup rgGrades;
    @BindView(R.id.btn_recoding_voice)
    Button mBtnVoice;
    @BindView(R.id.tv_recoding_voice)
    TextView tvRecodingVoice;
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDurition;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.rl_audio_play)
    RelativeLayout rl_audio_play;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.sw_push_first)
    Switch sw_push_first;
    @BindView(R.id.rl_pass_layout)
    RelativeLayout rlPassLayout;

    @BindView(R.id.rb_A_plus_plus)
    RadioButton rb_A_plus_plus;
    @BindView(R.id.rb_A_plus)
    RadioButton rbAPlus;
    @BindView(R.id.rb_A)
    RadioButton rbA;
    @BindView(R.id.rb_A_subtraction)
    RadioButton rbASubtraction;
    @BindView(R.id.rb_B)
    RadioButton rbB;
    @BindView(R.id.rb_C)
    RadioButton rbC;

    /**
     * Created lazily by initAudioManager on the first ACTION_DOWN of the voice button, and null
     * until then, which onDestroyView checks before stopping it.
     */
    private Mp3Recorder mRecorder;
    /**
     * Despite the name, this is the recording file itself, test.mp3 in the LQR_AUDIO folder of
     * external storage. Submit uploads it only when it exists and the last gesture was not
     * cancelled.
     */
    private File mAudioDir;
    /**
     * Becomes true when the finger slides out of the voice button while recording, and a true
     * value makes submit skip the upload. Each new press resets it to false.
     */
    private boolean mAudioCancelled;
    private StuEvaluatePresenter mPresenter;
    /**
     * 1 while the recommend switch is on and 0 otherwise. It starts at 0 and is sent by
     * submitDataToWeb.
     */
    private int isRecomand;
    private CoStudentWork coStudentWork;
    /**
     * The real gate for submitting. canSubmit only changes the button's look, so submit tests this
     * flag instead.
     */
    private boolean isRgCheck;//是否已选择成绩
    /**
     * 0 creates a new evaluation through evaluateStudentWork, and any other value updates one
     * through updateWorkEvaluation. It also selects the analytics event in uploadSuccess, and
     * initData compares it with reviewFlag to decide whether to load saved data.
     */
    private int editCode;
    Unbinder unbinder;
    PermissionHelper mHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_work_evaluate;
    }


    /**
     * Storing the values in a Bundle keeps them across fragment recreation. The keys must match
     * the ones onCreate reads.
     */
    public static StuEvaluateFragment newInstance(CoStudentWork coStudentWork, int method, int editCode) {
        StuEvaluateFragment fragment = new StuEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", method);
        bundle.putInt("editCode", editCode);
        bundle.putSerializable("coStudentWork", coStudentWork);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, reviewFlag and editCode stay 0 and coStudentWork stays null.
        if (getArguments() != null) {
            reviewFlag = getArguments().getInt("type");
            editCode = getArguments().getInt("editCode");
            coStudentWork = (CoStudentWork) getArguments().getSerializable("coStudentWork");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuEvaluatePresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Only the take-score type needs a grade: the pass layout is shown and submit looks
        // disabled until a grade is checked. The take-back type hides the layout and allows submit
        // at once. Any other type leaves isRgCheck false and the button style untouched.
        if (reviewFlag == DataCommon.TYPE_TAKE_SCORE) {
            rlPassLayout.setVisibility(View.VISIBLE);
            canSubmit(false);
            isRgCheck = false;

        } else if (reviewFlag == DataCommon.TYPE_TAKE_BACK) {
            rlPassLayout.setVisibility(View.GONE);
            canSubmit(true);
            isRgCheck = true;
        }
        mHelper = new PermissionHelper(this);
        // 首字改为红色
        initTextColor(tv_grade);

    }

    //初始化语音服务
    private void initAudioManager() {
        // The permission request is sent with code 100, and nothing here waits for the answer. The
        // ACTION_DOWN handler checks RECORD_AUDIO and WRITE_EXTERNAL_STORAGE again, so a press
        // made before they are granted records nothing.
        PermissionGen.with(this.getActivity())
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
        Mp3RecorderUtil.init(getActivity().getApplicationContext(), true);

        // The path is fixed, so every recording overwrites the same file. Deleting it here keeps a
        // file from an earlier run from being uploaded as this evaluation's audio.
        mAudioDir = new File(Environment.getExternalStorageDirectory() + File.separator + "LQR_AUDIO", "test.mp3");
        mAudioDir.delete();
        String mAudioPath = mAudioDir.getAbsolutePath();
        mRecorder = new Mp3Recorder();
        // The popup and its three views belong to this callback and exist only between onStart and
        // onStop.
        mRecorder.setOutputFile(mAudioPath).setMaxDuration(30).setCallback(new Mp3Recorder.Callback() {
            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;

            @Override
            public void onStart() {
                //开始录音时弹窗提示
                View mView = View.inflate(getActivity(), R.layout.popup_audio_wi_vo, null);
                mStateIV = (ImageView) mView.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) mView.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) mView.findViewById(R.id.rc_audio_timer);

                // The full-screen, non-touchable popup is centred over the voice button and shows
                // the volume state while recording runs.
                mRecordWindow = new PopupWindow(mView,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(mBtnVoice, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);// 设置PopupWindow可获得焦点
                mRecordWindow.setOutsideTouchable(false);// 设置PopupWindow不能响应外部点击事件
                mRecordWindow.setTouchable(false);
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.bg_voice_popup);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRecording(double duration, double db) {
                Log.i("audio", "duration:" + duration + ",db:" + db);
                // Returns early for level updates that arrive after onStop has cleared the views.
                if (mStateIV == null) {
                    return;
                }
                //拿到db做音量图
                switch ((int) (db / 10)) {
                    case 0:
                        mStateIV.setImageResource(R.mipmap.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.mipmap.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.mipmap.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.mipmap.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.mipmap.ic_volume_8);
                        break;
                }

            }

            @Override
            public void onPause() {
            }

            @Override
            public void onReset() {
            }


            @Override
            public void onResume() {
            }

            @Override
            public void onStop(int result) {
                //结束录音时隐藏弹窗
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onMaxDurationReached() {
            }
        });
    }

    /**
     * Colours only the first character red, so the text must have at least one character for the
     * span range 0..1 to be valid.
     */
    private void initTextColor(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public void initData() {
        // Loads a saved evaluation only when editCode equals the review type and a work was passed
        // in. Otherwise the form starts empty.
        if (editCode == reviewFlag && coStudentWork != null) {
            //获取评阅的数据
            mPresenter.getWorkEvaluation(coStudentWork.getStudentWorkCode());
        }
    }

    @Override
    public void setListener() {
        //录音按钮
        mBtnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The handler returns false, so the button's own touch handling still runs after
                // each case.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下按钮开始录音，第一次按下时初始化语音服务
                        if (mRecorder == null) {
                            initAudioManager();
                        }
                        mAudioCancelled = false;
                        // If either permission is still missing, the press is ignored and the
                        // recorder is not started.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            break;
                        }
                        mRecorder.start();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动姿势
                        if (!mAudioCancelled && isCancelled(v, event)) {
                            mAudioCancelled = true;
                            mRecorder.stop(3);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起
                        mRecorder.stop(3);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //播放按钮
        rl_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAudioDir.exists()) {
                    Uri audioUri = Uri.fromFile(mAudioDir);
                    // The listener drives the frame animation in ivAudio's background: it starts
                    // on play and rewinds to frame 0 on stop or completion.
                    AudioPlayManager.getInstance().startPlay(getActivity().getApplicationContext(), audioUri,
                            new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {//开始播放
                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                                        animationDrawable.start();
                                    }
                                }

                                @Override
                                public void onStop(Uri uri) {//停止播放

                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                                        animationDrawable.stop();
                                        animationDrawable.selectDrawable(0);
                                    }
                                }

                                @Override
                                public void onComplete(Uri uri) {//播放完成

                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                                        animationDrawable.stop();
                                        animationDrawable.selectDrawable(0);
                                    }
                                }
                            });

                } else {
                    Toast.makeText(getActivity(), "文件不存在，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //评阅成绩
        rgGrades.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button id into the grade label. updateUiData does the reverse
                // mapping when it loads saved data.
                switch (checkedId) {
                    case R.id.rb_A_plus_plus:
                        scoreStr = "A++";
                        break;
                    case R.id.rb_A_plus:
                        scoreStr = "A+";
                        break;
                    case R.id.rb_A:
                        scoreStr = "A";
                        break;
                    case R.id.rb_A_subtraction:
                        scoreStr = "A-";
                        break;
                    case R.id.rb_B:
                        scoreStr = "B";
                        break;
                    case R.id.rb_C:
                        scoreStr = "C";
                        break;
                    default:
                        break;
                }
                // Any check enables submit, including one made by updateUiData through
                // rgGrades.check.
                isRgCheck = true;
                canSubmit(true);
            }
        });
        //关键词控制
        etGradeKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only shows a warning at 100 characters or more. Nothing here shortens the text.
                if (etGradeKeyword.getText().toString().length() >= 100) {
                    Toast.makeText(getActivity(), "关键词最多100个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //评语字数统计
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live count, for example 12 characters gives "12/500". The counter
                // turns red at 500 or more and grey below that.
                tvEvaluateSize.setText(etEvaluate.getText().length() + "/500");
                if (s.length() >= 500) {
                    tvEvaluateSize.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
                } else {
                    tvEvaluateSize.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a kept recording exists at mAudioDir, the audio file is uploaded first and
                // submitDataToWeb runs later from uploadSuccess; otherwise, the evaluation is sent
                // without audio.
                if (isRgCheck) {
                    if (mAudioDir != null && mAudioDir.exists() && !mAudioCancelled) {
                        mPresenter.uploadFile(mAudioDir);
                    } else {
                        submitDataToWeb();
                    }

                } else {
                    Toast.makeText(getActivity(), "请将必填信息填写完毕", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //设置为推荐作品
        sw_push_first.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the value that submitDataToWeb sends as the recommend flag.
                if (isChecked) {
                    isRecomand = 1;
                } else {
                    isRecomand = 0;
                }
            }
        });
    }

    /**
     * 触屏时判断手指是否离开指定View
     */
    private boolean isCancelled(View view, MotionEvent event) {
        // Cancels when the raw touch point leaves the button's left or right edge or rises more
        // than 40 above its top. For a button at x 100 with width 200, rawX 320 is past 300 and
        // cancels. Moving below the bottom edge never cancels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must use the view the base class returned, so the injected fields refer to this
        // layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Changes only the background and text colour. Clicks still reach the listener, which checks
     * isRgCheck.
     */
    private void canSubmit(boolean isClick) {
        if (isClick) {
            tvSubmit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_btn_click));
            tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.line));
            tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_white));
        }
    }

    @Override
    public void onDestroyView() {
        // Stops recording and playback before the views are unbound and the presenter
        // unsubscribes.
        if (mRecorder != null) {
            mRecorder.stop(3);
        }
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.unSubscribe();
    }

    @Override
    public void uploadSuccess(UploadModel uploadModel) {
        // A null model submits nothing, and the form stays as it is.
        if (uploadModel != null) {
            String filePath = uploadModel.getFilePath();
            // The uploaded path must be set before submitDataToWeb, which sends the whole work
            // object.
            coStudentWork.setReviewAudioLink(filePath);
            submitDataToWeb();
            MobclickAgent.onEvent(getActivity(), "submit_appraise");
            // Edit codes 0, 1 and 2 each add their own analytics event. Other values send only the
            // general submit_appraise event.
            if (editCode == 0) {
                MobclickAgent.onEvent(getActivity(), "work_evaluation_evaluation_details_evaluationsubmit");
            } else if (editCode == 1) {
                MobclickAgent.onEvent(getActivity(), "work_evaluation_pass_details_evaluationsubmit");
            } else if (editCode == 2) {
                MobclickAgent.onEvent(getActivity(), "work_evaluation_notpass_details_evaluationsubmit");
            }
        }
    }

    private void submitDataToWeb() {
        // The reviewing teacher's name and id come from the user saved by SpUtil.
        UserData.UserBean userBean = SpUtil.getUserInfo().getUser();
        coStudentWork.setReviewFlag(reviewFlag);
        // The review mark is always cleared and the audio link type is always 0. The audio link
        // itself is set only by uploadSuccess.
        coStudentWork.setReviewMark("");
        coStudentWork.setReviews(etEvaluate.getText().toString());
        coStudentWork.setKeyWords(etGradeKeyword.getText().toString());
        coStudentWork.setRecommend(isRecomand);
        coStudentWork.setAudioLinkType(0);
        coStudentWork.setScore(scoreStr);
        coStudentWork.setReviewsTeacherName(userBean.getRealName());
        coStudentWork.setReviewsTeacherUserId(userBean.getUserId());
        // Edit code 0 creates the evaluation, and every other code updates the existing one.
        if (editCode == 0) {
            mPresenter.evaluateStudentWork(coStudentWork);
        } else {
            mPresenter.updateWorkEvaluation(coStudentWork);
        }
    }

    @Override
    public void submitDataSuccess() {
        // Tells listeners which work changed and with which review type, and posts a
        // PassedStuListEv, before closing the host activity.
        StuWorkEv stuWorkEv = new StuWorkEv(true, reviewFlag, coStudentWork);
        RxBus.getInstance().post(stuWorkEv);
        RxBus.getInstance().post(new PassedStuListEv(true));
        getActivity().finish();
    }

    /**
     * Does nothing, so the form keeps its input and submit can be pressed again.
     */
    @Override
    public void uploadFail() {

    }

    @Override
    public void updateUiData(WorkEvaluationModel workEvaluationModel) {
        // A null model leaves the form unchanged.
        if (workEvaluationModel == null) return;
        // Setting the text also runs the counter watcher, so the "n/500" label matches the loaded
        // comment.
        etEvaluate.setText(workEvaluationModel.getReviews());
        if (!TextUtils.isEmpty(workEvaluationModel.getKeyWords())) {
            etGradeKeyword.setText(workEvaluationModel.getKeyWords());
        }
        // Checking a button runs the rgGrades listener, which sets scoreStr and isRgCheck. A score
        // outside the six labels checks nothing and leaves both unchanged.
        if (workEvaluationModel.getScore() != null) {
            if (workEvaluationModel.getScore().equals("A++")) {
                rgGrades.check(R.id.rb_A_plus_plus);
            } else if (workEvaluationModel.getScore().equals("A+")) {
                rgGrades.check(R.id.rb_A_plus);
            } else if (workEvaluationModel.getScore().equals("A")) {
                rgGrades.check(R.id.rb_A);
            } else if (workEvaluationModel.getScore().equals("A-")) {
                rgGrades.check(R.id.rb_A_subtraction);
            } else if (workEvaluationModel.getScore().equals("B")) {
                rgGrades.check(R.id.rb_B);
            } else if (workEvaluationModel.getScore().equals("C")) {
                rgGrades.check(R.id.rb_C);
            }
        }
        // The switch listener runs only when the state actually changes. If the saved value is 0
        // and the switch is already off, isRecomand simply stays 0.
        sw_push_first.setChecked(workEvaluationModel.getRecommend() == 1);
    }
}
