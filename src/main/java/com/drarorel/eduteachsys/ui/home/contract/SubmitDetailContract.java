/*
 * Empty contract: View, Presenter and Model declare no methods, and View is also Serializable.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface SubmitDetailContract {
    interface View extends IBaseView , Serializable{


    }
    interface Presenter{

    }
    interface Model extends Serializable{
    }
}
