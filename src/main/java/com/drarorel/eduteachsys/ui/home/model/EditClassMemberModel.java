/*
 * Declares no members of its own; it only fills the Model role.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.EditClassMemberContract;

public class EditClassMemberModel implements EditClassMemberContract.Model {
}
