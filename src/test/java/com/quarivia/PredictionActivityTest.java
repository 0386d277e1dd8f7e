package com.quarivia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import predict.PredictionServer;

@RunWith(RobolectricTestRunner.class)
public class PredictionActivityTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a freshly built activity.
     */
    private final PredictionActivity activity = Robolectric.buildActivity(PredictionActivity.class).setup().get();

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Pictures are compared by the drawable resource id Robolectric records, since the drawables
     * themselves can't be compared.
     */
    private int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void filledFieldsSendTheDayIndexAndShowTheAnswer() throws Exception {
        PredictionServer server = new PredictionServer();
        // Setting the proxy properties sends the activity's plain HTTP to this server whatever
        // host its URL names.
        server.useAsProxy();
        type(R.id.day, "Thursday");
        type(R.id.team_1, "Sunrisers Hyderabad");
        type(R.id.team_2, "Mumbai Indians");
        activity.findViewById(R.id.predict).performClick();

        Dialog dialog = null;
        // The reply comes back on another thread, so this polls up to 200 times at 25 ms, about
        // five seconds, idling the looper until the latest dialog is not the progress dialog.
        for (int i = 0; i < 200 && (dialog == null || dialog == activity.mProgressDialog); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals("Sunrisers Hyderabad,Mumbai Indians,3", server.lastPath);
        assertEquals("Mumbai Indians has high chance of winning Toss.",
                ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        assertEquals(R.drawable.mi, picture(dialog.findViewById(R.id.pic)));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyFieldIsRefusedWithAToast() {
        type(R.id.day, "Monday");
        type(R.id.team_1, "Mumbai Indians");
        activity.findViewById(R.id.predict).performClick();
        shadowOf(getMainLooper()).idle();
        // With team_2 left empty the click only shows the toast, so no dialog is ever created.
        assertEquals("Fill all Details", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneCharacterSuggestsAndAnExactTeamNameShowsItsPicture() {
        AutoCompleteTextView day = activity.findViewById(R.id.day);
        type(R.id.day, "T");
        shadowOf(getMainLooper()).idle();
        // One letter already filters: "T" must match two days, Thursday second.
        assertEquals(2, day.getAdapter().getCount());
        assertEquals("Thursday", day.getAdapter().getItem(1));

        type(R.id.team_1, "Kings XI Punjab");
        type(R.id.team_2, "Chennai Super Kings");
        assertEquals(R.drawable.kp, picture(activity.findViewById(R.id.team1_pic)));
        assertEquals(R.drawable.csk, picture(activity.findViewById(R.id.team2_pic)));
        // After the text shrinks to a partial name, the kp picture is still expected.
        type(R.id.team_1, "Kings XI");
        assertEquals(R.drawable.kp, picture(activity.findViewById(R.id.team1_pic)));
    }
}
