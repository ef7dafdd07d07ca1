/*
 * Presenter for the image student-work screen that loads a work's detail, turns attachments into
 * picker media entries, formats member names, and sends praise and scan requests. Each request
 * builds its path by appending the key and also passes the key, plus an id, as call arguments.
 * Only the detail and praise requests report back, through the view or a toast.
 */
package com.drarorel.eduteachsys.ui.imgwork.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.imgwork.contract.ImgStuWorkContract;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;
import com.drarorel.eduteachsys.ui.imgwork.model.ParseModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImgStuWorkPresenter extends BasePresenter<ImgStuWorkContract.View> implements ImgStuWorkContract.Presenter {

    public ImgStuWorkPresenter(Context context, ImgStuWorkContract.View iView) {
        super(context, iView);
    }

    /**
     * Requests the detail for key. A non-null reply with code 200 shows its first data entry, so
     * the data list needs at least one item. Any other code, a null reply or a failure all end in
     * showDetailError.
     */
    public void getWorkDetail(String key) {
        HttpClient.getInstance().getStuWork(new NetProgressSubscriber<JsonList<WorkDetailModel>>(mNetBase,
                "/CoEduMobile/StudentWork/GetStudentWork" + key,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {
            @Override
            public void onSucceed(JsonList<WorkDetailModel> jsonList, String msg) {
                if (jsonList != null && jsonList.getCode() == 200) {
                    iView.showWorkDetail(jsonList.getData().get(0));
                } else {
                    iView.showDetailError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.showDetailError();
            }
        }), key);

    }

    /**
     * Builds one LocalMedia per attachment, in the same order, and sets only the attachment URI as
     * its path. An empty list yields an empty result.
     */
    public List<LocalMedia> transformList(List<Attachment> imgs) {
        List<LocalMedia> imgList = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(imgs.get(i).getUri());
            imgList.add(media);
        }
        return imgList;
    }


    /**
     * When isStu is true, appends type 0 members with a "(组长)" suffix and type 1 members with two
     * leading spaces, skips other types, and returns at the last element; e.g. A(0), B(1), C(2)
     * gives "A(组长)  B". When isStu is false, returns the first type 2 member's name. "暂无" comes
     * back for an empty list, or when no type 2 member exists.
     */
    public String handleStuOrTeac(List<CoStudentWork.StudentWorkMemberBean> studentWorkMember, boolean isStu) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < studentWorkMember.size(); i++) {
            if (isStu) {
                if (studentWorkMember.get(i).getType() == 0) {
                    stringBuffer.append(studentWorkMember.get(i).getRealName() + "(组长)");
                } else if (studentWorkMember.get(i).getType() == 1) {
                    stringBuffer.append("  " + studentWorkMember.get(i).getRealName());
                }
                if (i == studentWorkMember.size() - 1) {
                    return stringBuffer.toString();
                }
            } else {
                if (studentWorkMember.get(i).getType() == 2) {
                    return studentWorkMember.get(i).getRealName();
                }
            }
        }
        return "暂无";
    }

    /**
     * Sends the scan request for key and id; both callbacks are empty, so success and failure are
     * dropped silently.
     */
    public void getStuWorkScan(String key, String id) {
        HttpClient.getInstance().getStuWorkScan(new NetProgressSubscriber<ParseModel>(mNetBase,
                "/CoEduMobile/StudentWork/Praise" + key,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<ParseModel>() {
            @Override
            public void onSucceed(ParseModel parseModel, String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }), key, id);
    }

    /**
     * Sends a praise request. Only code 200 passes the message to the view and to a toast, and
     * other codes do nothing. A failure shows a fixed toast without telling the view.
     */
    public void parseStuWork(String key, String id) {
        HttpClient.getInstance().getStuWorkPraise(new NetProgressSubscriber<ParseModel>(mNetBase,
                "/CoEduMobile/StudentWork/Praise" + key,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<ParseModel>() {
            @Override
            public void onSucceed(ParseModel parseModel, String msg) {
                if (parseModel.getCode() == 200) {
                    iView.showParseResult(parseModel.getMsg());
                    Toast.makeText(context, parseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
            }
        }), key, id);
    }

}
