/*
 * Sends sign-in and user-account requests through one shared Retrofit. That instance is built when
 * the class loads, with 5-second OkHttp timeouts, the base URL from AppConfigUtil.getSsoUrl, the
 * Gson converter factory and the RxJava2 call adapter. Each public request method builds a fresh
 * signed header map and calls the matching ApiRetrofit method. It then hands the resulting
 * Observable and the caller's Observer to toSubscribe. All static singletons are created lazily
 * under the shared monitor lock.
 */
package com.drarorel.eduteachsys.common.http;

import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class StrHttpClient {
    private static final String TAG = "HttpClient";
    /**
     * The one lock that guards lazy creation of both the ApiRetrofit proxy and the StrHttpClient
     * instance.
     */
    protected static final Object monitor = new Object();

    private static StrHttpClient httpClick;

    private static ApiRetrofit apiRetrofit;
    private static Retrofit retrofit;
    private static OkHttpClient.Builder builder;

    /**
     * Relies on the static block having already assigned retrofit; the proxy is created on first
     * call and the same one is returned afterwards.
     */
    public static ApiRetrofit getBjadksRetrofitInstance() {
        synchronized (monitor) {
            if (apiRetrofit == null) {
                apiRetrofit = retrofit.create(ApiRetrofit.class);
            }
            return apiRetrofit;
        }
    }

    static {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
            // Connect, read and write each time out after 5 seconds.
            builder.connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .build();
        }

        // The base URL is read only once, at class load, so later changes to this setting do not
        // reach the Retrofit built here.
        String baseUrl = AppConfigUtil.getSsoUrl();

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private StrHttpClient() {
    }

    public static StrHttpClient getInstance() {
        synchronized (monitor) {
            if (httpClick == null) {
                httpClick = new StrHttpClient();
            }
            return httpClick;
        }
    }

    /**
     * Network work runs and is disposed on the IO scheduler, while the Observer's callbacks arrive
     * on the Android main thread, so UI may be touched in them.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Sign headers are rebuilt on every call, so each request carries a current timestamp. For
     * example, 1700000000123 ms divided by 1000 gives "1700000000". The sign is the AppUtil.SHA1
     * result over timestamp, appid and appkey, joined in that fixed order.
     */
    private Map handleHeader(){
        Map params = new HashMap();

        String timeStamp = System.currentTimeMillis()/1000+"";

        String sign = AppUtil.SHA1("timestamp="+timeStamp+"&appid=YOUR_APP_ID&appkey=YOUR_APP_KEY");

        params.put("appid","YOUR_APP_ID");
        params.put("timestamp",timeStamp);
        params.put("sign",sign);
        return params;
    }
    /**
     * 登陆接口
     *
     * @param in_name
     * @param in_pass
     */
    public void login(Observer<String> s, String in_name, String in_pass) {
        Map header = handleHeader();

        // The password goes through AppUtil.SimpleEncrypt with mode 0 before it is sent.
        String pass =   AppUtil.SimpleEncrypt(in_pass,0);
        // The arguments are positional, so their order must match the parameter order of
        // ApiRetrofit.postLogin.
        toSubscribe(getBjadksRetrofitInstance().postLogin(
                handleHeader(),
                "",
                "YOUR_APP_ID",
                in_name,
                pass,
                "local",
                "1",
                AppUtil.getMacAddress()), s);
    }

    public void logout(Observer<String> s, String token) {
        toSubscribe(getBjadksRetrofitInstance().postLogout(
                handleHeader(),token), s);
    }
    //获取用户信息
    public void getUserInfo(Observer<String> s, String token) {
        toSubscribe(getBjadksRetrofitInstance().getUserInfo(
                handleHeader(),
                "",token), s);
    }
    //修改密码
    /**
     * appid      表示请求来源
     * userid     用户id
     * old_pass   原密码
     * new_pass   新密码
     * cnn_pass   新密码确认
     * @param s
     * @param userId
     * @param oldPwd
     * @param newPwd
     * @param cnnPwd
     */
    public void changePwd(Observer<String> s,
                       String userId,
                       String oldPwd,
                       String newPwd,
                       String cnnPwd) {
        toSubscribe(getBjadksRetrofitInstance().changepass(
                handleHeader(),
                "YOUR_APP_ID",
                userId,
                oldPwd,
                newPwd,
                cnnPwd), s);
    }


    //用户验证
    public void validatetoken(Observer<String> s, String token) {
        toSubscribe(getBjadksRetrofitInstance().validatetoken(
                handleHeader(),
                token), s);
    }

}
