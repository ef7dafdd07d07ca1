/*
 * Models a record split into a Head that carries two error strings and a Body that carries a user
 * and an organization, plus a second user and organization pair at the top level. The Body's
 * UserBean and OrganizationBean are its own nested classes, distinct from the top-level ones with
 * the same simple names, and nothing here copies values between the two pairs. Which pair is
 * filled, and whether Head and Body are filled together, depends only on the code that builds the
 * object. Reference fields start null, numbers 0 and booleans false until set; setters store
 * values as given and getters return them unchanged. Every class is Serializable, so the whole
 * tree can pass through default Java serialization.
 */
package com.drarorel.eduteachsys.common.model;

import java.io.Serializable;

/**
 * Nothing ties Head to Body: a UserInfo can hold an error in Head and a filled Body at once, or
 * neither, and no method here inspects ErrorCode.
 */
public class UserInfo implements Serializable {

    private HeadBean Head;
    /**
     * Null until setBody runs, so getBody().getUser() throws NullPointerException on an object
     * that only has the top-level User set.
     */
    private BodyBean Body;
    /**
     * At this level the simple names UserBean and OrganizationBean resolve to UserInfo's own
     * nested classes, not to the ones declared inside BodyBean.
     */
    private UserBean User;
    private OrganizationBean Organization;

    public HeadBean getHead() {
        return Head;
    }

