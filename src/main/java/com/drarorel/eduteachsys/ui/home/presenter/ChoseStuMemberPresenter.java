/*
 * Loads the data for picking students in a course and passes each result to the view: school class
 * counts, the class-student tree, and the teaching students list. fillData turns a student list
 * into A–Z index entries using the pinyin of each real name. searchStus filters the students by a
 * name substring. These two methods do only local work on lists the caller already holds.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.contract.ChoseStuMemberContract;
import com.drarorel.eduteachsys.ui.home.model.ChoseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.SchoolModel;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.sorta_z.AZItemEntity;
import com.drarorel.eduteachsys.utils.sorta_z.PinyinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The view iView and mNetBase come from BasePresenter.
 */
public class ChoseStuMemberPresenter extends BasePresenter<ChoseStuMemberContract.View> implements ChoseStuMemberContract.Presenter{
    public ChoseStuMemberPresenter(Context context, ChoseStuMemberContract.View iView) {
        super(context, iView);
    }

    /**
     * The key string includes both courseId and the stored user id, but only courseId is passed as
     * the request argument.
     */
    public void getSchoolList(String courseId) {
        String userID = SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getSchoolList(
                new NetProgressSubscriber<JsonList<SchoolModel>>(mNetBase,
                        "/CoEduMobile/StudentWork/GetSchoolClassCountList" + courseId + userID,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<SchoolModel>>() {
                            @Override
                            public void onSucceed(JsonList<SchoolModel> cacheJsonData, String cacheString) {
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    return;
                                }
                                iView.showSchoolList(cacheJsonData.getData());
                            }

                            // Failures leave the view untouched, with no error or empty state
                            // shown.
                            @Override
                            public void onError(Throwable e) {

                            }
                        }), courseId);
    }

    /**
     * Replies with a code other than 200 are dropped, and the data list goes to
     * showChoseClassList.
     */
    public void getClassStuTree(String courseId) {
        HttpClient.getInstance().getClassStuTree(
                new NetProgressSubscriber<JsonList<ChoseClassModel>>(mNetBase,
                        "/CoEduMobile/StudentWork/GetClassStudentTree" + courseId,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<ChoseClassModel>>() {
                            @Override
                            public void onSucceed(JsonList<ChoseClassModel> cacheJsonData, String cacheString) {
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    return;
                                }
                                iView.showChoseClassList(cacheJsonData.getData());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }), courseId);
    }

    /**
     * Unlike the two loaders above, this one shows an empty view when the reply is bad and an
     * error view when the request fails.
     */
    public void getClassList(String courseId) {
        String userID = SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getTeachingStudents(
                new NetProgressSubscriber<JsonList<ChoseStuMemberModel>>(mNetBase,
                        "/CoEduMobile/course/getteachingstudents" + courseId + userID,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<ChoseStuMemberModel>>() {
                            @Override
                            public void onSucceed(JsonList  cacheJsonData, String cacheString) {
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    iView.showEmptyView();
                                    return;
                                }
                                List<ChoseStuMemberModel> datas = cacheJsonData.getData();
                                iView.showClassList(datas);
                            }

                            @Override
                            public void onError(Throwable e) {
                                iView.showErrorView();
                            }
                        }), courseId);
    }

    /**
     * Entries keep the input order, since no sorting happens here. data must be non-null.
     */
    public List<AZItemEntity<ChoseStuMemberModel>> fillData(List<ChoseStuMemberModel> data) {
        List<AZItemEntity<ChoseStuMemberModel>> heczlist = new ArrayList<>();
        for (int i = 0, length = data.size(); i < length; i++) {
            AZItemEntity<ChoseStuMemberModel> city = new AZItemEntity<>();
            city.setValue(data.get(i));
            // If the pinyin is empty, the "#" fallback ensures the substring below always has a
            // first character.
            String pinyin = PinyinUtils.getPingYin(data.get(i).getRealName());
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "#";
            }

            String headerWord = pinyin.substring(0, 1);
            //正则表达式，判断首字母是否是英文字母
            headerWord = headerWord.toUpperCase();
            // Only a single Latin letter becomes the header, and anything else groups under "#".
            // For example, pinyin starting "zh" gives "Z", and pinyin starting "1" gives "#".
            if (headerWord.matches("[A-Z]")) {
                city.setSortLetters(headerWord.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
            heczlist.add(city);
        }

        return heczlist;
    }

    /**
     * Matching is a case-sensitive substring test on the real name. search and every real name
     * must be non-null. Below API 24 the stream API is not used and the view is not called, so no
     * results are shown.
     */
    public void searchStus(String search, List<ChoseStuMemberModel> data) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<ChoseStuMemberModel> filterData = data.stream().filter(student -> student.getRealName().contains(search)).collect(Collectors.toList());
            iView.showSearchData(filterData);
        }
    }
}
