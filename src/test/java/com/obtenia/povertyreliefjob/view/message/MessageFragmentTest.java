/*
 * Tests the message tab of the main screen, both signed in and signed out, and holds static
 * helpers used by the other message tests. messageTab opens the tab, items binds every row of a
 * RecyclerView, and texts reads one view's text from each row, blanking any that are hidden. When
 * signed in, the job and comment rows show their latest message, its time and a dot. When signed
 * out, each row opens login.
 */
package com.obtenia.povertyreliefjob.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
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
    public void signedInTheRowsShowTheLatestUnreadMessageAndSystemMessagesOpenWithTheirTitle() {
        Host.signIn(server, "13800000000");
        MainActivity main = messageTab();
        assertEquals("工作通知", text(main, R.id.tv_name_job_message_fragment));
        assertEquals("您报名的质检员已通过初筛，请于5月28日9:00到公司面试。", text(main, R.id.tv_info_job_message_fragment));
        assertEquals("2024-05-26 10:00:00", text(main, R.id.tv_time_job_message_fragment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_dot_job_message_fragment).getVisibility());
        assertEquals("系统通知", text(main, R.id.tv_name_system_message_fragment));
        assertEquals(View.GONE, main.findViewById(R.id.iv_dot_system_message_fragment).getVisibility());
        assertEquals("评论回复", text(main, R.id.tv_name_comment_message_fragment));
        // The comment row's info joins the sender's name and the text of the reply.
        assertEquals("李四：加油！", text(main, R.id.tv_info_comment_message_fragment));
        assertEquals("2024-05-23 09:00:00", text(main, R.id.tv_time_comment_message_fragment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_dot_comment_message_fragment).getVisibility());

        Host.click(main.findViewById(R.id.ll_system_message_fragment));
        SystemMessageActivity system = Host.next();
        assertTrue(Host.texts(system).contains("系统消息"));
    }

    @Test
    public void signedOutEachRowOpensLogin() {
        // Clearing the stored user data signs the app out, whatever earlier tests left behind.
        AppPrefs.INSTANCE.clearUserData();
        MainActivity main = messageTab();
        // Each of the three rows is tapped in turn. getNextStartedActivity takes each start off
        // the queue, so every assertion checks the start made by its own row.
        for (int row : new int[]{R.id.ll_job_message_fragment, R.id.ll_system_message_fragment, R.id.ll_comment_message_fragment}) {
            Host.click(main.findViewById(row));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static MainActivity messageTab() {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.sleep(1000); // late answers to the home tab arrive before the tab is replaced
        Host.settle();
        Host.click(main.findViewById(R.id.ll_message_main_activity));
        return main;
    }

    /** Each row of the list as the list binds it, whether or not it fits on the screen. */
    @SuppressWarnings("unchecked")
    static List<View> items(RecyclerView list) {
        // The raw result of getAdapter is assigned to a typed Adapter, which causes the unchecked
        // warning suppressed above.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // A list with no adapter yields an empty list rather than failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly through the adapter, outside the
            // RecyclerView's layout, so positions beyond the screen are included. These views are
            // never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The text of this view in each row, "" where it or a view around it in the row is hidden. */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            View view = row.findViewById(id);
            // The view must be a TextView present in every row, or the cast or the call throws.
            String text = ((TextView) view).getText().toString();
            // The walk checks the view itself and each parent up to, but not including, the row. A
            // single non-VISIBLE step, INVISIBLE or GONE, empties the text, and the row's own
            // visibility is ignored. For example, a VISIBLE TextView inside a GONE layout gives
            // "".
            for (; view != row; view = (View) view.getParent()) {
                text = view.getVisibility() == View.VISIBLE ? text : "";
            }
            texts.add(text);
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
