/*
 * Robolectric tests for the profile screen and the edit-profile screen it opens. Each test loads
 * one signed-in user u1 with Firestore user and points documents, adds optional Realtime Database
 * history through the data argument, builds ProfileActivity and drains the main looper before
 * reading views. They cover the shown points and history rows, the empty-history view, history
 * arriving after destruction, the share intent and the edit round trip.
 */
package com.quarivia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Has no outer braces: open wraps it as "{" + USER + data + "}", so data must be empty or
     * begin with a comma.
     */
    private static final String USER = "auth: {uid: 'u1'}, firestore: {Users: {u1: {name: 'Ravi', my_referral_id: 'R9'}},"
            + " UserPoints: {u1: {daily_points: 3, spin_points: 4, referral_points: 5}}}";

    private ProfileActivity open(String data) throws Exception {
        FirebaseStandIn.load("{" + USER + data + "}");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserPointsAndHistory() throws Exception {
        ProfileActivity activity = open(", database: {UserPointsHistory: {u1: {h1: {points_for: 'Spin', points: 4}}}}");
        assertEquals("Ravi", text(activity.getWindow().getDecorView(), R.id.name));
        // The expected text ends in two spaces, so a change to the label format must keep them.
        assertEquals("My Referral ID #R9  ", text(activity.getWindow().getDecorView(), R.id.referral_id));
        // The three counters come from UserPoints/u1 and are shown as plain numbers.
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.daily_points));
        assertEquals("4", text(activity.getWindow().getDecorView(), R.id.spin_points));
        assertEquals("5", text(activity.getWindow().getDecorView(), R.id.referral_points));
        RecyclerView list = activity.findViewById(R.id.points_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_text_layout).getVisibility());
        // The single history entry h1 must give exactly one row.
        assertEquals(1, list.getChildCount());
        assertEquals("Spin", text(list.getChildAt(0), R.id.points_for));
        assertFalse(activity.mProgressDialog.isShowing());
    }

    @Test
    public void aClosedProfileGetsNoMoreHistory() throws Exception {
        FirebaseStandIn.load("{" + USER + ", database: {UserPointsHistory: {u1: {h1: {points: 4}}}}}");
        // The activity is created and destroyed before the looper runs, so the history read
        // completes only after onDestroy, and the list must stay empty: late results must not
        // reach it.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).create().destroy().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.userPointsHistoryList.isEmpty());
    }

    @Test
    public void noHistoryShowsTheNoHistoryView() throws Exception {
        // Empty data adds no database key, so UserPointsHistory/u1 is absent.
        ProfileActivity activity = open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_text_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.points_list).getVisibility());
    }

    @Test
    public void shareSendsTheReferralId() throws Exception {
        ProfileActivity activity = open("");
        activity.findViewById(R.id.share).performClick();
        shadowOf(getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the end of the shared text is pinned, so what comes before "My Referral ID is R9"
        // may change.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("My Referral ID is R9"));
    }

    @Test
    public void editProfileRefusesAnEmptyNameAndSavesAChangedOne() throws Exception {
        ProfileActivity profile = open("");
        profile.findViewById(R.id.profile_edit_profile).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        // Robolectric does not launch started activities, so the captured intent is replayed into
        // a new EditProfileActivity.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        shadowOf(getMainLooper()).idle();
        TextView name = activity.findViewById(R.id.edit_name);
        assertEquals("Ravi", name.getText().toString());

        name.setText("");
        activity.findViewById(R.id.save).performClick();
        shadowOf(getMainLooper()).idle();
        // An empty name must toast and keep the screen open.
        assertEquals("Fill all Details", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        name.setText("Ravi Kumar");
        activity.findViewById(R.id.save).performClick();
        shadowOf(getMainLooper()).idle();
        // The screen finishes only once the update completes, which idling lets run.
        assertTrue(activity.isFinishing());
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Ravi Kumar", text(profile.getWindow().getDecorView(), R.id.name));
    }
}
