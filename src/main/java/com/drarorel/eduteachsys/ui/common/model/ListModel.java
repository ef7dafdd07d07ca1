/*
 * A model for the list contract that holds no state and adds nothing to the interface.
 */
package com.drarorel.eduteachsys.ui.common.model;

import com.drarorel.eduteachsys.ui.common.contract.ListContract;

public class ListModel implements ListContract.Model {

    public ListModel() {
    }
}
