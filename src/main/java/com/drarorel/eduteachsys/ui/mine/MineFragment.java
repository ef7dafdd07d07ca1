/*
 * The "mine" tab shows the stored user profile, the cache size and the app version. Its rows open
 * change-password and download screens, clear the cache, check for updates and log out. The update
 * path runs from a PopUtils confirm callback to presenter.down, then from an UpdateManger install
 * callback to download. On API 26 and above, download gets permission to install unknown apps
 * before calling NetworkUtil.installApk. downloadPath is shared by download,
 * onRequestPermissionsResult and onActivityResult, so the install can resume after a permission
 * dialog or the settings screen. Callbacks registered in setListener are cleared in onDestroyView.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.down.ui.DownManageActivity;
import com.drarorel.eduteachsys.ui.mine.contract.MineContract;
import com.drarorel.eduteachsys.ui.mine.presenter.MinePresenter;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.DataCleanManager;
import com.drarorel.eduteachsys.utils.ImageUtils;
import com.drarorel.eduteachsys.utils.NetworkUtil;
import com.drarorel.eduteachsys.utils.PermissionHelper;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UpdateManger;

import io.reactivex.annotations.NonNull;

/**
 * 我的相关功能
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.cl_change_pwd)
    ConstraintLayout cl_change_pwd;

    @BindView(R.id.cl_clear_cache)
    ConstraintLayout cl_clear_cache;

    @BindView(R.id.cl_down)
    ConstraintLayout cl_down;

    @BindView(R.id.cl_set_version_update)
    ConstraintLayout cl_set_version_update;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_user_school)
    TextView tvUserSchool;

    @BindView(R.id.tv_userterm)
    TextView tvUserterm;
    @BindView(R.id.tv_logout)
    Button tvLogout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MinePresenter mPresenter;
    private PermissionHelper mHelper;
    /**
     * Remembers the last APK path so the install can resume after a permission prompt or the
     * settings screen returns.
     */
    private String downloadPath;

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume, so profile changes show when the tab returns. If no user info
        // is stored, or a name is empty, the labels keep their current text.
        UserData userInfo = SpUtil.getUserInfo();
        if (userInfo != null) {

            ImageUtils.loadCirleRoundImage(getActivity(), userInfo.getLogo(), ivIcon, R.drawable.person_none);
            if (!TextUtils.isEmpty(userInfo.getUser().getRealName())) {
                tvUsername.setText(userInfo.getUser().getRealName());
            }

            if (!TextUtils.isEmpty(userInfo.getOrganization().getFullName())) {
                tvUserSchool.setText(userInfo.getOrganization().getFullName());
            }
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(getActivity(),this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initView() {
        setCache();
        mHelper = new PermissionHelper(this);
        // Prepares the shared UpdateManger used by the version check and install callback below.
        UpdateManger.getInstance(getActivity()).init(getActivity(),true);
    }

    @Override
    public void setCache() {
        // Any failure while measuring the cache is printed, and the label keeps its previous text.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logOut() {
        //清除登录信息的地方
        tvUsername.setText("姓名");
        tvUserSchool.setText("学校");
        tvUserterm.setText("年级");

        openActivity(LoginActivity.class);
        getActivity().finish();
    }


    @Override
    public void download(String downloadPath){
        this.downloadPath = downloadPath;
        // API 26 added the per-app permission to install unknown apps. Below 26 the APK is
        // installed directly.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {
                NetworkUtil.getInstance().installApk(downloadPath);
            } else {
                // 请求安装未知应用来源的权限
                mHelper.requestPermissions("请授予[读写]权限！", new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... strings) {
                        NetworkUtil.getInstance().installApk(downloadPath);
                    }

                    @Override
                    public void doAfterDenied(String... strings) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            NetworkUtil.getInstance().installApk(downloadPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper sees the result first; then only grantResults[0] is checked here. An empty
        // result, such as a cancelled dialog, also opens the unknown-sources settings with request
        // code 2, which onActivityResult handles.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            NetworkUtil.getInstance().installApk(downloadPath);
        } else {
            Intent intent12 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(intent12, 2);
        }
    }

    @Override
    public void initData() {
        // Uses the application context, so it does not depend on the attached activity.
        tvVersionCode.setText(UpdateManger.getInstance(MyApplication.mAppContext).getVersionName());
    }

    @Override
    public void setListener() {
        // Confirming the update popup hands its content and target file path to the presenter to
        // download.
        PopUtils.getInstance().setOnUpdateEnsure(new PopUtils.OnUpdateEnsure() {
            @Override
            public void OnUpdateEnsureListener(String content, String filePath) {
                mPresenter.down(content,filePath);
            }
        });

        // When UpdateManger has an APK ready, its path goes through download for the permission
        // check.
        UpdateManger.getInstance(getActivity()).setOnUpdateInstall(new UpdateManger.OnUpdateInstall() {
            @Override
            public void OnUpdateInstallListener(String downloadPath) {
                download(downloadPath);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view inflated by the base class; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @BindView field is null, so no callback may touch the views.
        unbinder.unbind();
        // Clears the update callbacks that setListener registered, together with the view bindings.
        PopUtils.getInstance().setOnUpdateEnsure(null);
        UpdateManger.getInstance(getActivity()).setOnUpdateInstall(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.cl_change_pwd, R.id.cl_clear_cache, R.id.cl_down, R.id.cl_set_version_update,R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cl_change_pwd:
                // 1016 is the request code that onActivityResult checks for the forced re-login.
                if (ButtonUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ChangePwdActivity.class);
                    startActivityForResult(intent, 1016);//跳转到修改密码页面
                }
                break;
            case R.id.cl_clear_cache:
                // The presenter clears the cache; setCache is the View method that refreshes the
                // size label.
                mPresenter.clearCache();
                break;
            case R.id.cl_down://下载管理
                openActivity(DownManageActivity.class);
                break;
            case R.id.cl_set_version_update://检测更新
                if (ButtonUtils.isFastClick()) {
                    if (NetworkUtil.getInstance().isNetworkAvailable()){
                        // The update check runs only when the network is available; otherwise a
                        // toast is shown.
                        UpdateManger.getInstance(getActivity()).UpdateTaskoperation(tvCacheSize);
                    }else {
                        Toast.makeText(getActivity(), "当前网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.tv_logout://退出登录
                if (ButtonUtils.isFastClick()){
                    goLogout();
                }

                break;
            default:
                break;
        }
    }

    private void goLogout() {
        // Logging out needs both the stored login flag and a non-empty token; otherwise the user
        // is told they are not logged in.
        String loginToken = SpUtil.getLoginToken(getActivity());
        if (SpUtil.isLoginStatus(getActivity()) && !TextUtils.isEmpty(loginToken)) {

            if (NetworkUtil.getInstance().isNetworkAvailable()){
                // The presenter sends the token; the screen reset happens in the logOut View
                // callback.
                mPresenter.logOut(loginToken);
            }else {
                Toast.makeText(getActivity(), "当前网络不可用，退出登录失败", Toast.LENGTH_SHORT).show();
            }


        } else {
            //并未登录
            Toast.makeText(getActivity(), "你未处于登录状态", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改密码后返回要求重新登录
        if (requestCode == 1016 && resultCode == 1017) {
            goLogout();
        }
        // When returning from the unknown-sources settings (request 2), the install runs only if
        // the permission is now granted and a path was saved; otherwise nothing happens.
        if (requestCode == 2 && Build.VERSION.SDK_INT >= 26 && downloadPath != null
                && getActivity().getPackageManager().canRequestPackageInstalls()) {
            NetworkUtil.getInstance().installApk(downloadPath);
        }
    }
}
