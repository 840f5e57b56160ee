package com.renrilin.renrilin.ui.explore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivityModal;

import java.io.IOException;
import java.time.Duration;

/** Small steps the Explore tests share: a tap, a list's rows, an activity from the backend. */
public class Screens {

    /** Taps and lets the main looper run for a moment (also re-arms ButterKnife's debounce). */
    public static void click(View view) {
        view.performClick();
        pass(100);
    }

    public static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static View row(RecyclerView list, int position) {
        pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static ActivityModal activity(int id) throws IOException {
        return RestClient.getService1().getActivityDetail("", id + "").execute().body();
    }
}
