package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Model.Session;
import stubserver.Model.User;

/** SSO login/session/password, app config and version and discussions. */
final class AuthApi extends Api {
    AuthApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register() {
        srv.on("/sso/m/login", this::login);
        srv.on("/sso/m/validatetoken", r -> {
            boolean valid = m().sessionUser(r.p("token")) != null;
            return sso(valid ? "0" : "401", valid ? "" : "token无效", "", valid ? "true" : "false");
        });
        srv.on("/sso/m/logout", r -> {
            Session s = m().session(r.p("token"));
            boolean valid = s != null && s.Valid;
            if (valid) s.Valid = false;
            return sso(valid ? "0" : "401", valid ? "" : "未处于登录状态", "", valid ? "true" : "false");
        });
        srv.on("/sso/m/user", r -> {
            User u = m().sessionUser(r.p("token"));
            return u == null ? sso("401", "token无效", "", "") : sso("0", "", r.p("token"), StubServer.GSON.toJson(detail(u)));
        });
        srv.on("/sso/m/changepass", r -> {
            // The app's wrapper puts a user id where the token goes, so either is accepted.
            User u = m().sessionUser(r.p("token"));
            if (u == null) u = m().user(r.p("token"));
            if (u == null) return sso("401", "用户不存在或登录已过期", "", "false");
            String err = changePass(u, StubServer.encodePassword(r.p("pass")),
                    r.p("npass").isEmpty() ? "" : StubServer.encodePassword(r.p("npass")),
                    r.p("rpass").isEmpty() ? "" : StubServer.encodePassword(r.p("rpass")));
            return err == null ? sso("0", "", "", "true") : sso("400", err, "", "false");
        });
        srv.on("/CoEduMobile/user/getuserdetial", r -> {
            User u = m().sessionUser(r.p("token"));
            return u == null ? fail(401, "登录已失效，请重新登录") : ok(detail(u));
        });
        srv.on("/CoEduMobile/user/updateuserpass", r -> {
            User u = m().sessionUser(r.p("token"));
            if (u == null) return fail(401, "登录过期，无法修改密码");
            String err = changePass(u, r.p("pass"), r.p("npass"), r.p("rpass"));
            return err == null ? ok(null) : fail(400, err);
        });
        srv.on("/CoEduMobile/app/getconfig", r -> ok(map("ApplicationPath", srv.appConfigPath(),
                "applicationPath", srv.appConfigPath(), "Sso_path", srv.ssoConfigPath(), "sso_path", srv.ssoConfigPath())));
        srv.on("/CoEduMobile/app/getversion", r -> ok(version()));
        srv.on("/CoEduMobile/StudentWork/GetAppMessage", r -> ok(version()));
        srv.on("/CoEduMobile/app/getapkfile", r -> {
            String url = abs(m().Version.AppUrl);
            return ok(map("FileName", url.substring(url.lastIndexOf('/') + 1), "FilePath", url,
                    "AppVersion", m().Version.AppVersion));
        });
        srv.on("/CoEduMobile/discuss/getdiscussList", r -> {
            // The call carries no user, so "mine" is judged for the latest signed-in user (the app has one).
            User viewer = null;
            for (Session s : m().Sessions) if (s.Valid) viewer = m().user(s.UserId);
            List<Object> out = new ArrayList<>();
            for (Model.Discussion d : m().Discussions) {
                List<Object> replies = new ArrayList<>();
                for (Model.Reply re : d.Replies) {
                    replies.add(map("UserId", re.UserId, "RealName", realName(re.UserId), "Content", re.Content));
                }
                Model.Team t = d.TeamId == null ? null : m().team(d.TeamId);
                Model.Course c = m().course(d.CourseCode);
                Map<String, Object> v = map("Id", d.Id, "Title", d.Title, "Content", d.Content, "CourseCode", d.CourseCode,
                        "CourseName", courseName(d.CourseCode), "CourseClassId", c == null ? "" : c.CourseClassId,
                        "TeamId", d.TeamId, "TeamName", t == null ? "" : t.TeamName,
                        "TeacherId", t == null ? "" : t.UserId, "UserId", d.UserId, "RealName", realName(d.UserId),
                        "PostTime", date(d.PostTime), "ReplyCount", replies.size(), "Replies", replies);
                if (viewer != null) {
                    v.put("IsMine", t != null ? viewer.UserId.equals(t.UserId) : m().teaches(viewer.UserId, m().course(d.CourseCode)));
                }
                out.add(v);
            }
            return ok(out);
        });
    }

