/*
 * Runs EndlessRecyclerViewScrollListener on a real RecyclerView with a two-column
 * GridLayoutManager. The view is measured and laid out by hand at 400 by 800 px, because it is
 * never attached to a window. The listener records each page that onLoadMore reports. The test
 * expects one load when a list's end is shown, none at the top of a longer list, the next page at
 * that list's end, and page 1 again once a shorter list replaces it.
 */
package com.renrilin.renrilin.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    private final RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
    /**
     * Pages passed to onLoadMore, in call order, shared by the listener and the assertions.
     */
    private final List<Integer> pages = new ArrayList<>();

    /**
     * An adapter of count plain views, each 100 px tall; binding does nothing because only
     * positions matter to the listener.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    // lays the grid out (2 columns, 8 rows of 100 px show) and scrolls to position
    private void show(RecyclerView.Adapter<?> adapter, int position) {
        // A null adapter keeps the current one, so show can also just scroll the list already set.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        // The scroll only takes effect in the measure and layout that follow, which also let the
        // scroll listener see the new positions.
        recyclerView.scrollToPosition(position);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 800);
    }

    @Test
    public void loadsOncePerPageNearTheEndAndStartsOverOnAShorterList() {
        GridLayoutManager manager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        });

        show(items(20), 0);
        show(null, 19);
        // Showing the last of 20 items asks for page 1, and only once.
        assertEquals(Arrays.asList(1), pages);

        show(items(60), 0);
        assertEquals("top of a longer list: nothing to load", Arrays.asList(1), pages);
        show(null, 59);
        // Reaching the end of 60 items asks for page 2.
        assertEquals(Arrays.asList(1, 2), pages);

        // Shrinking from 60 to 20 items restarts the count, so the next load is page 1 again.
        show(items(20), 0);
        assertEquals("a new search starts at page 1 again", Arrays.asList(1, 2, 1), pages);
    }
}
