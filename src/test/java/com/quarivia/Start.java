package com.quarivia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import predict.PredictionServer;

/**
 * The README's start command: runs the app in Robolectric, its host here, with the Firebase
 * stand-in loaded from stubs/firebase-data.json and the prediction stand-in on loopback, starts
 * the launcher activity (or the screen named by -Dscreen) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so the command must run from the folder
        // holding stubs/.
        FirebaseStandIn.load(new String(Files.readAllBytes(Paths.get("stubs/firebase-data.json")), StandardCharsets.UTF_8));
        new PredictionServer().useAsProxy();

        Context context = RuntimeEnvironment.getApplication();
        // An empty property means the launcher; a name without a dot gets the com.quarivia prefix,
        // so FaqActivity and com.quarivia.FaqActivity open the same class.
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, screen.contains(".") ? screen : "com.quarivia." + screen);
        // Robolectric needs the class itself, so the component name from either intent is loaded
        // by reflection; a class that is not an Activity fails in asSubclass.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Idled once, so only work already posted to the main looper shows; replies from other
        // threads may not be in yet.
        shadowOf(getMainLooper()).idle();

        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with its whole subtree, so only visible text is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A view without an id prints no name; an empty TextView prints its hint in
            // parentheses, so an empty field hinted Name prints "(Name)" and one with no hint
            // prints "(null)".
            String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "(" + textView.getHint() + ")";
            System.out.println(view.getClass().getSimpleName() + id + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