    public void setHead(HeadBean Head) {
        this.Head = Head;
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    /**
     * Returns the top-level user, not Body's user; the two are independent fields of unrelated
     * types, so updating one leaves the other as it was.
     */
    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    public OrganizationBean getOrganization() {
        return Organization;
    }

    public void setOrganization(OrganizationBean Organization) {
        this.Organization = Organization;
    }

    /**
     * ErrorCode is a String, not a number, so comparisons must use equals, and "0" and "00" count
     * as different codes here.
     */
    public static class HeadBean implements Serializable {

        private String ErrorCode;
        private String ErrorMessage;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }

    /**
     * Its nested UserBean and OrganizationBean shadow UserInfo's classes of the same simple name,
     * so inside BodyBean those names mean BodyBean's own classes, and outside code must write
     * UserInfo.BodyBean.UserBean to build one.
     */
    public static class BodyBean implements Serializable {

        private UserBean User;
        private OrganizationBean Organization;

        /**
         * Returns a BodyBean.UserBean, which can't be assigned to or from UserInfo.UserBean even
         * though most of their fields match; moving data across means copying each field.
         */
        public UserBean getUser() {
            return User;
        }

        public void setUser(UserBean User) {
            this.User = User;
        }

        public OrganizationBean getOrganization() {
            return Organization;
        }

        public void setOrganization(OrganizationBean Organization) {
            this.Organization = Organization;
        }

        /**
         * Differs from the top-level UserBean in two ways: Tel, Mobile, QQ, WeChat, IdNo and Logo
         * are typed String instead of Object, and it has no ResearchArea or Authority fields.
         */
        public static class UserBean implements Serializable {

            /**
             * An int here, so values above 2147483647 don't fit, and a never-set Id reads 0, the
             * same as an explicit zero.
             */
            private int Id;
            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
            private String Password;
            private String Position;
            /**
             * Typed String, so a numeric phone value must be turned into text before setTel, since
             * setTel(String) accepts no Long or Integer.
             */
            private String Tel;
            private String Mobile;
            private String QQ;
            private String WeChat;
            private String Email;
            private String IdType;
            private String IdNo;
            private boolean Enabled;
            private boolean IsAdmin;
            /**
             * A primitive int, so a bean built without this value reports activation 0 and can't
             * be told apart from one set to 0.
             */
            private int Activation;
            /**
             * FromId stays Object here while FromCode is a String, so code reading FromId must
             * check its type before casting.
             */
            private Object FromId;
            private String FromCode;
            private String Logo;
            private String Extended;
            private String CreateTime;
            private String ExpireDate;
            /**
             * Kept as text with no parsing; sorting these strings orders them by time only when
             * every value uses one fixed-width layout.
             */
            private String LastLoginTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getIdType() {
                return IdType;
            }

            public void setIdType(String IdType) {
                this.IdType = IdType;
            }

            public String getIdNo() {
                return IdNo;
            }

            public void setIdNo(String IdNo) {
                this.IdNo = IdNo;
            }

            public boolean isEnabled() {
                return Enabled;
            }

            public void setEnabled(boolean Enabled) {
                this.Enabled = Enabled;
            }

            public boolean isIsAdmin() {
                return IsAdmin;
            }

            public void setIsAdmin(boolean IsAdmin) {
                this.IsAdmin = IsAdmin;
            }

            public int getActivation() {
                return Activation;
            }

            /**
             * The parameter is a primitive int, so passing a null Integer here throws
             * NullPointerException during unboxing.
             */
            public void setActivation(int Activation) {
                this.Activation = Activation;
            }

            public Object getFromId() {
                return FromId;
            }

            public void setFromId(Object FromId) {
                this.FromId = FromId;
            }

            public String getFromCode() {
                return FromCode;
            }

            public void setFromCode(String FromCode) {
                this.FromCode = FromCode;
            }

            public String getLogo() {
                return Logo;
            }

            public void setLogo(String Logo) {
                this.Logo = Logo;
            }

            public String getExtended() {
                return Extended;
            }

            public void setExtended(String Extended) {
                this.Extended = Extended;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getExpireDate() {
                return ExpireDate;
            }

            public void setExpireDate(String ExpireDate) {
                this.ExpireDate = ExpireDate;
            }

            public String getLastLoginTime() {
                return LastLoginTime;
            }

            public void setLastLoginTime(String LastLoginTime) {
                this.LastLoginTime = LastLoginTime;
            }
        }

        /**
         * Has the same field names and types as UserInfo.OrganizationBean but is a separate class,
         * so converting between them means copying field by field.
         */
        public static class OrganizationBean implements Serializable {

            private int Id;
            private String OrgId;
            private String OrgCode;
            private String FullName;
            private String Logo;
            private String Copyright;
            private String ShortName;
            private String PublicName;
            private String ProvinceCity;
            private Object Address;
            private Object Website;
            private String Email;
            private Object Tel;
            private Object Fax;
            private String Keywords;
            private Object Description;
            /**
             * Defaults to 0 when never set, so any ordering on this value puts an unset
             * organization level with one given 0.
             */
            private int Sort;
            private String CreateTime;
            private boolean Enabled;
            private boolean IsDefault;
            /**
             * A String here, while FromId on BodyBean.UserBean is Object; the two source ids need
             * different handling when read.
             */
            private String FromId;
            private String FromCode;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getOrgId() {
                return OrgId;
            }

            public void setOrgId(String OrgId) {
                this.OrgId = OrgId;
            }

            public String getOrgCode() {
                return OrgCode;
            }

            public void setOrgCode(String OrgCode) {
                this.OrgCode = OrgCode;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName = FullName;
            }

            public String getLogo() {
                return Logo;
            }

            public void setLogo(String Logo) {
                this.Logo = Logo;
            }

            public String getCopyright() {
                return Copyright;
            }

            public void setCopyright(String Copyright) {
                this.Copyright = Copyright;
            }

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public String getPublicName() {
                return PublicName;
            }

            public void setPublicName(String PublicName) {
                this.PublicName = PublicName;
            }

            public String getProvinceCity() {
                return ProvinceCity;
            }

            public void setProvinceCity(String ProvinceCity) {
                this.ProvinceCity = ProvinceCity;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getWebsite() {
                return Website;
            }

            public void setWebsite(Object Website) {
                this.Website = Website;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public Object getTel() {
                return Tel;
            }

            public void setTel(Object Tel) {
                this.Tel = Tel;
            }

            public Object getFax() {
                return Fax;
            }

            public void setFax(Object Fax) {
                this.Fax = Fax;
            }

            public String getKeywords() {
                return Keywords;
            }

            public void setKeywords(String Keywords) {
                this.Keywords = Keywords;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isEnabled() {
                return Enabled;
            }

            public void setEnabled(boolean Enabled) {
                this.Enabled = Enabled;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }

            public String getFromId() {
                return FromId;
            }

            public void setFromId(String FromId) {
                this.FromId = FromId;
            }

            public String getFromCode() {
                return FromCode;
            }

            public void setFromCode(String FromCode) {
                this.FromCode = FromCode;
            }
        }
    }

    /**
     * The top-level user type: unlike Body's user, it keeps contact and identity fields as Object
     * and adds ResearchArea and Authority.
     */
    public static class UserBean implements Serializable {
        /**
         * An int here but a double in UserData.UserBean; copying from there needs a cast that
         * drops fractions, e.g. 42.0 becomes 42, and doubles beyond the int range become
         * Integer.MAX_VALUE.
         */
        private int Id;//操作系统产生ID
        private String UserId;//用户平台ID
        private String UserName;//用户登录名
        private String NickName;//用户昵称
        private String RealName;//用户真实姓名
        private String Password;//用户密码
        private String Position;//职位
        /**
         * Object-typed, so a Long stored through setTel can't be cast to String when read back;
         * check instanceof before casting.
         */
        private Object Tel;//手机
        private Object Mobile;//移动号码
        private Object QQ;//QQ
        private Object WeChat;//微信号
        private String Email;//邮箱
        private String IdType;//证件类型
        private Object IdNo;//证件号码
        private boolean Enabled;//是否启用
        private boolean IsAdmin;//是否管理员
        /**
         * A primitive int, so a never-set activation reads 0, the same as an explicit 0.
         */
        private int Activation;//激活状态
        private Object FromId;//原始ID
        private String FromCode;//来源编码
        private Object Logo;//用户头像
        private String Extended;//备注
        private String CreateTime;//创建时间
        private String ExpireDate;//到期时间
        private String LastLoginTime;//登录时间
        private Object ResearchArea;//研究领域
        /**
         * A never-set value reads 0, which matches neither code in the field's own comment, so
         * callers must treat 0 as a separate case.
         */
        private int Authority;//1学生2老师

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public Object getTel() {
            return Tel;
        }

        public void setTel(Object Tel) {
            this.Tel = Tel;
        }

        public Object getMobile() {
            return Mobile;
        }

        public void setMobile(Object Mobile) {
            this.Mobile = Mobile;
        }

        public Object getQQ() {
            return QQ;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        public Object getWeChat() {
            return WeChat;
        }

        public void setWeChat(Object WeChat) {
            this.WeChat = WeChat;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getIdType() {
            return IdType;
        }

        public void setIdType(String IdType) {
            this.IdType = IdType;
        }

        public Object getIdNo() {
            return IdNo;
        }

        public void setIdNo(Object IdNo) {
            this.IdNo = IdNo;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        /**
         * Named as the is prefix plus the field name, so bean introspection derives this property
         * from isIsAdmin rather than from the field.
         */
        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public int getActivation() {
            return Activation;
        }

        public void setActivation(int Activation) {
            this.Activation = Activation;
        }

        public Object getFromId() {
            return FromId;
        }

        public void setFromId(Object FromId) {
            this.FromId = FromId;
        }

        public String getFromCode() {
            return FromCode;
        }

        public void setFromCode(String FromCode) {
            this.FromCode = FromCode;
        }

        public Object getLogo() {
            return Logo;
        }

        public void setLogo(Object Logo) {
            this.Logo = Logo;
        }

        public String getExtended() {
            return Extended;
        }

        public void setExtended(String Extended) {
            this.Extended = Extended;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public Object getResearchArea() {
            return ResearchArea;
        }

        public void setResearchArea(Object ResearchArea) {
            this.ResearchArea = ResearchArea;
        }

        public int getAuthority() {
            return Authority;
        }

        /**
         * Accepts any int, 3 or -1 included; nothing here limits the value to the two codes listed
         * on the field.
         */
        public void setAuthority(int Authority) {
            this.Authority = Authority;
        }
    }

    /**
     * Same fields and types as BodyBean.OrganizationBean but a distinct class, so neither can
     * stand in for the other.
     */
    public static class OrganizationBean implements Serializable {

        private int Id;
        private String OrgId;
        private String OrgCode;
        private String FullName;
        private String Logo;
        private String Copyright;
        private String ShortName;
        private String PublicName;
        private String ProvinceCity;
        private Object Address;
        private Object Website;
        private String Email;
        private Object Tel;
        private Object Fax;
        private String Keywords;
        private Object Description;
        /**
         * A primitive int, so an unset Sort reads 0 and orders level with an explicit 0.
         */
        private int Sort;
        private String CreateTime;
        private boolean Enabled;
        private boolean IsDefault;
        /**
         * A String, while the top-level UserBean's FromId is Object, so comparing the two needs a
         * conversion first.
         */
        private String FromId;
        private String FromCode;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getOrgCode() {
            return OrgCode;
        }

        public void setOrgCode(String OrgCode) {
            this.OrgCode = OrgCode;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getCopyright() {
            return Copyright;
        }

        public void setCopyright(String Copyright) {
            this.Copyright = Copyright;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getPublicName() {
            return PublicName;
        }

        public void setPublicName(String PublicName) {
            this.PublicName = PublicName;
        }

        public String getProvinceCity() {
            return ProvinceCity;
        }

        public void setProvinceCity(String ProvinceCity) {
            this.ProvinceCity = ProvinceCity;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getWebsite() {
            return Website;
        }

        public void setWebsite(Object Website) {
            this.Website = Website;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public Object getTel() {
            return Tel;
        }

        public void setTel(Object Tel) {
            this.Tel = Tel;
        }

        public Object getFax() {
            return Fax;
        }

        public void setFax(Object Fax) {
            this.Fax = Fax;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        /**
         * Returns the stored int unchanged; the file does no ranking or validation on it.
         */
        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getFromId() {
            return FromId;
        }

        public void setFromId(String FromId) {
            this.FromId = FromId;
        }

        public String getFromCode() {
            return FromCode;
        }

        public void setFromCode(String FromCode) {
            this.FromCode = FromCode;
        }
    }
}
