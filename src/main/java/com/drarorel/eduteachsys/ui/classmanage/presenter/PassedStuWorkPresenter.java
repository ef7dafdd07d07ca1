/*
 * Backs a screen that filters and lists student works. getALLClass and getWorkGroup fetch the
 * class and group choices, and getPastDate builds the date-range options. The trans methods turn
 * chosen groups or classes into comma-joined id or name strings, and loadAccessList fetches one
 * page of works. Every request goes through the HttpClient singleton with a NetProgressSubscriber
 * built on mNetBase, and results come back only through iView callbacks. Each date option is a
 * StuWorkDateModel whose lastTime is the range start and secondTime the range end, in epoch
 * milliseconds.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.PassedStuWorkContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AllClassesModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PassedStuWorkPresenter extends BasePresenter<PassedStuWorkContract.View> implements PassedStuWorkContract.Presenter {

    public PassedStuWorkPresenter(Context context, PassedStuWorkContract.View iView) {
        super(context, iView);
    }

    /**
     * params is both the request argument and the suffix of the subscriber's path string. A
     * request error and an exception while handling the response both end in showALLClassFail, so
     * the view has one failure signal.
     */
    @Override
    public void getALLClass(String params) {
        HttpClient.getInstance().getAllClass(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetClassList" + params, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AllClassesModel>>() {

                    @Override
                    public void onSucceed(JsonList<AllClassesModel> jsonBy, String cookies) {

                        // An exception from reading the data or updating the view is printed,
                        // and the view is then told through showALLClassFail.
                        try {
                            List<AllClassesModel> mAllClassesModels = jsonBy.getData();
                            iView.showAllClassList(mAllClassesModels);
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.showALLClassFail();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.showALLClassFail();
                    }
                }), params);
    }

    /**
     * Passes the whole JsonList to showGroups without checking its code or data; a request error
     * goes to showGroupFiled.
     */
    @Override
    public void getWorkGroup(String postStr) {
        HttpClient.getInstance().getWorkGroup(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetWorkGroup" + postStr, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<GroupModel>>() {
                    @Override
                    public void onSucceed(JsonList<GroupModel> jsonBy, String cookies) {
                        iView.showGroups(jsonBy);
                    }

                    // Parses the string received as cookies with Gson into a raw JsonList and
                    // forwards it to onSucceed, with params in onSucceed's cookies slot, so this
                    // path also ends in showGroups.
                    @Override
                    public void onCookieSucceed(String cookies, String params) {
                        Gson mGson = new Gson();
                        JsonList mJsonBy = mGson.fromJson(cookies, JsonList.class);
                        onSucceed(mJsonBy, params);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.showGroupFiled();
                    }
                }), postStr);
    }

    /**
     * Returns six options in a fixed order: All at index 0, then today, yesterday, the day before
     * and three days ago from getPastDate(0) to getPastDate(3), then Custom time. All and Custom
     * both run from 0 to the moment of the call, so only their text tells them apart.
     */
    @Override
    public ArrayList<StuWorkDateModel> getPastDate() {
        ArrayList<StuWorkDateModel> stuWorkDateModels = new ArrayList<>();
        //全部
        StuWorkDateModel model = new StuWorkDateModel(0L, Calendar.getInstance().getTime().getTime(), "全部");
        stuWorkDateModels.add(0, model);
        for (int i = 0; i < 4; i++) {
            StuWorkDateModel mStuWorkDateModel = getPastDate(i);
            stuWorkDateModels.add(mStuWorkDateModel);
        }
        //自定义时间选项
        StuWorkDateModel mStuWorkDateModelAuto = new StuWorkDateModel(0L, Calendar.getInstance().getTime().getTime(), "自定义时间");
        stuWorkDateModels.add(mStuWorkDateModelAuto);
        return stuWorkDateModels;
    }


    /**
     * Builds the option for the day that is past days before today. Hour, minute and second are
     * cleared and the calendar steps back past days; that moment becomes lastTime, and one day
     * later becomes secondTime. Example: with today as day 100 of the year and past 2, lastTime
     * falls on day 98, secondTime on day 99, and the text is 前天.
     */
    public static StuWorkDateModel getPastDate(int past) {
        StuWorkDateModel model = new StuWorkDateModel();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Calendar is lenient by default, so a day of year below 1 rolls back into the previous
        // year, and the +1 step below rolls past the year's end the same way.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();// 设置开始时间
        model.setLastTime(calendar.getTime().getTime());// 开始时间
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        model.setSecondTime(calendar.getTime().getTime());// 结束时间
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        String result = format.format(today);
        //日期格式化显示
        if (past == 0) {
            model.setDataText("今天");
        } else if (past == 1) {
            model.setDataText("昨天");
        } else if (past == 2) {
            model.setDataText("前天");
        } else if (past == 3) {
            model.setDataText("三天前");
            // Only this option resets its start to 0, so its range runs from 0 up to the end of
            // that day rather than covering one day.
            model.setLastTime(0L);// 开始时间
        } else {
            // Other past values, including negative ones, show the MM-dd date and keep the one-day
            // range.
            model.setDataText(result);
        }
        return model;
    }

    /**
     * Parses mData with DateTimeUtil.strToDateDorp and makes the same one-day range as
     * getPastDate: start with hour, minute and second cleared, end one day later. No text is set.
     */
    @Override
    public StuWorkDateModel getCurrentDate(String mData) {
        StuWorkDateModel model = new StuWorkDateModel();
        Date beginDate = DateTimeUtil.strToDateDorp(mData);// 设置开始时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        model.setLastTime(calendar.getTime().getTime());// 开始时间

        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        model.setSecondTime(calendar.getTime().getTime());// 结束时间
        return model;
    }

    /**
     * All filters go unchanged to getStuWorks; the subscriber's path string appends only sort and
     * page. Code 200 with a non-empty list calls showList. Null or empty data, another code or a
     * null response calls showEmptyView, and a request error calls showErrorView after the default
     * handling.
     */
    @Override
    public void loadAccessList(String keyword, String sort, int page, int limit, String startTime, String endTime, String GroupId, String classId) {
        HttpClient.getInstance().getStuWorks(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetStudentWorks" + sort + page + "--", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AssessListModel>>() {
                    @Override
                    public void onSucceed(JsonList<AssessListModel> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200) {
                            List<AssessListModel> models = jsonBy.getData();
                            if (jsonBy.getData() != null && models.size() > 0) {
                                iView.showList(models);
                            } else {
                                iView.showEmptyView();
                            }
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        iView.showErrorView();
                    }
                }), keyword, sort, page, limit, startTime, endTime, GroupId, classId);
    }

    /**
     * Joins group ids with commas and no trailing comma: ids 3 and 7 give 3,7. An empty list gives
     * an empty string, and with no null check a null list throws NullPointerException.
     */
    @Override
    public String transGroupIdList2Str(List<GroupModel> groupModelList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < groupModelList.size(); i++) {
            sb.append(groupModelList.get(i).getGroupId());
            if (i != groupModelList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * A null or empty list returns the 全部分组 label instead of an empty string; otherwise names are
     * comma-joined in list order.
     */
    @Override
    public String transGroupNameList2Str(List<GroupModel> groupModelList) {
        if (groupModelList == null || groupModelList.size() <= 0) {
            return "全部分组";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < groupModelList.size(); i++) {
            sb.append(groupModelList.get(i).getGroupName());
            if (i != groupModelList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same rule for classes: 全部班级 on a null or empty list, otherwise comma-joined getName values.
     */
    @Override
    public String transClassNameList2Str(List<AllClassesModel> groupModelList) {
        if (groupModelList == null || groupModelList.size() <= 0) {
            return "全部班级";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < groupModelList.size(); i++) {
            sb.append(groupModelList.get(i).getName());
            if (i != groupModelList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Comma-joins getID values; like transGroupIdList2Str, it gives an empty string for an empty
     * list and throws on null.
     */
    @Override
    public String transClassIdList2Str(List<AllClassesModel> allClassModelList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < allClassModelList.size(); i++) {
            sb.append(allClassModelList.get(i).getID());
            if (i != allClassModelList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

}
