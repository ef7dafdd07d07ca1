/*
 * Contract for submitted work and its grading detail: the presenter requests one page of work for
 * an id, and the view receives WorkDetailModel items, an error message or an empty state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：提交作业数据及批改作业详情的接口约定</p>
 */
public interface MissionDetailWorkContract {
    interface View extends IBaseView{
        void showErrorView(String errMsg);
        void showEmptyView();

        void getStuWorks(List<WorkDetailModel> list);
    }
    interface Presenter{
        void getMissions(String id, int page);
    }
    interface Model extends Serializable{
    }

}
