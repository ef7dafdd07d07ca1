/*
 * Loads the catalog, preface, student work list and page model for an HTML screen, pushes each
 * result to the view, and also shows a one-button hint dialog. Each loader builds a
 * NetProgressSubscriber whose path ends in the user name, paired with a SimpleNetResponseListener.
 * Where onCookieSucceed is overridden, it parses the raw JSON with Gson and reuses onSucceed, so
 * both delivery routes run the same checks. The loaders share only the view and context from
 * BasePresenter.
 */
package com.drarorel.eduteachsys.ui.web.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.BookPrefaceModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.web.contract.HtmlContract;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HtmlPresenter extends BasePresenter<HtmlContract.View> implements HtmlContract.Presenter {
    public HtmlPresenter(Context context, HtmlContract.View iView) {
        super(context, iView);
    }

    /**
     * currentIndex only gates display: the menu is shown when the list has more entries than
     * currentIndex. For example, index 2 with 3 entries shows it, while index 3 with 3 entries
     * shows nothing. A null body, a code other than 200 or a null list also return without
     * touching the view.
     */
    public void getDetailMenuData(String userName, final int currentIndex, final String codeId, final boolean needArshow) {
        HttpClient.getInstance().getDetailsMenuList(new NetProgressSubscriber<JsonList<ClassesDetailMenuModel>>(mNetBase,
                "/CoEduMobile/ebook/getcatalogs/" + userName, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,
                120, new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {
            @Override
            public void onSucceed(JsonList<ClassesDetailMenuModel> data, String baseUrl) {
                if (data == null) {
                    return;
                }
                if (data.getCode() == 200) {
                    List<ClassesDetailMenuModel> mMenuList = data.getData();
                    if(mMenuList==null){
                        return;
                    }
                    if (mMenuList.size() > currentIndex) {
                        iView.showMenuList(mMenuList);
                    }
                }
            }

            @Override
            public void onCookieSucceed(String json, String msg) {
                JsonList<ClassesDetailMenuModel> data =
                        new Gson().fromJson(json, new TypeToken<JsonList<ClassesDetailMenuModel>>() {
                        }.getType());
                onSucceed(data, msg);
            }

            @Override
            public void onError(Throwable t) {
                // Base error handling runs first, then the view switches to its error layout; this
                // is the only loader here that reports failure to the view.
                super.onError(t);
                iView.showErrorLayout();
            }
        }), userName);
    }

    public void getPreFace(String userName) {
        // The template is held in a one-element array so the anonymous listener can replace its
        // text while the variable itself stays effectively final.
        final String[] prefaceStr = {"<h2 style=\"text-align: center; \">标题</h2><p style=\"text-align: left;\">段落</p>"};
        HttpClient.getInstance().getBookPreface(new NetProgressSubscriber<JsonList<BookPrefaceModel>>(mNetBase,
                "/CoEduMobile/ebook/getbookpreface/" + userName, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,
                250, new SimpleNetResponseListener<JsonList<BookPrefaceModel>>() {
            @Override
            public void onSucceed(JsonList<BookPrefaceModel> data, String baseUrl) {
                String prefaceTitle = null;
                String preface = null;
                // Only the first preface entry is read, and an absent or empty list leaves both
                // values null.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    prefaceTitle = data.getData().get(0).getPrefaceTitle();
                    preface = data.getData().get(0).getPreface();
                }
                if (!TextUtils.isEmpty(prefaceTitle) && !TextUtils.isEmpty(preface)) {
                    // Each placeholder is filled in its own part of the template, so a title or
                    // body that contains a placeholder text is left as it is.
                    int bodyIndex = prefaceStr[0].indexOf("段落");
                    prefaceStr[0] = prefaceStr[0].substring(0, bodyIndex).replace("标题", prefaceTitle)
                            + preface + prefaceStr[0].substring(bodyIndex + "段落".length());
                    // For title "Intro" and body "Hi", the view receives the h2 element holding
                    // Intro followed by the p element holding Hi, with both style attributes kept.
                    iView.addPreface(prefaceStr[0]);
                } else {
                    // A missing or empty title or body sends an empty string, so every successful
                    // response leads to exactly one addPreface call.
                    iView.addPreface("");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }), userName);
    }

    public void getDetailStuList(String userName) {//课程预习
        HttpClient.getInstance().stuDetailList(new NetProgressSubscriber<JsonList<StuWorkListModel>>(mNetBase,
                "/coeduMobile/ebook/getgroupworks" + userName, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER,
                250, new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
            @Override
            public void onSucceed(JsonList<StuWorkListModel> data, String baseUrl) {
                if (data == null) {
                    return;
                }
                // With code 200 the list is forwarded to the view even when it is null; any other
                // code returns without a view call.
                if (data.getCode() == 200) {
                    List<StuWorkListModel> mStuList = data.getData();
                    if(mStuList!=null){
                        int size = mStuList.size();
                    }
                    iView.showDetailStuList(mStuList);
                }
            }

            @Override
            public void onCookieSucceed(String json, String msg) {
                JsonList<StuWorkListModel> data = new Gson().fromJson(json,
                        new TypeToken<JsonList<StuWorkListModel>>() {
                        }.getType());
                onSucceed(data, msg);
            }

            // Failures are not passed to the base listener here, so no error feedback reaches the
            // view.
            @Override
            public void onError(Throwable t) {

            }
        }), userName);
    }

    /**
     * show shadow pop
     */
    public void showShadowPop() {
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // dialog window decides its size.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.layout_html_first, null);
        Button btnEnsure = popupWindow_view.findViewById(R.id.btn_ensure);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(popupWindow_view);
        AlertDialog dialog = builder.create();
        // An empty BitmapDrawable replaces the default window background so that only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // This is set after show(). The width is 0.8 of the screen, so a 1080 px screen gives 864
        // px after the int cast, and the height wraps the content.
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button closes the dialog only while it is still showing.
        btnEnsure.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * This loads the same page model as BookPresenter.getPotDetailsData, but through
     * NetProgressSubscriber. The model reaches the view without a null or code check, and on the
     * raw JSON route Gson parses the whole body into PotDetailsHtmlModel.
     */
    public void getPotDetailsData(String userName) {
        HttpClient.getInstance().getPotDetailsData(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/ebook/getchaptor/" + userName, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER,
                250, new SimpleNetResponseListener<PotDetailsHtmlModel>() {
            @Override
            public void onSucceed(PotDetailsHtmlModel data, String baseUrl) {
                iView.showHtmlStr(data);
            }

            @Override
            public void onCookieSucceed(String json, String msg) {
                PotDetailsHtmlModel store = new Gson().fromJson(json, PotDetailsHtmlModel.class);
                onSucceed(store, msg);
            }
        }), userName);
    }
}
