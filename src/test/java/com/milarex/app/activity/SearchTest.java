/*
 * Exercises the search screen against BackendServer: hot words, history, suggestions, sorted
 * results and paging. Each test calls open(), which creates the DeviceHost the helpers share and
 * starts SearchActivity. Results arrive asynchronously, so checks wait through until(), which
 * advances simulated time. Results are mostly identified by the first goods id. History is checked
 * both in the activity's list and in the SearchBean rows stored through Realm.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.R;
import com.milarex.app.bean.SearchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** J11: hot words, history, suggestions, results with sorting and paging, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    /**
     * Set by open(); until() and type() use it, so open() must run first in each test.
     */
    private DeviceHost host;

    /**
     * A null keyword opens an empty search page; any other value is searched as soon as the page
     * starts.
     */
    private SearchActivity open(String keyword) {
        host = new DeviceHost();
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        if (keyword != null) intent.putExtra("keyword", keyword);
        return (SearchActivity) host.start(intent);
    }

    /**
     * Polls at most 60 times, 100 ms apart (about 6 s), then returns a final check of the
     * condition.
     */
    private boolean until(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) host.run(100);
        return done.getAsBoolean();
    }

    private static String first(SearchActivity a) {
        // Gives null for a missing or empty list, so waits simply keep polling until results
        // exist.
        return a.goodsList == null || a.goodsList.isEmpty() ? null : a.goodsList.get(0).getGoods_id();
    }

    private static View item(RecyclerView list, int position, int id) {
        // The row at this position must already be laid out, or this throws; callers first wait
        // for the view holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Sends a down event and then an up event 50 ms later at local point (1,1), going through
        // touch handling instead of performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private void type(SearchActivity a, String text) {
        host.run(100); // a tap in the same frame as the last one is ignored (debounced)
        a.mEditText.setText(text);
        a.findViewById(R.id.search).performClick();
    }

    @Test
    public void aHotWordSearchShowsTheMatchingGoodsAndLandsInTheHistory() throws Exception {
        SearchActivity a = open(null);
        // Waits until all ten hot words are laid out; the third one is tapped below.
        assertTrue(until(() -> a.hotTagFlowLayout.getChildCount() == 10));
        host.picture("search_start");
        TextView hot = (TextView) a.hotTagFlowLayout.getChildAt(2);
        assertEquals("暖宫贴", hot.getText().toString());
        hot.performClick();
        // Waits for the matching result and for its row to be laid out, since item() needs the
        // row.
        assertTrue(until(() -> "g1003".equals(first(a)) && a.mRecyclerView.findViewHolderForAdapterPosition(0) != null));
        assertEquals(1, a.goodsList.size());
        assertTrue(((TextView) item(a.mRecyclerView, 0, R.id.shop_title_tv)).getText().toString().contains("暖宫贴"));
        // Once results show, the tag area is hidden.
        assertEquals(View.GONE, a.tagLayout.getVisibility());
        // The searched word becomes the only history entry.
        assertEquals(Arrays.asList("暖宫贴"), a.historyWords);
        assertEquals("暖宫贴", ((TextView) a.hisTagFlowLayout.getChildAt(0)).getText().toString());
        host.picture("search_results");

        item(a.mRecyclerView, 0, R.id.shop_data_layout).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1003", detail.getStringExtra("sid"));
        // The -1 default makes a missing "fcode" fail, so 0 must have been put explicitly.
        assertEquals(0, detail.getIntExtra("fcode", -1));
    }

    @Test
    public void sortButtonsToggleBetweenBothDirectionsOfSalesAndPrice() {
        SearchActivity a = open("康测"); // the "keyword" extra is searched at once
        // Sales, most sold first. The tags index the icons: 0 off, 1 up (ascending), 2 down (descending).
        assertTrue(until(() -> "g1007".equals(first(a))));
        assertEquals(3, a.goodsList.size());
        assertEquals(2, a.sortSales.getTag());
        touch(a.sortSales);
        assertTrue(until(() -> "g1006".equals(first(a))));
        assertEquals(1, a.sortSales.getTag());
        touch(a.sortPrice);
        assertTrue(until(() -> "g1008".equals(first(a))));
        assertEquals(Arrays.asList(0, 2), Arrays.asList(a.sortSales.getTag(), a.sortPrice.getTag()));
        assertTrue(a.sortPrice.isChecked());
        touch(a.sortPrice);
        assertTrue(until(() -> "g1007".equals(first(a))));
        assertEquals(1, a.sortPrice.getTag());
        assertEquals(3, a.goodsList.size());
        // A new word is sorted by sales again, and the buttons show that.
        type(a, "体温计");
        assertTrue(until(() -> "g1006".equals(first(a))));
        // A new word resets to sales descending (2) with price off (0).
        assertEquals(Arrays.asList(2, 0), Arrays.asList(a.sortSales.getTag(), a.sortPrice.getTag()));
        assertTrue(a.sortSales.isChecked());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheEndAndMoveTopScrollsBack() throws Exception {
        SearchActivity a = open("棉语");
        // The first page has 30 items, and scrolling far down loads page 2.
        assertTrue(until(() -> a.goodsList != null && a.goodsList.size() == 30));
        String top = first(a);
        a.mRecyclerView.scrollBy(0, 100000);
        // Page 2 adds a single item, 31 in all; a later scroll moves pageNum to 3 but adds
        // nothing.
        assertTrue(until(() -> a.goodsList.size() == 31));
        assertEquals(2, a.pageNum);
        // The first id is unchanged, so the page was appended, not swapped in.
        assertEquals(top, first(a));
        assertEquals(31, a.shopAdapter.getItemCount());
        host.run(1100); // the load-more footer closes a second after the page came
        a.mRecyclerView.scrollBy(0, 100000);
        assertTrue(until(() -> a.pageNum == 3));
        host.run(500);
        assertEquals(31, a.goodsList.size());
        host.picture("search_more");

        a.moveTop.performClick();
        // The move-to-top button scrolls back to position 0 and then hides itself.
        assertTrue(until(() -> ((GridLayoutManager) a.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0));
        assertEquals(View.GONE, a.moveTop.getVisibility());
    }

    @Test
    public void historyIsNewestFirstSkipsRepeatsChecksEmptyWordsAndCleans() {
        SearchActivity a = open(null);
        type(a, "叶酸");
        assertTrue(until(() -> "g1008".equals(first(a))));
        type(a, "体温计");
        assertTrue(until(() -> "g1006".equals(first(a)) && a.historyWords.size() == 2));
        // The newest word comes first.
        assertEquals(Arrays.asList("体温计", "叶酸"), a.historyWords);
        type(a, "体温计");
        host.run(300);
        // Repeating "体温计" must not store a second row, so the store keeps 2.
        assertEquals(2, Realm.getDefaultInstance().where(SearchBean.class).findAll().size());
        ((TextView) a.hisTagFlowLayout.getChildAt(1)).performClick();
        assertTrue(until(() -> "g1008".equals(first(a)) && a.historyWords.size() == 3));
        assertEquals("叶酸", a.historyWords.get(0));

        // A blank word only shows the toast; the earlier results stay.
        type(a, "   ");
        assertEquals("请输入要搜索的商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals("g1008", first(a));

        // Lets the debounce pass before tapping clean.
        host.run(100);
        a.histClean.performClick();
        host.run(300);
        assertEquals(0, a.hisTagFlowLayout.getChildCount());
        // Cleaning empties both the chips and every stored SearchBean row.
        assertEquals(0, Realm.getDefaultInstance().where(SearchBean.class).findAll().size());
    }

    @Test
    public void typingShowsSuggestionsAndAClickSearchesTheWord() throws Exception {
        SearchActivity a = open(null);
        a.mEditText.requestFocus();
        a.mEditText.setText("暖");
        // Waits for the suggestion panel and its first row, which item() needs.
        assertTrue(until(() -> a.assoLayout.getVisibility() == View.VISIBLE
                && a.assoRecyclerView.findViewHolderForAdapterPosition(0) != null));
        assertEquals(Arrays.asList("暖宫贴", "暖暖", "艾草暖宫贴20片", "热敷暖腹腰带"), a.assocWords);
        host.picture("search_suggest");
        // Tapping the third suggestion closes the panel at once, searches that text, and makes it
        // the only history entry.
        item(a.assoRecyclerView, 2, R.id.key_tv).performClick();
        assertEquals(View.GONE, a.assoLayout.getVisibility());
        assertTrue(until(() -> "g1003".equals(first(a))));
        assertEquals(Arrays.asList("艾草暖宫贴20片"), a.historyWords);
        // The keyboard's search action closes the suggestions too.
        a.mEditText.requestFocus();
        a.mEditText.setText("暖暖");
        assertTrue(until(() -> a.assoLayout.getVisibility() == View.VISIBLE));
        // The keyboard's search action hides the panel and clears the assocShowing flag.
        a.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, a.assoLayout.getVisibility());
        assertFalse(a.assocShowing);
    }
}
