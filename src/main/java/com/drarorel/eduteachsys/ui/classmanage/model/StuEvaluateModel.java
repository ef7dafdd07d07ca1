/*
 * StuEvaluateContract Model with no fields or methods of its own.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.StuEvaluateContract;

public class StuEvaluateModel implements StuEvaluateContract.Model {
}
