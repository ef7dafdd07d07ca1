/*
 * Declares no members of its own; it only fills the Model role.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.EvaluateResultContract;

public class EvaluateResultModel implements EvaluateResultContract.Model {
}
