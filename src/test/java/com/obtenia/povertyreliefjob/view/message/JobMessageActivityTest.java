/*
 * Tests the job-notice screen opened from the message tab while signed in. Each notice shows its
 * state and an action that depends on that state: either a choice of map apps for the route to the
 * notice's address, or the review screen for its company. A map app counts as present only once
 * its package is installed into Robolectric's package manager. The started intent's data string is
 * compared with the exact navigation URI each app receives. The second test edits the stub data so
 * that one notice has no coordinates.
 */
package com.obtenia.povertyreliefjob.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobMessageActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        Host.signIn(server, "13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the JVM-wide stub.data property so it cannot carry over into the next test.
        System.clearProperty("stub.data");
    }

    @Test
    public void noticesShowTheirStateAndOpenTheRouteOrTheReview() {
        Host.click(MessageFragmentTest.messageTab().findViewById(R.id.ll_job_message_fragment));
        JobMessageActivity notices = Host.next();
        List<View> list = MessageFragmentTest.items(notices.findViewById(R.id.xrv_job_message_activity));
        assertEquals(Arrays.asList("待面试", "已面试", "已录取"), MessageFragmentTest.texts(list, R.id.tv_state_item_job_message_activity));
        // The third notice's action view is hidden, so texts reports "" for it, while the first
        // two notices offer a route and a review.
        assertEquals(Arrays.asList("查看路线", "立即评价", ""), MessageFragmentTest.texts(list, R.id.tv_item_job_message_activity));
        assertEquals("杭州绿源食品有限公司", MessageFragmentTest.texts(list, R.id.tv_name_item_job_message_activity).get(0));

        // 查看路线: without Baidu Map a toast, with it the route to the notice's address
        Host.click(list.get(0).findViewById(R.id.tv_item_job_message_activity));
        // Before any map app is installed, choosing Baidu only shows a toast.
        Host.click(popup().getContentView().findViewById(R.id.tv_bd_choose_map_popupwindow));
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        // Installing a package under this name into the shadow package manager lets the next
        // attempt find Baidu Map.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        Host.click(list.get(0).findViewById(R.id.tv_item_job_message_activity));
        Host.click(popup().getContentView().findViewById(R.id.tv_bd_choose_map_popupwindow));
        // The URI carries the notice's latitude and longitude, its address encoded with
        // Uri.encode, driving mode, and the app's package as its source.
        assertEquals("baidumap://map/direction?destination=latlng:30.2741,120.1551|name:" + Uri.encode("杭州市西湖区文三路100号")
                + "&mode=driving&src=com.obtenia.povertyreliefjob", next().getDataString());

        // 立即评价: a job review (type 1) of the notice's company
        Host.click(list.get(1).findViewById(R.id.tv_item_job_message_activity));
        Intent review = next();
        assertEquals(PostEvaluateActivity.class.getName(), review.getComponent().getClassName());
        // The type arrives as the string "1", and the company id as a long extra.
        assertEquals("1", review.getStringExtra("type"));
        assertEquals(2L, review.getLongExtra("companyId", 0));
    }

    @Test
    public void aNoticeWithoutCoordinatesGivesGaodeItsAddressAlone() throws Exception {
        server.stop();
        // The edits give the notice for job 105 type 0 instead of 2 and empty that job's latitude
        // and longitude strings. The server is stopped first and started again after the edit.
        Host.serverData("\"jtJobId\": 105, \"jtCompanyId\": 3, \"jtType\": 2", "\"jtJobId\": 105, \"jtCompanyId\": 3, \"jtType\": 0",
                "\"pcjJobLocLat\": \"30.2530\", \"pcjJobLocLng\": \"120.1710\"", "\"pcjJobLocLat\": \"\", \"pcjJobLocLng\": \"\"");
        server = Host.startServer();
        Host.signIn(server, "13800000000");
        Host.click(MessageFragmentTest.messageTab().findViewById(R.id.ll_job_message_fragment));
        JobMessageActivity notices = Host.next();
        List<View> list = MessageFragmentTest.items(notices.findViewById(R.id.xrv_job_message_activity));
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        // With no coordinates, the Gaode URI has empty dlat and dlon values and names only the
        // encoded address.
        String alone = "amapuri://route/plan/?sourceApplication=工壳&dlat=&dlon=&dname=" + Uri.encode("杭州市上城区解放路58号")
                + "&dev=0&style=2&t=0";

        Host.click(list.get(2).findViewById(R.id.tv_item_job_message_activity));
        Host.click(popup().getContentView().findViewById(R.id.tv_gd_choose_map_popupwindow));
        assertEquals(alone, next().getDataString());
        // Row 0 still has coordinates, so its URI carries a latitude beginning with 30.26.
        Host.click(list.get(0).findViewById(R.id.tv_item_job_message_activity));
        Host.click(popup().getContentView().findViewById(R.id.tv_gd_choose_map_popupwindow));
        assertTrue(next().getDataString().startsWith("amapuri://route/plan/?sourceApplication=工壳&dlat=30.26"));
        // Asking for row 2 again after row 0 gives the address-only URI once more, so row 0's
        // coordinates do not carry over into the next route.
        Host.click(list.get(2).findViewById(R.id.tv_item_job_message_activity));
        Host.click(popup().getContentView().findViewById(R.id.tv_gd_choose_map_popupwindow));
        assertEquals(alone, next().getDataString());
    }

    private static Intent next() {
        // getNextStartedActivity returns the oldest start not yet taken and removes it, so each
        // call reads the next start in turn.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        // Returns the popup shown last, which after a route tap is that tap's map chooser.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
