/*
 * Drives JobDetailsActivity for jobs that the stub server returns by id. It covers the rendered
 * fields, expanding and collapsing the description, the view record the server stores, applying,
 * calling the employer and handing navigation to map apps. Before each test the server is started,
 * permissions are granted and location is started in App.cacheManager, all before any screen
 * opens. Tests that need different job data stop the server, call Host.serverData with a text and
 * its replacement, and start the server again. The stub.data property is cleared after each test.
 * Jobs 103, 105 and 109 are used throughout.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.mine.MyApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        App.cacheManager.startLocation();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stub.data");
    }

    @Test
    public void detailsShowTheJobRecordTheViewAndTheAppliedState() throws Exception {
        Host.signIn(server, "13800000000");
        // The user signed in as 13800000000 has already applied to job 103, so the last text is
        // the applied label "已报名".
        JobDetailsActivity details = open(103);
        // The list is compared in order; the description shows only its first line until it is
        // expanded.
        assertEquals(Arrays.asList("职位详情", "快递员", "6000-9000", "元/月", "多劳多得 | 交通补贴", "全职", "限男生", "招聘人数：",
                "2/8人", "距离4.20km", "杭州市拱墅区莫干山路800号", "职位描述", "负责片区快件的派送与揽收。", "展开", "杭州快达物流有限公司",
                "电话咨询", "已报名"), Host.texts(details));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_company_authentication_job_details_activity).getVisibility());
        // The first click expands the description to both lines and switches the label to "收起";
        // the second click collapses it back to the first line.
        Host.click(details.findViewById(R.id.ll_show_more_job_details_activity));
        assertEquals("负责片区快件的派送与揽收。\n会骑电动车，熟悉杭州道路。\n", text(details, R.id.tv_job_content_job_details_activity));
        assertEquals("收起", text(details, R.id.tv_show_more_job_details_activity));
        Host.click(details.findViewById(R.id.ll_show_more_job_details_activity));
        assertEquals("负责片区快件的派送与揽收。\n", text(details, R.id.tv_job_content_job_details_activity));
        // Opening the details stored a view record on the server, holding the job id as a string
        // and the signed-in user id 1001.
        JsonArray seen = Host.serverState(server).getAsJsonArray("setsee");
        assertEquals("103", seen.get(0).getAsJsonObject().get("jobId").getAsString());
        assertEquals(1001, seen.get(0).getAsJsonObject().get("userId").getAsLong());

        // For job 105 the sex requirement and the company certification badge are hidden, not left
        // showing.
        JobDetailsActivity other = open(105);
        assertEquals(View.GONE, other.findViewById(R.id.tv_sex_job_details_activity).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.iv_company_authentication_job_details_activity).getVisibility());
    }

    @Test
    public void applyOpensTheSuccessScreenAndTheApplicationShowsInMyApplications() {
        // With no one signed in, the apply button opens LoginActivity instead of applying.
        Host.click(open(109).findViewById(R.id.tv_right_apply_job_details_activity));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Host.signIn(server, "13800000000");
        JobDetailsActivity details = open(109);
        assertEquals("立即报名", text(details, R.id.tv_right_apply_job_details_activity));
        // After the apply succeeds, the button reads "已报名" at once and ApplySuccessActivity opens.
        Host.click(details.findViewById(R.id.tv_right_apply_job_details_activity));
        assertEquals("已报名", text(details, R.id.tv_right_apply_job_details_activity));
        ApplySuccessActivity success = Host.next();
        // The success screen's post-list button finishes both the success screen and the details
        // screen.
        Host.click(success.findViewById(R.id.tv_post_list_apply_success_activity));
        assertTrue(success.isFinishing());
        assertTrue(details.isFinishing());

        // When reopened, the job shows as applied. Clicking the button now opens MyApplyActivity
        // with type 1, where the applied job "仓库理货员" is listed.
        details = open(109);
        assertEquals("已报名", text(details, R.id.tv_right_apply_job_details_activity));
        Host.click(details.findViewById(R.id.tv_right_apply_job_details_activity));
        MyApplyActivity applications = Host.next();
        assertEquals(1, applications.getIntent().getIntExtra("type", 0));
        assertTrue(Host.texts(applications).contains("仓库理货员"));
    }

    @Test
    public void callTheEmployerAfterConfirmingOrToastWithoutAPhone() throws Exception {
        Host.signIn(server, "13800000000");
        JobDetailsActivity details = open(103);
        // The phone button first shows a confirmation dialog whose message is the number;
        // confirming starts an ACTION_CALL intent with a tel: URI.
        Host.click(details.findViewById(R.id.tv_phone_apply_job_details_activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("0571-86002002", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-86002002", call.getDataString());

        // The number 0571-86003003 is replaced with an empty string before the restart, so job 105
        // has no phone and a "电话为空" toast appears instead of a dialog.
        server.stop();
        Host.serverData("\"0571-86003003\"", "\"\"");
        server = Host.startServer();
        Host.click(open(105).findViewById(R.id.tv_phone_apply_job_details_activity));
        assertEquals("电话为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigateWithAnInstalledMapAppOrAskToInstallIt() throws Exception {
        // Navigation needs no sign-in. With neither map package installed, each choice only toasts
        // an install prompt and starts nothing.
        JobDetailsActivity details = open(103);
        Host.click(chooseMap(details, R.id.tv_bd_choose_map_popupwindow));
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
        Host.click(chooseMap(details, R.id.tv_gd_choose_map_popupwindow));
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        Host.click(chooseMap(details, R.id.tv_bd_choose_map_popupwindow));
        // Baidu receives the coordinates 30.3102, 120.1420 and the encoded address directly, in
        // driving mode, with the app package as src.
        assertEquals("baidumap://map/direction?destination=latlng:30.3102,120.1420|name:" + Uri.encode("杭州市拱墅区莫干山路800号")
                + "&mode=driving&src=com.obtenia.povertyreliefjob", nextStarted().getDataString());
        Host.click(chooseMap(details, R.id.tv_gd_choose_map_popupwindow));
        // Gaode is targeted by package. Its coordinates differ from the ones given to Baidu, so
        // they are checked only by their leading digits, 30.30 and 120.13.
        Intent gaode = nextStarted();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        String uri = gaode.getDataString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/?sourceApplication=工壳&dlat=30.30"));
        assertTrue(uri, uri.contains("&dlon=120.13") && uri.endsWith("&dname=" + Uri.encode("杭州市拱墅区莫干山路800号") + "&dev=0&style=2&t=0"));

        // A job without coordinates gives Gaode its address alone.
        server.stop();
        // The text replaced is the coordinate pair 30.2530, 120.1710; after the restart job 105
        // has empty latitude and longitude, so dlat and dlon are empty.
        Host.serverData("\"pcjJobLocLat\": \"30.2530\", \"pcjJobLocLng\": \"120.1710\"", "\"pcjJobLocLat\": \"\", \"pcjJobLocLng\": \"\"");
        server = Host.startServer();
        Host.click(chooseMap(open(105), R.id.tv_gd_choose_map_popupwindow));
        assertEquals("amapuri://route/plan/?sourceApplication=工壳&dlat=&dlon=&dname=" + Uri.encode("杭州市上城区解放路58号")
                + "&dev=0&style=2&t=0", nextStarted().getDataString());
    }

    /**
     * Job ids travel as a long extra named "id".
     */
    private static JobDetailsActivity open(long id) {
        return Host.start(JobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("id", id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes the next started intent from the application's queue, so each call sees a later
     * intent and gets null once none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicking the address row opens the map chooser popup. The latest popup window must be
     * showing before the button with the given id is taken from its content.
     */
    private static View chooseMap(JobDetailsActivity details, int id) {
        Host.click(details.findViewById(R.id.rl_address_job_details_activity));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /**
     * Registering a bare PackageInfo with the shadow package manager makes the package count as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
