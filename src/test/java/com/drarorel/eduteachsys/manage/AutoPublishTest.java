/*
 * Checks that the auto-publish switch on the manage screen shows the server's on state, and that
 * turning it off stores 0 on the server.
 */
package com.drarorel.eduteachsys.manage;

import android.widget.Switch;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The manage screen shows the course's auto-publish state from the server and changes it. */
public class AutoPublishTest extends ManageTestCase {

    @Test
    public void switchShowsServerStateAndTurnsPublishingOff() {
        LessonManageActivity manage = manage("七年级数学");
        Switch sw = manage.findViewById(R.id.sw_stuworks_show);
        // The switch turns on only once the manage info from the server is bound.
        waitFor("manage info", sw::isChecked);

        click(sw);
        waitFor("update", () -> "修改成功".equals(toast()));
        // Turning publishing off is stored on the course as WorkAutoPublish 0.
        assertEquals(0, server.state().course("C-MATH7").WorkAutoPublish);
    }
}
