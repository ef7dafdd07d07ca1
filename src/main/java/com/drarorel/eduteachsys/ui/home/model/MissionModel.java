/*
 * Pairs a mission name with an int kept in imgSrc, filled either by the two-argument constructor
 * or by the setters.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;

public class MissionModel implements Serializable {
    private String missionName;
    private int imgSrc;

    /**
     * The no-argument constructor leaves missionName null and imgSrc 0.
     */
    public MissionModel(){}
    public MissionModel(String name,int id){
        this.missionName = name;
        this.imgSrc = id;
    }
    public String getMissionName() {
        return missionName;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }
}
