/*
 * Empty Serializable model for the download-management contract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.DownManageContract;

public class DownManageModel implements DownManageContract.Model {
    public DownManageModel() {
    }
}
