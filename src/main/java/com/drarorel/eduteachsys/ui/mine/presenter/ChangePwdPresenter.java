/*
 * Sends password-change requests and checks whether a stored token is still valid, reporting to a
 * ChangePwdContract.View. changePwd reads the nickname from the saved user info and posts it with
 * the form through HttpClient under a normal loading dialog. It passes any non-null reply to the
 * view and shows a toast when the code is 200. validateToken parses the reply as LoginData; unless
 * its content is exactly "true", it clears the saved token, status and user info and opens login,
 * and a request error also opens login.
 */
package com.drarorel.eduteachsys.ui.mine.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.StrHttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.LoginData;
import com.drarorel.eduteachsys.ui.mine.contract.ChangePwdContract;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View>
        implements ChangePwdContract.Presenter {

    public ChangePwdPresenter(Context context, ChangePwdContract.View iView) {
        super(context, iView);
    }

    /**
     * 修改密码
     */
    public void changePwd(String user, String oldPsw, String newPsw, String comfirm) {
        // Requires user info to be saved already; the nickname sent with the form comes from
        // there, not from the caller.
        String nickName= SpUtil.getUserInfo().getUser().getNickName();
        HttpClient.getInstance().changePwd(
                new NetProgressSubscriber<JsonData>(mNetBase,
                        "/CoEduMobile/user/updateuserpass",
                        NetDialogConfig.NORMAL_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        250,
                        new SimpleNetResponseListener<JsonData>() {
                            @Override
                            public void onSucceed(JsonData data,String msg) {
                                // The reply reaches the view whatever its code, and only code 200
                                // adds the success toast.
                                if (data != null){
                                    iView.showResult(data);
                                    if (data.getCode()==200){
                                        Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();

                                    }
                                }

                            }
                        }
                ),
                user,
                nickName,
                oldPsw,
                newPsw,
                comfirm);
    }

    /**
     * 验证token是否过期
     */
    public void validateToken(String token) {
        StrHttpClient.getInstance().validatetoken(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                LoginData data = new Gson().fromJson(s, LoginData.class);
                String value = data.getBody().getContent();
                // Any content other than exactly "true" counts as expired: "false", "TRUE" or an
                // empty string all clear the session.
                if (!value.equals("true")) {
                    SpUtil.removeToken(context);
                    SpUtil.removeStatus(context);
                    SpUtil.clearUserInfo();
                    iView.openLogin();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed check opens login like an expired token does, but unlike onNext it
                // leaves the saved token, status and user info in place.
                iView.openLogin();
            }

            @Override
            public void onComplete() {

            }
        }, token);
    }
}
