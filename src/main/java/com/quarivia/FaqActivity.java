/*
 * Shows a scrolling list of FAQ entries that it reads once from the Firestore "Faqs" collection.
 * onCreate links a RecyclerView to a FaqAdapter built over faqArrayList, shows a progress dialog,
 * then calls readFaqs. The completion callback refills that same list, tells the adapter to
 * redraw, and dismisses the dialog whether the read succeeds or fails.
 */
package com.quarivia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quarivia.Adapter.FaqAdapter;
import com.quarivia.Models.Faq;

import java.util.ArrayList;

public class FaqActivity extends AppCompatActivity {

    private RecyclerView Faq_List;
    public ProgressDialog mProgressDialog;

    LinearLayoutManager layoutManager;
    private FaqAdapter faqAdapter;
    ArrayList<Faq> faqArrayList;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        Faq_List = findViewById(R.id.faq_list);

        layoutManager = new LinearLayoutManager(this);
        Faq_List.setLayoutManager(layoutManager);
        Faq_List.setHasFixedSize(false);
        faqArrayList = new ArrayList<>();
        // readFaqs changes this list in place and then calls notifyDataSetChanged, so the field
        // must keep pointing at the list given to the adapter here.
        faqAdapter = new FaqAdapter(this, faqArrayList);

        Faq_List.setAdapter(faqAdapter);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Loading");
        mProgressDialog.setMessage("Loading");
        // The dialog blocks the screen until the fetch ends.
        mProgressDialog.show();
        // Touches outside the dialog cannot close it early, so the user waits until one of the
        // callback branches dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);

        readFaqs();
    }

    private void readFaqs() {

        db.collection("Faqs")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Clearing first keeps the list equal to the query result even if it
                            // already held entries.
                            faqArrayList.clear();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // Firestore maps each document's fields onto a Faq, and the
                                // entries keep the order the unordered query returns them in.
                                Faq faq = document.toObject(Faq.class);
                                faqArrayList.add(faq);
                            }
                            faqAdapter.notifyDataSetChanged();
                            mProgressDialog.dismiss();
                        } else {
                            // The list and the adapter are left untouched on failure, so the
                            // screen stays empty, but the dialog is still dismissed so the user is
                            // not stuck behind it.
                            Log.d("ContentValues", "Error getting documents: ", task.getException());
                            mProgressDialog.dismiss();
                            Toast.makeText(FaqActivity.this, "Could not load FAQs", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
