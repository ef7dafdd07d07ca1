package com.drarorel.eduteachsys.down.ui.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;

import java.io.Serializable;
import java.util.List;

/**
 * Offline course reader contract. The presenter turns the stored pages into menu entries.
 */
public interface DownHtmlContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
        List<ClassesDetailMenuModel> transFormHtml(List<HtmlEntity> htmlList);
    }
}
