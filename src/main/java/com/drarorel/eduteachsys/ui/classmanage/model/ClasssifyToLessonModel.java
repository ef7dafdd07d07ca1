package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.ClasssifyToLessonContract;

/**
 * 选课归类 ClasssifyToLessonModel
 */

public class ClasssifyToLessonModel implements ClasssifyToLessonContract.Model
{
}
