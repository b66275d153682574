/*
 * Tests the comment-reply screen reached from the message tab while signed in. Its pager holds two
 * lists: replies to the user on tab 0 and the user's own replies on tab 1. A reply is written in a
 * popup opened from a row of tab 0, and sending it reloads both lists. The second test checks that
 * this still works after the system rebuilds the activity. Rows are read by binding every adapter
 * position through MessageFragmentTest's helpers, so rows off the screen count too.
 */
package com.obtenia.povertyreliefjob.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentMessageActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        // Signing in before each test lets the message row open this screen; MessageFragmentTest
        // shows that a signed-out tap opens login instead.
        Host.signIn(server, "13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void replyToAReplyAndSeeItInMyReplies() {
        Host.click(MessageFragmentTest.messageTab().findViewById(R.id.ll_comment_message_fragment));
        CommentMessageActivity replies = Host.next();
        List<String> toMe = Arrays.asList("加油！", "请问包住吗？", "我也在这面试过，确实挺快。", "很少，基本白班。");
        assertEquals(toMe, texts(replies, 0, R.id.tv_info_1_item_comment_message_activity));
        assertEquals(Arrays.asList("李四", "王五", "李四", "李四"), texts(replies, 0, R.id.tv_name_1_item_comment_message_activity));
        // Rows of tab 0 show a reply button. On tab 1 the same view yields "" because it or one of
        // its parents is hidden.
        assertEquals(Arrays.asList("回复", "回复", "回复", "回复"), texts(replies, 0, R.id.tv_btn_item_comment_message_activity));
        assertEquals(Arrays.asList("包住，四人间。", "是的，希望能录取。", "请问夜班多吗？"), texts(replies, 1, R.id.tv_info_1_item_comment_message_activity));
        assertEquals(Arrays.asList("", "", ""), texts(replies, 1, R.id.tv_btn_item_comment_message_activity));

        // My replies load a further page, which is empty, before the reply reloads both lists.
        list(replies, 1).scrollToPosition(2);
        Host.settle();
        // scrollToPosition by itself reports no scroll-state change, so the idle state is sent by
        // hand to make the list load its next page.
        list(replies, 1).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Host.settle();
        Host.click(rows(replies, 0).get(0).findViewById(R.id.tv_btn_item_comment_message_activity));
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = box.getContentView().findViewById(R.id.et_reply_popupwindow);
        // The hint names the author of the row being answered.
        assertEquals("@李四:", input.getHint().toString());
        Host.click(box.getContentView().findViewById(R.id.tv_issue_reply_popupwindow));
        // Sending with an empty box is refused with a toast and leaves the popup open, so the same
        // box is used for the next attempt.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        input.setText("谢谢鼓励");
        Host.click(box.getContentView().findViewById(R.id.tv_issue_reply_popupwindow));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isShowing());
        // Tab 0 is unchanged after the reload. Tab 1 grows from three rows to four, with the new
        // reply first and quoting the row it answers.
        assertEquals(toMe, texts(replies, 0, R.id.tv_info_1_item_comment_message_activity));
        List<View> mine = rows(replies, 1);
        assertEquals(4, mine.size());
        assertEquals("谢谢鼓励", MessageFragmentTest.texts(mine, R.id.tv_info_1_item_comment_message_activity).get(0));
        assertEquals("李四", MessageFragmentTest.texts(mine, R.id.tv_name_2_item_comment_message_activity).get(0));
        assertEquals("加油！", MessageFragmentTest.texts(mine, R.id.tv_info_2_item_comment_message_activity).get(0));
    }

    @Test
    public void theScreenRebuiltByTheSystemKeepsBothListsAndAReplyStillReloadsThem() {
        Host.click(MessageFragmentTest.messageTab().findViewById(R.id.ll_comment_message_fragment));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from the captured intent rather than through Host.next, so that
        // its controller is at hand for recreate.
        ActivityController<CommentMessageActivity> controller = Robolectric.buildActivity(CommentMessageActivity.class, intent).setup();
        Host.settle();
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change would. Both lists must come back with their rows.
        controller.recreate();
        Host.settle();
        CommentMessageActivity replies = controller.get();
        assertEquals(4, rows(replies, 0).size());
        assertEquals(3, rows(replies, 1).size());

        Host.click(rows(replies, 0).get(0).findViewById(R.id.tv_btn_item_comment_message_activity));
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.et_reply_popupwindow)).setText("谢谢鼓励");
        Host.click(box.getContentView().findViewById(R.id.tv_issue_reply_popupwindow));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply is sent through the rebuilt screen's fragments, and its text now heads tab 1.
        assertEquals("谢谢鼓励", texts(replies, 1, R.id.tv_info_1_item_comment_message_activity).get(0));
    }

    /** The list of this tab, as the pager shows it (also once the system has rebuilt the screen). */
    private static RecyclerView list(CommentMessageActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp_comment_message_activity);
        // The tag follows the format FragmentPagerAdapter gives its pages. The fragment manager
        // keeps that tag across recreation, so the lookup finds the page now shown rather than one
        // from the destroyed activity.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        // getView returns a view for both tabs because the pager keeps the page next to the
        // current one created.
        return page.getView().findViewById(R.id.xrv_comment_message_activity);
    }

    private static List<View> rows(CommentMessageActivity activity, int tab) {
        // items binds a fresh holder for every adapter position instead of reading the list's
        // attached children.
        return MessageFragmentTest.items(list(activity, tab));
    }

    private static List<String> texts(CommentMessageActivity activity, int tab, int id) {
        return MessageFragmentTest.texts(rows(activity, tab), id);
    }
}
