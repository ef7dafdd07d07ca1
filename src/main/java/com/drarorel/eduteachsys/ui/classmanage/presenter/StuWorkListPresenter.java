/*
 * Backs the list of student work inside one group. It fetches the group's works for a time range
 * and a state, and builds the date-filter options that supply those ranges. It also moves a
 * selection of works to another group and tells the view when the move succeeds. getPastDate
 * produces the options as pairs of start and end epoch milliseconds, and transFormCheckList turns
 * the checked items into the code list that moveStuWork sends.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StuWorkListPresenter extends BasePresenter<StuWorkListContract.View> implements StuWorkListContract.Presenter {
    public StuWorkListPresenter(Context context, StuWorkListContract.View iView) {
        super(context, iView);
    }

    @Override
    public void loadGroupList(String course,String classCode) {

    }

    @Override
    public void getGroupList(String courseCode, String groupCode, long lastTime, long secondTime, String state) {
        // The lastTime and secondTime values are the start and end of a range taken from a date
        // option. A null or non-200 reply shows the empty view, and a failure shows the error
        // view.
        HttpClient.getInstance().getGroupWork(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/GetGroupWork"+courseCode+groupCode+"--", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<StuWorkGroupListModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkGroupListModel> bean, String message) {
                        if (bean!=null&&bean.getCode()==200) {
                            iView.showData(bean.getData());
                        }else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        iView.showErrorView();
                    }
                }),courseCode,groupCode,lastTime,secondTime,state);
    }

    @Override
    public ArrayList<StuWorkDateModel> getPastDate() {
        // Always returns nine options: the "全部" entry built from 0, the current time and its
        // label, then one option for each value of past from 0 to 7.
        ArrayList<StuWorkDateModel> pastDate = new ArrayList<>();
        StuWorkDateModel stuWorkDateModel = new StuWorkDateModel(0, Calendar.getInstance().getTime().getTime(),"全部");

        pastDate.add(0,stuWorkDateModel);
        for (int i=0;i<8;i++){
            pastDate.add(getPastDate(i));
        }
        return pastDate;
    }



    /**
     * Builds the option for the day that lies past days before today. lastTime is that day's
     * midnight and secondTime is the next midnight, so past=1 spans from yesterday 00:00 to today
     * 00:00.
     */
    public static StuWorkDateModel getPastDate(int past) {
        StuWorkDateModel stuWorkDateModel = new StuWorkDateModel();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Hour, minute and second are cleared so that the range starts at the day's beginning.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // A lenient Calendar rolls a negative day of the year into the previous year, so
        // subtracting 3 from January 2 gives December 30 of the year before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        // The target day is kept before the shift to the next day, so the MM-dd label names the
        // day the range starts on.
        Date today = calendar.getTime();
        stuWorkDateModel.setLastTime(calendar.getTime().getTime());

        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        stuWorkDateModel.setSecondTime(calendar.getTime().getTime());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String result = simpleDateFormat.format(today);
        // Days 0 to 2 get word labels, days 3 to 6 keep their MM-dd date, and day 7 becomes "更早".
        if (past==0){
            result = "今天";
        }else if (past==1){
            result = "昨天";
        }else if (past ==2){
            result = "前天";
        }else if (past ==7){
            result = "更早";
            // For "更早" the start is zeroed, so that option spans from 0 up to the midnight that
            // begins the day six days ago.
            stuWorkDateModel.setLastTime(0);
        }
        stuWorkDateModel.setDataText(result);

        return stuWorkDateModel;
    }

    @Override
    public void moveStuWork(List<String> stuWorkCodes, String groupCode) {
        // The list's toString and groupCode form the subscriber string. Unlike the group edits in
        // StuWorkClassifyPresenter, success needs only code 200 here, with no message check.
        HttpClient.getInstance().moveStuWork(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/MoveStudentWork"+stuWorkCodes+groupCode+"--", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String message) {
                        if (data!=null&&data.getCode()==200){
                            iView.moveNewGroupSuccess();
                            Toast.makeText(context,"移动分组成功",Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(context,"移动分组失败",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        Toast.makeText(context,"移动分组失败",Toast.LENGTH_SHORT).show();

                    }
                }),stuWorkCodes,groupCode);

    }

    /**
     * Maps each checked item to its work code in the same order, which is the list moveStuWork
     * expects; an empty input gives an empty list.
     */
    @Override
    public List<String> transFormCheckList(List<AssessListModel> dataList) {
        List<String> strings = new ArrayList<>();
        for (int i=0;i<dataList.size();i++){
            strings.add(dataList.get(i).getStudentWorkCode());
        }
        return strings;
    }
}
