/*
 * Lets the user pick a match day and two teams, shows a logo for each team name typed, and asks a
 * backend over HTTP GET which team is more likely to win the toss. onCreate fills dayList and
 * teamList from string-array resources and attaches them as autocomplete suggestions. dayList also
 * checks the chosen day and turns it into its index, so it must be filled before a click can be
 * handled. A click builds the request URL and calls readPrediction, which queues a Volley
 * StringRequest and, on a reply, shows a dialog with the winning team's logo and name. The
 * progress dialog is shown before the request, and whichever callback runs dismisses it.
 */
package com.quarivia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

public class PredictionActivity extends AppCompatActivity {

    private AutoCompleteTextView Day, Team1, Team2;
    private Button Predict;
    public ProgressDialog mProgressDialog;
    /**
     * Holds the index of the last day sent, as a string. It is written only in the click handler,
     * just before the request.
     */
    private String final_day = "";

    /**
     * dayList serves as the source of the Day suggestions and as the lookup table that turns a
     * chosen day into its position, so its order must follow R.array.Day.
     */
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<String> teamList = new ArrayList<>();
    private ImageView Team1_Pic, Team2_Pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediction);

        Day = findViewById(R.id.day);
        // Created here but shown only when a valid Predict click starts a request.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Predicting");
        mProgressDialog.setMessage("Predicting");

        Team1_Pic = findViewById(R.id.team1_pic);
        Team1 = findViewById(R.id.team_1);
        Team2 = findViewById(R.id.team_2);
        Team2_Pic = findViewById(R.id.team2_pic);

        // setDaySuggestions uses Day, so it must run after Day is found. setTeamSuggestions
        // likewise needs Team1 and Team2 to be assigned first.
        setDaySuggestions();
        Predict = findViewById(R.id.predict);

        setTeamSuggestions();

        Team1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // onTextChanged runs on every keystroke, so the picture changes only when the
                // whole text exactly equals a listed name, including case. Partial or unknown text
                // leaves the last picture in place and does not clear it.
                if (charSequence.toString().equals("Sunrisers Hyderabad")) {
                    Team1_Pic.setImageResource(R.drawable.srh);
                } else if (charSequence.toString().equals("Mumbai Indians")) {
                    Team1_Pic.setImageResource(R.drawable.mi);
                } else if (charSequence.toString().equals("Royal Challengers Bangalore")) {
                    Team1_Pic.setImageResource(R.drawable.rcb);
                } else if (charSequence.toString().equals("Kolkata Knight Riders")) {
                    Team1_Pic.setImageResource(R.drawable.kkr);
                } else if (charSequence.toString().equals("Chennai Super Kings")) {
                    Team1_Pic.setImageResource(R.drawable.csk);
                } else if (charSequence.toString().equals("Delhi Daredevils")) {
                    Team1_Pic.setImageResource(R.drawable.dc);
                } else if (charSequence.toString().equals("Rajasthan Royals")) {
                    Team1_Pic.setImageResource(R.drawable.rr);
                } else if (charSequence.toString().equals("Kings XI Punjab")) {
                    Team1_Pic.setImageResource(R.drawable.kp);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Team2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // This mirrors the Team1 mapping. A team added to one list must be added to the
                // other and to the response mapping in readPrediction.
                if (charSequence.toString().equals("Sunrisers Hyderabad")) {
                    Team2_Pic.setImageResource(R.drawable.srh);
                } else if (charSequence.toString().equals("Mumbai Indians")) {
                    Team2_Pic.setImageResource(R.drawable.mi);
                } else if (charSequence.toString().equals("Royal Challengers Bangalore")) {
                    Team2_Pic.setImageResource(R.drawable.rcb);
                } else if (charSequence.toString().equals("Kolkata Knight Riders")) {
                    Team2_Pic.setImageResource(R.drawable.kkr);
                } else if (charSequence.toString().equals("Chennai Super Kings")) {
                    Team2_Pic.setImageResource(R.drawable.csk);
                } else if (charSequence.toString().equals("Delhi Daredevils")) {
                    Team2_Pic.setImageResource(R.drawable.dc);
                } else if (charSequence.toString().equals("Rajasthan Royals")) {
                    Team2_Pic.setImageResource(R.drawable.rr);
                } else if (charSequence.toString().equals("Kings XI Punjab")) {
                    Team2_Pic.setImageResource(R.drawable.kp);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Predict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is used as typed and is not trimmed. A trailing space makes the day
                // fail the list check, and it is sent inside an encoded team name.
                String final_day_string = Day.getText().toString();
                String team1 = Team1.getText().toString();
                String team2 = Team2.getText().toString();
                // A blank field, or a day that is not in the list, stops the request before any
                // network call. Team names typed rather than chosen from the suggestions still pass.
                if (!team1.isEmpty() && !team2.isEmpty() && dayList.contains(final_day_string)) {
                    // The day is sent as its position in the R.array.Day list, not as text. For
                    // example, the third entry is sent as "2". Reordering that array changes what
                    // the backend receives.
                    final_day = String.valueOf(dayList.indexOf(final_day_string));
                    // The team names are encoded, so a space, comma or slash stays in its part.
                    mProgressDialog.show();
                    // Commas separate the three parts. The day index is made only of digits and
                    // needs no encoding.
                    readPrediction("http://backend-host.example/predict/" + Uri.encode(team1) + "," + Uri.encode(team2) + "," + final_day);
                } else {
                    Toast.makeText(PredictionActivity.this, "Fill all Details", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends a GET to url and treats the whole plain-text body as the name of the predicted team.
     * Volley delivers both callbacks on the main thread, so they update views directly.
     */
    private void readPrediction(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mProgressDialog.dismiss();
                final Dialog matchdialog = new Dialog(PredictionActivity.this);
                matchdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancel turned off, back presses and outside touches are ignored, so only
                // the OK button closes the result.
                matchdialog.setCancelable(false);
                matchdialog.setContentView(R.layout.win_toss_layout);

                TextView Msg = matchdialog.findViewById(R.id.msg);
                ImageView pic = matchdialog.findViewById(R.id.pic);
                // The body is compared exactly. A name not in this chain, or one with extra
                // whitespace, leaves the layout's default image, while the message below still
                // shows the raw response.
                if (response.equals("Sunrisers Hyderabad")) {
                    pic.setImageResource(R.drawable.srh);
                } else if (response.equals("Mumbai Indians")) {
                    pic.setImageResource(R.drawable.mi);
                } else if (response.equals("Royal Challengers Bangalore")) {
                    pic.setImageResource(R.drawable.rcb);
                } else if (response.equals("Kolkata Knight Riders")) {
                    pic.setImageResource(R.drawable.kkr);
                } else if (response.equals("Chennai Super Kings")) {
                    pic.setImageResource(R.drawable.csk);
                } else if (response.equals("Delhi Daredevils")) {
                    pic.setImageResource(R.drawable.dc);
                } else if (response.equals("Rajasthan Royals")) {
                    pic.setImageResource(R.drawable.rr);
                } else if (response.equals("Kings XI Punjab")) {
                    pic.setImageResource(R.drawable.kp);
                }

                // For example, a response of "Rajasthan Royals" shows "Rajasthan Royals has high
                // chance of winning Toss."
                Msg.setText(response + " has high chance of winning Toss.");
                Button ok = matchdialog.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        matchdialog.dismiss();
                    }
                });
                matchdialog.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the stack trace goes to the log, the progress dialog closes and a
                // toast appears. There is no retry, so the user must tap Predict again.
                error.printStackTrace();
                mProgressDialog.dismiss();
                Toast.makeText(PredictionActivity.this, "Prediction failed", Toast.LENGTH_SHORT).show();
            }
        });
        // The request does not run until it is queued. ApplicationController supplies the shared
        // queue it runs on.
        ApplicationController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Copies R.array.Day into dayList in resource order, and a threshold of 1 shows suggestions
     * after the first typed character. It runs once from onCreate; a second call would append
     * duplicates, and indexOf would still return the first position.
     */
    void setDaySuggestions() {
        String[] dayDropdown = getResources().getStringArray(R.array.Day);
        for (int i = 0; i < dayDropdown.length; i++) {
            dayList.add(dayDropdown[i]);
        }
        ArrayAdapter<String> selectList = new ArrayAdapter<String>(this,
                R.layout.single_layout_source, dayList);
        Day.setAdapter(selectList);
        Day.setThreshold(1);
    }

    /**
     * One adapter backs both team fields, so they offer the same suggestions. teamList is used
     * only for suggestions and not to check what was typed.
     */
    void setTeamSuggestions() {
        String[] teamDropdown = getResources().getStringArray(R.array.Team);
        for (int i = 0; i < teamDropdown.length; i++) {
            teamList.add(teamDropdown[i]);
        }
        ArrayAdapter<String> selectList = new ArrayAdapter<String>(this,
                R.layout.single_layout_source, teamList);
        Team1.setAdapter(selectList);
        Team1.setThreshold(1);

        Team2.setAdapter(selectList);
        Team2.setThreshold(1);
    }

}
