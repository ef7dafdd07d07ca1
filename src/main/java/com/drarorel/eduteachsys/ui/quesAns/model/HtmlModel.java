/*
 * Model of the HTML contract; it adds nothing beyond being serializable.
 */
package com.drarorel.eduteachsys.ui.quesAns.model;

import com.drarorel.eduteachsys.ui.quesAns.contract.HtmlContract;

public class HtmlModel implements HtmlContract.Model{
     
}
