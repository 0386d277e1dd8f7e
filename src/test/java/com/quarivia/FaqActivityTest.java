package com.quarivia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    private RecyclerView open(String data) throws Exception {
        FirebaseStandIn.load(data);
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // Runs the work the load posted to the main looper before anything is asserted.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.mProgressDialog.isShowing());
        return activity.findViewById(R.id.faq_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void everyFaqIsARowAndTheDialogCloses() throws Exception {
        // Rows are read as laid-out children and expected in the order the documents appear in the
        // data.
        RecyclerView list = open("{firestore: {Faqs: {a: {question: 'Q1', answer: 'A1'}, b: {question: 'Q2', answer: 'A2'}}}}");
        assertEquals(2, list.getChildCount());
        assertEquals("Q1", text(list.getChildAt(0), R.id.question));
        assertEquals("A1", text(list.getChildAt(0), R.id.answer));
        assertEquals("Q2", text(list.getChildAt(1), R.id.question));
        assertEquals("A2", text(list.getChildAt(1), R.id.answer));
    }

    @Test
    public void anEmptyCollectionGivesAnEmptyList() throws Exception {
        // With no firestore key at all, the adapter must still exist with zero items and the
        // dialog must still close.
        assertEquals(0, open("{}").getAdapter().getItemCount());
    }
}
