/*
 * Holds a user record, an organization record and a logo string together as one serializable
 * object. Values go in and come out through setters and getters only, with no checks and no
 * derived values. The outer object owns one UserBean reference and one OrganizationBean reference,
 * and each is null until its setter runs. Both nested beans are static and hold only flat fields,
 * so each can be built alone and attached afterwards in any order. Every class here implements
 * Serializable, so default Java serialization writes the whole graph, and renaming or retyping a
 * field changes that serialized form.
 */
package com.drarorel.eduteachsys.common.model;

import java.io.Serializable;

/**
 * Setters keep the argument as given and getters return the stored reference itself, so a caller
 * that changes a bean after setUser or setOrganization changes what this object holds.
 */
public class UserData<T> implements Serializable {

    /**
     * Field names start with a capital letter and are kept exactly as written; a serializer that
     * matches by field name reads and writes these names, while bean-based tools see the property
     * names taken from the getters.
     */
    private UserBean User;
    private OrganizationBean Organization;
    /**
     * A plain String here, while UserBean.Logo below is typed Object; they are separate fields,
     * and setting one leaves the other untouched.
     */
    private String Logo;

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

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    /**
     * Static, so it can be created without a UserData instance; it must stay Serializable, or
     * serializing a UserData whose User is non-null fails with NotSerializableException.
     */
    public static class UserBean implements Serializable {

        /**
         * A primitive double, so an unset value reads 0.0 and can't be told apart from a stored
         * zero; whole numbers are exact only up to 2^53, e.g. 9007199254740993 is stored as
         * 9007199254740992.
         */
        private double Id;
        private String UserId;
        private String UserName;
        private String NickName;
        private String RealName;
        private String Password;
        private String Position;
        /**
         * Typed Object, so it keeps whatever value is set, whether a String, a number or null;
         * callers must check the type before casting.
         */
        private Object Tel;
        private Object Mobile;
        private Object QQ;
        private Object WeChat;
        private String Email;
        private String IdType;
        private Object IdNo;
        /**
         * Primitive booleans default to false, so a bean that never got these values reports
         * isEnabled() and isIsAdmin() as false.
         */
        private boolean Enabled;
        private boolean IsAdmin;
        private double Activation;
        private Object FromId;
        private String FromCode;
        /**
         * Object here, while the outer UserData.Logo is a String; which getter a caller uses
         * decides which of the two values it gets.
         */
        private Object Logo;
        private String Extended;
        /**
         * Times are kept as Strings with no parsing, so their format is whatever the setter
         * received.
         */
        private String CreateTime;
        private String ExpireDate;
        private String LastLogdoubleime;
        private Object ResearchArea;
        /**
         * Stored as a double, so a value set as 2 reads back as 2.0; a test like getAuthority() ==
         * 2 still holds because the int is widened to double.
         */
        private double Authority;

        public double getId() {
            return Id;
        }

        public void setId(double Id) {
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
         * The accessor is the is prefix plus the field name, so bean introspection derives this
         * property from the method isIsAdmin rather than from the field IsAdmin.
         */
        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public double getActivation() {
            return Activation;
        }

        public void setActivation(double Activation) {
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

        public String getLastLogdoubleime() {
            return LastLogdoubleime;
        }

        public void setLastLogdoubleime(String LastLogdoubleime) {
            this.LastLogdoubleime = LastLogdoubleime;
        }

        public Object getResearchArea() {
            return ResearchArea;
        }

        public void setResearchArea(Object ResearchArea) {
            this.ResearchArea = ResearchArea;
        }

        public double getAuthority() {
            return Authority;
        }

        /**
         * The field is primitive, so passing a null Double here throws NullPointerException during
         * unboxing.
         */
        public void setAuthority(double Authority) {
            this.Authority = Authority;
        }
    }

    /**
     * Static and Serializable for the same reason as UserBean; its field list matches UserInfo's
     * organization beans except that Id and Sort are double here, and no conversion between these
     * classes is defined.
     */
    public static class OrganizationBean implements Serializable {

        private double Id;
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
         * An organization whose Sort was never set reads 0.0, so any ordering on this value puts
         * it level with one set to 0 explicitly.
         */
        private double Sort;
        private String CreateTime;
        private boolean Enabled;
        private boolean IsDefault;
        private String FromId;
        private String FromCode;

        /**
         * Code that expects an int id must cast, which drops any fraction, e.g. 12.0 becomes 12
         * and 12.7 also becomes 12.
         */
        public double getId() {
            return Id;
        }

        public void setId(double Id) {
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

        public double getSort() {
            return Sort;
        }

        public void setSort(double Sort) {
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

        /**
         * FromId is a String here but an Object in UserBean, so copying one into the other needs
         * an explicit conversion.
         */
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
