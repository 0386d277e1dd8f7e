/*
 * Shows the signed-in user's profile: the picture, name and referral ID from the Firestore "Users"
 * document, the point totals from "UserPoints", and a live points-history list from the Realtime
 * Database node UserPointsHistory/<uid>. onCreate reads the uid first because every read and the
 * share action are keyed by it. readPointsHistory attaches the history listener, and onDestroy
 * removes it through the stored mUserPointsHistoryListener. Each tap on Share reads the Users
 * document again to put the referral ID into a plain-text share intent.
 */
package com.quarivia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quarivia.Adapter.PointsAdapter;
import com.quarivia.Models.UserPoints;
import com.quarivia.Models.UserPointsHistory;
import com.quarivia.Models.Users;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends AppCompatActivity {

    private RecyclerView Points_List;
    private CircleImageView Profile_Image;
    private TextView Name, Daily_Points, Spin_Points, Referral_Points, Referral_Id;
    private ImageButton Edit_Profile;
    private RelativeLayout No_Text;
    private FloatingActionButton Share;
    public ProgressDialog mProgressDialog;

    /**
     * The adapter is built over this list, and onDataChange refills it in place before notifying
     * the adapter.
     */
    List<UserPointsHistory> userPointsHistoryList;

    LinearLayoutManager layoutManager;
    private PointsAdapter pointsAdapter;

    /**
     * The reference and the listener are kept as fields so that onDestroy can detach the exact
     * listener that was attached.
     */
    private DatabaseReference mUserPointsHistoryDatabase;
    private ValueEventListener mUserPointsHistoryListener;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Lock the screen orientation to portrait only
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        mUserPointsHistoryDatabase = FirebaseDatabase.getInstance().getReference().child("UserPointsHistory").child(user_id);
        // keepSynced(true) makes the Realtime Database client keep a local copy of this node up to
        // date, so the history can come from the cache.
        mUserPointsHistoryDatabase.keepSynced(true);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Loading");
        mProgressDialog.setMessage("Loading");
        // Three separate loads each dismiss this dialog, and the first to succeed closes it, as
        // does a cancelled history read.
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);

        Points_List = findViewById(R.id.points_list);
        Share = findViewById(R.id.share);

        No_Text = findViewById(R.id.no_text_layout);
        Edit_Profile = findViewById(R.id.profile_edit_profile);

        Profile_Image = findViewById(R.id.profile_image);
        Name = findViewById(R.id.name);
        Referral_Id = findViewById(R.id.referral_id);
        Daily_Points = findViewById(R.id.daily_points);
        Spin_Points = findViewById(R.id.spin_points);
        Referral_Points = findViewById(R.id.referral_points);

        Edit_Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent editprofile = new Intent(ProfileActivity.this, EditProfileActivity.class);
                startActivity(editprofile);
            }
        });

        userPointsHistoryList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);

        Points_List.setLayoutManager(layoutManager);
        Points_List.setHasFixedSize(false);

        pointsAdapter = new PointsAdapter(this, userPointsHistoryList);

        Points_List.setAdapter(pointsAdapter);

        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document is read again on each tap rather than reused from the profile load,
                // so the ID shared is the one stored at tap time. If the read fails or the
                // document does not exist, the tap does nothing.
                db.collection("Users").document(user_id).get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    if (document.exists()) {
                                        Users users = document.toObject(Users.class);

                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        // For a referral ID of AB12, the message ends with "My
                                        // Referral ID is AB12".
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Download IPL Toss Prediction at " +
                                                "https://play.google.com/store/apps/details?id=com.quarivia " +
                                                "My Referral ID is " + users.getMy_referral_id());
                                        sendIntent.setType("text/plain");
                                        startActivity(sendIntent);
                                    }
                                }
                            }
                        });
            }
        });

        readPointsHistory();

        db.collection("Users").document(user_id).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // The isDestroyed check keeps Glide from being started with an
                            // activity that has already been destroyed, which Glide refuses.
                            if (document.exists() && !isDestroyed()) {
                                Users users = document.toObject(Users.class);

                                Glide.with(ProfileActivity.this).load(users.getProfile_image())
                                        .placeholder(R.drawable.profile_placeholder)
                                        .into(Profile_Image);
                                Name.setText(users.getName());
                                Referral_Id.setText("My Referral ID #" + users.getMy_referral_id() + "  ");
                                // The dialog closes here only when the document exists. Otherwise
                                // it waits for one of the other loads to close it.
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                });

        // This read sets only text views and has no isDestroyed check. A missing document or a
        // failed read leaves the totals at their layout defaults.
        db.collection("UserPoints").document(user_id).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                UserPoints userPoints = document.toObject(UserPoints.class);
                                // Appending "" builds a String, so setText receives text whatever
                                // type the getter returns.
                                Daily_Points.setText(userPoints.getDaily_points() + "");
                                Spin_Points.setText(userPoints.getSpin_points() + "");
                                Referral_Points.setText(userPoints.getReferral_points() + "");
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    private void readPointsHistory() {

        // The empty-state view is shown first and is swapped for the list only when a snapshot has
        // at least one child.
        No_Text.setVisibility(View.VISIBLE);
        Points_List.setVisibility(View.GONE);

        // This listener stays attached until the screen is destroyed and fires again on every
        // change to the node, so the list is rebuilt from scratch each time.
        mUserPointsHistoryListener = mUserPointsHistoryDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                userPointsHistoryList.clear();
                for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {

                    // Each child is mapped onto UserPointsHistory, and the rows follow the order
                    // the database returns the children in, which by default is key order.
                    UserPointsHistory userPointsHistory = npsnapshot.getValue(UserPointsHistory.class);
                    userPointsHistoryList.add(userPointsHistory);
                }
                // Views switch only toward the list here; nothing in this callback makes No_Text
                // visible again.
                if (!userPointsHistoryList.isEmpty()) {
                    No_Text.setVisibility(View.GONE);
                    Points_List.setVisibility(View.VISIBLE);
                }
                pointsAdapter.notifyDataSetChanged();
                // This runs on every change to the node. After the first call the dialog is
                // already closed, so later dismissals change nothing that can be seen.
                mProgressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                mProgressDialog.dismiss();
                Toast.makeText(ProfileActivity.this, "Could not load points history", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops later database changes from reaching the views and adapter of this
        // destroyed screen.
        mUserPointsHistoryDatabase.removeEventListener(mUserPointsHistoryListener);
    }
}
