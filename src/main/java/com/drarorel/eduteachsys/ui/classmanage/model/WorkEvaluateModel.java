/*
 * Empty implementation of WorkEvaluateContract.Model that adds no fields or methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.WorkEvaluateContract;

public class WorkEvaluateModel implements WorkEvaluateContract.Model {
}
