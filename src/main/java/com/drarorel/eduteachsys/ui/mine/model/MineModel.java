/*
 * Empty Serializable model for the MineContract, holding no state.
 */
package com.drarorel.eduteachsys.ui.mine.model;

import com.drarorel.eduteachsys.ui.mine.contract.MineContract;

public class MineModel implements MineContract.Model{


    public MineModel() {
    }

}
