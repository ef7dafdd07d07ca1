/*
 * Empty implementation of MissionDetailContract.Model, declaring no fields or methods.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.MissionDetailContract;

public class MissionDetailModel implements MissionDetailContract.Model {
}
