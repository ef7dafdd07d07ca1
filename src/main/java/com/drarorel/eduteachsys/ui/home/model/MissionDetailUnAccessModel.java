/*
 * Empty implementation of MissionDetailUnAccessContract.Model, declaring no fields or methods.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.MissionDetailUnAccessContract;

public class MissionDetailUnAccessModel implements MissionDetailUnAccessContract.Model {
}
