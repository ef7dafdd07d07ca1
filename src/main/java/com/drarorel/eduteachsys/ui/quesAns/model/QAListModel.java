package com.drarorel.eduteachsys.ui.quesAns.model;

import com.drarorel.eduteachsys.ui.quesAns.contract.QAListContract;

/**
 * Declares no fields or methods. Serializable only through QAListContract.Model.
 */
public class QAListModel implements QAListContract.Model{

}
