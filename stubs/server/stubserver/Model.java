package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's whole state, in memory. Loaded from seed.json (the field names there are
 * these Java names) and changed by the endpoints. Fields are public so tests can read what the
 * server now holds.
 */
public class Model {
    public Org Org;
    public List<Dept> Depts;
    public List<User> Users;
    public List<Category> Categories;
    public List<Course> Courses;
    public List<Catalog> Catalogs;
    public List<Team> Teams;
    /** Missions (IsMission) and plain work groups share one id space. */
    public List<Group> Groups;
    public List<Work> Works;
    public List<Discussion> Discussions;
    public Version Version;
    public List<FileRec> Files;
    public List<Media> Media;
    public List<Session> Sessions;
    /** Counter for new ids. */
    public int Seq = 100;

    public static class Org {
        public String OrgId, OrgCode, FullName, ShortName, Logo;
    }

    /** Department tree: Grade 0 campus, 1 grade, 2 class. */
    public static class Dept {
        public String DeptId, ParentId, FullName;
        public int Grade;
    }

    /** Extended "1" is a student, anything else a teacher. PassCode is the password as the app sends it. */
    public static class User {
        public String UserId, UserName, Password, PassCode, RealName, NickName, Extended, DeptId, Logo,
                TitleName, Position, Email, Mobile;

        public boolean isStudent() {
            return "1".equals(Extended);
        }
    }

    public static class Session {
        public String Token, UserId, Did, AppId, Expire;
        public long Created;
        public boolean Valid = true;
    }

    /** A course category; ClassType 1 is national/sync, anything else school. */
    public static class Category {
        public String Id, CourseClassName;
        public int ClassType;
    }

    public static class Course {
        public String CourseCode, CourseName, CourseClassId, UserId, SemesterName, GradeName, SubjectName,
                CoverUri, CourseIntroduction, PrefaceTitle, Preface, DepartmentName;
        public int CourseType, IsPublished, WorkAutoPublish, ScanCount;
        public long PostTime;
        public double AgeHours;
        /** Teachers of the course (the owner included), its students, and users who liked it. */
        public List<String> Members, Students, Likes;
    }

    /** A chapter. Html may hold {base} and {embedN}; Embeds are the DataMetaModel maps encrypted into data-meta. */
    public static class Catalog {
        public String CatalogCode, CourseCode, ParentCode, CatalogName, Html;
        public int ShowNumber, ProgressStatus, Reads;
        public List<Map<String, String>> Embeds;
    }

    /** A team (班组) of students inside one course; UserId is the responsible teacher. */
    public static class Team {
        public String TeamId, TeamName, CourseCode, UserId, CreateUserId, UnitId;
        public List<String> StudentIds;
        public boolean Finished;
        public long CreateTime;
    }

    public static class Assign {
        public String StudentId, ClassId, AssignerId;
    }

    public static class Group {
        public String GroupId, GroupName, CourseCode, UserId, Description;
        public boolean IsMission, IsSingleWork, IsMultiWorks, IsReviews, IsPrivate;
        public int MissionType;
        public List<Integer> WorkTypes;
        public List<String> TeamIds;
        public List<Assign> Assign;
        public long PostTime;
        public double AgeHours;
    }

    public static class Attach {
        public String FileCode, Title;
    }

    /** A student's work. ClassId is the team, WorkGroupId the mission or group; ReviewFlag 0 new, 1 passed, 2 sent back. */
    public static class Work {
        public String StudentWorkCode, StudentWorkName, Content, CourseCode, WorkGroupId, ClassId, UserId, Score,
                Reviews, KeyWords, ReviewAudioLink, ReviewsTeacherUserId, ReviewsTeacherName;
        public int WorkType, ReviewFlag, Recommend, ScanCount, CollectCount;
        public long CreateTime, ReviewTime;
        public double AgeHours;
        public List<Attach> Attachments;
        public List<String> Catalogs, Praises;
    }

    public static class Discussion {
        public String Id, CourseCode, TeamId, UserId, Title, Content;
        public long PostTime;
        public double AgeHours;
        public List<Reply> Replies;
    }

    public static class Reply {
        public String UserId, Content;
        public double AgeHours;
    }

    public static class Version {
        public String AppVersion, AppUrl, AppVersionMessage;
        public int ForceUpgrade;
    }

    /** A served file. Kind picks how seeded bytes are made (png, gif, mp3, mp4, pdf, apk, text). */
    public static class FileRec {
        public String FileCode, FileName, Kind, Text;
        public transient byte[] Bytes;
    }

