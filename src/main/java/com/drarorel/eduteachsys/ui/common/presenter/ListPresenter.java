/*
 * Loads one page of the course list and toggles a course's like, then reports the outcome to a
 * ListContract.View. getLessonList asks HttpClient for a page through a NetProgressSubscriber,
 * passing a string built from the user id, sort order and page together with the caller's buffer
 * config. The reply can arrive in two ways: as raw JSON in onCookieSucceed, which is rebuilt with
 * mapToBean, or as typed data in onSucceed. Both paths choose the outcome the same way: show the
 * items, show the empty view on page 1, or signal end of list on later pages.
 */
package com.drarorel.eduteachsys.ui.common.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;
import com.drarorel.eduteachsys.ui.common.contract.ListContract;
import com.drarorel.eduteachsys.utils.MyTranceUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListPresenter extends BasePresenter<ListContract.View> implements ListContract.Presenter {
    public ListPresenter(Context mContext, ListContract.View view) {
        super(mContext, view);
    }

    /**
     * The page number counts from 1, as the empty-versus-finished choice below shows. For example,
     * user id "u7", orderby "hot" and page 2 give the string
     * "/CoEduMobile/course/getcourselistu7hotfalse2". A different page or order therefore gives a
     * different string.
     */
    public void getLessonList(int page, String orderby, NetBufferConfig bufferConfig) {
        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().courSelect(new NetProgressSubscriber<JsonList<ClassesModel>>(mNetBase, "/CoEduMobile/course/getcourselist" + userInfo.getUser().getUserId() + orderby + "false" + page, NetDialogConfig.FORBID_LOADING, bufferConfig, 500, new SimpleNetResponseListener<JsonList<ClassesModel>>() {
            @Override
            public void onCookieSucceed(String toJson, String msg) {
                super.onCookieSucceed(toJson, msg);
                // Parsing into the raw JsonList class gives Gson no element type, so each item
                // comes back as a generic map rather than a ClassesModel, and mapToBean has to
                // rebuild it.
                JsonList fromJson = new Gson().fromJson(toJson, JsonList.class);
                List<Map<String, Object>> fromJson1 = fromJson != null ? fromJson.getData() : null;
                List<ClassesModel> data = null;
                // When fromJson is null, fromJson1 is null and mapToBean throws. The catch leaves
                // data null, so the empty or finished branch runs instead of a crash.
                try {
                    data = mapToBean(fromJson1, ClassesModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fromJson != null && fromJson.getCode() == 200 && data != null && data.size() > 0) {
                    iView.showListData(data);
                } else {
                    // No items on page 1 means the list is empty. No items on a later page means
                    // there is nothing more to load.
                    if (page == 1) {
                        iView.showEmptyView();
                    } else {
                        iView.showLoadFinish();
                    }
                }
            }

            @Override
            public void onSucceed(JsonList<ClassesModel> data, String msg) {
                final List<ClassesModel> models = data != null ? data.getData() : null;
                if (data != null && data.getCode() == 200 && models != null && models.size() > 0) {
                    iView.showListData(models);
                } else {
                    if (page == 1) {
                        iView.showEmptyView();
                    } else {
                        iView.showLoadFinish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView("");
            }
        }), false, orderby, page, 0);
    }

    /**
     * Parses a JSON array text element by element into cls. Input whose top level is not an array
     * throws from getAsJsonArray, and "[]" gives an empty list.
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mList = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }

    /**
     * Toggles the like on courseCode without buffering. Only a reply with code 200 reports
     * success, passing back the row position so the view can update that row.
     */
    public void handleGood(final int position, String courseCode) {
        UserData userInfo = SpUtil.getUserInfo();

        HttpClient.getInstance().toggleLike(new NetProgressSubscriber<>(mNetBase, "CoEduMobile/course/togglelikeasync" + userInfo.getUser().getUserId() + courseCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String msg) {
                if (data.getCode() == 200) {
                    iView.handleLikeSuccess(position);
                }

            }
        }), courseCode);
    }

    /**
     * Turns Gson's untyped maps back into ClassesModel objects. Each item's "Result" map becomes
     * the ResultBean, and the other fields are read from the item itself. Gson gives untyped numbers
     * as Double, which is why Id, Status and CreationOptions are cast to Double. A null list
     * throws, and the caller catches it.
     */
    public List<ClassesModel> mapToBean(List<Map<String, Object>> list, Class<ClassesModel> clazz) {
        List<ClassesModel> resultList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ClassesModel classesModel = new ClassesModel();

            // If an item has no Result map, the calls below throw inside the try before any field
            // is set.
            Map<String, Object> map = (Map<String, Object>) list.get(i).get("Result");

            ClassesModel.ResultBean resultBean = null;
            try {
                resultBean = (ClassesModel.ResultBean) MyTranceUtil.map2Bean(map, ClassesModel.ResultBean.class);
                List<Map<String, Object>> schoolList = (List<Map<String, Object>>) map.get("SchoolNames");
                resultBean.setSchoolNames(MyTranceUtil.mapToBean(schoolList,
                        ClassesModel.ResultBean.SchoolNamesBean.class));
                classesModel.setResult(resultBean);

                classesModel.setAsyncState((String) list.get(i).get("AsyncState"));
                classesModel.setId((Double) list.get(i).get("Id"));
                classesModel.setIsFaulted((Boolean) list.get(i).get("IsFaulted"));
                classesModel.setIsCanceled((Boolean) list.get(i).get("IsCanceled"));
                classesModel.setIsCompleted((Boolean) list.get(i).get("IsCompleted"));
                classesModel.setStatus((Double) list.get(i).get("Status"));

                classesModel.setException((String) list.get(i).get("Exception"));
                classesModel.setCreationOptions((Double) list.get(i).get("CreationOptions"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The add happens even after an exception, so the output has one entry per input item.
            // An entry may be only partly filled.
            resultList.add(classesModel);
        }


        return resultList;
    }

}
