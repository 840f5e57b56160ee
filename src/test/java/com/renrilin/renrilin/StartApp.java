/*
 * Renders the app's first screen without a device by running it as a test. No Backend rule is
 * declared here, so requests go to whatever RestClient resolves the API base URL to when the test
 * starts. Native graphics mode makes View.draw produce real pixels for the PNG. Readiness is
 * judged by the first shown RecyclerView that has items, not by any particular screen or view id.
 */
package com.renrilin.renrilin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.ui.login.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app (README: "Start the app"): launches SplashScreenActivity
 * against the backend replacement at the API base URL, follows it to MainActivity, waits until the
 * first tab is filled from the server, writes target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric does not follow startActivity, so the splash's next intent is taken and
        // MainActivity is built from it by hand.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // Backend.await gives the first server answer about ten seconds to fill a list before the
        // test fails.
        Backend.await(() -> filled(root));
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window,
        // including system bars if any.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * A depth-first search: a shown RecyclerView answers for its whole subtree, and other view
     * groups are searched child by child until one answers true.
     */
    private static boolean filled(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A list that is shown but has no adapter or no items yet counts as not filled, so the
            // wait keeps going.
            return adapter != null && adapter.getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (filled(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Prints in pre-order, so the output follows the view tree from top to bottom; any TextView
     * subclass counts, and hidden or empty ones are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
