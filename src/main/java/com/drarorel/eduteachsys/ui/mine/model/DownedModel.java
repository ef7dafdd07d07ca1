/*
 * Empty Serializable model for the DownedContract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.DownedContract;

public class DownedModel implements DownedContract.Model {
    public DownedModel() {
    }
}
