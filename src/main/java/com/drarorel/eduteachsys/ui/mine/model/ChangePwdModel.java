/*
 * Empty Serializable model for the change-password contract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.ChangePwdContract;

public class ChangePwdModel implements ChangePwdContract.Model {
    public ChangePwdModel() {
    }
}
