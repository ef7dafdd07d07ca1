/*
 * Empty Model implementation that is Serializable only through AllClassContract.Model.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import com.drarorel.eduteachsys.ui.classes.contract.AllClassContract;

public class AllClassModel implements AllClassContract.Model {
}