    /** Checks the password by encoding the stored one as the app does; a refusal has ErrorCode "500". */
    private Object login(StubServer.Req r) {
        User u = m().userByName(r.p("name").trim());
        if (u == null || !StubServer.samePass(r.p("pass"), u.PassCode)) {
            return map("Head", map("ErrorCode", "500", "ErrorMessage", "用户名/密码不匹配"));
        }
        Session s = new Session();
        s.Token = m().nextId(UUID.randomUUID().toString().replace("-", ""));
        s.UserId = u.UserId;
        s.Did = r.p("did");
        s.AppId = r.p("appId");
        s.Expire = r.p("expire");
        s.Created = System.currentTimeMillis();
        m().Sessions.add(s);
        return sso("0", "", s.Token, "");
    }

    /** The LoginData shape: Head{ErrorCode, ErrorMessage}, Body{token, Content}. */
    private static Map<String, Object> sso(String code, String msg, String token, String content) {
        return map("Head", map("ErrorCode", code, "ErrorMessage", msg), "Body", map("token", token, "Content", content));
    }

    /** Changes a password given as the app encodes it; returns the refusal or null. */
    private static String changePass(User u, String pass, String npass, String rpass) {
        if (!StubServer.samePass(pass, u.PassCode)) return "原密码错误";
        if (Api.empty(npass)) return "请输入新密码";
        if (!StubServer.samePass(npass, rpass)) return "两次输入的密码不一致";
        if (StubServer.samePass(npass, u.PassCode)) return "新密码与原密码一致";
        u.PassCode = npass;
        u.Password = null;
        return null;
    }

    /** Data: {User, Organization, Logo}, read by the app as a map (numbers where it wants doubles). */
    private Map<String, Object> detail(User u) {
        Model.Org o = m().Org;
        String logo = abs(u.Logo);
        Map<String, Object> user = map("Id", m().Users.indexOf(u) + 1, "UserId", u.UserId, "UserName", u.UserName,
                "NickName", u.NickName, "RealName", u.RealName, "Password", "", "Position", u.Position, "Tel", "",
                "Mobile", u.Mobile, "QQ", "", "WeChat", "", "Email", u.Email, "IdType", "", "IdNo", "",
                "Enabled", true, "IsAdmin", false, "Activation", 1, "FromId", "", "FromCode", "", "Logo", logo,
                "Extended", u.Extended, "CreateTime", date(System.currentTimeMillis() - 400L * 86400000L),
                "ExpireDate", "", "LastLogdoubleime", "", "ResearchArea", "", "Authority", u.isStudent() ? 1 : 2);
        Map<String, Object> org = map("Id", 1, "OrgId", o.OrgId, "OrgCode", o.OrgCode, "FullName", o.FullName,
                "Logo", abs(o.Logo), "Copyright", "", "ShortName", o.ShortName, "PublicName", o.FullName,
                "ProvinceCity", "", "Address", "", "Website", "", "Email", "", "Tel", "", "Fax", "", "Keywords", "",
                "Description", "", "Sort", 1, "CreateTime", "", "Enabled", true, "IsDefault", true, "FromId", "",
                "FromCode", "");
        return map("User", user, "Organization", org, "Logo", logo);
    }

    /** UpdateModule. */
    private Map<String, Object> version() {
        Model.Version v = m().Version;
        return map("ForceUpgrade", v.ForceUpgrade, "AppVersion", v.AppVersion, "AppUrl", abs(v.AppUrl),
                "AppVersionMessage", v.AppVersionMessage);
    }
}
