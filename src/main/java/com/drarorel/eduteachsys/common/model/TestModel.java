/*
 * Flat, mutable record for a file or resource entry: ids, file name, size and extension, download
 * and browse counters, open and download permission values, author and publish details, audit
 * state and a set of loosely typed extras. A getter and setter exist for every field, and they
 * store or return the value as given, with no checks or links between fields. toString prints all
 * fields in declaration order.
 */
package com.drarorel.eduteachsys.common.model;

import java.util.List;

public class TestModel {

    /**
     * Fields typed Object, such as Note and Instructors, accept any value; their getters return
     * Object, so callers must cast to the type they expect, and toString prints them through their
     * own toString, or as null.
     */
    private Object Note;
    private Object Instructors;
    /**
     * These id fields are Strings, so ids are compared with equals, and an id that is never set
     * stays null.
     */
    private String IDStr;
    private String StudioIDStr;
    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from an absent
     * value.
     */
    private int Category;
    /**
     * ParentIDStr is Object while IDStr and StudioIDStr are String, so a parent id must be cast
     * before use.
     */
    private Object ParentIDStr;
    /**
     * FileType is a bare int; nothing in this class maps its values to meanings.
     */
    private int FileType;
    private String FileName;
    /**
     * FileSize is an int, so the largest size it holds is 2147483647, just under 2 GiB; a larger
     * value cannot be stored here.
     */
    private int FileSize;
    /**
     * FileExtend and FileName are kept separate; the class never joins or splits them.
     */
    private String FileExtend;
    private String DownloadCode;
    /**
     * DownloadCount and BrowseCount are plain ints with no increment method; changing one means
     * reading it, adding, and calling the setter.
     */
    private int DownloadCount;
    private int BrowseCount;
    /**
     * OpenAuthority and DownloadAuthority are ints, not booleans, so any value passes through here
     * unchecked.
     */
    private int OpenAuthority;
    private int DownloadAuthority;
    private Object Title;
    private Object LinkAddress;
    private String AuthorName;
    private Object AuthorDepartmentName;
    /**
     * PublishTime and CreateDate are kept as raw Strings; no date parsing or format check happens
     * in this class.
     */
    private String PublishTime;
    private Object CatalogIDStr;
    /**
     * TextBookIDStr is an int, unlike the String id fields, so toString prints it without quotes.
     */
    private int TextBookIDStr;
    private Object KeyWord;
    private Object BriefIntroduction;
    private Object CoverPicturePath;
    /**
     * fileUri starts lower case while the other fields are capitalized; it is stored and printed
     * under that exact spelling.
     */
    private String fileUri;
    private Object Publications;
    private int AuditState;
    private String CreateDate;
    private String CreateUserIDStr;
    private Object Content;
    private Object Origin;
    private Object UnitIDStr;
    /**
     * IsTencent is an int, so the value stored here may be any number, not only 0 or 1.
     */
    private int IsTencent;
    private Object ModuleIDStrentity;
    private Object TopStamp;
    private Object ExtInfo;
    /**
     * Subjects is a List of unknown element type: elements come back as Object, and nothing but
     * null can be added through this reference.
     */
    private List<?> Subjects;

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order; String fields are wrapped in
        // single quotes, so FileName "a.doc" prints as FileName='a.doc' and a null FileName prints
        // as FileName='null', while Object and int fields print bare, for example Note=null or
        // FileSize=0.
        return "TestModel{" +
                "Note=" + Note +
                ", Instructors=" + Instructors +
                ", IDStr='" + IDStr + '\'' +
                ", StudioIDStr='" + StudioIDStr + '\'' +
                ", Category=" + Category +
                ", ParentIDStr=" + ParentIDStr +
                ", FileType=" + FileType +
                ", FileName='" + FileName + '\'' +
                ", FileSize=" + FileSize +
                ", FileExtend='" + FileExtend + '\'' +
                ", DownloadCode='" + DownloadCode + '\'' +
                ", DownloadCount=" + DownloadCount +
                ", BrowseCount=" + BrowseCount +
                ", OpenAuthority=" + OpenAuthority +
                ", DownloadAuthority=" + DownloadAuthority +
                ", Title=" + Title +
                ", LinkAddress=" + LinkAddress +
                ", AuthorName='" + AuthorName + '\'' +
                ", AuthorDepartmentName=" + AuthorDepartmentName +
                ", PublishTime='" + PublishTime + '\'' +
                ", CatalogIDStr=" + CatalogIDStr +
                ", TextBookIDStr=" + TextBookIDStr +
                ", KeyWord=" + KeyWord +
                ", BriefIntroduction=" + BriefIntroduction +
                ", CoverPicturePath=" + CoverPicturePath +
                ", fileUri='" + fileUri + '\'' +
                ", Publications=" + Publications +
                ", AuditState=" + AuditState +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateUserIDStr='" + CreateUserIDStr + '\'' +
                ", Content=" + Content +
                ", Origin=" + Origin +
                ", UnitIDStr=" + UnitIDStr +
                ", IsTencent=" + IsTencent +
                ", ModuleIDStrentity=" + ModuleIDStrentity +
                ", TopStamp=" + TopStamp +
                ", ExtInfo=" + ExtInfo +
                ", Subjects=" + Subjects +
                '}';
    }

    /**
     * The getters and setters from here on only read or write the matching field.
     */
    public Object getNote() {
        return Note;
    }

    public void setNote(Object Note) {
        this.Note = Note;
    }

    public Object getInstructors() {
        return Instructors;
    }

    public void setInstructors(Object Instructors) {
        this.Instructors = Instructors;
    }

    public String getIDStr() {
        return IDStr;
    }

    public void setIDStr(String IDStr) {
        this.IDStr = IDStr;
    }

    public String getStudioIDStr() {
        return StudioIDStr;
    }

    public void setStudioIDStr(String StudioIDStr) {
        this.StudioIDStr = StudioIDStr;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public Object getParentIDStr() {
        return ParentIDStr;
    }

    public void setParentIDStr(Object ParentIDStr) {
        this.ParentIDStr = ParentIDStr;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int FileSize) {
        this.FileSize = FileSize;
    }

    public String getFileExtend() {
        return FileExtend;
    }

    public void setFileExtend(String FileExtend) {
        this.FileExtend = FileExtend;
    }

    public String getDownloadCode() {
        return DownloadCode;
    }

    public void setDownloadCode(String DownloadCode) {
        this.DownloadCode = DownloadCode;
    }

    public int getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(int DownloadCount) {
        this.DownloadCount = DownloadCount;
    }

    public int getBrowseCount() {
        return BrowseCount;
    }

    public void setBrowseCount(int BrowseCount) {
        this.BrowseCount = BrowseCount;
    }

    public int getOpenAuthority() {
        return OpenAuthority;
    }

    public void setOpenAuthority(int OpenAuthority) {
        this.OpenAuthority = OpenAuthority;
    }

    public int getDownloadAuthority() {
        return DownloadAuthority;
    }

    public void setDownloadAuthority(int DownloadAuthority) {
        this.DownloadAuthority = DownloadAuthority;
    }

    public Object getTitle() {
        return Title;
    }

    public void setTitle(Object Title) {
        this.Title = Title;
    }

    public Object getLinkAddress() {
        return LinkAddress;
    }

    public void setLinkAddress(Object LinkAddress) {
        this.LinkAddress = LinkAddress;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String AuthorName) {
        this.AuthorName = AuthorName;
    }

    public Object getAuthorDepartmentName() {
        return AuthorDepartmentName;
    }

    public void setAuthorDepartmentName(Object AuthorDepartmentName) {
        this.AuthorDepartmentName = AuthorDepartmentName;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public Object getCatalogIDStr() {
        return CatalogIDStr;
    }

    public void setCatalogIDStr(Object CatalogIDStr) {
        this.CatalogIDStr = CatalogIDStr;
    }

    public int getTextBookIDStr() {
        return TextBookIDStr;
    }

    public void setTextBookIDStr(int TextBookIDStr) {
        this.TextBookIDStr = TextBookIDStr;
    }

    public Object getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(Object KeyWord) {
        this.KeyWord = KeyWord;
    }

    public Object getBriefIntroduction() {
        return BriefIntroduction;
    }

    public void setBriefIntroduction(Object BriefIntroduction) {
        this.BriefIntroduction = BriefIntroduction;
    }

    public Object getCoverPicturePath() {
        return CoverPicturePath;
    }

    public void setCoverPicturePath(Object CoverPicturePath) {
        this.CoverPicturePath = CoverPicturePath;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public Object getPublications() {
        return Publications;
    }

    public void setPublications(Object Publications) {
        this.Publications = Publications;
    }

    public int getAuditState() {
        return AuditState;
    }

    public void setAuditState(int AuditState) {
        this.AuditState = AuditState;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateUserIDStr() {
        return CreateUserIDStr;
    }

    public void setCreateUserIDStr(String CreateUserIDStr) {
        this.CreateUserIDStr = CreateUserIDStr;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public Object getOrigin() {
        return Origin;
    }

    public void setOrigin(Object Origin) {
        this.Origin = Origin;
    }

    public Object getUnitIDStr() {
        return UnitIDStr;
    }

    public void setUnitIDStr(Object UnitIDStr) {
        this.UnitIDStr = UnitIDStr;
    }

    public int getIsTencent() {
        return IsTencent;
    }

    public void setIsTencent(int IsTencent) {
        this.IsTencent = IsTencent;
    }

    public Object getModuleIDStrentity() {
        return ModuleIDStrentity;
    }

    public void setModuleIDStrentity(Object ModuleIDStrentity) {
        this.ModuleIDStrentity = ModuleIDStrentity;
    }

    public Object getTopStamp() {
        return TopStamp;
    }

    public void setTopStamp(Object TopStamp) {
        this.TopStamp = TopStamp;
    }

    public Object getExtInfo() {
        return ExtInfo;
    }

    public void setExtInfo(Object ExtInfo) {
        this.ExtInfo = ExtInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<?> getSubjects() {
        return Subjects;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * here.
     */
    public void setSubjects(List<?> Subjects) {
        this.Subjects = Subjects;
    }
}
