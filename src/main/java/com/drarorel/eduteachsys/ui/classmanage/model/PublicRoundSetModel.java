/*
 * Empty Model for PublicRoundSetContract; it adds no fields or methods of its own.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.PublicRoundSetContract;

public class PublicRoundSetModel implements PublicRoundSetContract.Model{
}
