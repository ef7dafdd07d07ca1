/*
 * Describes one uploaded file by its name, code and path, all strings that stay null until set.
 * Nothing here reads or checks the file.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

public class UploadModel {

    private String FileName;
    private String FileCode;
    private String FilePath;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileCode() {
        return FileCode;
    }

    public void setFileCode(String FileCode) {
        this.FileCode = FileCode;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }
}
