/*
 * Serializable carrier for a lesson's like flag, like count and lesson code. All three are set by
 * the constructor and stay editable through setters.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

import java.io.Serializable;

/**
 * 点赞实体类
 */
public class LikeEntity implements Serializable{
    private boolean isLike;
    /**
     * The count is kept as a String, so a caller doing arithmetic on it must parse it first.
     */
    private String likeCount;
    private String lessonCode;

    public LikeEntity(boolean isLike, String likeCount, String lessonCode) {
        this.isLike = isLike;
        this.likeCount = likeCount;
        this.lessonCode = lessonCode;
    }



    public String getLessonCode() {
        return lessonCode;
    }

    public void setLessonCode(String lessonCode) {
        this.lessonCode = lessonCode;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

}
