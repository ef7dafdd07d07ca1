/*
 * Empty implementation of SubmitWorkContract.Model, declaring no fields or methods.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.SubmitWorkContract;

public class SubmitWorkModel implements SubmitWorkContract.Model {
}
