/*
 * Empty model for the image student-work contract; it holds no state or behavior.
 */
package com.drarorel.eduteachsys.ui.imgwork.model;

import com.drarorel.eduteachsys.ui.imgwork.contract.ImgStuWorkContract;

public class ImgStuWorkModel implements ImgStuWorkContract.Model {

}
