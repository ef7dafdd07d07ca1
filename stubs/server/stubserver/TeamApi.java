package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Model.Course;
import stubserver.Model.Dept;
import stubserver.Model.Team;
import stubserver.Model.User;

/** Teams (班组), their students and teachers, and the school's department tree. */
final class TeamApi extends Api {
    TeamApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.on("/coeduMobile/StudentWork/GetCourseClass", r -> {
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Team t : courseTeams(r.p("courseCode"))) {
                out.add(map("ID", t.TeamId, "Name", t.TeamName, "Type", 0, "IsDelete", 0, "CreateTime", date(t.CreateTime),
                        "CreateID", t.CreateUserId, "UpdateTime", date(t.CreateTime), "isTrueClass", false, "ClassType", 0,
                        "Orders", ++n, "OrderNum", n, "IsElectiveOpen", false, "UserID", t.UserId, "RealName", realName(t.UserId),
                        "SelectedCount", t.StudentIds.size(), "ElectCount", t.StudentIds.size(), "NetElectCount", 0,
                        "IsArchive", t.Finished, "Maximum", 0, "CourseClassID", t.CourseCode));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetClassList", r -> {
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Team t : courseTeams(r.p("courseCode"))) {
                out.add(map("ID", t.TeamId, "Name", t.TeamName, "ParentID", t.CourseCode, "Type", 0, "IsDelete", 0,
                        "CreateTime", date(t.CreateTime), "CreateID", t.CreateUserId, "OrderNum", ++n,
                        "UnitId", m().Org.OrgId, "IsTrueClass", false, "MasterId", t.UserId, "Year", 0, "ClassType", 0,
                        "Maximum", 0, "IsEnabled", !t.Finished, "Address", ""));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetSchoolClassCountList", r -> {
            Model.Org o = m().Org;
            List<Object> out = new ArrayList<>();
            out.add(map("DeptId", o.OrgId, "ParentId", "0", "FullName", o.FullName, "Id", 1, "OrgId", o.OrgId,
                    "DeptCode", o.OrgCode, "ShortName", o.ShortName, "Grade", -1, "DeptPath", o.OrgId, "Sort", 0,
                    "Enabled", true, "ProgressStatus", 0, "ClassCount", classCount(o.OrgId)));
            int n = 1;
            for (Dept d : m().Depts) {
                out.add(map("DeptId", d.DeptId, "ParentId", d.ParentId, "FullName", d.FullName, "Id", ++n, "OrgId", o.OrgId,
                        "DeptCode", d.DeptId, "ShortName", d.FullName, "Grade", d.Grade, "DeptPath", d.ParentId + "/" + d.DeptId,
                        "Sort", n, "Enabled", true, "ProgressStatus", 0, "ClassCount", classCount(d.DeptId)));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetClassStudentTree", r -> {
            String id = empty(r.p("departmentId")) ? m().Org.OrgId : r.p("departmentId");
            Dept d = m().dept(id);
            List<Object> out = new ArrayList<>();
            if (d != null && d.Grade >= 1) {
                if (d.Grade == 1 && classCount(d.DeptId) == 0) return ok(out);
                out.add(node(d, 0));
            } else {
                for (Dept g : m().Depts) {
                    if (g.Grade == 1 && isUnder(g, id) && classCount(g.DeptId) > 0) out.add(node(g, 0));
                }
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/course/getteachingstudents", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Course c : m().Courses) {
                boolean match = empty(r.p("courseCode")) ? m().teaches(r.p("teacherId"), c) : c.CourseCode.equals(r.p("courseCode"));
                if (match) ids.addAll(c.Students);
            }
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                User u = m().user(id);
                if (u == null) continue;
                out.add(map("UserId", u.UserId, "UserName", u.UserName, "RealName", u.RealName, "DeptId", u.DeptId,
                        "DeptName", deptName(u.DeptId), "Logo", abs(u.Logo)));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetTeams", r -> {
            String me = r.p("userId");
            List<Object> out = new ArrayList<>();
            for (Team t : m().Teams) {
                Course c = m().course(t.CourseCode);
                if (t.Finished || !empty(r.p("courseCode")) && !t.CourseCode.equals(r.p("courseCode"))) continue;
                if (me.equals(t.UserId) || me.equals(t.CreateUserId) || c != null && me.equals(c.UserId)) {
                    out.add(teamView(t, null));
                }
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetTeam", r -> {
            Team t = m().team(r.p("teamId"));
            return t == null ? fail(404, "班组不存在") : ok(teamView(t, null));
        });
        srv.on("/CoEduMobile/StudentWork/GetTeacherList", r -> {
            Course c = m().course(r.p("courseCode"));
            if (c == null) return fail(404, "课程不存在");
            Set<String> ids = new LinkedHashSet<>();
            ids.add(c.UserId);
            ids.addAll(c.Members);
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                User u = m().user(id);
                if (u != null) out.add(classModel(u, null));
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/GetClassMemberList", r -> {
            List<Object> out = new ArrayList<>();
            for (Team t : courseTeams(r.p("courseCode"))) {
                if (!empty(r.p("userId")) && !r.p("userId").equals(t.UserId)) continue;
                for (String id : t.StudentIds) {
                    User u = m().user(id);
                    if (u != null) out.add(classModel(u, t));
                }
            }
            return ok(out);
        });
        srv.on("/CoEduMobile/StudentWork/AddTeam", r -> {
            Course c = m().course(r.p("courseCode"));
            String name = decodeName(r.p("teamName"), true);
            String err = checkTeam(c, name, null, r.p("userId"));
            if (err == null && !m().teaches(r.p("createUserId"), c)) err = "非本课程教师无法创建班组";
            List<String> students = r.all("studentIds");
            if (err == null && students.isEmpty()) err = "请添加班组成员";
            if (err == null) err = checkStudents(students);
            if (err != null) return fail(400, err);
            Team t = new Team();
            t.TeamId = m().nextId("team");
            t.TeamName = name;
            t.CourseCode = c.CourseCode;
            t.UserId = r.p("userId");
            t.CreateUserId = r.p("createUserId");
            t.UnitId = r.p("unitId");
            t.StudentIds = new ArrayList<>(new LinkedHashSet<>(students));
            t.CreateTime = System.currentTimeMillis();
            m().Teams.add(t);
            enrol(c, t.StudentIds);
            return ok(t.TeamId);
        });
        srv.on("/CoEduMobile/StudentWork/ManageTeam", r -> {
            Team t = m().team(r.p("teamId"));
            if (t == null) return fail(404, "班组不存在");
            if (!empty(r.p("courseCode")) && !r.p("courseCode").equals(t.CourseCode)) return fail(400, "编辑状态无法选择课程");
            String name = decodeName(r.p("teamName"), true);
            String err = checkTeam(m().course(t.CourseCode), name, t, r.p("userId"));
            if (err != null) return fail(400, err);
            t.TeamName = name;
            t.UserId = r.p("userId");
            return ok(t.TeamId);
        });
        srv.on("/CoEduMobile/StudentWork/ManageTeamStudents", r -> {
            Team t = m().team(r.p("teamId"));
            if (t == null) return fail(404, "班组不存在");
            List<String> ids = r.all("studentIds");
            if (ids.isEmpty()) return fail(400, "请先选择学生");
            int type = r.i("type", 0);
            if (type == 0) {
                String err = checkStudents(ids);
                if (err != null) return fail(400, err);
                for (String id : ids) if (!t.StudentIds.contains(id)) t.StudentIds.add(id);
                enrol(m().course(t.CourseCode), ids);
            } else {
                t.StudentIds.removeAll(ids);
            }
            return ok(t.StudentIds.size());
        });
        srv.on("/CoEduMobile/StudentWork/MoveStudents", r -> {
            Team from = m().team(r.p("oldTeamId")), to = m().team(r.p("newTeamId"));
            if (from == null || to == null) return fail(404, "班组不存在");
            if (from == to) return fail(400, "无法移入当前班组");
            if (!from.CourseCode.equals(to.CourseCode)) return fail(400, "只能在同一课程的班组间移动");
            List<String> ids = r.all("studentIds");
            if (ids.isEmpty()) return fail(400, "请先选择学生");
            for (String id : ids) {
                if (!from.StudentIds.contains(id)) return fail(400, "学生不在原班组中");
            }
            from.StudentIds.removeAll(ids);
            for (String id : ids) if (!to.StudentIds.contains(id)) to.StudentIds.add(id);
            return ok(null);
        });
        srv.on("/CoEduMobile/StudentWork/DeleteTeam", r -> {
            Team t = m().team(r.p("teamId"));
            if (t == null) return fail(404, "班组不存在");
            m().Teams.remove(t);
            for (Model.Group g : m().Groups) {
                g.TeamIds.remove(t.TeamId);
                for (int i = g.Assign.size() - 1; i >= 0; i--) {
                    if (t.TeamId.equals(g.Assign.get(i).ClassId)) g.Assign.remove(i);
                }
            }
            return ok(null);
        });
        srv.on("/CoEduMobile/StudentWork/FinishClass", r -> {
            Team t = m().team(r.p("teamId"));
            if (t == null) return fail(404, "班组不存在");
            if (!empty(r.p("courseCode")) && !r.p("courseCode").equals(t.CourseCode)) return fail(400, "班组不属于该课程");
            t.Finished = true;
            return ok(null);
        });
    }

    private List<Team> courseTeams(String courseCode) {
        List<Team> out = new ArrayList<>();
        for (Team t : m().Teams) if (!t.Finished && t.CourseCode.equals(courseCode)) out.add(t);
        return out;
    }

    /** Name and teacher checks of a new or edited team; returns the refusal or null. */
    private String checkTeam(Course c, String name, Team self, String teacher) {
        if (c == null) return "请选择课程";
        if (empty(name)) return "请输入班级名称";
        if (name.length() > 20) return "请最多输入20个字";
        for (int i = 0; i < name.length(); i++) {
            if (Character.isSurrogate(name.charAt(i))) return "班级名称不能包含表情";
        }
        for (Team t : courseTeams(c.CourseCode)) {
            if (t != self && t.TeamName.equals(name)) return "班组名称已存在";
        }
        if (!m().teaches(teacher, c)) return "请选择负责教师";
        return null;
    }

    private String checkStudents(List<String> ids) {
        for (String id : ids) {
            User u = m().user(id);
            if (u == null || !u.isStudent()) return "学生不存在：" + id;
        }
        return null;
    }

    /** Students put into a team also become students of its course. */
    private static void enrol(Course c, List<String> ids) {
        if (c == null) return;
        for (String id : ids) if (!c.Students.contains(id)) c.Students.add(id);
    }

    /** ClassModel: a teacher, or a student with the team as class. */
    private Map<String, Object> classModel(User u, Team t) {
        return map("Type", u.isStudent() ? 1 : 0, "ClassId", t == null ? "" : t.TeamId, "ClassName", t == null ? "" : t.TeamName,
                "DepartmentId", u.DeptId, "DepartmentName", deptName(u.DeptId), "Id", m().Users.indexOf(u) + 1,
                "UserId", u.UserId, "UserName", u.UserName, "NickName", u.NickName, "RealName", u.RealName,
                "Password", "", "Position", u.Position, "Tel", "", "Mobile", u.Mobile, "QQ", "", "WeChat", "",
                "Email", u.Email, "IdType", "", "IdNo", "", "Enabled", true, "IsAdmin", false, "Activation", 1,
                "FromCode", "", "Logo", abs(u.Logo), "Extended", u.Extended, "CreateTime", "", "ExpireDate", "",
                "LastLogdoubleime", "", "Authority", u.isStudent() ? 1 : 2);
    }

    private boolean isUnder(Dept d, String ancestor) {
        for (int guard = 0; d != null && guard < 20; guard++) {
            if (d.DeptId.equals(ancestor) || ancestor.equals(d.ParentId)) return true;
            d = m().dept(d.ParentId);
        }
        return false;
    }

    /** Classes (Grade 2 departments) at or under the department. */
    private int classCount(String id) {
        int n = 0;
        for (Dept d : m().Depts) if (d.Grade == 2 && isUnder(d, id)) n++;
        return n;
    }

    /** ChoseClassModel: a department with its sub-departments, and students as IsUser leaves under classes. */
    private Map<String, Object> node(Dept d, int level) {
        List<Object> kids = new ArrayList<>();
        int order = 0;
        for (Dept c : m().Depts) {
            if (d.DeptId.equals(c.ParentId) && (c.Grade != 1 || classCount(c.DeptId) > 0)) kids.add(node(c, level + 1));
        }
        for (User u : m().Users) {
            if (u.isStudent() && d.DeptId.equals(u.DeptId)) {
                kids.add(map("Id", u.UserId, "PId", d.DeptId, "Label", u.RealName, "DeptId", d.DeptId,
                        "DeptName", d.FullName, "OrderNum", ++order, "Level", level + 1, "ChildrenCount", 0, "IsUser", true,
                        "UserName", u.UserName, "Logo", abs(u.Logo), "Children", new ArrayList<Object>()));
            }
        }
        return map("Id", d.DeptId, "PId", d.ParentId, "Label", d.FullName, "DeptId", d.DeptId, "DeptName", d.FullName,
                "OrderNum", m().Depts.indexOf(d), "Level", level, "ChildrenCount", kids.size(), "IsUser", false,
                "Children", kids);
    }
}
