/*
 * Carries one evaluation of a student work: its code and name, key words, review text and flag,
 * score, recommend value and content. It implements Serializable, and every field is a String or
 * an int, so Java serialization can write an instance without extra work. Each getter returns
 * exactly what its setter last stored, with no checks.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import java.io.Serializable;

public class WorkEvaluationModel implements Serializable {

    private String StudentWorkCode;
    private String StudentWorkName;
    private String KeyWords;
    /**
     * ReviewFlag and Recommend are ints with no range check, and both read 0 until they are set.
     */
    private int ReviewFlag;
    private String Reviews;
    /**
     * Score is held as a String and stored exactly as given, so any parsing into a number is left
     * to the caller.
     */
    private String Score;
    private int Recommend;
    private String Content;

    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String studentWorkCode) {
        StudentWorkCode = studentWorkCode;
    }

    public String getStudentWorkName() {
        return StudentWorkName;
    }

    public void setStudentWorkName(String studentWorkName) {
        StudentWorkName = studentWorkName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
    }

    public String getReviews() {
        return Reviews;
    }

    public void setReviews(String reviews) {
        Reviews = reviews;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public int getRecommend() {
        return Recommend;
    }

    public void setRecommend(int recommend) {
        Recommend = recommend;
    }
}
