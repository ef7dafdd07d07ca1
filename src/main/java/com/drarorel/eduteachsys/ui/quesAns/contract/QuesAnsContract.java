package com.drarorel.eduteachsys.ui.quesAns.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * MVP contract for the question-and-answer screen. The model must stay Serializable.
 */
public interface QuesAnsContract{

   interface View extends IBaseView{

   }

   interface Model extends Serializable{
     
   }
     
   interface Presenter{}
     
}
