/*
 * Empty Serializable model for the DowningContract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.DowningContract;

public class DowningModel implements DowningContract.Model {
    public DowningModel() {
    }
}
