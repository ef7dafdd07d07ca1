/*
 * Registers handlers that answer course, e-book, chapter and share requests, either as JSON maps
 * built with map and ok or as HTML pages. The handlers read the shared model returned by m(), and
 * some of them also change it. A like toggle adds the user to a course's Likes set or removes
 * them. Reading a chapter increments its Reads and the course's ScanCount. The auto-publish flag
 * is stored on the course. Chapter lists come from ordered, which walks parent codes depth first
 * with siblings sorted by ShowNumber. Chapter HTML has each {embedN} marker replaced by an image
 * carrying encrypted metadata. Many response fields are fixed values, such as 0, "" or true,
 * instead of coming from the model.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Model.Catalog;
import stubserver.Model.Category;
import stubserver.Model.Course;
import stubserver.Model.User;
import stubserver.Model.Work;

/** Courses, e-books and chapters and the course/chapter/work H5 pages. */
final class CourseApi extends Api {
    CourseApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.on("/CoEduMobile/course/getmine", r -> {
            List<Object> books = new ArrayList<>();
            List<Course> mine = myCourses(r.p("userid"));
            for (Course c : page(mine, r.i("pageIndex", 1), r.i("pageSize", 50))) books.add(book(c, r.p("userid")));
            return ok(map("total", mine.size(), "books", books));
        });
        srv.on("/CoEduMobile/course/getcourselist", r -> r.b("isMy") ? myCourseGroups(r) : courseCenter(r));
        srv.on("/CoEduMobile/course/centerconfig", r -> {
            List<Object> out = new ArrayList<>();
            for (Category c : m().Categories) {
                out.add(map("Id", c.Id, "OrgId", m().Org.OrgId, "ClassType", c.ClassType, "CourseClassName", c.CourseClassName,
                        "BaseFields", "", "IsOpenHomeWork", true, "IsOpenStudentWorks", true, "ExtendFields", "",
                        "Enabled", true, "IsOpenDiscuss", true, "IsRequire", false, "PostTime", date(0)));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/course/coursecondition", r -> {
            List<Object> out = new ArrayList<>();
            for (String g : names(r.p("courseClassId"), true)) out.add(map("Id", g, "Text", g, "Type", "grade"));
            for (String s : names(r.p("courseClassId"), false)) out.add(map("Id", s, "Text", s, "Type", "subject"));
            return ok(out);
        });
        srv.on("/CoEduMobile/course/grade", r -> {
            List<Object> out = new ArrayList<>();
            for (String g : names("", true)) out.add(map("Id", g, "Name", g, "Text", g));
            return ok(out);
        });
        srv.on("/CoEduMobile/course/subject", r -> {
            List<Object> out = new ArrayList<>();
            for (String s : names(r.p("type"), false)) out.add(map("Id", s, "Name", s, "Text", s));
            return ok(out);
        });
        srv.on("/CoEduMobile/course/togglelikeasync", r -> {
            Course c = m().course(r.p("courseCode"));
            String user = r.p("userID");
            if (c == null) return fail(404, "课程不存在");
            if (m().user(user) == null) return fail(401, "用户不存在");
            if (!c.Likes.remove(user)) c.Likes.add(user);
            return ok(map("IsThumbUp", c.Likes.contains(user), "ThumbUpCount", c.Likes.size()));
        });
        srv.on("/CoEduMobile/course/getstudentworkcourse", r -> {
            List<Object> out = new ArrayList<>();
            boolean exceptNational = r.b("isExceptNationalCourse");
            int published = r.i("isPublished", -1);
            for (Course c : myCourses(r.p("userID"))) {
                if (exceptNational && classType(c) == 1 || published >= 0 && c.IsPublished != published) continue;
                out.add(card(c, r.p("userID"), true));
            }
            return ok(out);
        });
        srv.on("/coeduMobile/Course/GetManageInfo", r -> {
            Course c = m().course(r.p("courseCode"));
            return c == null ? fail(404, "课程不存在") : ok(map("WorkAutoPublish", c.WorkAutoPublish));
        });
        srv.on("/coeduMobile/StudentWork/UpdateAutoPublish", r -> {
            Course c = m().course(r.p("courseCode"));
            if (c == null) return fail(404, "课程不存在");
            c.WorkAutoPublish = r.i("isAutoPublish", 0) == 1 || r.b("isAutoPublish") ? 1 : 0;
            return ok(map("WorkAutoPublish", c.WorkAutoPublish));
        });
        srv.on("/CoEduMobile/ebook/getbook", r -> {
            Course c = m().course(r.p("mainCourseCode"));
            return c == null ? fail(404, "课程不存在") : ok(detail(c, r.p("userID")));
        });
        srv.onPrefix("/CoEduMobile/ebook/getcatalogs/", r -> catalogList(r.tail));
        srv.on("/CoEduMobile/ebook/getallcatalogs", r -> catalogList(r.p("mainCourseCode")));
        srv.onPrefix("/CoEduMobile/ebook/getchaptor/", r -> {
            Catalog c = m().catalog(r.tail);
            if (c == null) return fail(404, "章节不存在");
            return ok(map("Title", c.CatalogName, "Html", chapterHtml(c), "CatalogCode", c.CatalogCode,
                    "CatalogName", c.CatalogName, "CourseCode", c.CourseCode));
        });
        srv.onPrefix("/CoEduMobile/ebook/getbookpreface/", r -> {
            Course c = m().course(r.tail);
            if (c == null) return fail(404, "课程不存在");
            List<Object> out = new ArrayList<>();
            out.add(map("CourseCode", c.CourseCode, "CourseName", c.CourseName, "SemesterName", c.SemesterName,
                    "PrefaceTitle", c.PrefaceTitle, "Preface", abs(c.Preface)));
            return ok(out);
        });
        srv.onPrefix("/CoEduMobile/ebook/getbookbrief/", r -> {
            Course c = m().course(r.tail);
            return c == null ? fail(404, "课程不存在") : ok(map("CourseCode", c.CourseCode, "CourseName", c.CourseName,
                    "CourseIntroduction", c.CourseIntroduction, "CoverUri", abs(c.CoverUri), "RealName", realName(c.UserId),
                    "PrefaceTitle", c.PrefaceTitle, "Preface", abs(c.Preface)));
        });
        srv.on("/CoEduMobile/ebook/actbychaptor", r -> {
            Catalog c = m().catalog(r.p("catalogCode"));
            if (c == null) return fail(404, "章节不存在");
            c.Reads++;
            Course course = m().course(c.CourseCode);
            if (course != null) course.ScanCount++;
            return ok(map("Reads", c.Reads));
        });
        srv.on("/coeduMobile/ebook/getgroupworks", r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            List<Work> ws = new ArrayList<>(m().Works);
            sort(ws, 0);
            for (Work w : ws) {
                if (!w.CourseCode.equals(r.p("courseCode"))) continue;
                for (String cat : w.Catalogs) {
                    Map<String, Object> g = groups.get(w.WorkGroupId);
                    if (g == null) {
                        groups.put(w.WorkGroupId, g = map("GroupId", w.WorkGroupId, "GroupName", groupName(w.WorkGroupId),
                                "Number", 0, "StudentWorkList", new ArrayList<Object>()));
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) g.get("StudentWorkList");
                    list.add(map("StudentWorkCode", w.StudentWorkCode, "StudentWorkName", w.StudentWorkName,
                            "UserId", w.UserId, "CourseCode", w.CourseCode, "CatalogCode", cat));
                    g.put("Number", list.size());
                }
            }
            return ok(new ArrayList<Object>(groups.values()));
        });
        srv.on("/CoEduMobile/share/ShareContent", r -> {
            if ("2".equals(r.p("type"))) return workPage(r.p("code"));
            Catalog c = m().catalog(r.p("code"));
            if (c == null) return page("章节不存在", "");
            return page(c.CatalogName, chapterHtml(c).replaceAll("(<a [^>]*href=\"[^\"]*mp3[^\"]*\")", "$1 onclick=\"return audioInfo(this)\""));
        });
        srv.onPrefix("/coeduMobile/share/StudentWork/", r -> workPage(r.tail));
        StubServer.Route brief = r -> {
            Course c = m().course(r.p("courseCode"));
            if (c == null) return page("课程不存在", "");
            StringBuilder b = new StringBuilder("<img src=\"" + esc(abs(c.CoverUri)) + "\" width=\"240\"><p>"
                    + esc(realName(c.UserId)) + " · " + esc(c.SemesterName) + "</p><p>" + esc(c.CourseIntroduction) + "</p><ol>");
            for (Catalog cat : ordered(c.CourseCode)) b.append("<li>").append(esc(cat.CatalogName)).append("</li>");
            b.append("</ol>");
            if (r.b("isShareWork")) {
                b.append("<h4>学生作品</h4><ul>");
                for (Work w : m().Works) {
                    if (w.CourseCode.equals(c.CourseCode) && w.ReviewFlag == 1) {
                        b.append("<li><a href=\"").append(base()).append("/coeduMobile/share/StudentWork/")
                                .append(w.StudentWorkCode).append("\">").append(esc(w.StudentWorkName)).append("</a></li>");
                    }
                }
                b.append("</ul>");
            }
            return page(c.CourseName, b.toString());
        };
        srv.on("/coeduMobile/Share/BookBrief", brief);
        srv.on("/coeduMobile/Share/BookBriefN", brief);
    }

    private int classType(Course c) {
        Category cat = m().category(c.CourseClassId);
        return cat == null ? 0 : cat.ClassType;
    }

    /** Courses the user teaches, newest first. */
    private List<Course> myCourses(String userId) {
        List<Course> out = new ArrayList<>();
        for (Course c : m().Courses) if (m().teaches(userId, c)) out.add(c);
        Collections.sort(out, new Comparator<Course>() {
            @Override
            public int compare(Course a, Course b) {
                return Long.compare(b.PostTime, a.PostTime);
            }
        });
        return out;
    }

    /** Distinct grade (or subject) names of the courses in a category ("" = all). */
    private Set<String> names(String category, boolean grades) {
        Set<String> out = new LinkedHashSet<>();
        for (Course c : m().Courses) {
            if (!empty(category) && !category.equals(c.CourseClassId)) continue;
            String n = grades ? c.GradeName : c.SubjectName;
            if (!empty(n)) out.add(n);
        }
        return out;
    }

    /** With isMy=true: my courses grouped by category as {classType, classInt, classList}. */
    private Object myCourseGroups(StubServer.Req r) {
        String user = r.p("userID");
        List<Object> out = new ArrayList<>();
        for (Category cat : m().Categories) {
            if (!empty(r.p("type")) && !cat.Id.equals(r.p("type"))) continue;
            List<Object> list = new ArrayList<>();
            for (Course c : myCourses(user)) if (cat.Id.equals(c.CourseClassId)) list.add(card(c, user, true));
            if (!list.isEmpty()) out.add(map("classType", cat.Id, "classInt", cat.ClassType, "classList", list));
        }
        return ok(out);
    }

    /** With isMy=false: the published courses of one category, a page of .NET Task wrappers. */
    private Object courseCenter(StubServer.Req r) {
        List<Course> all = new ArrayList<>();
        for (Course c : m().Courses) {
            if (c.IsPublished == 1 && (empty(r.p("type")) || r.p("type").equals(c.CourseClassId))) all.add(c);
        }
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Course c : page(all, r.i("pageIndex", 1), r.i("pageSize", 10))) {
            out.add(map("Result", card(c, r.p("userID"), false), "Id", ++n, "IsFaulted", false, "IsCanceled", false,
                    "IsCompleted", true, "Status", 5, "CreationOptions", 0));
        }
        return ok(out);
    }

    /**
     * A course card: MineClassesModel.ClassListBean (mine) or ClassesModel.ResultBean. The app copies
     * these maps into beans by key, so each carries only its bean's keys.
     */
    private Map<String, Object> card(Course c, String viewer, boolean mine) {
        User owner = m().user(c.UserId);
        int type = classType(c);
        List<Object> schools = new ArrayList<>();
        schools.add(map("id", m().Org.OrgId, "name", m().Org.FullName));
        Map<String, Object> v = map("CourseCode", c.CourseCode, "CourseName", c.CourseName, "CourseType", c.CourseType,
                "CoverTeacherName", realName(c.UserId), "CoverUri", abs(c.CoverUri),
                "SnapshotCover", type == 1 ? abs(c.CoverUri) : "", "GradeName", c.GradeName, "SchoolNames", schools,
                "SubjectName", c.SubjectName, "ThumbUpCount", c.Likes.size(),
                "TitleName", owner == null ? "" : owner.TitleName, "IsThumbUp", c.Likes.contains(viewer));
        if (mine) {
            v.putAll(map("DepartmentName", c.DepartmentName, "IsPublished", c.IsPublished, "SemesterName", c.SemesterName,
                    "UserId", c.UserId));
        } else {
            v.putAll(map("ClassType", type, "RealName", realName(c.UserId)));
        }
        return v;
    }

    /** CourseModel.BooksBean. */
    private Map<String, Object> book(Course c, String viewer) {
        Category cat = m().category(c.CourseClassId);
        Map<String, Object> v = map("CourseCode", c.CourseCode, "CourseName", c.CourseName, "CourseType", c.CourseType,
                "ClassType", classType(c), "CourseClassId", c.CourseClassId, "CourseVersion", "", "UserId", c.UserId,
                "DepartmentId", "", "ClassifyId", "", "CoverImgBig", abs(c.CoverUri), "CoverImgSmall", abs(c.CoverUri),
                "UnitId", m().Org.OrgId, "SemesterName", c.SemesterName, "SemesterId", "", "GradeId", c.GradeName,
                "GradeName", c.GradeName, "CourseClassifyId", c.CourseClassId,
                "CourseClassifyName", cat == null ? "" : cat.CourseClassName, "Period", 0, "CourseSource", 0,
                "ElectCount", c.Students.size(), "NetElectCount", 0, "TeachingForm", 0, "IsPublished", c.IsPublished,
                "PostTime", date(c.PostTime), "CoverTeacherName", realName(c.UserId), "CoverCourseName", c.CourseName,
                "Cover", abs(c.CoverUri), "SnapshotCover", abs(c.CoverUri), "CoverUri", abs(c.CoverUri));
        v.putAll(map("IsSelfDefinedCover", 0, "Preface", abs(c.Preface), "PrefaceTitle", c.PrefaceTitle, "Template", 0,
                "Plate", 0, "Graphics", 0, "ScanCount", c.ScanCount, "PraiseCount", c.Likes.size(), "CollectCount", 0,
                "RealName", realName(c.UserId), "DepartmentName", c.DepartmentName, "CourseCategory", 0, "StudyState", 0,
                "CourseIntroduction", c.CourseIntroduction, "PublishCataLogNum", ordered(c.CourseCode).size(),
                "IsThumb", c.Likes.contains(viewer), "CanSelect", true, "IsOpenStudentWorks", true,
                "SubjectName", c.SubjectName, "IsDirector", c.UserId.equals(viewer), "WorkAutoPublish", c.WorkAutoPublish,
                "IsAutoCheckStudentWork", 0));
        return v;
    }

    /** ClassDetailModel. */
    private Map<String, Object> detail(Course c, String viewer) {
        User owner = m().user(c.UserId);
        List<Object> members = new ArrayList<>(), memberNames = new ArrayList<>();
        for (String id : c.Members) {
            User u = m().user(id);
            if (u == null) continue;
            int works = 0;
            for (Work w : m().Works) if (w.CourseCode.equals(c.CourseCode) && id.equals(majorId(w))) works++;
            members.add(map("CourseCode", c.CourseCode, "UserId", id, "PostTime", date(c.PostTime), "Logo", abs(u.Logo),
                    "UserName", u.RealName));
            memberNames.add(map("UserID", id, "UserId", id, "UserName", u.UserName, "RealName", u.RealName,
                    "DisplayName", u.RealName, "Logo", abs(u.Logo), "Title", u.TitleName, "Position", u.Position,
                    "UnitID", m().Org.OrgId, "UnitName", m().Org.FullName, "Enabled", true, "IsAdmin", false,
                    "Extended", u.Extended, "Activation", 1, "Id", m().Users.indexOf(u) + 1, "DeFen", 0,
                    "StudentWorkCount", works, "IsMy", String.valueOf(id.equals(viewer))));
        }
        List<Object> schools = new ArrayList<>(), grades = new ArrayList<>(), subjects = new ArrayList<>();
        schools.add(map("id", m().Org.OrgId, "name", m().Org.FullName));
        if (!empty(c.GradeName)) grades.add(map("id", c.GradeName, "name", c.GradeName));
        if (!empty(c.SubjectName)) subjects.add(map("id", c.SubjectName, "name", c.SubjectName));
        Category cat = m().category(c.CourseClassId);
        return map("CourseClassId", c.CourseClassId, "SnapshotCover", abs(c.CoverUri), "CourseCode", c.CourseCode,
                "SnapshotPlatformId", 0, "CourseName", c.CourseName, "ElectCount", c.Students.size(),
                "CourseClassifyName", cat == null ? "" : cat.CourseClassName, "UserDepartmentName", c.DepartmentName,
                "CourseVersion", "", "CoverTeacherName", realName(c.UserId), "CoverImgBig", abs(c.CoverUri),
                "CoverImgSmall", abs(c.CoverUri), "CourseIntroduction", c.CourseIntroduction, "CoverUri", abs(c.CoverUri),
                "WorkAutoPublish", c.WorkAutoPublish, "DepartmentId", m().Org.OrgId, "DepartmentName", c.DepartmentName,
                "SemesterId", "", "SemesterName", c.SemesterName, "StartTime", "", "EndTime", "", "UserId", c.UserId,
                "RealName", realName(c.UserId), "TitleName", owner == null ? "" : owner.TitleName,
                "Position", owner == null ? "" : owner.Position, "ClassNames", new ArrayList<Object>(),
                "SubjectNames", subjects, "SubjectList", c.SubjectName, "ThumbUpCount", c.Likes.size(),
                "isThumbUp", c.Likes.contains(viewer), "CourseType", c.CourseType, "Members", members,
                "SchoolNames", schools, "GradeNames", grades, "MemberNames", memberNames, "GradeName", c.GradeName,
                "GradeId", c.GradeName, "SubjectName", c.SubjectName);
    }

    /** A course's chapters, each parent followed by its children, by ShowNumber. */
    private List<Catalog> ordered(String courseCode) {
        List<Catalog> out = new ArrayList<>();
        addChildren(courseCode, "", out);
        return out;
    }

    private void addChildren(String courseCode, String parent, List<Catalog> out) {
        List<Catalog> kids = new ArrayList<>();
        for (Catalog c : m().Catalogs) {
            String p = c.ParentCode == null ? "" : c.ParentCode;
            if (c.CourseCode.equals(courseCode) && p.equals(parent)) kids.add(c);
        }
        Collections.sort(kids, new Comparator<Catalog>() {
            @Override
            public int compare(Catalog a, Catalog b) {
                return Integer.compare(a.ShowNumber, b.ShowNumber);
            }
        });
        for (Catalog c : kids) {
            out.add(c);
            addChildren(courseCode, c.CatalogCode, out);
        }
    }

    /** ClassesDetailMenuModel list. */
    private Object catalogList(String courseCode) {
        if (m().course(courseCode) == null) return fail(404, "课程不存在");
        List<Object> out = new ArrayList<>();
        for (Catalog c : ordered(courseCode)) {
            out.add(map("CatalogCode", c.CatalogCode, "CatalogName", c.CatalogName, "ParentCode", c.ParentCode == null ? "" : c.ParentCode,
                    "PostTime", date(m().course(courseCode).PostTime), "ShowNumber", c.ShowNumber, "ProgressStatus", c.ProgressStatus));
        }
        return ok(out);
    }

    /** The chapter HTML with real URLs; each {embedN} becomes a video_fake_img with its encrypted data-meta. */
    private String chapterHtml(Catalog c) {
        String html = c.Html == null ? "" : c.Html;
        for (int i = 0; i < c.Embeds.size(); i++) {
            Map<String, String> meta = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : c.Embeds.get(i).entrySet()) meta.put(e.getKey(), abs(e.getValue()));
            String poster = meta.containsKey("poster") ? meta.get("poster") : "";
            html = html.replace("{embed" + i + "}", "<img class=\"video_fake_img\" src=\"" + esc(poster) + "\" title=\""
                    + esc(meta.get("name")) + "\" data-meta=\"" + StubServer.encryptMeta(StubServer.GSON.toJson(meta)) + "\">");
        }
        return abs(html);
    }

    /** The public page of one work: its content, images and office links (…?fileCode=&fileName=x.ext). */
    private StubServer.Raw workPage(String code) {
        Work w = m().work(code);
        if (w == null) return page("作品不存在", "");
        StringBuilder b = new StringBuilder("<p>" + esc(realName(w.UserId)) + " · " + fmt(w.CreateTime, "yyyy-MM-dd HH:mm") + "</p>");
        b.append("<div>").append(abs(w.Content == null ? "" : w.Content)).append("</div>");
        for (Model.Attach a : w.Attachments) {
            Model.FileRec f = m().file(a.FileCode);
            if (f == null) continue;
            if (w.WorkType == 1) {
                b.append("<p><img src=\"").append(fileUrl(f)).append("\" width=\"300\"></p>");
            } else {
                b.append("<p><a href=\"").append(fileUrl(f)).append("?fileCode=").append(f.FileCode).append("&fileName=")
                        .append(f.FileName).append("\">").append(esc(a.Title == null ? f.FileName : a.Title)).append("</a></p>");
            }
        }
        if (w.ReviewFlag != 0) {
            b.append("<p>").append(w.ReviewFlag == 1 ? "评分：" + esc(w.Score) : "退回修改").append("</p><p>")
                    .append(esc(w.Reviews)).append("</p>");
        }
        return page(w.StudentWorkName, b.toString());
    }
}
