/*
 * Drives the screen that shows one student work. It fetches the work record and hands the first
 * entry to the view. Attachment URLs are sorted by file extension into media files or office
 * documents. For documents, it pulls the file code and name out of the URL's query and requests an
 * online-editor configuration, which the view loads through loadNewUrl. It also turns the work's
 * member list into display text for either the students or the teacher.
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
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkDetailContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.utils.UrlUtil;

import java.util.List;
import java.util.Map;

public class StuWorkDetailPresenter extends BasePresenter<StuWorkDetailContract.View> {
    public StuWorkDetailPresenter(Context context, StuWorkDetailContract.View iView) {
        super(context, iView);
    }
    /**
     * 获取作业详情数据
     */
    public void getWorkDetail(String querymap) {
        // Only the first record of a 200 reply is used. A null or empty list, or a null first
        // entry, leaves the view untouched, and a failure does nothing beyond the base handling.
        HttpClient.getInstance().getStudentWork(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetStudentWork"+querymap, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<CoStudentWork>>() {
                    @Override
                    public void onSucceed(JsonList<CoStudentWork> bean, String message) {
                        if (bean!=null&&bean.getCode()==200) {
                            List<CoStudentWork> coStudentWorks = bean.getData();
                            if (coStudentWorks !=null&&coStudentWorks.size()>0&&coStudentWorks.get(0)!=null)
                                iView.handleCoStuWork(coStudentWorks.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                    }
                }),querymap);

    }

    /**
     * Matches on the suffix with case kept, so "clip.MP4" or a URL ending in a query string
     * returns false. ".mp3" audio counts here as well. The argument must be non-null.
     */
    public boolean isVideoUrl(String downloadurl) {
        if (downloadurl.endsWith(".mp4")) {
            return true;
        } else if (downloadurl.endsWith(".avi")) {
            return true;
        } else if (downloadurl.endsWith(".rmvb")) {
            return true;
        } else if (downloadurl.endsWith(".3gp")) {
            return true;
        } else if (downloadurl.endsWith(".flv")) {
            return true;
        } else if (downloadurl.endsWith(".3gpp")) {
            return true;
        } else if (downloadurl.endsWith(".ogv")) {
            return true;
        } else if (downloadurl.endsWith(".wmv")) {
            return true;
        } else if (downloadurl.endsWith(".mp3")) {
            return true;
        }
        return false;
    }

    /**
     * Matches the same way as isVideoUrl, case-sensitive on the final suffix, and counts .pdf
     * along with the Word, PowerPoint and Excel types.
     */
    public boolean isOfficeUrl(String url){
        if (url.endsWith(".doc")){
            return true;
        }else if (url.endsWith(".docx")){
            return true;
        }
        else if (url.endsWith(".ppt")){
            return true;
        }
        else if (url.endsWith(".pptx")){
            return true;
        }
        else if (url.endsWith(".xls")){
            return true;
        }
        else if (url.endsWith(".xlsx")){
            return true;
        }
        else if (url.endsWith(".pdf")){
            return true;
        }
        return false;
    }

    //从地址参数中取出文件编码和文件名，再获取在线打开地址
    public void handleAUrls(String urls) {
        // Both values start empty, so a key missing from the URL is sent as an empty string rather
        // than null.
        String fileCode="";
        String fileName ="";
        Map<String, String> params = UrlUtil.parse(urls).params;
        // With no parsed parameters, no request is made and the view gets nothing.
        if (params!=null&&params.size()>0){
            if (params.containsKey("filecode"))
                fileCode = params.get("filecode");
            if (params.containsKey("filename"))
                fileName = params.get("filename");

            // The camel-case keys are read after the lower-case ones, so they win when both are
            // present: "?filecode=A&fileCode=B" yields B.
            if (params.containsKey("fileCode"))
                fileCode = params.get("fileCode");
            if (params.containsKey("fileName"))
                fileName = params.get("fileName");

            // The request goes out whenever the URL has any parameter at all, even if neither the
            // code key nor the name key was found.
            getOnlyOfficeUrl(fileCode,fileName);
        }
    }


    public void getOnlyOfficeUrl(String fileCode, String fileName){
        // Only fileCode is joined into the subscriber string. A 200 reply passes its data to the
        // view, any other reply shows the cannot-open toast, and a failure gets only the base
        // handling.
        HttpClient.getInstance().getOnlyoffice(new NetProgressSubscriber<>(mNetBase,"/OnlineEditor/api/editor/initget"+fileCode,NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData<OnlyOfficeModel>>() {
            @Override
            public void onSucceed(JsonData<OnlyOfficeModel> bean, String msg) {
                if (bean!=null&&bean.getCode()==200) {
                    iView.loadNewUrl(bean.getData());
                }
                else {
                    Toast.makeText(context,"暂时无法打开该文件",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable cause) {
                super.onError(cause);
            }
        }),fileCode,fileName);
    }

    /**
     * With b_stu true, it builds the student line: a type 0 member gets the leader suffix, a type
     * 1 member gets two leading spaces, and other types are skipped. For [A type 0, B type 1] this
     * returns "A(组长)  B". With b_stu false, it returns the first type 2 member's name. An empty
     * list, or no type 2 member, yields "".
     */
    public String handleStuOrTeac(List<CoStudentWork.StudentWorkMemberBean> studentWorkMembers, boolean b_stu) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0;i<studentWorkMembers.size();i++){
            if (b_stu){
                if (studentWorkMembers.get(i).getType()==0){
                    sb.append(studentWorkMembers.get(i).getRealName()+"(组长)");
                }else if (studentWorkMembers.get(i).getType()==1){
                    sb.append("  "+studentWorkMembers.get(i).getRealName());
                }
                if (i==studentWorkMembers.size()-1)
                    return sb.toString();
            }else {
                if (studentWorkMembers.get(i).getType()==2){
                    return studentWorkMembers.get(i).getRealName();
                }
            }

        }
        return "";
    }
}
