/*
 * Empty Model for SearchStuArticalContract; it adds no fields or methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.SearchStuArticalContract;

public class SearchStuArticalModel implements SearchStuArticalContract.Model {
}
