package com.drarorel.eduteachsys.utils.rxbus;

import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.util.List;

/**
 * Carries a mission's not-yet-reviewed submissions from its detail tabs to the mission screen.
 */
public class MissionUnAccessData {
    private final List<MissionDetailGroupModel.SubmitViewsBean> unAccessData;

    public MissionUnAccessData(List<MissionDetailGroupModel.SubmitViewsBean> unAccessData) {
        this.unAccessData = unAccessData;
    }

    public List<MissionDetailGroupModel.SubmitViewsBean> getUnAccessData() {
        return unAccessData;
    }
}
