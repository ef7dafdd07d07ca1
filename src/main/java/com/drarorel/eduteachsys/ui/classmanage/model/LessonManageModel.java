/*
 * Empty Model for LessonManageContract; it adds no fields or methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.LessonManageContract;

public class LessonManageModel implements LessonManageContract.Model {
}
