package com.drarorel.eduteachsys.ui.quesAns.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;

import java.io.Serializable;
import java.util.List;

/**
 * MVP contract for the question-and-answer screen. The model must stay Serializable.
 */
public interface QuesAnsContract{

   interface View extends IBaseView{
       /** Every discussion; each list keeps its own. */
       void showDiscussList(List<QAListModel> list);

       /** The course types of the filter drawer. */
       void showScreenTypes(List<ClassTypeModel> types);

       void showErrorView();
   }

   interface Model extends Serializable{
     
   }
     
   interface Presenter{
       void getDiscussList();

       void getScreenTypes();
   }
     
}
