/*
 * Shows the login form and sends the entered credentials to LoginPresenter, which reports back
 * through loginSuccess or loginFaild. The login button is enabled only while both the username and
 * password fields are non-empty. Two text listeners, one per field, each re-check both fields and
 * keep the button's clickable state, its colors and the canClickable flag in step. A click on
 * login must then pass a fast-click check, a network check and a username character check before
 * the presenter is called. Collapsing the app bar fades in the toolbar, the status bar and the
 * title color.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.mine.contract.LoginContract;
import com.drarorel.eduteachsys.ui.mine.presenter.LoginPresenter;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.NetworkUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.StrongEditText;

/**
 * @desc 登录Activity
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    /**
     * Its clickable state is always changed together with canClickable and its grey or blue
     * styling.
     */
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Created in initPresenter and used for the login and sign-up actions in onViewClicked.
     */
    private LoginPresenter mPresenter;

    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.pwd)
    StrongEditText pwd;

    @BindView(R.id.tv_error_str)
    TextView tvErrorStr;

    @BindView(R.id.tv_login_title)
    TextView tv_login_title;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.nest_Scroll)
    NestedScrollView nest_Scroll;

    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout collapsing;

    @BindView(R.id.main_appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @BindView(R.id.btn_signup)
    Button btn_signup;


    /**
     * True only while both fields hold text. onViewClicked checks it as well as the button's own
     * clickable state.
     */
    private boolean canClickable;

    @Override
    protected void initPresenter() {
        // The activity is passed twice; it is also the LoginContract.View that receives
        // loginSuccess and loginFaild.
        mPresenter = new LoginPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected boolean isUseCommonActionbar() {
        // The layout supplies its own Toolbar inside a collapsing app bar instead of the common
        // action bar.
        return false;
    }

    @Override
    public void initView() {
        pwd.setPwdType();

        // The offset i runs from 0 when expanded down to -getTotalScrollRange() when fully
        // collapsed, so abs(i)/range goes from 0 to 1. For example, with a range of 300 and i =
        // -150 the fraction is 0.5.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // 随折叠程度改变标题栏和状态栏颜色的透明度
                int color = changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange());

                // The toolbar and status bar start transparent when the bar is expanded and reach
                // full primary color when it is collapsed.
                mToolbar.setBackgroundColor(color);

                UiUtils.setStatusBarColor(LoginActivity.this, color);

                // The title fades in on the same fraction, so it is only readable once the bar has
                // mostly collapsed.
                tv_login_title.setTextColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    // 改变颜色透明度
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB channels and scales only the existing alpha. For example, an opaque color
        // (alpha 255) with fraction 0.4 gives alpha 102, since the cast truncates 102.0.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        int alpha = (int) (Color.alpha(color) * fraction);

        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void initData() {
        // Both fields start empty, so login starts out disabled until a text listener enables it.
        btnLogin.setClickable(false);
    }

    @Override
    public void setListener() {


        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the username field collapses the app bar.
                mAppBarLayout.setExpanded(false);
            }
        });

        username.addTextChangedListener(new JumpTextWatcher());

        // This listener mirrors the rule in JumpTextWatcher but reads the username from the other
        // field, so the button state is right whichever field changed last.
        pwd.setOntextChangeListener(new StrongEditText.OntextChangeListener() {
            @Override
            public void onTextChanged(Editable text) {
                if (TextUtils.isEmpty(text.toString()) ||
                        TextUtils.isEmpty(username.getText().toString())) {
                    btnLogin.setClickable(false);
                    canClickable = false;
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,
                            R.drawable.shape_btn_grey));
                    btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,
                            R.color.grey_color));

                }else {
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,
                            R.drawable.shape_btn_blue));
                    btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this,
                            R.color.white));

                    btnLogin.setClickable(true);
                    canClickable =true;
                }
            }
        });
    }

    //监听回车键换行
    private class JumpTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Enter typed or pasted into the username leaves \r or \n. The newlines are stripped
            // and focus moves to the password field. setText runs this watcher again with the
            // cleaned text, and that nested pass finds no newline, so it stops there.
            String s = editable.toString();

            if (s.indexOf("\r") >= 0 || s.indexOf("\n") >= 0) {

                username.setText(s.replace("\r", "").replace("\n", ""));

                pwd.requestFocus();

            }
            // This check still uses s as it was before stripping.
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(pwd.getText())) {
                btnLogin.setClickable(false);
                canClickable = false;
                btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_btn_grey));
                btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.grey_color));
            }else {

                btnLogin.setClickable(true);
                canClickable = true;
                btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_btn_blue));
                btnLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so it must run after super.onCreate. Until
        // this line every @BindView field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The login goes ahead only when ButtonUtils.isFastClick returns true and
                // canClickable is set; otherwise the click is ignored.
                if (ButtonUtils.isFastClick() && canClickable) {

                    // Clears the previous error before each new attempt.
                    tvErrorStr.setVisibility(View.GONE);

                    if (NetworkUtil.getInstance().isNetworkAvailable()) {

                        // A true result from checkInput means the username is rejected, and the
                        // error is shown instead of logging in.
                        if (LoginPresenter.checkInput(this, username.getText().toString())) {
                            loginFaild("用户名不能包含特殊字符");
                        } else {
                            // Only the username is trimmed; the password is passed as entered.
                            mPresenter.login(username.getText().toString().trim(), pwd.getText());

                        }

                    } else {
                        loginFaild("登录失败，请检查网络");
                    }
                }
                break;

            case R.id.btn_signup:
                mPresenter.showSignUpText();
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Finishing removes the login screen from the back stack after MainActivity opens.
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loginFaild(String result) {
        // Used both for the local input and network checks and by the presenter for server-side
        // failures.
        tvErrorStr.setText(result);
        tvErrorStr.setVisibility(View.VISIBLE);
    }
}
