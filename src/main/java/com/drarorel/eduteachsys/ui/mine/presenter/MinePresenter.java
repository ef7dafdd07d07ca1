package com.drarorel.eduteachsys.ui.mine.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.StrHttpClient;
import com.drarorel.eduteachsys.ui.mine.contract.MineContract;
import com.drarorel.eduteachsys.utils.DataCleanManager;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UpdateManger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the mine page: logs out on the server and clears the stored session, clears the
 * app cache, and downloads a newer APK (the installed path comes back through UpdateManger's
 * OnUpdateInstall, which the page forwards to its download()).
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    public MinePresenter(Context context, MineContract.View iView) {
        super(context, iView);
    }

    /**
     * Ends the session behind token. Any answer from the server ends it locally too: token, login
     * status and user are removed and the view goes to login. A failed request keeps the session.
     */
    public void logOut(String token) {
        StrHttpClient.getInstance().logout(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                register(d);
            }

            @Override
            public void onNext(String s) {
                SpUtil.removeToken(context);
                SpUtil.removeStatus(context);
                SpUtil.clearUserInfo();
                iView.logOut();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "退出登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, token);
    }

    /**
     * Empties the cache folders and has the view show the new size.
     */
    public void clearCache() {
        DataCleanManager.clearAllCache(context);
        iView.setCache();
        Toast.makeText(context, "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the APK of version from url (confirmed in the update pop-up).
     */
    public void down(String version, String url) {
        UpdateManger.getInstance(context).downloadApk(version, url);
    }
}
