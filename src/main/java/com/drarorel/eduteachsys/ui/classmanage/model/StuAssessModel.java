/*
 * StuAssessContract Model with no fields or methods of its own.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.StuAssessContract;

public class StuAssessModel implements StuAssessContract.Model {
}
