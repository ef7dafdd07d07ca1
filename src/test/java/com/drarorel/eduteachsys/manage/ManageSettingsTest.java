/*
 * Drives the seeded course's manage screen into its review-round and share-permission screens,
 * changes each choice and confirms it. It then reopens the same screen from the still-open manage
 * activity to check that the choice comes back. Each test starts from manage(), so login and
 * navigation come from ManageTestCase.
 */
package com.drarorel.eduteachsys.manage;

import android.widget.RadioGroup;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PublicRoundSetActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.SharePermissionSetActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Public review rounds (kept on the device: the shipped presenter calls nothing) and share permission. */
public class ManageSettingsTest extends ManageTestCase {

    @Test
    public void reviewRoundsAreKeptForTheNextVisit() {
        LessonManageActivity manage = manage("七年级数学");
        click(manage.findViewById(R.id.rl_round_set));
        PublicRoundSetActivity rounds = opened(PublicRoundSetActivity.class);
        RadioGroup group = rounds.findViewById(R.id.rg_round_set);
        // Checking the starting choice first makes the final assertion prove a change rather than
        // a value that was already set.
        assertEquals(R.id.rb_round_one, group.getCheckedRadioButtonId());
        click(rounds.findViewById(R.id.rb_round_two));
        click(rounds.findViewById(R.id.btn_ensure));
        assertEquals("已设置为2轮公评", toast());
        // Confirming both reports the choice and closes the screen, which is why the manage
        // activity's row can be tapped again below.
        assertTrue(rounds.isFinishing());

        click(manage.findViewById(R.id.rl_round_set));
        RadioGroup again = opened(PublicRoundSetActivity.class).findViewById(R.id.rg_round_set);
        assertEquals(R.id.rb_round_two, again.getCheckedRadioButtonId());
    }

    @Test
    public void sharePermissionIsKeptForTheNextVisit() {
        LessonManageActivity manage = manage("七年级数学");
        click(manage.findViewById(R.id.rl_share_permission));
        SharePermissionSetActivity share = opened(SharePermissionSetActivity.class);
        RadioGroup group = share.findViewById(R.id.rg_permission_set);
        assertEquals(R.id.rb_share_yes, group.getCheckedRadioButtonId());
        click(share.findViewById(R.id.rb_share_no));
        // Unlike the rounds screen, ticking a share option toasts at once, before anything is
        // confirmed.
        assertEquals("不允许", toast());
        click(share.findViewById(R.id.btn_ensure));
        assertEquals("已设置为不允许分享", toast());
        assertTrue(share.isFinishing());

        click(manage.findViewById(R.id.rl_share_permission));
        SharePermissionSetActivity again = opened(SharePermissionSetActivity.class);
        assertEquals(R.id.rb_share_no, ((RadioGroup) again.findViewById(R.id.rg_permission_set)).getCheckedRadioButtonId());
        // Ticking the other option on the reopened screen checks that its listener still toasts
        // after the saved choice has been restored.
        click(again.findViewById(R.id.rb_share_yes));
        assertEquals("允许", toast());
    }
}
