/*
 * Empty class whose only role is to fill AssignStuWorkContract.Model.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.AssignStuWorkContract;

public class AssignStuWorkModel implements AssignStuWorkContract.Model {
}
