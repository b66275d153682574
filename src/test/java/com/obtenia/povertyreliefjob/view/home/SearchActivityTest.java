/*
 * Drives the job search screen as a user would, reaching it from the home screen's search box,
 * against a stub server started fresh for each test. Small helpers type a keyword and press the
 * keyboard's search action, pick a sort option or a filter choice from their popups, and read back
 * the result names, the history tags or the hot-search tags. Each helper calls Host.settle after
 * acting so that the assertions see the outcome. The expected names, counts and order all come
 * from the stub's fixed job data.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Reassigned in aJobWithoutItsHeadcountStillShows after a restart, so stopServer stops
     * whichever instance is running at the end of the test.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
        // A system property lives for the whole JVM, so it is cleared here to keep one test's
        // server setup from reaching the next test.
        System.clearProperty("stub.data");
    }

    @Test
    public void keywordsAndHotSearchesFindJobsOfTheHomeCityAndAreKeptAsHistory() {
        SearchActivity search = openFromHome();
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.fl_hot_search_activity);
        // The stub data gives four hot-search tags. Each tag is a group whose first child holds
        // its text. That group's second child is shown on the second tag and INVISIBLE, still
        // taking space, on the third.
        assertEquals(4, hot.getChildCount());
        assertEquals("服务员", ((TextView) ((ViewGroup) hot.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, ((ViewGroup) hot.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) hot.getChildAt(2)).getChildAt(1).getVisibility());

        // An empty keyword is refused with a toast, and the history asserted below shows it is not
        // recorded either.
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(search, "普工");
        assertEquals(Arrays.asList("食品包装普工"), names(search));
        // Tapping a hot tag's text runs a search for that text, just as typing it would.
        Host.click(((ViewGroup) hot.getChildAt(0)).getChildAt(0));
        assertEquals(Arrays.asList("餐厅服务员"), names(search));
        search(search, "普工");
        // The row's container is the tap target. The started intent must name JobDetailsActivity
        // and carry the job id 101 as a long extra named id.
        Host.click(results(search).getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_post_list_item));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101L, details.getLongExtra("id", 0));

        // The searches that ran were 普工, 服务员 and 普工. The history lists the latest first and keeps
        // the repeated keyword only once.
        Host.click(search.findViewById(R.id.tv_cancel_search_activity));
        assertEquals(Arrays.asList("普工", "服务员"), history(search));
        // A second tap on cancel finishes the screen. A newly opened search screen still shows the
        // same history, so the history outlives the activity.
        Host.click(search.findViewById(R.id.tv_cancel_search_activity));
        assertTrue(search.isFinishing());
        assertEquals(Arrays.asList("普工", "服务员"), history(openFromHome()));
    }

    @Test
    public void sortAndFilterChoicesNarrowAndOrderTheResultsAndAnEmptyPageEndsThem() {
        SearchActivity search = openFromHome();
        search(search, "杭州");
        // The stub answers 杭州 with seven items on the first page.
        assertEquals(7, results(search).getAdapter().getItemCount());
        // The drag pulls past the end of the list to ask for another page, and the foot view is
        // still visible afterwards.
        drag(results(search));
        assertEquals(View.VISIBLE, results(search).getDefaultFootView().getVisibility());
        // A new search starts the paging over, so the foot view is GONE again.
        search(search, "包吃");
        assertEquals(View.GONE, results(search).getDefaultFootView().getVisibility());
        assertEquals(Arrays.asList("食品包装普工", "夜班分拣员", "餐厅服务员", "后厨帮工", "厨师实习生"), names(search));

        // Sort option 1 relabels the sort control and reorders the same five jobs. Only 夜班分拣员
        // moves, from second place to last.
        sort(search, 1);
        assertEquals("距离最近", ((TextView) search.findViewById(R.id.tv_precedence_search_activity)).getText().toString());
        assertEquals(Arrays.asList("食品包装普工", "餐厅服务员", "后厨帮工", "厨师实习生", "夜班分拣员"), names(search));

        // Filters are tried on the wider 杭州 results, where the fifth choice of the first group
        // leaves a single job.
        search(search, "杭州");
        View popup = openFilters(search);
        assertEquals("岗位福利", ((TextView) popup.findViewById(R.id.tv_1_filter_popupwindow)).getText().toString());
        Host.click(((RadioGroup) popup.findViewById(R.id.rg_1_filter_popupwindow)).getChildAt(4));
        Host.click(popup.findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("快递员"), names(search));

        popup = openFilters(search);
        // Reset clears the earlier first-group choice before the second and third groups are set,
        // so the two jobs that follow reflect those two groups.
        Host.click(popup.findViewById(R.id.tv_reset_filter_popupwindow));
        Host.click(((RadioGroup) popup.findViewById(R.id.rg_2_filter_popupwindow)).getChildAt(3));
        Host.click(((RadioGroup) popup.findViewById(R.id.rg_3_filter_popupwindow)).getChildAt(2));
        Host.click(popup.findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("食品包装普工", "餐厅服务员"), names(search));
        popup = openFilters(search);
        Host.click(((RadioGroup) popup.findViewById(R.id.rg_1_filter_popupwindow)).getChildAt(4));
        // Tapping this view closes the popup without confirming. Reopening it and confirming then
        // gives the same two jobs, so the unconfirmed first-group choice was dropped.
        Host.click(popup.findViewById(R.id.view_filter_popupwindow));
        Host.click(openFilters(search).findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("食品包装普工", "餐厅服务员"), names(search));
    }

    @Test
    public void aJobWithoutItsHeadcountStillShows() throws Exception {
        // The server is stopped before the stub data is edited and started again afterwards. The
        // edit removes the pcjTotalNum field from the job data.
        server.stop();
        Host.serverData("\"pcjTotalNum\": 10, ", "");
        server = Host.startServer();
        SearchActivity search = openFromHome();
        search(search, "普工");
        // The job still shows in the list, so a missing headcount neither drops the row nor breaks
        // the list.
        assertEquals(Arrays.asList("食品包装普工"), names(search));
    }

    /** Home's search box opens the screen; Home has set the city it searches. */
    private static SearchActivity openFromHome() {
        MainActivity main = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.click(main.findViewById(R.id.ll_search_home_fragment));
        // The tap on the search box starts the search screen, which Host.next hands back.
        return Host.next();
    }

    private static void search(SearchActivity search, String keyword) {
        EditText box = (EditText) search.findViewById(R.id.et_search_activity);
        box.setText(keyword);
        // This fires the same editor action the keyboard's search key sends, so the screen's
        // action listener runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
    }

    private static void sort(SearchActivity search, int position) {
        Host.click(search.findViewById(R.id.ll_precedence_search_activity));
        // The sort options are the content of the newest popup window, which is a ListView.
        // performItemClick passes the position as the row id as well.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(null, position, position);
        Host.settle();
    }

    private static View openFilters(SearchActivity search) {
        Host.click(search.findViewById(R.id.ll_filter_search_activity));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The test fails at once if the filter tap did not show a popup.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static XRecyclerView results(SearchActivity search) {
        return (XRecyclerView) search.findViewById(R.id.xrv_result_search_activity);
    }

    private static List<String> names(SearchActivity search) {
        RecyclerView list = results(search);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and laid out before it is read, because
            // findViewByPosition returns null for a position with no attached view.
            list.scrollToPosition(i);
            Host.settle();
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_name_post_list_item)).getText().toString());
        }
        return names;
    }

    private static List<String> history(SearchActivity search) {
        // Each child of the history tag layout is read as a TextView, in display order.
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.fl_history_search_activity);
        List<String> history = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            history.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return history;
    }

    /** A finger drag up the list, then the time for the page it asks for. */
    private static void drag(View view) {
        // Twelve events are sent 20 ms apart. DOWN comes 20 px above the bottom, then ten MOVEs
        // each rise 40 px, and UP lands at the last point, 420 px above the bottom, at t + 220 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, view.getHeight() - 20 - 40 * Math.min(i, 10), 0));
        }
        // Advancing the main looper's clock by one second lets delayed work posted by the drag run
        // before the final settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
    }
}
