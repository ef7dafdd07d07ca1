/*
 * Runs the change-password screen. Three password fields enable a blue button only when all of
 * them are filled, and a click checks the input locally before the presenter is asked to change
 * the password. A handler adds one to a seconds counter every second from initData on, and a click
 * at 300 or more seconds resets the counter and revalidates the login token. The presenter answers
 * through showResult, which finishes with a result code on success, and through openLogin, which
 * closes the tracked activities and opens login.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.mine.contract.ChangePwdContract;
import com.drarorel.eduteachsys.ui.mine.presenter.ChangePwdPresenter;
import com.drarorel.eduteachsys.utils.ActivityCollector;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.widget.StrongEditText;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {
    @BindView(R.id.et_old_pwd)
    StrongEditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    StrongEditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    StrongEditText etNewPwd2;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_error_str)
    TextView tv_error_str;

    /**
     * Seconds counted since initData or since the last revalidation triggered by a click; only
     * this activity's handler and click path touch it.
     */
    private long mSeconds;
    private ChangePwdPresenter mPresenter;
    private final Handler mHandler = new Handler();

    /**
     * One listener is shared by all three fields, so any edit rechecks all of them; for example,
     * clearing the old password after all three were filled greys the button and makes it
     * unclickable again.
     */
    StrongEditText.OntextChangeListener ontextChangeListener = new StrongEditText.OntextChangeListener() {
        @Override
        public void onTextChanged(Editable s) {
            if (!TextUtils.isEmpty(etNewPwd2.getText()) && !TextUtils.isEmpty(etOldPwd.getText())
                    && !TextUtils.isEmpty(etNewPwd1.getText())) {
                button.setBackground(ContextCompat.getDrawable(ChangePwdActivity.this, R.drawable.shape_btn_blue));
                button.setClickable(true);
            } else {
                button.setClickable(false);
                button.setBackground(ContextCompat.getDrawable(ChangePwdActivity.this, R.drawable.shape_btn_grey));

            }
        }
    };

    @Override
    protected void initPresenter() {
        // initData calls validateToken on this presenter, so this must have run first.
        mPresenter = new ChangePwdPresenter(this, this);
        mPresenter.init();
    }


    @Override
    public void initTitle() {
        setActTitle(R.string.change_pwd);
    }

    @Override
    public void initView() {
        etOldPwd.setPwdType();
        etNewPwd1.setPwdType();
        etNewPwd2.setPwdType();

    }

    @Override
    public void initData() {

        String loginToken = SpUtil.getLoginToken(this);
        mPresenter.validateToken(loginToken);
        // Starts unclickable because all fields are empty; the text listener enables it once every
        // field has text.
        button.setClickable(false);
        initScords();
    }

    private void initScords() {
        // Reposts itself every 1000 ms, so the loop runs for the life of the activity until
        // onDestroy removes the pending runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeconds++;
                // 每秒计数，满五分钟后点击时重新验证用户token
                initScords();
            }
        }, 1000);
    }

    @Override
    public void setListener() {
        etNewPwd2.setOntextChangeListener(ontextChangeListener);
        etNewPwd1.setOntextChangeListener(ontextChangeListener);
        etOldPwd.setOntextChangeListener(ontextChangeListener);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, which ends the counting loop so
        // the handler no longer refers to this activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick(R.id.button)
    public void onViewClicked() {
        if (ButtonUtils.isFastClick()) {
            String loginToken = SpUtil.getLoginToken(this);
            // After five minutes (300 ticks) the token is revalidated and the counter restarted,
            // but the change request below still goes ahead in the same click without waiting for
            // that result.
            if (mSeconds >= 300) {
                mSeconds = 0;
                mPresenter.validateToken(loginToken);
            }
            String oldPwd = etOldPwd.getText();
            String newPwd1 = etNewPwd1.getText();
            String newPwd2 = etNewPwd2.getText();
            // Checks run in this order and stop at the first failure: old password empty, either
            // new entry empty, new same as old, new entries differ, space in old, space in new,
            // token missing. For example, old "abc" with both new entries "abc" reports the
            // same-as-old message.
            if (TextUtils.isEmpty(oldPwd)) {
                showErrorText("请输入旧密码");
                return;
            } else if (TextUtils.isEmpty(newPwd1) || TextUtils.isEmpty(newPwd2)) {
                showErrorText("请输入新密码");
                return;
            } else if (newPwd1.equals(oldPwd)) {
                showErrorText("新密码与原密码一致");
                return;
            } else if (!newPwd1.equals(newPwd2)) {
                showErrorText("两次输入的密码不一致");
                return;
            } else if (oldPwd.contains(" ")) {
                showErrorText("旧密码中包含空格");
                return;
            } else if (newPwd1.contains(" ")) {
                showErrorText("新密码中包含空格");
                return;
            } else if (TextUtils.isEmpty(loginToken)) {
                showErrorText("登录过期，无法修改密码");
                return;
            } else {
                // Hides any earlier error before the request is sent.
                tv_error_str.setVisibility(View.GONE);
                mPresenter.changePwd(loginToken, oldPwd, newPwd1, newPwd2);
            }


        }
    }

    private void showErrorText(String msg) {
        tv_error_str.setText(msg);
        tv_error_str.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(JsonData data) {
        // Only code 200 counts as success; any other code shows the message returned in the
        // response in the error text view.
        if (data.getCode() == 200) {
            Intent intent2 = new Intent();
            intent2.putExtra("changepwd", "logout");
            setResult(1017);
            finish();
        } else {
            showErrorText(data.getMessage());
        }
    }

    @Override
    public void openLogin() {
        // The tracked activities are finished before login opens, so after an expired or displaced
        // session the user lands on the login screen.
        ActivityCollector.finishAllActivity();
        Toast.makeText(this, "当前账号在别的设备登录或已过期,请重新登录", Toast.LENGTH_SHORT).show();
        openActivity(LoginActivity.class);
    }

}
