/*
 * Tests the company list screen: its two tabs (recommended, then nearby ordered from the located
 * position), the industry filter popup, and the links to company details and to search. The filter
 * is driven through the popup's grid of check boxes and its confirm button, with pick bundling
 * those steps. It is checked both through the ids and label the screen keeps and through the rows
 * each tab fragment shows. One test adds industries to the server data to check that ticks stay
 * with their rows when the grid reuses views.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The tall screen keeps every list and grid row laid out, which names, labels and pick need
 * because they read children by index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyPostActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        AppPrefs.INSTANCE.setFirstLaunch(true);
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing stub.data after stopping means a later server starts from the seeded data.
        System.clearProperty("stub.data");
    }

    @Test
    public void companiesShowRecommendedAndNearbyFilterByIndustryAndOpenTheCompanyAndSearch() {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.click(main.findViewById(R.id.ll_company_home_fragment));
        CompanyPostActivity companies = Host.next();
        // The fragments come back in tab order: recommended first, then nearby.
        List<Fragment> tabs = companies.getSupportFragmentManager().getFragments();
        assertEquals(Arrays.asList("杭州绿源食品有限公司", "杭州快达物流有限公司", "杭州鲜味餐饮管理有限公司", "宁波海港服装有限公司"),
                names(tabs.get(0)));
        // 附近 sends the located position, so the nearest company comes first.
        assertEquals(Arrays.asList("杭州绿源食品有限公司", "杭州鲜味餐饮管理有限公司", "杭州快达物流有限公司", "宁波海港服装有限公司"),
                names(tabs.get(1)));

        Host.click(companies.findViewById(R.id.tv_choose_company_post_activity));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_choose_industry_popup);
        assertEquals(Arrays.asList("全部", "食品制造", "餐饮服务", "物流运输", "服装纺织", "家政服务"), labels(grid));
        // Grid positions 2 and 3 are the second and third industries after the all entry at
        // position 0.
        Host.click(grid.getChildAt(2).findViewById(R.id.tv_xrv_choose_industry_popup_adapter));
        Host.click(grid.getChildAt(3).findViewById(R.id.tv_xrv_choose_industry_popup_adapter));
        Host.click(popup.getContentView().findViewById(R.id.tv_sure_choose_industry_popup));
        assertFalse(popup.isShowing());
        // The filter keeps the picked industry ids joined by commas, and the button shows their
        // names joined the same way; both tabs then list only the matching companies, each in its
        // own order.
        assertEquals("12,13", companies.getSelectedIndustryIds());
        assertEquals("餐饮服务,物流运输", ((TextView) companies.findViewById(R.id.tv_choose_company_post_activity)).getText().toString());
        assertEquals(Arrays.asList("杭州快达物流有限公司", "杭州鲜味餐饮管理有限公司"), names(tabs.get(0)));
        assertEquals(Arrays.asList("杭州鲜味餐饮管理有限公司", "杭州快达物流有限公司"), names(tabs.get(1)));

        // Row 1 of the filtered recommended tab opens that company's detail page.
        Host.click(rows(tabs.get(0)).getChildAt(1).findViewById(R.id.ll_xrv_company_post_activity));
        CompanyInfoActivity info = Host.next();
        assertEquals("杭州鲜味餐饮管理有限公司", ((TextView) info.findViewById(R.id.tv_name_company_info_activity)).getText().toString());

        Host.click(companies.findViewById(R.id.iv_search_company_post_activity));
        assertTrue(Host.next() instanceof SearchPostActivity);
    }

    @Test
    public void aConfirmWithNothingCheckedKeepsTheFilterAndAllClearsIt() {
        CompanyPostActivity companies = Host.start(CompanyPostActivity.class, new Intent());
        Fragment recommended = companies.getSupportFragmentManager().getFragments().get(0);
        pick(companies, 2);
        assertEquals(Arrays.asList("杭州鲜味餐饮管理有限公司"), names(recommended));

        // Confirming with nothing ticked leaves the earlier filter in place, so the label still
        // names the one industry picked before.
        pick(companies);
        assertEquals("餐饮服务", ((TextView) companies.findViewById(R.id.tv_choose_company_post_activity)).getText().toString());
        ((XRecyclerView) rows(recommended)).refresh();
        Host.settle();
        // After a pull refresh the list is still filtered, so the kept filter also goes into new
        // requests.
        assertEquals(Arrays.asList("杭州鲜味餐饮管理有限公司"), names(recommended));

        // Ticking the all entry at position 0 after another industry clears the filter: no ids,
        // the all-industries label, and all four companies.
        pick(companies, 3, 0);
        assertEquals("", companies.getSelectedIndustryIds());
        assertEquals("全部行业", ((TextView) companies.findViewById(R.id.tv_choose_company_post_activity)).getText().toString());
        assertEquals(4, names(recommended).size());
    }

    /**
     * The short screen holds only part of the 46-entry grid, so scrolling makes the grid reuse row
     * views.
     */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aTickedIndustryStaysWithItsOwnRowWhenTheGridScrolls() throws Exception {
        // Stopped so that the next server starts with the changed data.
        server.stop();
        // The text that ends the last seeded industry; the replacement starts with it, so that
        // entry stays and forty more objects, ids 100 to 139, follow it in the same list.
        String last = "\"家政服务\", \"sjsDictionaryItemValue2\": \"0\"}";
        StringBuilder more = new StringBuilder(last);
        for (int i = 0; i < 40; i++) {
            more.append(", {\"sjsDictionaryItemId\": ").append(100 + i).append(", \"sjsDictionaryItemName\": \"行业").append(i).append("\"}");
        }
        Host.serverData(last, more.toString());
        server = Host.startServer();
        CompanyPostActivity companies = Host.start(CompanyPostActivity.class, new Intent());
        Host.click(companies.findViewById(R.id.tv_choose_company_post_activity));
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_choose_industry_popup);
        // Ticks the first real industry, at adapter position 1.
        Host.click(grid.getChildAt(1).findViewById(R.id.tv_xrv_choose_industry_popup_adapter));
        // Scrolling to the last entry, 45 (six seeded plus forty), and back to the top forces rows
        // to be rebound, and each visible box must be ticked exactly when its adapter position is
        // 1.
        for (int position : new int[]{45, 0}) {
            grid.scrollToPosition(position);
            Host.settle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                CheckBox box = grid.getChildAt(i).findViewById(R.id.tv_xrv_choose_industry_popup_adapter);
                assertEquals(grid.getChildAdapterPosition(grid.getChildAt(i)) == 1, box.isChecked());
            }
        }
    }

    /** Opens the industry popup, checks these positions and confirms. */
    private static void pick(CompanyPostActivity companies, int... positions) {
        Host.click(companies.findViewById(R.id.tv_choose_company_post_activity));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView grid = popup.findViewById(R.id.rv_choose_industry_popup);
        // Positions index laid-out children, not adapter items; on the tall screen used here the
        // two coincide.
        for (int position : positions) {
            Host.click(grid.getChildAt(position).findViewById(R.id.tv_xrv_choose_industry_popup_adapter));
        }
        Host.click(popup.findViewById(R.id.tv_sure_choose_industry_popup));
    }

    private static RecyclerView rows(Fragment tab) {
        return tab.getView().findViewById(R.id.xrv_company_list_fragment);
    }

    /**
     * Reads the name of each laid-out row of the tab's list, in order.
     */
    private static List<String> names(Fragment tab) {
        RecyclerView list = rows(tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name_xrv_company_post_activity)).getText().toString());
        }
        return names;
    }

    private static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_xrv_choose_industry_popup_adapter)).getText().toString());
        }
        return labels;
    }
}
