/*
 * Empty implementation of MissionMutiDetailWorkContract.Model, declaring no fields or methods.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.MissionMutiDetailWorkContract;

public class MissionMutiDetailWorkModel implements MissionMutiDetailWorkContract.Model {
}
