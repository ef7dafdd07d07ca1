/*
 * Empty Model for PassedStuWorkContract; it adds no fields or methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.PassedStuWorkContract;

public class PassedStuWorkModel implements PassedStuWorkContract.Model {
}
