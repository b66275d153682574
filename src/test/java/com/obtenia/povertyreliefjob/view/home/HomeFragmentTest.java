/*
 * Tests the home page inside MainActivity against a StubServer: the auto-advancing banner pager
 * with one dot per banner, the local job picks with paging and pull-to-refresh, the city chooser
 * whose result reloads the page, and the default banner shown when the server is down. The helpers
 * do what drawn frames and real touches would do under Robolectric: currentPage finishes the
 * pager's scroll, drag sends a finger gesture, and pull calls the listener the refresh layout
 * would call at the end of its animation.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.view.WebActivity;
import com.obtenia.povertyreliefjob.widget.slistview.SListViewBaseView;
import com.obtenia.povertyreliefjob.widget.slistview.SlistViewBaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bannersLoopWithADotEachAndTheLocalPicksPageUntilAnEmptyPageAndRefresh() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home_fragment);
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_dot_home_fragment)).getChildCount());
        XRecyclerView picks = (XRecyclerView) main.findViewById(R.id.xrv_home_fragment);
        assertEquals(Arrays.asList("食品包装普工", "质检员", "快递员", "夜班分拣员", "餐厅服务员", "后厨帮工", "厨师实习生"),
                names(picks, R.id.tv_name_post_list_item));

        int first = pager.getCurrentItem();
        // Three seconds of main-looper time move the banner forward by exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first + 1, pager.getCurrentItem());
        // The click lands on the page the pager has scrolled to, which opens that banner's web
        // page at the server's poor?nfId URL.
        Host.click(currentPage(pager));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "poor?nfId=9003", web.getStringExtra("url"));

        // The drag asks for the next page, which comes back empty: the seven picks stay and the
        // footer shows.
        drag(picks);
        assertEquals(7, picks.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picks.getDefaultFootView().getVisibility());
        // A refresh reloads the first page, still seven picks, and hides the footer again.
        pull((SwipeRefreshLayout) main.findViewById(R.id.srl_home_fragment));
        assertEquals(7, picks.getAdapter().getItemCount());
        assertEquals(View.GONE, picks.getDefaultFootView().getVisibility());

        // Position 2 is the third pick, job id 103.
        Host.click(picks.getLayoutManager().findViewByPosition(2).findViewById(R.id.rl_post_list_item));
        Intent details = nextStarted();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(103L, details.getLongExtra("id", 0));
    }

    @Test
    public void aCityChosenFromHotCitiesReloadsHomeForIt() {
        MainActivity main = startMain();
        Host.click(main.findViewById(R.id.ll_location_home_fragment));
        // peek leaves the request queued, so the chooser can still be started from it and its
        // result matched to it later.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        ChooseCityActivity chooser = Host.next();
        assertEquals("杭州市", text(chooser, R.id.tv_loaction_choose_city_activity));
        RecyclerView hot = (RecyclerView) chooser.findViewById(R.id.xrv_hot_city_choose_city_activity);
        assertEquals(Arrays.asList("杭州市", "宁波市", "温州市", "上海市"), names(hot, R.id.tv_city_xrv_hot_city_item));
        // Choosing the second hot city sets the result and finishes the chooser.
        Host.click(hot.getLayoutManager().findViewByPosition(1));
        assertTrue(chooser.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the request
        // intent, result code and result intent are given to main here, and settle lets the reload
        // run.
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Host.settle();

        // The new city replaces the location label, and the banners and picks shown are those for
        // that city.
        assertEquals("宁波市", text(main, R.id.tv_location_home_fragment));
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_dot_home_fragment)).getChildCount());
        assertEquals(Arrays.asList("缝纫工", "仓库理货员", "临时搬运工"),
                names((RecyclerView) main.findViewById(R.id.xrv_home_fragment), R.id.tv_name_post_list_item));
    }

    @Test
    public void theLocatedCityAndTheLetteredListAreChoicesToo() {
        startMain();
        ChooseCityActivity chooser = Host.start(ChooseCityActivity.class, new Intent());
        Host.click(chooser.findViewById(R.id.tv_loaction_choose_city_activity));
        // Choosing the located city returns result code 100 with the city under the address extra.
        assertEquals(100, shadowOf(chooser).getResultCode());
        assertEquals("杭州市", shadowOf(chooser).getResultIntent().getStringExtra("address"));

        chooser = Host.start(ChooseCityActivity.class, new Intent());
        SListViewBaseView all = (SListViewBaseView) chooser.findViewById(R.id.slv_choose_city_activity);
        SlistViewBaseAdapter cities = all.getListViewBaseAdapter();
        List<Object> letters = Arrays.asList(cities.getSections());
        assertEquals("A", letters.get(0));
        // getPositionForSection gives the first row of the N section, and getSectionForPosition
        // maps that row back to N.
        int n = cities.getPositionForSection(letters.indexOf("N"));
        assertEquals(letters.indexOf("N"), cities.getSectionForPosition(n));
        // A click with no view is enough: the chosen row's display text comes back as the address.
        all.performItemClick(null, n, n);
        assertEquals(100, shadowOf(chooser).getResultCode());
        assertEquals(cities.getItem(n).getDisplayInfo(), shadowOf(chooser).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void aFailedBannerRequestShowsTheDefaultBannerImage() {
        // Stopping the server before the start makes the banner request fail.
        server.stop();
        MainActivity main = startMain();
        // The wait gives the failing request time to finish before settle.
        Host.sleep(1000);
        Host.settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home_fragment);
        // The pager falls back to a single page whose image is a Glide bitmap drawable, the
        // default banner.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((ImageView) pager.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);
        // A new server is started so that @After has one to stop.
        server = Host.startServer();
    }

    private static MainActivity startMain() {
        return Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text with this id in each row shown, in order. */
    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        // Goes through every adapter item, so each must be laid out; findViewByPosition returns
        // null for any that is not.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(id)).getText().toString());
        }
        return names;
    }

    /** The banner page the pager shows once its scroll has run (as frames drawn would run it). */
    private static View currentPage(ViewPager pager) {
        // One second of looper time lets the auto-advance and its scroller run, and computeScroll
        // then moves the pager to where the scroller stands, as a drawn frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is current when its left edge, less the padding, equals the scroll offset:
            // for pages 360 px wide with no padding, the page at 720 matches scrollX 720.
            if (pager.getChildAt(i).getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    /**
     * A pull on the refresh layout: Robolectric runs its spinner animation but never reports the
     * animation's end to the view, which is where the layout calls its listener; so call it.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is private, so it is read by reflection, and the name must match the field in
        // the support library in use.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Host.settle();
        // The refresh must have finished and cleared the spinner.
        assertTrue(!layout.isRefreshing());
    }

    /** A finger drag up the list, then the time for the page it asks for. */
    private static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Twelve events 20 ms apart: a down 20 px above the bottom, moves rising 40 px each to 420
        // px above it, and an up at that same height.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, view.getHeight() - 20 - 40 * Math.min(i, 10), 0));
        }
        // One second of looper time, then settle, lets the load that the drag asked for finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
    }
}
