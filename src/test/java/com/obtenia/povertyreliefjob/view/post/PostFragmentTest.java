/*
 * Robolectric tests for the jobs tab of MainActivity and for ChoosePostActivity, against a stub
 * server that some tests restart with other data or swap for a port that refuses answers. Each of
 * the tab's four bars opens a popup: address columns, a sort list, salary ranges or filter groups.
 * A choice in a popup narrows or reorders the job list, which names() reads row by row. Popups are
 * reached as the latest one the application showed. Further tests cover names that share an id
 * across two chooser groups, an address picker dismissed midway, and the no-network view with its
 * refresh.
 */
package com.obtenia.povertyreliefjob.view.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.view.home.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PostFragmentTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears stub.data after every test so a later test's server does not start with data set
        // here.
        System.clearProperty("stub.data");
    }

    @Test
    public void theListFollowsTheAddressSalarySortAndFilterChoices() {
        MainActivity main = openJobsTab();
        // The tab opens on 杭州市 with 7 jobs.
        assertEquals("杭州市", text(main, R.id.tv_address_post_fragment));
        assertEquals(7, list(main).getAdapter().getItemCount());
        // After a drag up the list, the count stays at 7 and the list's footer view is shown.
        drag(list(main));
        assertEquals(7, list(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(main).getDefaultFootView().getVisibility());

        View picker = popup(main, R.id.ll_address_post_fragment);
        // Row 1 of the second column and then row 3 of the third pick 鄞州区, which leaves three
        // jobs.
        pick(picker, R.id.lv2_popupwindow, 1);
        pick(picker, R.id.lv3_popupwindow, 3);
        assertEquals("鄞州区", text(main, R.id.tv_address_post_fragment));
        assertEquals(Arrays.asList("缝纫工", "仓库理货员", "临时搬运工"), names(main));

        ListView sorts = (ListView) popup(main, R.id.ll_rank_post_fragment);
        // performItemClick takes the position and the id; position 3 is 最新发布, which reorders the
        // same three jobs.
        sorts.performItemClick(null, 3, 3);
        Host.settle();
        assertEquals("最新发布", text(main, R.id.tv_rank_post_fragment));
        assertEquals(Arrays.asList("临时搬运工", "缝纫工", "仓库理货员"), names(main));
        RecyclerView salaries = (RecyclerView) popup(main, R.id.ll_money_post_fragment).findViewById(R.id.rv_choose_salsryrange);
        // The range at position 2, 5000-8000, drops 临时搬运工.
        Host.click(salaries.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_xrv_choose_salaryrange_popup_adapter));
        assertEquals("5000-8000", text(main, R.id.tv_money_post_fragment));
        assertEquals(Arrays.asList("缝纫工", "仓库理货员"), names(main));

        View filters = popup(main, R.id.ll_filter_post_fragment);
        // The fifth option of the first filter group, once confirmed, leaves only 仓库理货员.
        Host.click(((ViewGroup) filters.findViewById(R.id.rg_1_filter_popupwindow)).getChildAt(4));
        Host.click(filters.findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("仓库理货员"), names(main));
        filters = popup(main, R.id.ll_filter_post_fragment);
        // Reset comes before the next choice, so the fourth option of the second group is
        // confirmed on its own.
        Host.click(filters.findViewById(R.id.tv_reset_filter_popupwindow));
        Host.click(((ViewGroup) filters.findViewById(R.id.rg_2_filter_popupwindow)).getChildAt(3));
        Host.click(filters.findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("仓库理货员"), names(main));
        filters = popup(main, R.id.ll_filter_post_fragment);
        Host.click(((ViewGroup) filters.findViewById(R.id.rg_1_filter_popupwindow)).getChildAt(1));
        // Tapping view_filter_popupwindow leaves the popup without confirming; the popup is then
        // reopened from its bar and confirmed.
        Host.click(filters.findViewById(R.id.view_filter_popupwindow));
        Host.click(popup(main, R.id.ll_filter_post_fragment).findViewById(R.id.tv_sure_filter_popupwindow));
        assertEquals(Arrays.asList("仓库理货员"), names(main));

        // The one remaining row opens JobDetailsActivity with id 109.
        Host.click(list(main).getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_post_list_item));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(109L, details.getLongExtra("id", 0));
    }

    @Test
    public void thePositionsChosenInThePickerFilterTheListAndNoResultsShowTheNoDataView() {
        MainActivity main = openJobsTab();
        Host.click(main.findViewById(R.id.ll_choose_post_fragment));
        // Peeked rather than taken, so the started request stays recorded for Host.next below.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        // The jobs tab asks the chooser for type "10".
        assertEquals("10", request.intent.getStringExtra("type"));
        ChoosePostActivity chooser = Host.next();
        assertTrue(Host.texts(chooser).containsAll(Arrays.asList("餐饮", "物流", "生产制造", "缝纫工")));
        Host.click(Host.find(chooser, "服务员"));
        Host.click(Host.find(chooser, "快递员"));
        Host.click(chooser.findViewById(R.id.tv_sure_choose_post_activity));
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Host.settle();
        // The chosen names are joined with a comma, and the list narrows to the two matching jobs.
        assertEquals("服务员,快递员", text(main, R.id.tv_name_post_fragment));
        assertEquals(Arrays.asList("快递员", "餐厅服务员"), names(main));

        View picker = popup(main, R.id.ll_address_post_fragment);
        pick(picker, R.id.lv2_popupwindow, 1);
        // No job matches this district and these positions, so the list is hidden and 暂无职位 is
        // shown.
        pick(picker, R.id.lv3_popupwindow, 0);
        assertEquals(View.GONE, list(main).getVisibility());
        assertNotNull(Host.find(main, "暂无职位"));

        Host.click(main.findViewById(R.id.ll_search_post_fragment));
        assertTrue(Host.next() instanceof SearchActivity);
    }

    @Test
    public void aNameTickedInTwoGroupsStaysChosenAndTicksSurviveARebind() throws Exception {
        // The server restarts with data in which two names in different groups share id 821.
        server.stop();
        Host.serverData("{\"sjsDictionaryItemId\": 821, \"sjsDictionaryItemName\": \"快递员\"}",
                "{\"sjsDictionaryItemId\": 821, \"sjsDictionaryItemName\": \"服务员\"}");
        server = Host.startServer();
        ChoosePostActivity chooser = Host.start(ChoosePostActivity.class, new Intent().putExtra("type", "10"));
        RecyclerView groups = (RecyclerView) chooser.findViewById(R.id.rv_choose_post_activity);
        Host.click(tag(groups, 0, 0));
        Host.click(tag(groups, 1, 0));
        // notifyDataSetChanged rebinds every group, and both ticks must still show after it.
        groups.getAdapter().notifyDataSetChanged();
        Host.settle();
        assertTrue(tag(groups, 0, 0).isChecked() && tag(groups, 1, 0).isChecked());
        Host.click(chooser.findViewById(R.id.tv_sure_choose_post_activity));
        // With both names ticked under one id, the result carries 服务员 alone, the name from group
        // 1.
        assertEquals("服务员", shadowOf(chooser).getResultIntent().getStringExtra("name"));
    }

    private static CheckBox tag(RecyclerView groups, int group, int tag) {
        // group and tag are child indexes among laid-out views.
        ViewGroup tags = (ViewGroup) groups.getChildAt(group).findViewById(R.id.rv_xrv_choose_post_activity_item);
        return (CheckBox) tags.getChildAt(tag).findViewById(R.id.tv_xrv_choose_post_activity_item_adapter);
    }

    @Test
    public void aProvinceTappedInADismissedPickerDoesNotLeakIntoTheNextOne() {
        MainActivity main = openJobsTab();
        View picker = popup(main, R.id.ll_address_post_fragment);
        // A province is tapped in the first column, and then the picker is closed through its
        // outer view without picking a district.
        pick(picker, R.id.lv1_popupwindow, 1);
        Host.click(picker.findViewById(R.id.view_address_popupwindow));
        picker = popup(main, R.id.ll_address_post_fragment);
        // The next picker resolves its second and third columns as if that province had not been
        // tapped, giving 鹿城区.
        pick(picker, R.id.lv2_popupwindow, 2);
        pick(picker, R.id.lv3_popupwindow, 1);
        assertEquals("鹿城区", text(main, R.id.tv_address_post_fragment));

        picker = popup(main, R.id.ll_address_post_fragment);
        // The same dismissed tap repeated after a district has been chosen gives 鄞州区 and the three
        // jobs of the first test.
        pick(picker, R.id.lv1_popupwindow, 1);
        Host.click(picker.findViewById(R.id.view_address_popupwindow));
        picker = popup(main, R.id.ll_address_post_fragment);
        pick(picker, R.id.lv2_popupwindow, 1);
        pick(picker, R.id.lv3_popupwindow, 3);
        assertEquals("鄞州区", text(main, R.id.tv_address_post_fragment));
        assertEquals(Arrays.asList("缝纫工", "仓库理货员", "临时搬运工"), names(main));
    }

    @Test
    public void aFailedRequestShowsTheNoNetworkViewWhoseRefreshReloads() throws Exception {
        // The port stays taken, but each connection is closed unanswered, so the tab's request
        // fails and shows 网络不给力.
        ServerSocket down = refuseRequests();
        MainActivity main = openJobsTab();
        assertNotNull(Host.find(main, "网络不给力"));
        assertEquals(View.GONE, list(main).getVisibility());

        // Closing the socket frees the port, and the new server is what the refresh tap reaches.
        down.close();
        server = Host.startServer();
        Host.click(main.findViewById(R.id.tv_refresh_post_fragment));
        assertEquals(null, Host.find(main, "网络不给力"));
        assertEquals(7, list(main).getAdapter().getItemCount());
    }

    private static MainActivity openJobsTab() {
        MainActivity main = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.click(main.findViewById(R.id.ll_post_main_activity));
        return main;
    }

    /** Stops the server replacement and holds its port, closing each connection unanswered. */
    private ServerSocket refuseRequests() throws IOException {
        // The server is stopped first so that its port can be bound here.
        server.stop();
        // Bound on loopback to the port from the server's base URL, with a backlog of 50.
        ServerSocket socket = new ServerSocket(Uri.parse(server.baseUrl()).getPort(), 50, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            // close() from the test makes accept throw; the loop then sees isClosed and the thread
            // ends.
            while (!socket.isClosed()) {
                try {
                    socket.accept().close();
                } catch (IOException e) {
                    // closed
                }
            }
        }).start();
        return socket;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static XRecyclerView list(MainActivity main) {
        return (XRecyclerView) main.findViewById(R.id.xrv_post_fragment);
    }

    private static List<String> names(MainActivity main) {
        RecyclerView list = list(main);
        List<String> names = new ArrayList<>();
        // A hidden list ends the loop at once, so a no-data page reads as an empty list.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and settled before it is read, because findViewByPosition
            // returns only laid-out rows.
            list.scrollToPosition(i);
            Host.settle();
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_name_post_list_item)).getText().toString());
        }
        return names;
    }

    /** Taps the bar and returns the content of the popup it opens. */
    private static View popup(MainActivity main, int bar) {
        Host.click(main.findViewById(bar));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test if the tap did not leave a popup showing.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void pick(View picker, int column, int row) {
        ListView list = (ListView) picker.findViewById(column);
        // The row index is passed as both the position and the id.
        list.performItemClick(null, row, row);
        Host.settle();
    }

    /** A finger drag up the list, then the time for the page it asks for. */
    private static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        for (int i = 0; i <= 11; i++) {
            // Twelve events 20 ms apart make one gesture: DOWN, ten MOVEs and UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // y starts 20 px above the bottom and rises 40 px a step up to step 10, so the UP
            // lands 400 px higher than the DOWN.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, view.getHeight() - 20 - 40 * Math.min(i, 10), 0));
        }
        // Advances the main looper by one second so that delayed work started by the drag can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
    }
}
