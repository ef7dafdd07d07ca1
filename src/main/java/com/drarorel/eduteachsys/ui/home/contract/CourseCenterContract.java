/*
 * Contract for the course center: the view shows a list of class types, and the presenter exposes
 * an argument-free enterLesson; Model only adds Serializable.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：课程中心的接口</p>
 */
public interface CourseCenterContract {
    interface View extends IBaseView{
        void showTypeList(List<ClassTypeModel> list);
    }
    interface Presenter{
        void enterLesson();
    }
    interface Model extends Serializable{
    }
}