    /** A video known to the media-info endpoint. */
    public static class Media {
        public String ResourceId, FileCode;
    }

    static Model load(InputStream in) {
        Model m = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Model.class);
        m.init();
        return m;
    }

    /** Fills empty lists, turns AgeHours into times, encodes passwords and makes file bytes. */
    private void init() {
        long now = System.currentTimeMillis();
        Depts = nn(Depts);
        Users = nn(Users);
        Categories = nn(Categories);
        Courses = nn(Courses);
        Catalogs = nn(Catalogs);
        Teams = nn(Teams);
        Groups = nn(Groups);
        Works = nn(Works);
        Discussions = nn(Discussions);
        Files = nn(Files);
        Media = nn(Media);
        Sessions = nn(Sessions);
        for (User u : Users) {
            if (u.PassCode == null && u.Password != null) u.PassCode = StubServer.encodePassword(u.Password);
        }
        for (Course c : Courses) {
            c.Members = nn(c.Members);
            c.Students = nn(c.Students);
            c.Likes = nn(c.Likes);
            if (c.PostTime == 0) c.PostTime = ago(now, c.AgeHours);
        }
        for (Catalog c : Catalogs) c.Embeds = nn(c.Embeds);
        for (Team t : Teams) {
            t.StudentIds = nn(t.StudentIds);
            if (t.CreateTime == 0) t.CreateTime = now - 30L * 86400000L;
        }
        for (Group g : Groups) {
            g.WorkTypes = nn(g.WorkTypes);
            g.TeamIds = nn(g.TeamIds);
            g.Assign = nn(g.Assign);
            if (g.PostTime == 0) g.PostTime = ago(now, g.AgeHours);
        }
        for (Work w : Works) {
            w.Attachments = nn(w.Attachments);
            w.Catalogs = nn(w.Catalogs);
            w.Praises = nn(w.Praises);
            if (w.CreateTime == 0) w.CreateTime = ago(now, w.AgeHours);
        }
        for (Discussion d : Discussions) {
            d.Replies = nn(d.Replies);
            if (d.PostTime == 0) d.PostTime = ago(now, d.AgeHours);
        }
        for (FileRec f : Files) {
            if (f.Bytes == null) f.Bytes = FileApi.makeBytes(f);
        }
    }

    private static long ago(long now, double hours) {
        return now - (long) (hours * 3600000L);
    }

    private static <T> List<T> nn(List<T> l) {
        return l == null ? new ArrayList<T>() : l;
    }

    /** A new id with the given prefix. */
    public String nextId(String prefix) {
        return prefix + "-" + (++Seq);
    }

    public User user(String id) {
        for (User u : Users) if (u.UserId.equals(id)) return u;
        return null;
    }

    public User userByName(String name) {
        for (User u : Users) if (u.UserName.equals(name)) return u;
        return null;
    }

    public Dept dept(String id) {
        for (Dept d : Depts) if (d.DeptId.equals(id)) return d;
        return null;
    }

    public Category category(String id) {
        for (Category c : Categories) if (c.Id.equals(id)) return c;
        return null;
    }

    public Course course(String code) {
        for (Course c : Courses) if (c.CourseCode.equals(code)) return c;
        return null;
    }

    public Catalog catalog(String code) {
        for (Catalog c : Catalogs) if (c.CatalogCode.equals(code)) return c;
        return null;
    }

    public Team team(String id) {
        for (Team t : Teams) if (t.TeamId.equals(id)) return t;
        return null;
    }

    public Group group(String id) {
        for (Group g : Groups) if (g.GroupId.equals(id)) return g;
        return null;
    }

    public Work work(String code) {
        for (Work w : Works) if (w.StudentWorkCode.equals(code)) return w;
        return null;
    }

    public FileRec file(String code) {
        for (FileRec f : Files) if (f.FileCode.equals(code)) return f;
        return null;
    }

    public Session session(String token) {
        for (Session s : Sessions) if (s.Token.equals(token)) return s;
        return null;
    }

    /** The user of a valid session, or null. */
    public User sessionUser(String token) {
        Session s = token == null ? null : session(token);
        return s != null && s.Valid ? user(s.UserId) : null;
    }

    /** True when the user is the owner or a teacher member of the course. */
    public boolean teaches(String userId, Course c) {
        return c != null && userId != null && (userId.equals(c.UserId) || c.Members.contains(userId));
    }
}
