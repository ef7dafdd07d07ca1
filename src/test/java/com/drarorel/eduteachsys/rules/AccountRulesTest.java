/*
 * Robolectric tests check the helpers the account flows rest on. They cover SpUtil's stored login
 * state, ButtonUtils' fast-click guard, AESCrypt round trips, A-Z sorting of students through
 * ChoseStuMemberPresenter and LettersComparator, and NetProgressSubscriber's buffered replies.
 * Time-dependent checks move the main looper's clock with advance. The subscriber checks feed
 * RxJava observables into a Recorder that keeps whatever the wrapper hands on.
 */
package com.drarorel.eduteachsys.rules;

import android.content.Context;
import android.os.Looper;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.NetResponseListener;
import com.drarorel.eduteachsys.common.model.AppConfigBean;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.presenter.ChoseStuMemberPresenter;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.aes.AESCrypt;
import com.drarorel.eduteachsys.utils.sorta_z.AZItemEntity;
import com.drarorel.eduteachsys.utils.sorta_z.LettersComparator;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Rules the account jobs rest on: session store, fast-click guard, AES, A-Z sort, request wrapper. */
public class AccountRulesTest extends AppTestCase {

    @Test
    public void sessionStoreKeepsTheLoginUntilCleared() {
        Context app = RuntimeEnvironment.getApplication();
        // In a fresh application nothing is stored: no user, and the login status reads false.
        assertNull(SpUtil.getUserInfo());
        assertFalse(SpUtil.isLoginStatus(app));
        // The app config is set before the login data so the end of the test can show that
        // clearing the login leaves it in place.
        SpUtil.setAppConfig(new AppConfigBean("http://school.test/CoEduMobile", "http://school.test/sso"));

        UserData user = new UserData();
        user.setUser(new UserData.UserBean());
        user.getUser().setRealName("王老师");
        user.setOrganization(new UserData.OrganizationBean());
        user.getOrganization().setFullName("示范实验学校");
        SpUtil.saveUserInfo(user);
        SpUtil.setLoginToken(app, "tok-1");
        SpUtil.setLoginStatus(app, true);
        assertEquals("王老师", SpUtil.getUserInfo().getUser().getRealName());
        assertEquals("示范实验学校", SpUtil.getUserInfo().getOrganization().getFullName());
        assertEquals("tok-1", SpUtil.getLoginToken(app));
        assertTrue(SpUtil.isLoginStatus(app));

        // Token, status and user info are cleared by three separate calls, and each read
        // afterwards is empty.
        SpUtil.removeToken(app);
        SpUtil.removeStatus(app);
        SpUtil.clearUserInfo();
        assertNull(SpUtil.getUserInfo());
        assertNull(SpUtil.getLoginToken(app));
        assertFalse(SpUtil.isLoginStatus(app));
        // The SSO path is still there after the logout steps, so the config is kept apart from the
        // session.
        assertEquals("http://school.test/sso", SpUtil.getAppConfig().getSso_path());
    }

    @Test
    public void fastClickGuardLetsOneClickThroughPerHalfSecond() {
        // true means the click is let through. The first call passes, and a call 300 ms later is
        // refused because it is within 500 ms of the accepted one.
        assertTrue(ButtonUtils.isFastClick());
        advance(300);
        assertFalse(ButtonUtils.isFastClick());
        // At 550 ms the interval is measured from the click accepted at 0, not from the refusal at
        // 300, so the click passes again. An immediate repeat is then refused.
        advance(250);
        assertTrue("a refused click does not restart the interval", ButtonUtils.isFastClick());
        assertFalse(ButtonUtils.isFastClick());
    }

    @Test
    public void aesRoundTripAndTheServersChapterEmbedsDecrypt() throws GeneralSecurityException {
        String json = "{\"FilePath\":\"/files/f-vid1/lesson.mp4\",\"Name\":\"第一课\"}";
        // Encrypting and decrypting with the same password string returns the JSON unchanged.
        assertEquals(json, AESCrypt.decrypt("data-meta", AESCrypt.encrypt("data-meta", json)));
        // The server's encryptMeta output carries substitute tokens for '+', '=' and '/';
        // restoring them yields ordinary Base64 that AESCrypt can decrypt.
        String meta = StubServer.encryptMeta(json)
                .replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
        assertEquals(json, AESCrypt.decrypt("data-meta", meta));
        try {
            // Decrypting an empty string throws GeneralSecurityException, so a caller that catches
            // it can leave the page as it stands.
            AESCrypt.decrypt("data-meta", "");
            fail("an empty embed must not decrypt");
        } catch (GeneralSecurityException expected) {
            // the caller keeps the page as it stands
        }
    }

