package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Model.Catalog;
import stubserver.Model.Course;
import stubserver.Model.Group;
import stubserver.Model.Team;
import stubserver.Model.Work;

/** Missions, student works, work groups, reviews and statistics. */
final class WorkApi extends Api {
    private static final List<String> SCORES = Arrays.asList("A++", "A+", "A", "A-", "B", "C");

    WorkApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.on("/CoEduMobile/StudentWork/AddStudentWorkGroup", r -> r.json != null ? addMission(r.json) : addGroup(r));
        srv.on("/coeduMobile/StudentWork/RenameWorkGroup", this::rename);
        srv.on("/CoEduMobile/StudentWork/GetMyMissions", this::myMissions);
        StubServer.Route detail = r -> {
            Group g = mission(r.p("missionId"));
            return g == null ? fail(404, "任务不存在") : ok(missionView(g));
        };
        srv.on("/CoEduMobile/StudentWork/GetMissionDetail", detail);
        srv.on("/CoEduMobile/StudentWork/GetMissionDetailV2", detail);
        srv.on("/CoEduMobile/StudentWork/GetMissionSubmitInfo", this::submitInfo);
        srv.on("/CoEduMobile/StudentWork/GetMissionClassWorkInfos", this::classWorkInfos);
        srv.on("/CoEduMobile/StudentWork/GetMissionWorkInfos", r -> {
            Group g = mission(r.p("missionId"));
            if (g == null) return fail(404, "任务不存在");
            int flag = r.has("reviewFlag") ? r.i("reviewFlag", -1) : -1;
            List<Work> ws = new ArrayList<>();
            for (Work w : worksOf(g, null)) {
                if ((empty(r.p("classId")) || r.p("classId").equals(w.ClassId))
                        && (empty(r.p("studentId")) || r.p("studentId").equals(w.UserId)) && (flag < 0 || w.ReviewFlag == flag)) {
                    ws.add(w);
                }
            }
            sort(ws, 0);
            if (r.i("orderType", 0) == 0) Collections.reverse(ws);
            List<Object> out = new ArrayList<>();
            for (Work w : ws) out.add(detailView(w, null, true));
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/DeleteMission", r -> {
            Group g = mission(r.p("missionId"));
            if (g == null) return fail(404, "任务不存在");
            m().Groups.remove(g);
            m().Works.removeAll(worksOf(g, null));
            return ok(null);
        });
        srv.on("/coeduMobile/StudentWork/GetStudentWorks", r -> {
            List<String> classes = r.all("classId"), groups = r.all("workGroupId");
            int flag = r.i("reviewFlag", -1);
            long start = r.l("startTime", 0), end = r.l("endTime", 0);
            List<Work> ws = new ArrayList<>();
            for (Work w : m().Works) {
                if ((empty(r.p("courseCode")) || w.CourseCode.equals(r.p("courseCode")))
                        && (classes.isEmpty() || classes.contains(w.ClassId)) && (groups.isEmpty() || groups.contains(w.WorkGroupId))
                        && (flag < 0 || w.ReviewFlag == flag) && (empty(r.p("userId")) || w.UserId.equals(r.p("userId")))
                        && (start <= 0 || w.CreateTime >= start) && (end <= 0 || w.CreateTime < end)) {
                    ws.add(w);
                }
            }
            return assessList(ws, r.i("orderType", 0));
        });
        srv.on("/coeduMobile/StudentWork/GetStudentWork", r -> {
            Work w = m().work(r.p("workCode"));
            if (w == null) return fail(404, "作品不存在");
            List<Object> out = new ArrayList<>();
            out.add(detailView(w, r.p("userId"), false));
            return ok(out);
        });
        srv.on("/coeduMobile/StudentWork/GetStudentWorkCatalog", r -> {
            int flag = r.i("reviewFlag", -1);
            List<Work> ws = new ArrayList<>();
            for (Work w : m().Works) {
                if (w.CourseCode.equals(r.p("courseCode")) && (empty(r.p("workGroupCode")) || r.p("workGroupCode").equals(w.WorkGroupId))
                        && (flag < 0 || w.ReviewFlag == flag)) {
                    ws.add(w);
                }
            }
            return assessList(ws, r.i("orderType", 0));
        });
        srv.on("/coeduMobile/StudentWork/GetStudentWorkGroups", r -> {
            int flag = r.i("reviewFlag", -1);
            List<String> classes = r.all("classId");
            List<Object> out = new ArrayList<>();
            for (Group g : courseGroups(r.p("courseCode"))) {
                int n = 0;
                for (Work w : worksOf(g, null)) {
                    if ((flag < 0 || w.ReviewFlag == flag) && (classes.isEmpty() || classes.contains(w.ClassId))) n++;
                }
                out.add(map("Total", n, "GroupId", g.GroupId, "GroupName", g.GroupName, "CourseCode", g.CourseCode, "Number", n));
            }
            return ok(out);
        });
        srv.on("/coeduMobile/StudentWork/GetGroupWork", r -> r.has("missionId") ? missionWorks(r) : groupWork(r));
        srv.on("/CoEduMobile/StudentWork/GetWorkGroup", r -> {
            List<Object> out = new ArrayList<>();
            for (Group g : courseGroups(r.p("courseCode"))) {
                out.add(map("GroupId", g.GroupId, "GroupName", g.GroupName, "CourseCode", g.CourseCode, "Number", worksOf(g, null).size()));
            }
            return ok(out);
        });
        srv.on("/coeduMobile/StudentWork/DeleteWorkGroup", r -> {
            Group g = m().group(r.p("workGroupCode"));
            if (g == null) return fail(404, "分组不存在");
            if (!worksOf(g, null).isEmpty()) return fail(400, "当前组别含有学生作品，暂不能删除");
            if (courseGroups(g.CourseCode).size() <= 1) return fail(400, "仅剩最后一个分组，请保留");
            m().Groups.remove(g);
            return ok(null);
        });
        srv.on("/coeduMobile/StudentWork/InsertWorkIntoCatalog", r -> {
            Catalog cat = m().catalog(r.p("catalogCode"));
            if (cat == null) return fail(404, "请选择课程章节");
            if (!empty(r.p("userId")) && !m().teaches(r.p("userId"), m().course(cat.CourseCode))) return fail(403, "非本课程教师无法操作");
            List<String> codes = r.all("studentWorkCodes");
            if (codes.isEmpty()) return fail(400, "请选择学生作品");
            List<Work> ws = new ArrayList<>();
            for (String code : codes) {
                Work w = m().work(code);
                if (w == null) return fail(404, "作品不存在：" + code);
                if (!w.CourseCode.equals(cat.CourseCode)) return fail(400, "作品不属于该课程");
                if (w.ReviewFlag != 1) return fail(400, "只有已通过的作品才能选入课程");
                ws.add(w);
            }
            for (Work w : ws) if (!w.Catalogs.contains(cat.CatalogCode)) w.Catalogs.add(cat.CatalogCode);
            return ok(ws.size());
        });
        srv.on("/coeduMobile/StudentWork/MoveStudentWork", r -> {
            Group g = m().group(r.p("newGroupCode"));
            if (g == null) return fail(404, "请选择移动的分组");
            List<String> codes = r.all("workCodeList");
            if (codes.isEmpty()) return fail(400, "请选择需要移动的学生作品");
            List<Work> ws = new ArrayList<>();
            for (String code : codes) {
                Work w = m().work(code);
                if (w == null) return fail(404, "作品不存在：" + code);
                if (!w.CourseCode.equals(g.CourseCode)) return fail(400, "无法移入其他课程的分组");
                ws.add(w);
            }
            for (Work w : ws) w.WorkGroupId = g.GroupId;
            return ok(ws.size());
        });
        srv.on("/coeduMobile/StudentWork/GetClassWork", r -> {
            List<Work> ws = new ArrayList<>();
            for (Work w : m().Works) {
                if (w.CourseCode.equals(r.p("courseCode")) && w.UserId.equals(r.p("userId"))) ws.add(w);
            }
            return assessList(ws, 0);
        });
        srv.on("/coeduMobile/StudentWork/GetWorkStatistics", this::workStatistics);
        srv.on("/coeduMobile/StudentWork/GetGroupStatistics", r -> {
            List<Object> out = new ArrayList<>();
            for (Group g : courseGroups(r.p("courseCode"))) {
                out.add(map("GroupId", g.GroupId, "GroupName", g.GroupName, "WorkCount", worksOf(g, null).size()));
            }
            return ok(out);
        });
        srv.on("/coeduMobile/StudentWork/GetDateStatistics", r -> {
            List<Work> ws = new ArrayList<>();
            for (Work w : m().Works) if (w.CourseCode.equals(r.p("courseCode"))) ws.add(w);
            sort(ws, 0);
            Map<String, Integer> days = new LinkedHashMap<>();
            for (Work w : ws) {
                String d = fmt(w.CreateTime, "yyyy/MM/dd");
                days.put(d, days.containsKey(d) ? days.get(d) + 1 : 1);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : days.entrySet()) out.add(map("Date", e.getKey(), "WorkCount", e.getValue()));
            return ok(page(out, r.i("pageIndex", 1), r.i("pageSize", 20)));
        });
        srv.on("/coeduMobile/StudentWork/EvaluateStudentWork", r -> evaluate(r.json));
        srv.on("/coeduMobile/StudentWork/UpdateWorkEvaluation", r -> evaluate(r.json));
        srv.on("/coeduMobile/StudentWork/GetWorkEvaluation", r -> {
            Work w = m().work(r.p("workCode"));
            return w == null ? fail(404, "作品不存在") : ok(map("StudentWorkCode", w.StudentWorkCode,
                    "StudentWorkName", w.StudentWorkName, "KeyWords", w.KeyWords, "ReviewFlag", w.ReviewFlag,
                    "Reviews", w.Reviews, "Score", w.Score, "Recommend", w.Recommend, "Content", abs(w.Content),
                    "ReviewAudioLink", w.ReviewAudioLink));
        });
        srv.on("/CoEduMobile/StudentWork/Scan", r -> {
            Work w = m().work(r.p("resourceCode"));
            if (w == null) return map("Code", 404, "Msg", "作品不存在");
            w.ScanCount++;
            return map("Code", 200, "Msg", "SUCCESS");
        });
        srv.on("/CoEduMobile/StudentWork/Praise", r -> {
            Work w = m().work(r.p("resourceCode"));
            String user = r.p("userId");
            if (w == null) return map("Code", 404, "Msg", "作品不存在");
            if (m().user(user) == null) return map("Code", 401, "Msg", "用户不存在");
            boolean liked = !w.Praises.remove(user);
            if (liked) w.Praises.add(user);
            return map("Code", 200, "Msg", liked ? "点赞成功" : "已取消点赞");
        });
    }

    private Group mission(String id) {
        Group g = m().group(id);
        return g != null && g.IsMission ? g : null;
    }

    private List<Group> courseGroups(String courseCode) {
        List<Group> out = new ArrayList<>();
        for (Group g : m().Groups) if (g.CourseCode.equals(courseCode)) out.add(g);
        return out;
    }

    private Object assessList(List<Work> ws, int orderType) {
        sort(ws, orderType);
        List<Object> out = new ArrayList<>();
        for (Work w : ws) out.add(assessView(w));
        return ok(out);
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static List<String> strs(JsonObject j, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = j.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) out.add(x.getAsString());
        }
        return out;
    }

    /** A new mission from the app's AssignMissionRequest JSON. */
    private Object addMission(JsonObject j) {
        String name = decodeName(str(j, "workGroupName"), true);
        Course c = m().course(str(j, "courseCode"));
        String user = str(j, "userId");
        List<String> teamIds = strs(j, "teamIds");
        int type = j.has("missionType") ? j.get("missionType").getAsInt() : 0;
        if (empty(name)) return fail(400, "请填写任务名称");
        if (c == null) return fail(400, "请选择任务所属课程");
        if (!m().teaches(user, c)) return fail(403, "非本课程教师无法布置任务");
        if (teamIds.isEmpty()) return fail(400, "请选择任务班组");
        for (String id : teamIds) {
            Team t = m().team(id);
            if (t == null || t.Finished || !t.CourseCode.equals(c.CourseCode)) return fail(400, "班组不属于该课程");
        }
        List<Integer> types = new ArrayList<>();
        for (String s : strs(j, "workTypes")) {
            int t = s.matches("[0-2]") ? Integer.parseInt(s) : -1;
            if (t < 0) return fail(400, "任务类型无效");
            if (!types.contains(t)) types.add(t);
        }
        if (types.isEmpty()) return fail(400, "请选择任务类型");
        List<Model.Assign> assigns = new ArrayList<>();
        JsonElement au = j.get("assignUsers");
        if (au != null && au.isJsonArray()) {
            for (JsonElement e : au.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Model.Assign a = new Model.Assign();
                a.StudentId = str(o, "StudentId");
                a.ClassId = str(o, "ClassId");
                a.AssignerId = str(o, "AssignerId");
                assigns.add(a);
            }
        }
        if (type == 1) {
            for (String id : teamIds) {
                boolean found = false;
                for (Model.Assign a : assigns) found |= id.equals(a.ClassId) && m().team(id).StudentIds.contains(a.StudentId);
                if (!found) return fail(400, "请指定提交人");
            }
        }
        Group g = new Group();
        g.GroupId = m().nextId("m");
        g.GroupName = name;
        g.CourseCode = c.CourseCode;
        g.UserId = user;
        g.IsMission = true;
        g.MissionType = type;
        g.IsSingleWork = bool(j, "isSingleWork");
        g.IsReviews = bool(j, "isReviews");
        g.IsPrivate = bool(j, "isPrivate");
        g.IsMultiWorks = bool(j, "isMutiWorks");
        g.Description = str(j, "description");
        g.WorkTypes = types;
        g.TeamIds = teamIds;
        g.Assign = assigns;
        g.PostTime = System.currentTimeMillis();
        m().Groups.add(g);
        return ok(g.GroupId);
    }

    /** A plain work group (分组); a refusal carries its reason in Data, which the app shows. */
    private Object addGroup(StubServer.Req r) {
        Course c = m().course(r.p("courseCode"));
        String name = r.p("workGroupName").trim();
        String err = c == null ? "课程不存在" : empty(name) ? "分组名称不能为空" : name.length() > 40 ? "分组名称最多40个字" : null;
        if (err == null) {
            for (Group g : courseGroups(c.CourseCode)) if (g.GroupName.equals(name)) err = "分组名称已存在";
        }
        if (err != null) return map("Code", 400, "Message", err, "Data", err);
        Group g = new Group();
        g.GroupId = m().nextId("grp");
        g.GroupName = name;
        g.CourseCode = c.CourseCode;
        g.UserId = c.UserId;
        g.TeamIds = r.all("teamIds");
        g.WorkTypes = new ArrayList<>();
        if (r.has("workType")) g.WorkTypes.add(r.i("workType", 0));
        g.Assign = new ArrayList<>();
        g.PostTime = System.currentTimeMillis();
        m().Groups.add(g);
        return ok(g.GroupId);
    }

    /** Renames a group; from the mission editor (teamIds sent) also sets teams, review flag and description. */
    private Object rename(StubServer.Req r) {
        Group g = m().group(r.p("workGroupCode"));
        if (g == null) return fail(404, "分组不存在");
        boolean editor = r.has("teamIds");
        String name = decodeName(r.p("workGroupName"), editor);
        if (empty(name)) return fail(400, "名称不能为空");
        if (!g.IsMission) {
            for (Group o : courseGroups(g.CourseCode)) {
                if (o != g && o.GroupName.equals(name)) return fail(400, "分组名称已存在");
            }
        }
        if (editor) {
            List<String> teamIds = r.all("teamIds");
            if (teamIds.isEmpty()) return fail(400, "请选择任务班组");
            for (String id : teamIds) {
                Team t = m().team(id);
                if (t == null || !t.CourseCode.equals(g.CourseCode)) return fail(400, "班组不属于该课程");
            }
            g.TeamIds = new ArrayList<>(new LinkedHashSet<>(teamIds));
            for (int i = g.Assign.size() - 1; i >= 0; i--) {
                if (!g.TeamIds.contains(g.Assign.get(i).ClassId)) g.Assign.remove(i);
            }
            // The app sends its "teacher reviews" switch under this name (AssignStuWorkActivity).
            g.IsReviews = r.b("isPrivate");
            g.Description = r.p("description");
        }
        g.GroupName = name;
        return ok(g.GroupId);
    }

    /** Missions I assigned or whose teams I lead, filtered and paged. */
    private Object myMissions(StubServer.Req r) {
        String me = r.p("userId");
        List<String> courses = r.all("courseCodes");
        Set<String> reviews = codes(r.all("reviewTypes"), "0"), commits = codes(r.all("commitStatus"), "0"),
                types = codes(r.all("workTypes"), "-1");
        List<Group> list = new ArrayList<>();
        for (Group g : m().Groups) {
            if (!g.IsMission || !courses.isEmpty() && !courses.contains(g.CourseCode)) continue;
            boolean mine = me.equals(g.UserId);
            for (Team t : teamsOf(g)) mine |= me.equals(t.UserId);
            if (mine) list.add(g);
        }
        final int order = r.i("orderType", 0);
        Collections.sort(list, new Comparator<Group>() {
            @Override
            public int compare(Group a, Group b) {
                return order == 1 ? Long.compare(a.PostTime, b.PostTime) : Long.compare(b.PostTime, a.PostTime);
            }
        });
        List<Object> out = new ArrayList<>();
        for (Group g : list) {
            Map<String, Object> v = missionView(g);
            int works = (Integer) v.get("StudentWorkCount"), checked = (Integer) v.get("CheckedStudentWorkCount");
            int students = (Integer) v.get("StudentCount"), commit = (Integer) v.get("CommitStudentCount");
            boolean pending = works > checked, done = works > 0 && works == checked;
            boolean all = students > 0 && commit >= students;
            if (!reviews.isEmpty() && !(reviews.contains("1") && pending || reviews.contains("2") && done)) continue;
            if (!commits.isEmpty() && !(commits.contains("1") && !all || commits.contains("2") && all)) continue;
            if (!types.isEmpty()) {
                boolean any = false;
                for (Integer t : g.WorkTypes) any |= types.contains(String.valueOf(t));
                if (!any) continue;
            }
            out.add(v);
        }
        return ok(page(out, r.i("pageIndex", 1), r.i("pageSize", 10)));
    }

    /** Filter codes without the "all" value; empty means no filter. */
    private static Set<String> codes(List<String> values, String all) {
        Set<String> out = new LinkedHashSet<>(values);
        if (out.contains(all)) out.clear();
        return out;
    }

    /** One MissionDetailGroupModel per team (mine or the other teachers'), rows by filterType. */
    private Object submitInfo(StubServer.Req r) {
        Group g = mission(r.p("missionId"));
        if (g == null) return fail(404, "任务不存在");
        String me = r.p("userId");
        boolean other = r.b("isOtherTeachers");
        int filter = r.i("filterType", 0);
        Course c = m().course(g.CourseCode);
        List<Object> out = new ArrayList<>();
        for (Team t : teamsOf(g)) {
            if (me.equals(t.UserId) == other) continue;
            List<String> exp = expected(g, t);
            List<Work> ws = worksOf(g, t);
            sort(ws, 0);
            Set<String> people = new LinkedHashSet<>(exp);
            for (Work w : ws) people.add(w.UserId);
            List<Object> rows = new ArrayList<>(), stats = new ArrayList<>(), studentList = new ArrayList<>();
            for (String s : exp) studentList.add(map("StudentId", s, "StudentName", realName(s)));
            for (String s : people) {
                List<Work> own = new ArrayList<>();
                for (Work w : ws) if (w.UserId.equals(s)) own.add(w);
                stats.add(map("StudentName", realName(s), "StudentId", s, "CommitedCount", own.size(),
                        "ToCheckCount", flagged(own, 0), "PassedCount", flagged(own, 1), "UnPassedCount", flagged(own, 2)));
                if (filter == 2) {
                    if (own.isEmpty()) rows.add(missingRow(s, g));
                } else if (filter == 1) {
                    for (Work w : own) if (w.ReviewFlag == 0) rows.add(submitRow(w));
                } else if (own.isEmpty()) {
                    rows.add(missingRow(s, g));
                } else {
                    for (Work w : own) rows.add(submitRow(w));
                }
            }
            out.add(map("CourseUserId", c == null ? "" : c.UserId, "CreateTime", date(t.CreateTime), "SubmitStatViews", stats,
                    "TeamName", t.TeamName, "TeamId", t.TeamId, "UserId", t.UserId, "StudentsCount", exp.size(),
                    "StudentWorkCount", ws.size(), "PassedCount", flagged(ws, 1), "UnPassedCount", flagged(ws, 2),
                    "CheckedStudentWorkCount", reviewed(ws), "CommitStudentCount", committed(exp, ws),
                    "ToCheckCount", flagged(ws, 0), "StudentList", studentList, "SubmitViews", rows,
                    "CourseCode", g.CourseCode, "CourseName", courseName(g.CourseCode), "RealName", realName(t.UserId)));
        }
        return ok(out);
    }

    private List<Object> advisors(Work w) {
        List<Object> out = new ArrayList<>();
        Team t = w.ClassId == null ? null : m().team(w.ClassId);
        if (t != null) out.add(map("UserId", t.UserId, "RealName", realName(t.UserId)));
        return out;
    }

    /** MissionDetailGroupModel.SubmitViewsBean of a handed-in work. */
    private Map<String, Object> submitRow(Work w) {
        Map<String, Object> v = assessView(w);
        v.remove("StudentWorkMember");
        v.putAll(map("StudentId", w.UserId, "StudentName", realName(w.UserId), "Reviews", w.Reviews, "IsSubmit", 1,
                "ReviewsTeacherUserId", w.ReviewsTeacherUserId, "AttachmentList", attachments(w), "Advisors", advisors(w)));
        return v;
    }

    /** A SubmitViewsBean for a student who has not handed in (ReviewFlag -1). */
    private Map<String, Object> missingRow(String student, Group g) {
        return map("Recommend", 0, "StudentId", student, "StudentName", realName(student), "StudentWorkCode", "",
                "StudentWorkName", "", "UserId", student, "UserName", realName(student), "WorkGroupId", g.GroupId,
                "WorkGroupName", g.GroupName, "IsSubmit", 0, "ReviewFlag", -1, "IntScore", 0, "PraiseCount", 0,
                "ScanCount", 0, "WorkType", g.WorkTypes.isEmpty() ? 0 : g.WorkTypes.get(0), "Advisors", new ArrayList<Object>());
    }

    /** A mission's works per team (MissionMultiWorkModel), attachments as a JSON string. */
    private Object classWorkInfos(StubServer.Req r) {
        Group g = mission(r.p("missionId"));
        if (g == null) return fail(404, "任务不存在");
        boolean other = r.b("isOtherTeacher");
        int flag = r.i("reviewFlag", -1);
        List<Object> out = new ArrayList<>();
        for (Team t : teamsOf(g)) {
            if (r.p("userId").equals(t.UserId) == other) continue;
            List<Work> ws = new ArrayList<>();
            for (Work w : worksOf(g, t)) if (flag < 0 || w.ReviewFlag == flag) ws.add(w);
            sort(ws, r.i("orderType", 0));
            List<Object> rows = new ArrayList<>();
            for (Work w : ws) {
                Map<String, Object> v = assessView(w);
                v.remove("StudentWorkMember");
                v.putAll(map("ReviewsTeacherUserId", w.ReviewsTeacherUserId,
                        "AttachmentList", StubServer.GSON.toJson(attachments(w)), "Advisors", advisors(w)));
                rows.add(v);
            }
            out.add(map("ClassId", t.TeamId, "ClassName", t.TeamName, "ClassUserId", t.UserId, "StudentWorks", rows));
        }
        return ok(out);
    }

    /** The works of a mission. */
    private Object missionWorks(StubServer.Req r) {
        Group g = mission(r.p("missionId"));
        return g == null ? fail(404, "任务不存在") : assessList(worksOf(g, null), r.i("orderType", 0));
    }

    /** Works of a course by team, filtered by group, team and a time window in seconds. */
    private Object groupWork(StubServer.Req r) {
        List<String> groups = r.all("workGroupId"), classes = r.all("classId");
        long start = r.l("startDate", 0), end = r.l("endDate", 0);
        List<Work> ws = new ArrayList<>(m().Works);
        sort(ws, 0);
        Map<String, List<Object>> byTeam = new LinkedHashMap<>();
        for (Work w : ws) {
            if (!w.CourseCode.equals(r.p("courseCode")) || !groups.isEmpty() && !groups.contains(w.WorkGroupId)
                    || !classes.isEmpty() && !classes.contains(w.ClassId)
                    || start > 0 && w.CreateTime < start * 1000 || end > 0 && w.CreateTime >= end * 1000) {
                continue;
            }
            String key = w.ClassId == null ? "" : w.ClassId;
            if (!byTeam.containsKey(key)) byTeam.put(key, new ArrayList<Object>());
            byTeam.get(key).add(assessView(w));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byTeam.entrySet()) {
            Team t = m().team(e.getKey());
            out.add(map("ClassId", e.getKey(), "ClassName", t == null ? "未分班" : t.TeamName, "StudentWorks", e.getValue()));
        }
        return ok(out);
    }

    /** Per team I lead (all teams for the course owner): works per student and per group. */
    private Object workStatistics(StubServer.Req r) {
        Course c = m().course(r.p("courseCode"));
        if (c == null) return fail(404, "课程不存在");
        String me = r.p("userId");
        List<Object> out = new ArrayList<>();
        for (Team t : m().Teams) {
            if (!t.CourseCode.equals(c.CourseCode) || !me.equals(c.UserId) && !me.equals(t.UserId)) continue;
            List<Work> ws = new ArrayList<>();
            for (Work w : m().Works) if (t.TeamId.equals(w.ClassId)) ws.add(w);
            List<Object> students = new ArrayList<>(), groups = new ArrayList<>();
            for (String s : t.StudentIds) {
                int n = 0;
                for (Work w : ws) if (w.UserId.equals(s)) n++;
                students.add(map("StudentId", s, "StudentName", realName(s), "WorkCount", n));
            }
            for (Group g : courseGroups(c.CourseCode)) {
                int n = 0;
                for (Work w : ws) if (g.GroupId.equals(w.WorkGroupId)) n++;
                groups.add(map("GroupId", g.GroupId, "GroupName", g.GroupName, "WorkCount", n));
            }
            out.add(map("ClassId", t.TeamId, "ClassName", t.TeamName, "TeacherName", realName(t.UserId), "TeacherId", t.UserId,
                    "PostTime", date(t.CreateTime), "ClassStudents", students, "WorkGroups", groups));
        }
        return ok(out);
    }

    /** Stores a review sent as the app's CoStudentWork JSON; only the work's reviewing teacher may. */
    private Object evaluate(JsonObject j) {
        if (j == null) return fail(400, "缺少评价内容");
        Work w = m().work(str(j, "StudentWorkCode"));
        if (w == null) return fail(404, "作品不存在");
        String teacher = str(j, "ReviewsTeacherUserId");
        if (!teacher.equals(majorId(w))) return fail(403, "非评价老师无法进行评价");
        int flag = j.has("ReviewFlag") ? j.get("ReviewFlag").getAsInt() : 0;
        String score = str(j, "Score");
        if (flag != 1 && flag != 2) return fail(400, "评价结果无效");
        if (flag == 1 && !SCORES.contains(score)) return fail(400, "请将必填信息填写完毕");
        if (str(j, "KeyWords").length() >= 100) return fail(400, "关键词最多100个字");
        if (str(j, "Reviews").length() > 500) return fail(400, "评语最多500个字");
        w.ReviewFlag = flag;
        w.Score = flag == 1 ? score : null;
        w.Recommend = flag == 1 && j.has("Recommend") ? j.get("Recommend").getAsInt() : 0;
        w.Reviews = str(j, "Reviews");
        w.KeyWords = str(j, "KeyWords");
        w.ReviewsTeacherUserId = teacher;
        w.ReviewsTeacherName = empty(str(j, "ReviewsTeacherName")) ? realName(teacher) : str(j, "ReviewsTeacherName");
        if (!empty(str(j, "ReviewAudioLink"))) w.ReviewAudioLink = str(j, "ReviewAudioLink");
        w.ReviewTime = System.currentTimeMillis();
        return ok(null);
    }
}
