/*
 * Empty model for the office student-work contract; it holds no state or behavior.
 */
package com.drarorel.eduteachsys.ui.imgwork.model;

import com.drarorel.eduteachsys.ui.imgwork.contract.OfficeStuWorkContract;

public class OfficeStuWorkModel implements OfficeStuWorkContract.Model{

}
