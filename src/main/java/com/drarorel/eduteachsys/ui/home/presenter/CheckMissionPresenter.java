/*
 * Backs the screen where a teacher checks missions. It fetches one page of the teacher's missions
 * for a set of filter arrays and builds three filter-option lists from string resources, with the
 * first option checked by default. It also loads the user's courses for a course filter. Server
 * replies whose code is not 200 are ignored, while request errors go to the view's error view.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.home.contract.CheckMissionContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionsScreenModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The view iView and context come from BasePresenter.
 */
public class CheckMissionPresenter extends BasePresenter<CheckMissionContract.View> implements CheckMissionContract.Presenter{
    public CheckMissionPresenter(Context context, CheckMissionContract.View iView) {
        super(context, iView);
    }

    /**
     * The filter arrays are forwarded as given, and a fixed page size of 20 is appended. The
     * subscriber key is a constant path that does not include the filters or the page number.
     */
    public void getMissions(int index, int page, int[] reviewType,
                            int[] commitStatus, String[] books, int[] workType) {
        HttpClient.getInstance().getMyMissions(
                new NetProgressSubscriber<JsonList<CheckMissionModel>>(mNetBase,
                        "/CoEduMobile/StudentWork/GetMyMissions",
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<CheckMissionModel>>() {
                            @Override
                            public void onSucceed(JsonList<CheckMissionModel> cacheJsonData, String cacheString) {
                                // A null body or any code other than 200 is dropped without
                                // telling the view. Only thrown errors reach showErrorView.
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    return;
                                }

                                // The whole JsonList is passed on, not just its data.
                                iView.getMissions(cacheJsonData);
                            }

                            @Override
                            public void onError(Throwable e) {
                                iView.showErrorView(e.getMessage());
                            }
                        }), index, page, reviewType, commitStatus, books, workType, 20);
    }

    /**
     * Each review-type option takes its array index as its value, from 0 to n-1, and option 0
     * starts checked as the default.
     */
    public List<CheckMissionsScreenModel> handleAccessData() {
        List<CheckMissionsScreenModel> accessData = new ArrayList<>();
        String[] access_titles = context.getResources().
                getStringArray(R.array.reviewTypes);
        for (int i = 0; i < access_titles.length; i++) {
            CheckMissionsScreenModel checkMissionsScreenModel = new CheckMissionsScreenModel(i, access_titles[i]);
            if(i == 0) {
                checkMissionsScreenModel.setCheck(true);
            }
            accessData.add(checkMissionsScreenModel);
        }
        return accessData;
    }

    /**
     * Same pattern for commit statuses: the value is the index, and the first entry starts
     * checked.
     */
    public List<CheckMissionsScreenModel> handleSubmitData() {
        List<CheckMissionsScreenModel> submitData = new ArrayList<>();
        String[] submit_titles = context.getResources().
                getStringArray(R.array.commitStatuses);
        for (int i = 0; i < submit_titles.length; i++) {
            CheckMissionsScreenModel checkMissionsScreenModel = new CheckMissionsScreenModel(i, submit_titles[i]);
            if(i == 0) {
                checkMissionsScreenModel.setCheck(true);
            }
            submitData.add(checkMissionsScreenModel);
        }

        return submitData;
    }

    public List<CheckMissionsScreenModel> handleWorkTypesData() {
        List<CheckMissionsScreenModel> worktypesData = new ArrayList<>();
        String[] worktypes_titles = context.getResources().
                getStringArray(R.array.workTypes);
        for (int i = 0; i < worktypes_titles.length; i++) {
            // Values are shifted down by one, so the first option is -1. For example, three titles
            // give -1, 0 and 1.
            CheckMissionsScreenModel checkMissionsScreenModel = new CheckMissionsScreenModel(i-1, worktypes_titles[i]);
            if(i == 0) {
                checkMissionsScreenModel.setCheck(true);
            }
            worktypesData.add(checkMissionsScreenModel);
        }

        return worktypesData;
    }

    /**
     * Requires stored user info, as it is dereferenced without a check. The course books go to
     * showScreenCourse, and replies with a code other than 200 are dropped.
     */
    public void showAllCourseData() {
        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().getMineCourse(
                new NetProgressSubscriber<JsonData<CourseModel>>(mNetBase,
                        "/CoEduMobile/course/getcourselist" + userInfo.getUser().getUserId() + "true",
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 750,
                        new SimpleNetResponseListener<JsonData<CourseModel>>() {
                            @Override
                            public void onSucceed(JsonData<CourseModel> cacheJsonData, String cacheString) {
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    return;
                                }
                                List<CourseModel.BooksBean> books = cacheJsonData.getData().getBooks();
                                iView.showScreenCourse(books);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures get only the base listener's handling, and the view is
                                // not called.
                                super.onError(e);
                            }
                        }));
    }
}
