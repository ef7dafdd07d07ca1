/*
 * Drives a course detail screen and its offline download. getDetailsData fetches the course,
 * stores it as JSON and then fetches the catalog, and getDetailStuList fetches group works the
 * same way; createNewCourse saves these three JSON snapshots with the course, and loadDbDatas
 * restores them. downloadDetail saves one catalog page per call: it fetches the page HTML,
 * rewrites encrypted video and onlyoffice placeholders by asking for media details, writes the
 * page into the local database and calls the view's downHtmlNext with the next position. Likes,
 * the share choice, and grade, school and title text are handled here too.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.down.ui.model.MediaInfo;
import com.drarorel.eduteachsys.down.ui.model.TencentInfoBean;
import com.drarorel.eduteachsys.down.util.DownloadManagerImpl;
import com.drarorel.eduteachsys.down.util.HtmlDownUtil;
import com.drarorel.eduteachsys.ui.classes.contract.ClassDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.web.model.DataMetaModel;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.aes.AESCrypt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.GeneralSecurityException;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ClassDetailPresenter extends BasePresenter<ClassDetailContract.View> implements ClassDetailContract.Presenter {
    /**
     * JSON snapshots of the last detail, catalog and group-works responses. They are set by the
     * three fetches or by loadDbDatas and copied into a new DownCourseEntity by createNewCourse,
     * so they are null there if no fetch or load has run first.
     */
    private String classDetailModelStr;
    private String showMenuListStr;
    private String showDetailStuListStr;
    private DownloadManagerImpl downloadManager;
    /**
     * One Gson reused to write the snapshots; the parsing callbacks below still create their own
     * Gson each time.
     */
    private final Gson gson;

    public ClassDetailPresenter(Context context, ClassDetailContract.View view) {
        super(context, view);
        // Shared download manager instance; downloadCourse hands whole courses to it.
        downloadManager = DownloadManagerImpl.getInstance();
        gson = new Gson();

    }


    /**
     * 获取课程详情数据
     *
     * @param id
     */
    @Override
    public void getDetailsData(String id, NetBufferConfig netBufferConfig) {

        // detailUrl is built from the course id and the saved user id and is passed to the
        // subscriber with the caller's buffer setting and 500. The request itself goes out through
        // getClassDetail with only the id.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        String detailUrl = "/CoEduMobile/ebook/getbook" + id + userId;
        NetProgressSubscriber<ClassDetailModel> netProgressSubscriber =
                new NetProgressSubscriber<>(mNetBase, detailUrl, NetDialogConfig.FORBID_LOADING, netBufferConfig, 500, new SimpleNetResponseListener<ClassDetailModel>() {
                    @Override
                    public void onSucceed(ClassDetailModel model, String cookie) {

                        ClassDetailContract.View iView = ClassDetailPresenter.this.iView;

                        // A non-null model is shown and saved as JSON, and then the catalog is
                        // fetched with the same id, so the menu request starts only after the
                        // detail succeeds. A null model shows the empty view and fetches no menu.
                        if (model != null) {
                            iView.showDetailsInfo(model);
                            classDetailModelStr = gson.toJson(model);
                            getDetailMenuData(id);
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onCookieSucceed(String result, String cookie) {
                        // Parses the raw JSON result and routes it through onSucceed, so both
                        // delivery paths show, cache and chain in the same way.
                        ClassDetailModel model = new Gson().fromJson(result, ClassDetailModel.class);
                        onSucceed(model, cookie);

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView();

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
        HttpClient.getInstance().getClassDetail(netProgressSubscriber, id);


    }

    /**
     * 获取课程菜单详情，课程code
     *
     * @param courseCode
     */
    public void getDetailMenuData(String courseCode) {
        // Fetches the catalog for a course code without buffering; getDetailsData calls it after a
        // successful detail.
        String menuUrl = "/CoEduMobile/ebook/getcatalogs/" + courseCode;
        NetProgressSubscriber<JsonList<ClassesDetailMenuModel>> netProgressSubscriber =
                new NetProgressSubscriber<>(mNetBase, menuUrl, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250, new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {
                    @Override
                    public void onSucceed(JsonList<ClassesDetailMenuModel> model, String cookie) {
                        // Only a response with code 200 reaches the view; a null response or any
                        // other code is ignored and shows no error. The whole wrapper, not just
                        // the list, is stored as JSON so that loadDbDatas can parse it back with
                        // the same type and check the code again.
                        if (model != null && model.getCode() == 200) {
                            List<ClassesDetailMenuModel> data = model.getData();
                            int size = 0;
                            if (data != null) {
                                size = data.size();
                            }
                            iView.showMenuList(data);
                            showMenuListStr = gson.toJson(model);


                        }
                    }

                    @Override
                    public void onCookieSucceed(String result, String cookie) {
                        JsonList<ClassesDetailMenuModel> model = new Gson().
                                fromJson(result, new TypeToken<JsonList<ClassesDetailMenuModel>>() {
                                        }.getType()
                                );
                        onSucceed(model,cookie );
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView();

                    }
                });
        HttpClient.getInstance().getDetailsMenuList(netProgressSubscriber, courseCode);

    }

    /**
     * @param modelList       List<ClassesDetailMenuModel>
     * @param position        当前目录位置
     * @param detailModel     detailModel
     * @param classes_type    课程类型
     * @param isPopultarState 是否开始下载课程
     */
    @Override
    public void downloadDetail(List<ClassesDetailMenuModel> modelList, int position,
                               ClassDetailModel detailModel, int classes_type, boolean isPopultarState) {
        // position must be a valid index into modelList, or get throws. An entry that is null or
        // has no catalog code is skipped by asking the view for position + 1 without making a
        // request.
        final ClassesDetailMenuModel catalogModel = modelList.get(position);
        if (catalogModel == null || TextUtils.isEmpty(catalogModel.getCatalogCode())) {
            iView.downHtmlNext(position + 1);
            return;
        }
        // One-element array so the anonymous observer can read the next position; nothing changes
        // it, so every path below advances to position + 1.
        final int[] finalDownPos = {position + 1};
        HttpClient.getInstance().getPotDetailsData(new Observer<PotDetailsHtmlModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onNext(PotDetailsHtmlModel potDetailsHtmlModel) {
                // A null page or a page with an empty title counts as no content, and nothing is
                // stored for this entry.
                if (potDetailsHtmlModel == null || TextUtils.isEmpty(potDetailsHtmlModel.getTitle())) {
                    // A skipped last page still starts the course's file downloads.
                    if (isPopultarState) {
                        DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(detailModel.getCourseCode());
                        if (downCourseEntity != null) downloadCourse(downCourseEntity);
                    }
                    iView.downHtmlNext(finalDownPos[0]);
                    return;
                }
                // Otherwise the page HTML is parsed and its elements with class video_fake_img are
                // walked from index 0. That walk ends in insertDb, which saves the page and
                // advances the chain.
                if (!TextUtils.isEmpty(potDetailsHtmlModel.getTitle())) {
                    String content = potDetailsHtmlModel.getHtml();
                    handleDownHtml(context, content, "video_fake_img");

                }

            }

            /**
             * 替换地址中指定参数的值
             * @param insertUrl
             * @param accessKey
             * @param replType
             * @return
             */
            private String replaceAccessTokenReg(String insertUrl, String accessKey, String replType) {
                // Replaces each accessKey=value pair, up to the next &, with accessKey=replType.
                // For example, a?Type=pc&b=1 with Type and mobile becomes a?Type=mobile&b=1. A
                // null or empty URL or replacement returns the URL unchanged.
                boolean canHandle = insertUrl != null && !TextUtils.isEmpty(insertUrl) &&
                        replType != null && !TextUtils.isEmpty(replType);
                if (canHandle) {
                    return insertUrl
                            .replaceAll("(" + accessKey + "=[^&]*)", accessKey + "=" + replType);

                } else {
                    return insertUrl;
                }
            }

            private void insertDb(Document document) {
                // The body HTML, after all rewriting, is stored on the catalog entry and is also
                // the content that is saved.
                catalogModel.setContent(document.body().html());
                DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(detailModel.getCourseCode());
                // If the course row already exists, the page is inserted only when no HTML row has
                // this catalog code and course id, so repeating a download does not duplicate
                // pages. Otherwise a new course is created, and that call inserts this page as
                // well.
                if (downCourseEntity != null) {
                    HtmlEntity htmlEntity = DataBaseTool.queryHtml(catalogModel.getCatalogCode(),
                            downCourseEntity.getCourseid());
                    if (htmlEntity == null) {
                        insertDataBase(catalogModel, downCourseEntity, document.body().html(), catalogModel.getShowNumber());
                    }
                } else {
                    downCourseEntity = createNewCourse(catalogModel, document.body().html(), detailModel, classes_type);

                }
                // With isPopultarState set, each saved page calls downloadCourse for its course,
                // not only the last page.
                if (isPopultarState) {
                    downloadCourse(downCourseEntity);
                }
                // The next catalog entry, position + 1, once this page and its media requests
                // are done.
                iView.downHtmlNext(finalDownPos[0]);
            }

            public void handleDownHtml(Context context, String html, String s) {
                // Jsoup wraps the fragment in a full document, which is why insertDb later reads
                // document.body().
                Document document = Jsoup.parse(html);
                changeHtmlData(context, document, s, 0);
            }

            // Walks the elements with the given class by index. A handled video or onlyoffice
            // element is removed from the class (see handleTencentData), so re-entering with the
            // same i reaches the next one; other types re-enter with i + 1. The chain ends in
            // insertDb once index i is past the list.
            private void changeHtmlData(Context context, Document doc, String className, int i) {
                // The class list is queried again on each call, so elements that handleTencentData
                // removed no longer count toward the size or the index.
                Elements videos = doc.getElementsByClass(className);

                if (videos.size() > 0 && i < videos.size()) {
                    Element element = videos.get(i);
                    String dataMeta = element.attr("data-meta");
                    // 获取到每个videofile标签下的文件地址,并做解密
                    dataMeta = dataMeta.replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
                    String decryptData = null;
                    try {
                        decryptData = AESCrypt.decrypt("data-meta", dataMeta);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    }
                    // 解析dataMette
                    DataMetaModel dataMetaModel = new Gson().fromJson(decryptData, DataMetaModel.class);
                    if (dataMetaModel == null) {
                        insertDb(doc);
                        return;
                    }


                    // 没有类型且不是最后一个时，先处理下一个标签
                    int nextPos;
                    // An element with no type that is not last makes the later elements be handled
                    // first; element i then gets no request of its own.
                    if (TextUtils.isEmpty(dataMetaModel.getType()) && i < videos.size() - 1) {
                        nextPos = i + 1;
                        changeHtmlData(context, doc, className, nextPos);
                    } else {
                        nextPos = i;
                    }
                    // An untyped last element still gets a request. Its type then matches neither
                    // branch in handleTencentData, so it stays in the list and the walk moves on
                    // to i + 1.
                    if (nextPos == i) {
                        getDownUrl(context, dataMetaModel, element, doc, className, i);
                    }
                } else {
                    insertDb(doc);
                }
            }

            // Asks for media details by the element's resource id. A success continues through
            // handleTencentData. A failed request leaves the element unchanged and moves to i + 1,
            // so one bad resource does not stop the page from being saved.
            private void getDownUrl(final Context context, final DataMetaModel dataMetaModel, final Element element, final Document doc, String className, final int i) {
                final Disposable[] disposable = new Disposable[1];
                HttpClient.getInstance().getTencentInfo(new Observer<TencentInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onNext(TencentInfoBean tencentInfoBean) {
                        handleTencentData(context, dataMetaModel, tencentInfoBean, element, doc, className, i);
                    }


                    @Override
                    public void onError(Throwable e) {
                        disposable[0] = null;
                        changeHtmlData(context, doc, className, i + 1);
                    }

                    @Override
                    public void onComplete() {
                        disposable[0] = null;
                    }
                }, dataMetaModel.getResourceID());
            }

            /**
             * 处理腾讯数据内容
             *
             * @param context
             * @param dataMetaModel
             * @param tencentInfoBean
             * @param element
             * @param doc
             * @param className
             * @param i
             */
            private void handleTencentData(Context context, DataMetaModel dataMetaModel,
                                           TencentInfoBean tencentInfoBean, Element element,
                                           Document doc, String className, int i) {
                // The response data is parsed as MediaInfo for every type, but only the video
                // branch reads it.
                String fakeName = dataMetaModel.getType();
                String tencenDataStr = tencentInfoBean.getData();
                MediaInfo mediaInfo = new Gson().fromJson(tencenDataStr, MediaInfo.class);
                if ("video".equals(fakeName)) {
                    int width = UiUtils.getScreenWidth(context);
                    // The video width is 30% of the screen width using integer division, and the
                    // height is that width times 0.618. A 1080-pixel screen gives a width of 324
                    // and a height of 200.232, and the height is written into the attribute as
                    // decimal text.
                    int videoWidth = width * 3 / 10;
                    double videoHeight = videoWidth * 0.618;
                    // 用 video 标签包裹视频地址
                    String muedia = mediaInfo.getMediaInfoSet().get(0).getTranscodeInfo().getTranscodeSet().get(0).getUrl();

                    // wrap puts the element inside a new video tag, and remove then takes the
                    // element out, leaving the empty tag in its place. Removal also clears the
                    // element's parent, and the index check at the end relies on that.
                    element.wrap("<video src=\"" + TextUtils.htmlEncode(String.valueOf(muedia)) + "\"  width=\"" +
                            videoWidth + "\" height=\"" + videoHeight +
                            "\"  style=\"background-color:#000000;\"" + "controls=\"controls\" webkit-playsinline=\"true\" " +
                            "playsinline=\"true\"></video>");

                    element.remove();


                } else if ("onlyoffice".equals(fakeName)) {
                    String iconType = dataMetaModel.getIconType();
                    // The default icon is the doc image. A non-empty iconType picks
                    // icon_<rest>.gif from its characters at index 7 onward, so iconType needs at
                    // least seven characters.
                    String iconUrl = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
                    if (!TextUtils.isEmpty(iconType)) {
                        iconUrl = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + TextUtils.htmlEncode(iconType.substring(7)) + ".gif";
                    }

                    String file_onlyoffice_title = dataMetaModel.getName();
                    String file_onlyoffice_ifrSrc = dataMetaModel.getIfrSrc();

                    // Forces the Type parameter of the viewer URL to mobile, then escapes the URL
                    // and the title for use in an attribute and in text.
                    file_onlyoffice_ifrSrc = replaceAccessTokenReg(file_onlyoffice_ifrSrc, "Type", "mobile");
                    file_onlyoffice_ifrSrc = TextUtils.htmlEncode(String.valueOf(file_onlyoffice_ifrSrc));
                    file_onlyoffice_title = TextUtils.htmlEncode(String.valueOf(file_onlyoffice_title));

                    /**
                     * new onlyOffice 标签 */
                    String fakeVideoContent = "<p style=\"font-size:16px;font-family:微软雅黑;" +
                            "line-height: 16px;\">" +
                            "<img role=\"999\" " +
                            "style=\"vertical-align: middle; margin-right: 2px;\" " +
                            "src=\"" + iconUrl + "\" width=\"16\" " +
                            "height=\"16\"><a style=\"font-size:12px; " +
                            "color:#0066cc;\" href=\"" + file_onlyoffice_ifrSrc + "\" " +
                            "title=\"" + file_onlyoffice_title + "\">" +
                            file_onlyoffice_title +
                            "</a></p>";

                    // Same wrap-then-remove step as for video: the paragraph with the icon and the
                    // link takes the element's place.
                    element.wrap(fakeVideoContent);
                    element.remove();
                }
                // Appends the element's inner HTML to the end of the document; this runs for every
                // type, including elements that were left in place.
                doc.append(element.html());
                Log.d("jsoups", "网络访问获取腾讯内容信息： " + tencentInfoBean.getData());
                // Video and onlyoffice elements were removed from the class list, so the same
                // index reaches the next one; any other type stays in the list and is stepped over.
                changeHtmlData(context, doc, className, element.parent() == null ? i : i + 1);
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown and downHtmlNext is not called, so the page chain does not
                // move on after a failed page request.
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // insertDb moves on to the next catalog entry.
            }


        }, catalogModel.getCatalogCode());
    }

    /**
     * 新建下载课程并插入目录
     *
     * @param catalog         catalogModel
     * @param content
     * @param detailModel     detailModel
     * @param classes_tye     课程类型
     */
    private DownCourseEntity createNewCourse(ClassesDetailMenuModel catalog, String content,
                                             ClassDetailModel detailModel, int classes_tye) {
        String gradeName = "";
        String schoolName = "";
        String courseCode = "";
        String coverTeacher = "";
        // School courses join all grade and school names with commas. Nation courses use the
        // semester, department and teacher name, and course type 1 replaces the teacher with grade
        // plus subject plus 备课组. Any other type leaves the grade, school and teacher empty.
        if (classes_tye == DataCommon.TYPE_SCHOOL) {
            gradeName = handleGrade(detailModel.getGradeNames());
            schoolName = handleSchool(detailModel.getSchoolNames());
            coverTeacher = detailModel.getCoverTeacherName();

        } else if (classes_tye == DataCommon.TYPE_NATION) {
            gradeName = detailModel.getSemesterName();
            schoolName = detailModel.getDepartmentName();
            coverTeacher = detailModel.getRealName();
            if (detailModel.getCourseType() == 1) {
                coverTeacher = detailModel.getGradeName() + detailModel.getSubjectName() + "备课组";
            }

        }
        String imadress = detailModel.getCoverUri();
        String courseName = detailModel.getCourseName();
        courseCode = detailModel.getCourseCode();
        // The new row carries the three JSON snapshots held in the fields. It is inserted through
        // insertDataBase together with the page that triggered its creation.
        DownCourseEntity downCourseEntity = new DownCourseEntity(System.currentTimeMillis(), 0, 0,
                courseName, courseCode, false,
                2, gradeName, classes_tye, imadress, schoolName, coverTeacher,
                0, classDetailModelStr, showMenuListStr, showDetailStuListStr);

        insertDataBase(catalog, downCourseEntity, content, catalog.getShowNumber());

        return downCourseEntity;
    }

    /**
     * detailMenuModel数据库数据
     *
     * @param detailMenuModel
     * @param downCourseEntity
     * @param content
     */
    private void insertDataBase(ClassesDetailMenuModel detailMenuModel, DownCourseEntity downCourseEntity, String content, int showNumber) {
        // Each HTML row is stamped with the current time and takes the catalog's name, code,
        // parent code, display number and progress status. Resources found in the content are
        // stored only when there are any, the download file size is set to the image count from
        // getImgStr, and the HTML row is inserted before the course row.
        HtmlEntity downloadHtmlEntity = new HtmlEntity((long) (System.currentTimeMillis()), 0, 0,
                detailMenuModel.getCatalogName(),
                false, downCourseEntity.getCourseid(), detailMenuModel.getCatalogCode(),
                detailMenuModel.getParentCode(), content, showNumber, detailMenuModel.getProgressStatus());
        Log.e("downhtml", "插入数据库html：" + downloadHtmlEntity.getHtmlName());
        List<ResourceEntity> resList = HtmlDownUtil.getInstance(context).handleHtmlDownRes(content, downloadHtmlEntity);
        List<String> imgList = HtmlDownUtil.getInstance(context).getImgStr(content);
        downloadHtmlEntity.setDownloadFileSize(imgList.size());
        if (resList != null && resList.size() > 0) {
            DataBaseTool.insertDownloadResource(downloadHtmlEntity, resList);
        }
        DataBaseTool.insertDownloadHtml(downCourseEntity, downloadHtmlEntity);
        DataBaseTool.insertCourse(downCourseEntity);

    }

    /**
     * 开始下载
     *
     * @param downCourseEntity
     */
    @Override
    public void downloadCourse(DownCourseEntity downCourseEntity) {
        downloadManager.starDownCourse(downCourseEntity);

    }

    /*-----------------点赞，调用方法---------------------------*/

    public void handleGood(String courseCode) {
        // The subscriber is given the path with user id plus course code appended, while
        // toggleLike is sent only the course code. Only code 200 tells the view the like
        // succeeded.
        UserData userData = SpUtil.getUserInfo();

        String resourceCode = userData.getUser().getUserId() + courseCode;
        NetProgressSubscriber<JsonData> netProgressSubscriber =
                new NetProgressSubscriber<>(mNetBase, "CoEduMobile/course/togglelikeasync" + resourceCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0, new SimpleNetResponseListener<JsonData>() {

                    @Override
                    public void onSucceed(JsonData model, String cookie) {
                        if (model.getCode() == 200) {
                            iView.handleLikeSuccess();

                        }

                    }
                });
        HttpClient.getInstance().toggleLike(netProgressSubscriber, courseCode);


    }

    /**
     * 设置主讲老师年级
     *
     * @param gradeNames
     * @return
     */
    public String handleGrade(List<ClassDetailModel.GradeNamesBean> gradeNames) {
        // Joins the names with commas and no trailing separator, so A, B and C give A,B,C. A null
        // or empty list gives an empty string.
        if (gradeNames == null || gradeNames.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < gradeNames.size(); i++) {
            sb.append(gradeNames.get(i).getName());
            if (i < gradeNames.size() - 1) {
                sb.append(",");
            }

        }
        return sb.toString();
    }

    /**
     * Same joining rules as handleGrade, applied to school names.
     */
    public String handleSchool(List<ClassDetailModel.SchoolNamesBean> schoolNames) {
        if (schoolNames == null || schoolNames.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < schoolNames.size(); i++) {
            sb.append(schoolNames.get(i).getName());

            if (i < schoolNames.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /*-------------------分组作品详情-----------------------*/

    public void getDetailStuList(String courseCode) {
        // Uses normal buffering, unlike the catalog fetch. A 200 response is shown, and its whole
        // wrapper is saved as JSON for createNewCourse.
        String url = "/coeduMobile/ebook/getgroupworks" + courseCode;
        NetProgressSubscriber<JsonList<StuWorkListModel>> netProgressSubscriber =
                new NetProgressSubscriber<>(mNetBase, url, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 250, new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkListModel> model, String cookie) {
                        if (model != null && model.getCode() == 200) {
                            List<StuWorkListModel> data = model.getData();
                            int size = 0;
                            if (data != null) {
                                size = data.size();
                            }
                            iView.showDetailStuList(data);
                            showDetailStuListStr = gson.toJson(model);
                        }

                    }

                    @Override
                    public void onCookieSucceed(String result, String cookie) {
                        JsonList<StuWorkListModel> model =
                                new Gson().fromJson(result, new TypeToken<JsonList<StuWorkListModel>>() {
                                }.getType());
                        onSucceed(model, cookie);


                    }
                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView();
                    }
                });
        HttpClient.getInstance().stuDetailList(netProgressSubscriber, courseCode);


    }

    /**
     * 教师主讲分享
     */
    public void choseShareType() {
        // Holds the checked index for the listeners. It starts at 0 to match the item checked when
        // the dialog opens, so confirming without touching the list passes 0. Closing the dialog
        // without pressing 确定 calls nothing.
        final int[] yourChoice = {0};

        final String[] items = {"仅分享课程", "分享课程与学生作品"};

// 弹出窗口对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择分享方式");
        // 确定哪一个列表项被选中，此方法的第2个参数表示的是当这个对话框一启动时，
        // 哪个列表项被选中，0表示第一个列表项，1表示第2个，-1表示都不选中
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                yourChoice[0] = which;
            }
        });
        //设置“确定”按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iView.shareDetail(yourChoice[0]);

            }
        });
        // 显示窗口
        builder.show();
    }

    public String handleTeacTitle(String teacTitle) {
        // Maps codes 1 to 4 to title text. An empty value or 0 gives an empty string, and any
        // other value gives null.
        if (TextUtils.isEmpty(teacTitle)) {
            return "";
        } else if (teacTitle.equals("0")) {
            return "";
        } else if (teacTitle.equals("1")) {
            return "正高级/特级";
        } else if (teacTitle.equals("2")) {
            return "省（市）学带/骨干";

        } else if (teacTitle.equals("3")) {
            return "（区）县学带/骨干";

        } else if (teacTitle.equals("4")) {
            return "校级骨干";
        }
        return null;

    }

    public void loadDbDatas(String courseCode) {
        // Rebuilds the screen from a stored course, so a course row must exist for this code. The
        // three snapshots are put back into the fields, so a later createNewCourse stores them
        // again.
        DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(courseCode);
        classDetailModelStr = downCourseEntity.getClassDetailStr();
        showMenuListStr = downCourseEntity.getDetailMenuDataStr();
        showDetailStuListStr = downCourseEntity.getDetailStuListStr();
        ClassDetailModel classDetailModel = gson.fromJson(classDetailModelStr, ClassDetailModel.class);
        // 设置数据
        if (classDetailModel != null) {
            iView.showDetailsInfo(classDetailModel);
        } else {
            iView.showEmptyView();
        }
        JsonList<ClassesDetailMenuModel> model =
                new Gson().fromJson(showMenuListStr, new TypeToken<JsonList<ClassesDetailMenuModel>>() {
                }.getType());
        // The menu is shown only when the stored wrapper has code 200. The student list is always
        // shown as null rather than restored, even though its snapshot was loaded.
        if (model != null && model.getCode() == 200) {
            List<ClassesDetailMenuModel> data = model.getData();
            iView.showMenuList(data);
        }
        iView.showDetailStuList(null);

    }
}
