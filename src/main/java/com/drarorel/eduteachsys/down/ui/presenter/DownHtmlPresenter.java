/*
 * Converts stored HTML rows into the menu models the catalog view displays, one model per row and
 * in the same order.
 */
package com.drarorel.eduteachsys.down.ui.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.down.ui.contract.DownHtmlContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;

import java.util.ArrayList;
import java.util.List;

public class DownHtmlPresenter extends BasePresenter<DownHtmlContract.View> implements DownHtmlContract.Presenter {

    public DownHtmlPresenter(Context mContext, DownHtmlContract.View iView) {
        super(mContext, iView);
    }

    @Override
    public List<ClassesDetailMenuModel> transFormHtml(List<HtmlEntity> mHtmlList) {
        // Each model copies content, catalog code, parent code, show number and progress status
        // straight across, and the row's HTML name becomes the catalog name. Nothing is sorted or
        // filtered. An empty input gives an empty list, and a null input throws.
        List<ClassesDetailMenuModel> menuModels = new ArrayList<>();
        for (int i = 0; i < mHtmlList.size(); i++) {
            ClassesDetailMenuModel classesDetailMenuModel = new ClassesDetailMenuModel();
            classesDetailMenuModel.setContent(mHtmlList.get(i).getContent());
            classesDetailMenuModel.setCatalogCode(mHtmlList.get(i).getCatalogCode());
            classesDetailMenuModel.setCatalogName(mHtmlList.get(i).getHtmlName());
            classesDetailMenuModel.setParentCode(mHtmlList.get(i).getParentCode());
            classesDetailMenuModel.setShowNumber(mHtmlList.get(i).getShowNumber());
            classesDetailMenuModel.setProgressStatus(mHtmlList.get(i).getProgressStatus());
            menuModels.add(classesDetailMenuModel);
        }
        return menuModels;
    }
}
