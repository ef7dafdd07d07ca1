/*
 * Empty class whose only role is to fill LessonManageContract.Model.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.LessonManageContract;

public class ClassManageModel implements LessonManageContract.Model {
}
