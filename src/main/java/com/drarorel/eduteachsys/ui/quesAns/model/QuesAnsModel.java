/*
 * Q&A screen model; it declares nothing beyond being serializable.
 */
package com.drarorel.eduteachsys.ui.quesAns.model;

import com.drarorel.eduteachsys.ui.quesAns.contract.QuesAnsContract;

public class QuesAnsModel implements QuesAnsContract.Model{
     
}
