/*
 * Robolectric tests for the screen that lists a signed-in user's job applications in five pager
 * tabs, run against a stub server that is started before every test and stopped after it. Each
 * test signs a phone number in against that server. It then opens the screen either from the Mine
 * tab of MainActivity or directly with a "type" extra naming the tab. Rows are read back through
 * the helpers at the bottom: page finds a tab's fragment view by its pager tag, items binds every
 * adapter position into a fresh holder, and texts pulls one field out of each row. Some tests stop
 * and restart the server partway through to reach the no-network view and its refresh.
 */
package com.obtenia.povertyreliefjob.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {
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
    public void mineFiveEntriesOpenTheirTabEachListingItsStatuses() {
        // The applications read in these tests belong to this number; 13911112222 is used below as
        // an account with none.
        Host.signIn(server, "13800000000");
        MainActivity main = Host.start(MainActivity.class, null);
        Host.sleep(1000); // late answers to the home tab arrive before the tab is replaced
        Host.settle();
        Host.click(main.findViewById(R.id.ll_mine_main_activity));
        // The five Mine entries are in the same order as the pager's tabs, so entries[i] is
        // expected to open page i.
        int[] entries = {R.id.rl_my_apply_mine_fragment, R.id.ll_apply_post_mine_fragment, R.id.ll_interview_post_mine_fragment,
                R.id.ll_enroll_post_mine_fragment, R.id.ll_complete_post_mine_fragment};
        // expected.get(page) is the status column of that page for this account: page 0 holds all
        // eight applications, and pages 1 to 4 each hold a subset by status.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("已报名", "待面试", "已拒绝", "已面试", "已录取", "未录取", "已评价", "已到岗"),
                Arrays.asList("已报名"), Arrays.asList("待面试", "已面试"), Arrays.asList("已录取"), Arrays.asList("已评价", "已到岗"));
        int[] tabs = {R.id.tv_all_apply_my_apply_activity, R.id.tv_apply_my_apply_activity, R.id.tv_interview_my_apply_activity,
                R.id.tv_enroll_my_apply_activity, R.id.tv_complete_my_apply_activity};
        // Each opened screen has all five of its pages read, not only the one it opens on, so
        // every page's fragment must have a view with its list loaded.
        for (int tab = 0; tab < entries.length; tab++) {
            Host.click(main.findViewById(entries[tab]));
            MyApplyActivity apply = Host.next();
            // The pager opens on the entry's index, so the third entry lands on page 2, and that
            // tab's label carries color_black_121D35.
            assertEquals(tab, ((ViewPager) apply.findViewById(R.id.vp_my_apply_activity)).getCurrentItem());
            assertEquals(apply.getResources().getColor(R.color.color_black_121D35), ((TextView) apply.findViewById(tabs[tab])).getCurrentTextColor());
            for (int page = 0; page < entries.length; page++) {
                assertEquals(expected.get(page), texts(rows(apply, page), R.id.tv_status_xrv_my_apply_fragment_item));
            }
        }
    }

    @Test
    public void rowsOpenTheJobTheReviewsAndTheCallDialog() {
        Host.signIn(server, "13800000000");
        MyApplyActivity apply = open(2);
        List<View> interview = rows(apply, 2);
        // Page 2 holds two interview rows; texts yields "" for the first because its evaluate view
        // is hidden, and the second offers 面试评价.
        assertEquals(Arrays.asList("", "面试评价"), texts(interview, R.id.tv_evaluate_xrv_my_apply_fragment_item));
        assertEquals("质检员", ((TextView) interview.get(0).findViewById(R.id.tv_name_xrv_my_apply_fragment_item)).getText().toString());
        // Tapping the row itself, not one of its buttons, starts JobDetailsActivity with the job
        // id as a long "id" extra, 102 for the 质检员 row.
        Host.click(interview.get(0));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102L, details.getLongExtra("id", 0));

        // 面试评价: type 0 with the application; a sent review makes it 已评价
        Host.click(interview.get(1).findViewById(R.id.tv_evaluate_xrv_my_apply_fragment_item));
        PostEvaluateActivity review = Host.next();
        assertEquals("0", review.getIntent().getStringExtra("type"));
        assertEquals(2L, review.getIntent().getLongExtra("companyId", 0));
        assertEquals(5004L, review.getIntent().getLongExtra("applyId", 0));
        // The first submit, with no rating, is refused with a toast; the second, with 4 stars but
        // no text, is refused with another; only the third goes through.
        Host.click(review.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertEquals("请对职位进行打分", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) review.findViewById(R.id.ratingbar_post_evaluate_activity)).setRating(4);
        Host.click(review.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_post_evaluate_activity)).setText("面试很顺利");
        Host.click(review.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful send finishes the review screen.
        assertTrue(review.isFinishing());
        // Page 4 listed two rows before the review and now lists three, with the reviewed
        // interview application counted among them as 已评价.
        assertEquals(Arrays.asList("已评价", "已评价", "已到岗"), texts(rows(open(4), 4), R.id.tv_status_xrv_my_apply_fragment_item));

        // 职位评价: type 1 without an application; the application keeps its status
        MyApplyActivity enrolled = open(3);
        // The first row of page 3 is its only 已录取 row.
        Host.click(rows(enrolled, 3).get(0).findViewById(R.id.tv_evaluate_xrv_my_apply_fragment_item));
        review = Host.next();
        assertEquals("1", review.getIntent().getStringExtra("type"));
        assertEquals(3L, review.getIntent().getLongExtra("companyId", 0));
        assertTrue(!review.getIntent().hasExtra("applyId"));
        ((SimpleRatingBar) review.findViewById(R.id.ratingbar_post_evaluate_activity)).setRating(5);
        ((EditText) review.findViewById(R.id.et_post_evaluate_activity)).setText("包吃住");
        Host.click(review.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertTrue(review.isFinishing());
        // After this review, page 3 still lists its single 已录取 row, unlike the interview review
        // above, which moved its application to page 4.
        assertEquals(Arrays.asList("已录取"), texts(rows(open(3), 3), R.id.tv_status_xrv_my_apply_fragment_item));

        // 联系公司: the call dialog with the company's phone, 拨打 calls it
        Host.click(rows(enrolled, 3).get(0).findViewById(R.id.tv_contact_xrv_my_apply_fragment_item));
        // The dialog is read through ShadowDialog, and its message is the company phone exactly as
        // the tel: URI below carries it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0571-86003003", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-86003003", call.getDataString());
    }

    @Test
    public void noApplicationsShowTheEmptyViewAndAFailedRequestTheNoNetViewWithRefresh() {
        // This account has no applications, so page 0 shows ll_no_apply.
        Host.signIn(server, "13911112222");
        MyApplyActivity apply = open(0);
        assertEquals(View.VISIBLE, page(apply, 0).findViewById(R.id.ll_no_apply_my_apply_fragment).getVisibility());

        Host.signIn(server, "13800000000");
        // Stopping the server before the screen opens makes page 1's first request fail, which
        // shows ll_no_net in place of the list.
        server.stop();
        apply = open(1);
        View page = page(apply, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_net_my_apply_fragment).getVisibility());
        server = Host.startServer();
        Host.signIn(server, "13800000000");
        // The same page view is checked after the refresh tap, so the refresh reloads in place
        // without opening a new screen.
        Host.click(page.findViewById(R.id.tv_refresh_my_apply_fragment));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_net_my_apply_fragment).getVisibility());
        assertEquals(Arrays.asList("已报名"), texts(rows(apply, 1), R.id.tv_status_xrv_my_apply_fragment_item));
    }

    @Test
    public void aResumeOrARetryAfterALoadMoreReplacesTheList() {
        Host.signIn(server, "13800000000");
        // Built through a controller so that the test can drive pause and resume on this same
        // activity.
        ActivityController<MyApplyActivity> controller = Robolectric.buildActivity(MyApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class)).setup();
        Host.settle();
        MyApplyActivity apply = controller.get();
        RecyclerView list = page(apply, 0).findViewById(R.id.xrv_my_apply_fragment);
        // Scrolling to the end asks for the next page of rows.
        endOfList(list);
        // Resuming reloads page 0 from the start: afterwards it holds 8 rows, the same count the
        // first test reads, not the first page with a second one appended.
        controller.pause().resume();
        Host.settle();
        assertEquals(8, rows(apply, 0).size());

        // With the server down, the load-more request fails, and the page swaps its list for
        // ll_no_net.
        server.stop();
        endOfList(list);
        assertEquals(View.VISIBLE, page(apply, 0).findViewById(R.id.ll_no_net_my_apply_fragment).getVisibility());
        server = Host.startServer();
        Host.signIn(server, "13800000000");
        // A refresh after a failed load-more also reloads from the start, giving 8 rows again
        // rather than a longer list.
        Host.click(page(apply, 0).findViewById(R.id.tv_refresh_my_apply_fragment));
        assertEquals(8, rows(apply, 0).size());
    }

    @Test
    public void aTabRebuiltByTheSystemKeepsItsStatus() {
        Host.signIn(server, "13800000000");
        ActivityController<MyApplyActivity> controller = Robolectric.buildActivity(MyApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class).putExtra("type", 1)).setup();
        Host.settle();
        // recreate destroys and rebuilds the activity; page() finds the rebuilt fragment by its
        // pager tag, and its list must still be filtered to 已报名.
        controller.recreate();
        Host.settle();
        assertEquals(Arrays.asList("已报名"), texts(rows(controller.get(), 1), R.id.tv_status_xrv_my_apply_fragment_item));
    }

    /** The list scrolled to its last row and come to rest there, which asks for the next page. */
    private static void endOfList(RecyclerView list) {
        // Jumps to the last adapter position, which is the item count minus one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        // Reports the idle state straight to the list's onScrollStateChanged, which is where the
        // list checks whether to ask for more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Host.settle();
    }

    /** MyApplyActivity as Mine's entries open it. */
    private static MyApplyActivity open(int type) {
        // The "type" extra is the page index from 0 to 4, matching the order of the entries in the
        // first test.
        return Host.start(MyApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class).putExtra("type", type));
    }

    /** The page as the pager shows it (also once the system has rebuilt the screen). */
    private static View page(MyApplyActivity apply, int page) {
        ViewPager pager = apply.findViewById(R.id.vp_my_apply_activity);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", where the
        // item id defaults to the position, so the fragment is found by that tag even after
        // recreate.
        return apply.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page).getView();
    }

    private static List<View> rows(MyApplyActivity apply, int page) {
        // Rows of one page's list, bound whether or not they are laid out on screen.
        return items(page(apply, page).findViewById(R.id.xrv_my_apply_fragment));
    }

    /** Each row of the list as the list binds it, whether or not it fits on the screen. */
    @SuppressWarnings("unchecked")
    private static List<View> items(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // Before the page has set an adapter, the null check ends the loop at once and an empty
        // list is returned.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position gets a holder of its own from createViewHolder rather than a recycled
            // one, so no two returned rows share a view.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            TextView view = row.findViewById(id);
            // A hidden field reads as "", so a row whose evaluate view is gone shows up as an
            // empty string in the lists compared above.
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "");
        }
        return texts;
    }
}
