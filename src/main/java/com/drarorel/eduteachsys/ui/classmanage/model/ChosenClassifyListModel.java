package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.ChosenClassifyListContract;

/**
 * 选课归类 ChosenClassifyListModel
 */

public class ChosenClassifyListModel implements ChosenClassifyListContract.Model {
}
