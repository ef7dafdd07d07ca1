/*
 * Sets out what the main screen and its presenter share. The view receives home data, errors, tab
 * switches, bottom-bar setup and class type lists. Presenter and Model add no methods of their
 * own.
 */
package com.drarorel.eduteachsys.ui.main.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;

import java.io.Serializable;
import java.util.List;

public interface MainContract {
    interface Presenter {

    }

    interface View extends IBaseView {

        /**
         * 显示获取到的首页数据
         */
        void showData(JsonData jsonData);

        /**
         * 数据获取失败时提示
         */
        void setError(Throwable e);

        void switchTab(int index);

        void initBottomBar();

        void showTypeList(List<ClassTypeModel> typeModelList);
    }

    interface Model extends Serializable {

    }
}
