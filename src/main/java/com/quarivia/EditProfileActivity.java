/*
 * Edits the signed-in user's display name. onCreate takes the uid from FirebaseAuth, reads
 * Users/<uid> from Firestore asynchronously to prefill the field, and the Save button writes the
 * new text with an update of the name field, closing the screen once that write succeeds. Both
 * listeners share the uid and Firestore instance held in fields.
 */
package com.quarivia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quarivia.Models.Users;

/**
 * Shows the signed-in user's name from "Users/<uid>" and saves the edited name back to it.
 */
public class EditProfileActivity extends AppCompatActivity {

    private EditText Name;
    private Button Save;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Requires a signed-in user: with none, getCurrentUser is null and this line throws.
        user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Name = findViewById(R.id.edit_name);
        Save = findViewById(R.id.save);

        db.collection("Users").document(user_id).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // The field is prefilled only when the read succeeds and the document
                        // exists; otherwise it keeps the layout's contents.
                        if (task.isSuccessful() && task.getResult().exists()) {
                            Users users = task.getResult().toObject(Users.class);
                            Name.setText(users.getName());
                        }
                    }
                });

        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = Name.getText().toString();
                // Only an empty string is refused; a name of spaces passes and is saved.
                if (!name.isEmpty()) {
                    // update changes just the name field and fails on a missing document, in which
                    // case the screen stays open with no message.
                    db.collection("Users").document(user_id).update("name", name)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        finish();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(EditProfileActivity.this, "Fill all Details", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