    @Test
    public void studentsSortByPinyinLetterWithHashLast() {
        List<ChoseStuMemberModel> students = new ArrayList<>();
        // The names mix Chinese characters, a leading digit and Latin letters, covering each way a
        // sort letter is chosen.
        for (String name : new String[]{"张三", "1号", "李四", "Bob", "阿明", "刘备"}) {
            students.add(new ChoseStuMemberModel("id-" + name, name, name, "七年级1班", ""));
        }
        List<AZItemEntity<ChoseStuMemberModel>> items =
                new ChoseStuMemberPresenter(RuntimeEnvironment.getApplication(), null).fillData(students);
        Collections.sort(items, new LettersComparator());
        List<String> order = new ArrayList<>();
        for (AZItemEntity<ChoseStuMemberModel> item : items) {
            order.add(item.getSortLetters() + item.getValue().getRealName());
        }
        // Chinese names take the first letter of their pinyin and Latin names their own first
        // letter, while a name starting with a digit gets '#' and sorts last.
        assertEquals(Arrays.asList("A阿明", "BBob", "L李四", "L刘备", "Z张三", "#1号"), order);
    }

    @Test
    public void bufferedReplyServesAFailedRequestAndOtherFailuresReachOnError() {
        // A Code 200 reply whose data is a list with one course code.
        JsonData reply = new Gson().fromJson("{\"Code\":200,\"Message\":\"\",\"Data\":[\"C-MATH7\"]}", JsonData.class);
        Recorder first = new Recorder();
        // A successful reply reaches onSucceed and onComplete. It is also stored under its URL,
        // which the offline request below depends on, so this one must run first.
        Observable.just(reply).subscribe(subscriber("/rules/courses", NetBufferConfig.NORMAL_BUFFER, first));
        assertSame(reply, first.succeeded);
        assertTrue(first.completed);

        Recorder offline = new Recorder();
        IOException down = new IOException("offline");
        // With NORMAL_BUFFER, a failed request for a URL that has a stored reply gets that reply
        // as JSON through onCookieSucceed, and onError is not called.
        Observable.<JsonData>error(down).subscribe(subscriber("/rules/courses", NetBufferConfig.NORMAL_BUFFER, offline));
        assertEquals(new Gson().toJson(reply), offline.cached);
        assertEquals("/rules/courses", offline.cachedUrl);
        assertNull(offline.error);

        Recorder unbuffered = new Recorder();
        // UN_BUFFER hands the failure straight to onError, even though a stored reply exists for
        // the URL.
        Observable.<JsonData>error(down).subscribe(subscriber("/rules/courses", NetBufferConfig.UN_BUFFER, unbuffered));
        assertSame(down, unbuffered.error);
        assertNull(unbuffered.cached);

        Recorder nothingStored = new Recorder();
        // A URL with nothing stored falls through to onError even when buffering is on.
        Observable.<JsonData>error(down).subscribe(subscriber("/rules/other", NetBufferConfig.NORMAL_BUFFER, nothingStored));
        assertSame(down, nothingStored.error);
    }

    private static NetProgressSubscriber<JsonData> subscriber(String url, NetBufferConfig buffer, Recorder r) {
        // The first argument is null and UN_LOADING is passed, so no progress dialog is shown.
        return new NetProgressSubscriber<>(null, url, NetDialogConfig.UN_LOADING, buffer, 0, r);
    }

    private static void advance(long millis) {
        // idleFor moves the main looper's clock forward and runs whatever falls due, which the
        // fast-click guard reads as elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Records what the wrapper hands on. */
    private static final class Recorder implements NetResponseListener<JsonData> {
        /**
         * Each field stays null or false until the matching callback is called, which lets tests
         * tell which path the wrapper took.
         */
        JsonData succeeded;
        String cached, cachedUrl;
        Throwable error;
        boolean completed;

        @Override
        public void onSucceed(JsonData data, String url) {
            succeeded = data;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onCookieSucceed(String json, String url) {
            cached = json;
            cachedUrl = url;
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }
}
