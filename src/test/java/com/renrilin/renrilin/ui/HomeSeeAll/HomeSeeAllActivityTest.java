/*
 * Opens HomeSeeAllActivity from each Home section link under Robolectric and checks its title,
 * list counts and row clicks against the home data the server serves. open() takes the intent
 * MainActivity last started, builds the screen from it and waits for the loading shimmer to hide,
 * so it must follow the click that starts that screen. row() lays a list out before reading a row,
 * because view holders exist only after layout. The second test makes one page request fail and
 * checks that a later scroll asks for that page again.
 */
package com.renrilin.renrilin.ui.HomeSeeAll;

import static com.renrilin.renrilin.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.Testing.HomeCompEssentialsAdapter;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.HomeDataNew;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * The see-all screen in the four modes the Home tab opens it in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSeeAllActivityTest {

    @Rule
    public Backend backend = new Backend();


    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns zero when no adapter is set yet, so a list that never loaded counts as empty instead
     * of throwing.
     */
    private static int count(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = list(a, id).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Each call consumes one started intent, so calls must match clicks one to one.
     */
    private static HomeSeeAllActivity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeSeeAllActivity.class.getName(), intent.getComponent().getClassName());
        HomeSeeAllActivity all = Robolectric.buildActivity(HomeSeeAllActivity.class, intent).setup().get();
        // A shimmer set to GONE is taken as the sign that loading has finished.
        Backend.await(() -> all.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        return all;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_hometitle)).getText().toString();
    }

    /** The row at position, after laying the list out. */
    private static View row(RecyclerView r, int position) {
        // Measures the list exactly 1000 wide and at most 4000 tall so the early rows are bound.
        // For a row outside that height, findViewHolderForAdapterPosition returns null and reading
        // itemView throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1000, r.getMeasuredHeight());
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fourModesListWhatTheHomeSectionsLink() throws Exception {
        backend.signUp("all@test.com");
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        // Marks Home's first visit as done before the activity is built.
        settings.saveString("RENRILIN_HOMEFIRSTTIME", "yes");
        String token = settings.getString("RENRILIN_ACCESS_TOKEN");
        HomeDataNew served = RestClient.getService().getHomeDatanew(token, new HashMap<>()).execute().body();
        int essentials = served.getEssential().size();
        // Completing the first essential splits Today's Essentials into one completed row and
        // essentials - 1 pending rows.
        Backend.complete(0, served.getEssential().get(0).getId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The other-sections list getting an adapter is taken as Home having loaded.
        Backend.await(() -> list(main, R.id.mrecylerViewOther).getAdapter() != null);

        click(main.findViewById(R.id.txt_seeallfeatured));
        HomeSeeAllActivity featured = open(main);
        assertEquals("Featured", title(featured));
        assertEquals(served.getFeatured().size(), count(featured, R.id.recycler_incomp));
        // Featured mode hides the completed section.
        assertEquals(View.GONE, featured.findViewById(R.id.ll_complete).getVisibility());
        click(row(list(featured, R.id.recycler_incomp), 0));
        Intent item = shadowOf(featured).getNextStartedActivity();
        assertEquals(IntroExploreActivity.class.getName(), item.getComponent().getClassName());
        assertEquals((int) served.getFeatured().get(0).getId(), item.getIntExtra("activityId", -1));

        click(main.findViewById(R.id.txt_seeallessential));
        HomeSeeAllActivity today = open(main);
        assertEquals("Today's Essentials", title(today));
        // For example, with 4 served essentials, 3 stay pending and 1 shows as completed.
        assertEquals(essentials - 1, count(today, R.id.recycler_incomp));
        assertEquals(1, count(today, R.id.recycler_comp));
        // another completed list (as a second see-all builds one) leaves this one's rows as they are
        new HomeCompEssentialsAdapter(today, new ArrayList<>(), null, 0, 2);
        click(row(list(today, R.id.recycler_comp), 0));
        Intent completed = shadowOf(today).getNextStartedActivity();
        // A completed row reopens its activity at pageNo 1 and marks it as essential.
        assertEquals(1, completed.getIntExtra("pageNo", 0));
        assertTrue(completed.getBooleanExtra("isEssential", false));

        // Row 1 of the other sections is the second category, so the screen is titled with
        // category 1's name.
        click(row(list(main, R.id.mrecylerViewOther), 1).findViewById(R.id.txt_seeall_others));
        HomeSeeAllActivity body = open(main);
        assertEquals(served.getCategory().get(1).getName(), title(body));
        assertEquals(5, count(body, R.id.recycler_incomp)); // the first page
        // Home's featured card still opens its own activity, not the see-all list's at that place.
        click(row(list(main, R.id.mrecylerViewfeatured), 0));
        assertEquals((int) served.getFeatured().get(0).getId(), shadowOf(main).getNextStartedActivity().getIntExtra("activityId", -1));

        // Tag chips open the see-all screen directly, titled by the matching quick-find name.
        click(row(list(main, R.id.mRecyclerViewTags), 1));
        HomeSeeAllActivity tag = open(main);
        assertEquals(served.getQuickFind().get(1).getName(), title(tag));
        assertTrue(count(tag, R.id.recycler_incomp) > 0);
        // rl_notxt stays hidden because the tag list is not empty.
        assertEquals(View.GONE, tag.findViewById(R.id.rl_notxt).getVisibility());
    }

    @Test
    public void categoryScrolledToTheEndAppendsTheNextPage() throws Exception {
        // No account is signed up in this test; only Home's first-time flag is set.
        new AppSettings(RuntimeEnvironment.getApplication()).saveString("RENRILIN_HOMEFIRSTTIME", "yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> list(main, R.id.mrecylerViewOther).getAdapter() != null);
        click(row(list(main, R.id.mrecylerViewOther), 1).findViewById(R.id.txt_seeall_others));
        HomeSeeAllActivity body = open(main);
        assertEquals(5, count(body, R.id.recycler_incomp));
        // A page that could not be fetched is asked for again at the next scroll to the end.
        String url = System.getProperty("api.base.url");
        // Port 1 on the loopback address refuses connections, so the page request made by
        // scrolling to row 4 fails and an alert shows.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        list(body, R.id.recycler_incomp).smoothScrollToPosition(4);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Restored before the next scroll so the retry reaches the real server; 8 rows means the
        // retried page added 3 to the first 5.
        System.setProperty("api.base.url", url);
        list(body, R.id.recycler_incomp).smoothScrollBy(0, 100);
        Backend.await(() -> count(body, R.id.recycler_incomp) == 8);
    }
}
