/*
 * Logs a user in with two requests and keeps one progress dialog up across both. login posts the
 * credentials, and a reply carrying a token leads to getLoginInfo, which fetches the user details
 * with that token. getLoginInfo converts the returned map into UserData; if the user's extended
 * value is not 1, it saves the user info, token and login status and tells the view. The handlers
 * of both requests dismiss the dialog when they finish, and failures reach the view through
 * loginFaild. The class also offers a special-character check and a one-button notice dialog.
 */
package com.drarorel.eduteachsys.ui.mine.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.StrHttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.NetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.LoginData;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.mine.contract.LoginContract;
import com.drarorel.eduteachsys.utils.MyTranceUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * Created once in the constructor and shared by login and getLoginInfo, so the dialog that
     * login shows stays up until the detail request has been handled.
     */
    private final CustomProgress uploadProgress;

    public LoginPresenter(Context context, LoginContract.View iView) {
        super(context, iView);
        uploadProgress = new CustomProgress(context, false);
    }

    /**
     * 登录
     */
    public void login(String user, String password) {
        // Shown before the request. Every branch below either dismisses it or hands off to
        // getLoginInfo, whose handlers dismiss it.
        showProgressDialog();
        StrHttpClient.getInstance().login(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                LoginData data = gson.fromJson(s, LoginData.class);
                // An error code of 500 in the head is a user name and password mismatch.
                if (data != null && data.getHead() != null && "500".equals(data.getHead().getErrorCode())) {
                    // Dismissed here because this branch does not continue to getLoginInfo.
                    iView.loginFaild("用户名/密码不匹配");
                    dismissProgressDialog();
                } else {
                    // Only a non-empty token continues to the second request. A reply with neither
                    // a 500 code nor a token just closes the dialog without telling the view.
                    if (data != null && !TextUtils.isEmpty(data.getBody().getToken())) {
                        getLoginInfo(data.getBody().getToken());
                    } else {
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An HTTP error status is expected to carry a LoginData body, and its head message
                // is shown; if reading that body fails, the view gets no message. A timeout gets a
                // fixed retry message, and any other error only closes the dialog.
                if (e instanceof retrofit2.HttpException) {
                    okhttp3.ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                    try {
                        LoginData data = new Gson().fromJson(body.string(), LoginData.class);
                        iView.loginFaild(data.getHead().getErrorMessage());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } else if (e instanceof SocketTimeoutException) {
                    iView.loginFaild("请求超时，请稍后重试");
                }

                // Runs after every branch above, so the dialog closes whatever the error type.
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
            }
        }, user, password);
    }

    /**
     * 过滤特殊符号
     */
    public static boolean checkInput(Context context, String str) {

        // find looks for a match anywhere in str rather than matching the whole string, so the
        // result is true as soon as one listed character appears. For example, "ab#c" gives true
        // and "abc" gives false.
        String regex = "[@@\\/\\'\\\\\\\"#$%&\\^\\*\\>\\<\\~\\`\\·\\！\\【\\】]+";
        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(str);
        boolean rs = mat.find();
        return rs;
    }

    /**
     * Shows a notice dialog with the points title and the sign-up note, and with the OK button as
     * its only button, which closes it.
     */
    public void showSignUpText() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable draws nothing, so the default window background is replaced and
        // only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // The width is 80% of the screen, truncated to int: a 1080-pixel screen gives 864 pixels,
        // and a 1081-pixel screen also gives 864 (864.8 cut down).
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_title_= dialogView.findViewById(R.id.tv__prompt);
        TextView tv_note_=dialogView.findViewById(R.id.tv_introduce);
        tv_title_.setText(R.string.points);
        tv_note_.setText(R.string.signup_note);
        TextView tv_left = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_right = dialogView.findViewById(R.id.tv_ok);
        // Hiding the cancel button leaves OK as the dialog's only button.
        tv_left.setVisibility(View.GONE);
        tv_right.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 获取登陆信息
     */
    private void getLoginInfo(final String loginToken) {
        // Second login step: it fetches the user details with the token from login, and the token
        // is only stored once these details pass the checks below.
        HttpClient.getInstance().getuserdetial(
                new NetProgressSubscriber<JsonData>(mNetBase,
                        "/CoEduMobile/user/getuserdetial",
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        250,
                        new NetResponseListener<JsonData>() {
                            @Override
                            public void onSucceed(JsonData data,String msg) {
                                // A null reply, or one whose code is not 200, sends no message to
                                // the view; the dialog is still dismissed at the end.
                                if (data != null && data.getCode() == 200) {
                                    // The data must be a Map with User, Organization and Logo
                                    // entries, the keys map2UserBean reads.
                                    Map map = (Map) data.getData();
                                    UserData userData = null;
                                    try {
                                        userData = map2UserBean(map, UserData.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Both the user and the organization parts must have
                                    // converted; if either is missing, a generic login failure is
                                    // reported.
                                    if (userData != null && userData.getUser()!=null && userData.getOrganization()!=null) {
                                        // An extended value of 1 is rejected as not a teacher and
                                        // nothing is saved. extended must parse as an integer.
                                        if ( (Integer.parseInt(userData.getUser().getExtended()) == 1)){
                                            iView.loginFaild("当前用户不是教师！");
                                        }else {
                                            // User info is saved before loginSuccess, but the
                                            // token and login status only after it, so code run
                                            // inside loginSuccess does not yet see the new token.
                                            SpUtil.saveUserInfo(userData);
                                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                                            iView.loginSuccess();
                                            SpUtil.setLoginToken(context, loginToken);
                                            SpUtil.setLoginStatus(context, true);
                                        }
                                    } else {
                                        iView.loginFaild("登录失败");
                                    }
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void onCookieSucceed(String s, String s2) {

                            }
                            @Override
                            public void onError(Throwable e) {

                                // When the detail request fails, the dialog closes without any
                                // message to the view.
                                dismissProgressDialog();
                            }

                            @Override
                            public void onComplete() {

                            }

                        }),
                loginToken);
    }

    /**
     * 登录返回  实体类转换
     */
    private UserData map2UserBean(Map<String, Object> map, Class<UserData> clazz) {

        // Both sub-maps are converted before anything is set, so a throw in either conversion is
        // printed and leaves user, organization and logo all unset, which the caller's null checks
        // turn into a login failure. A User or Organization value that is not a Map throws outside
        // this try, and the caller's catch leaves userData null.
        UserData resultType = new UserData();
        Map<String, Object> userMap = (Map<String, Object>) map.get("User");
        Map<String, Object> orgMap = (Map<String, Object>) map.get("Organization");
        String userLOgo = (String) map.get("Logo");
        try {
            UserData.UserBean user = (UserData.UserBean) MyTranceUtil.map2Bean(userMap, UserData.UserBean.class);
            UserData.OrganizationBean organizationBean = (UserData.OrganizationBean) MyTranceUtil.map2Bean(orgMap, UserData.OrganizationBean.class);
            resultType.setOrganization(organizationBean);
            resultType.setUser(user);
            resultType.setLogo(userLOgo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultType;
    }

    public void showProgressDialog() {
        // uploadProgress is final and assigned in the constructor, so this check always passes
        // here.
        if (uploadProgress != null) {
            uploadProgress.show();
        }
    }

    public void dismissProgressDialog() {
        // Skipped when the dialog is not showing, so the dismiss calls from the two requests close
        // it only once. The cancel listener is cleared before dismissing.
        if (uploadProgress != null && uploadProgress.isShowing()) {
            uploadProgress.setOnCancelListener(null);
            uploadProgress.dismiss();
        }
    }
}
