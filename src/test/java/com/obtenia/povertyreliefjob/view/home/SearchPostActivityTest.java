/*
 * Checks the company search screen, started directly: a blank keyword is refused with a toast, a
 * keyword search lists the matching companies from the stub server, and a tap on a row opens that
 * company's page with its id.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchPostActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theKeyboardSearchListsMatchingCompaniesAndARowOpensTheCompany() {
        SearchPostActivity search = Host.start(SearchPostActivity.class, new Intent());
        EditText keyword = search.findViewById(R.id.et_search_post_activity);
        // Two spaces get the same toast as an empty box.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        keyword.setText("物流");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        RecyclerView results = search.findViewById(R.id.xrv_result_search_post_activity);
        // The stub answers 物流 with exactly one attached row.
        assertEquals(1, results.getChildCount());
        assertEquals("杭州快达物流有限公司",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_name_xrv_company_post_activity)).getText().toString());
        // The row's container opens CompanyInfoActivity, passing the company id 2 as a long extra
        // named pcId.
        Host.click(results.getChildAt(0).findViewById(R.id.ll_xrv_company_post_activity));
        Intent company = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(2L, company.getLongExtra("pcId", 0));
    }
}
