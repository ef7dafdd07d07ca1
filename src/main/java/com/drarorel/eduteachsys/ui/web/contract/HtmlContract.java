/*
 * Declares the roles for an HTML screen, where only the view has methods. A presenter uses them to
 * push the menu list, an error signal, the page model, preface markup and a student work list.
 * HtmlPresenter calls each of them from its network callbacks.
 */
package com.drarorel.eduteachsys.ui.web.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface HtmlContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {

        void showMenuList(List<ClassesDetailMenuModel> list);

        //显示网站出错的layout
        void showErrorLayout();

        void showHtmlStr(PotDetailsHtmlModel model);

        //预习数据
        void addPreface(String preface);

        //传入当前预习内容
        void showDetailStuList(List<StuWorkListModel> list);
    }

    interface Presenter {

    }
}
