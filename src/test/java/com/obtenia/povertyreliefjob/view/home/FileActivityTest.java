/*
 * Tests the files and notices screen opened from the home page. It needs a login, lists notices
 * and files together newest first, and filters them with two tabs. It opens an item's page in
 * WebActivity at base_url plus poor?nfId and the item's id. Row contents are compared as each
 * row's shown texts, taken in layout order by texts.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.view.WebActivity;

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
 * The tall screen lays out all four rows, which rows reads by child index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FileActivityTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        AppPrefs.INSTANCE.setFirstLaunch(true);
        // The app keeps its preferences in a static, so a sign-in would outlive its test.
        AppPrefs.INSTANCE.clearUserData();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void filesAndNoticesNeedALoginShowByTabAndOpenTheirPage() {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.click(main.findViewById(R.id.ll_file_home_fragment));
        // While signed out, the entry only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.signIn(server, "13800000000");
        Host.click(main.findViewById(R.id.ll_file_home_fragment));
        FileActivity files = Host.next();
        RecyclerView list = files.findViewById(R.id.xrv_file_activity);
        // Each row reads date, title, then any body text and details link; the third row has only
        // a date and a title.
        assertEquals(Arrays.asList(
                Arrays.asList("2024-05-28 10:00:00", "端午节假期服务安排", "6月10日服务大厅暂停对外办公，线上业务照常办理。"),
                Arrays.asList("2024-05-20 10:00:00", "关于举办春季招聘会的通知", "6月8日在市人才市场举办春季招聘会，80余家企业参加。"),
                Arrays.asList("2024-05-08 10:00:00", "职业技能培训报名表"),
                Arrays.asList("2024-05-02 10:00:00", "2024年就业帮扶政策解读", "对登记的困难群众，提供免费职业介绍、技能培训补贴和一次性求职补贴。", "查看详情")),
                rows(list));

        // The files tab keeps only the two file rows.
        Host.click(files.findViewById(R.id.rl_file_file_activity));
        assertEquals(Arrays.asList("职业技能培训报名表", "2024年就业帮扶政策解读"), titles(list));
        // The first file opens through its picture area and the second through its details link,
        // each with its own nfId.
        Host.click(list.getChildAt(0).findViewById(R.id.rl_pic_file_xrv_file_activity_adapter));
        assertEquals(app.getString(R.string.base_url) + "poor?nfId=9002", openedPage());
        Host.click(list.getChildAt(1).findViewById(R.id.tv_details_text_file_xrv_file_activity_adapter));
        assertEquals(app.getString(R.string.base_url) + "poor?nfId=9001", openedPage());

        // The notices tab keeps the other two rows.
        Host.click(files.findViewById(R.id.rl_inform_file_activity));
        assertEquals(Arrays.asList("端午节假期服务安排", "关于举办春季招聘会的通知"), titles(list));
    }

    private String openedPage() {
        // The intent is removed from the started queue, so each call checks the next page opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (List<String> row : rows(list)) {
            // The title is a row's second shown text, after the date; a row with fewer than two
            // texts throws.
            titles.add(row.get(1));
        }
        return titles;
    }

    /** The texts shown under this view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views, including everything under a hidden group, and empty texts are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The walk is depth first, so the list follows layout order.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
