/*
 * Empty Model for SharePermissionSetContract; it adds no fields or methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.SharePermissionSetContract;

public class SharePermissionSetModel implements SharePermissionSetContract.Model {
}
