/*
 * Drives the company detail screen against a StubServer: its header, label chips, picture browser,
 * job list and reviews with their reply threads, and the review, call and reply actions for
 * signed-in and signed-out users. Each test starts the server, grants permissions and clears any
 * stored sign-in, then opens the screen through open with a company id and reads what it shows
 * through text and texts. lastReply checks replies sent from the popup box on the server side, by
 * asking the reply API for the signed-in user's replies. serverWithoutPhone puts edited seed data
 * in place for one test through the stub.data system property.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.entity.CommentMessageEntity;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.model.CommentMessageApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The tall qualifier lays out every row of the lists, which matters because getChildCount and
 * getChildAt see only rows that were laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyInfoActivityTest {
    private StubServer server;
    /**
     * Shadowed to read the activities the screen starts and the popup windows it shows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        // The app keeps its preferences in a static, so a sign-in would outlive its test.
        AppPrefs.INSTANCE.clearUserData();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void companyPageShowsInfoPicturesJobsAndReviewsAndRepliesToAReview() {
        // Signing in first makes the review, call and reply actions run instead of sending the
        // user to log in.
        Host.signIn(server, "13800000000");
        CompanyInfoActivity info = open(1);
        assertEquals("杭州绿源食品有限公司", text(info, R.id.tv_name_company_info_activity));
        assertTrue(info.findViewById(R.id.ll_company_authentication_company_info_activity).isShown());
        assertEquals(Arrays.asList("包吃住", "五险一金", "交通便利"), texts(info.findViewById(R.id.ll_lable_company_info_activity)));
        assertEquals("专业生产速冻食品的加工企业，员工300余人。", text(info, R.id.tv_info_company_info_activity));
        RecyclerView pictures = info.findViewById(R.id.rv_company_info_activity);
        assertEquals(2, pictures.getChildCount());
        Host.click(pictures.getChildAt(1));
        PicBrowseActivity browser = Host.next();
        // The counter is one-based over the picture count, so the second of two pictures reads 2/2
        // while the pager's item is 1.
        assertEquals("2/2", text(browser, R.id.tv_number_pic_browse_activity));
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.vp_pic_browse_activity)).getCurrentItem());
        // A tap on this inner layout leaves the browser open, while a tap on rl_pic_browse or on
        // the back icon closes it.
        Host.click(browser.findViewById(R.id.ll_pic_browse_activity));
        assertFalse(browser.isFinishing());
        Host.click(browser.findViewById(R.id.rl_pic_browse));
        assertTrue(browser.isFinishing());
        Host.click(pictures.getChildAt(0));
        browser = Host.next();
        Host.click(browser.findViewById(R.id.iv_back_pic_browse_activity));
        assertTrue(browser.isFinishing());

        assertEquals("在招职位(2)", text(info, R.id.tv_job_company_info_activity));
        RecyclerView jobs = info.findViewById(R.id.xrv_company_job_list_fragment);
        assertEquals("质检员", text(jobs.getChildAt(1), R.id.tv_name_post_list_item));
        Host.click(jobs.getChildAt(1).findViewById(R.id.rl_post_list_item));
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once and JobDetailsActivity itself never runs.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second job row carries job id 102, passed under the id extra.
        assertEquals(102L, details.getLongExtra("id", 0));

        assertEquals("公司评价(2)", text(info, R.id.tv_dynamic_company_info_activity));
        // Shows the reviews section; texts below leaves out views that are not shown.
        Host.click(info.findViewById(R.id.ll_dynamic_company_info_activity));
        RecyclerView reviews = info.findViewById(R.id.xrv_company_dynamic_fragment);
        View newest = reviews.getChildAt(0);
        // The newest review lists its author, its text, the two replies shown so far, the
        // show-more link, its time and the reply link, in layout order.
        assertEquals(Arrays.asList("张三", "面试流程很快，主管人不错。", "李四 回复 张三：我也在这面试过，确实挺快。",
                "张三 回复 李四：是的，希望能录取。", "查看更多回复", "2024-05-22 15:30:00", "回复"), texts(newest));
        assertEquals(4f, ((SimpleRatingBar) newest.findViewById(R.id.ratingbar_xrv_company_dynamic_fragment_item)).getRating(), 0);
        // Show more loads the remaining replies, five in all, and rebinding every row through
        // notifyDataSetChanged must keep all five rather than go back to the first two.
        Host.click(newest.findViewById(R.id.tv_show_more_xrv_company_dynamic_fragment_item));
        assertEquals(5, replies(newest).getCount());
        reviews.getAdapter().notifyDataSetChanged();
        Host.settle();
        assertEquals(5, replies(newest).getCount());
        // A further show more finds nothing left, so it toasts, keeps the five replies and hides
        // the link.
        Host.click(newest.findViewById(R.id.tv_show_more_xrv_company_dynamic_fragment_item));
        assertEquals("没有更多评论", ShadowToast.getTextOfLatestToast());
        assertEquals(5, replies(newest).getCount());
        assertFalse(newest.findViewById(R.id.tv_show_more_xrv_company_dynamic_fragment_item).isShown());

        // A reply on the second review addresses that review's author, and the server records it
        // under comment id 8001 with the review's text as the text answered.
        Host.click(reviews.getChildAt(1).findViewById(R.id.tv_reply_xrv_company_dynamic_fragment_item));
        reply("@李四:", "夜班有补贴吗？");
        assertEquals(Arrays.asList(8001L, "李四", "工厂环境干净，包吃包住很实在。", "夜班有补贴吗？"), lastReply());
        View older = reviews.getChildAt(1);
        Host.click(older.findViewById(R.id.tv_show_more_xrv_company_dynamic_fragment_item));
        assertEquals(3, replies(older).getCount());
    }

    @Test
    public void aReplyToAReplyAnswersItsAuthorUnderTheSameReview() {
        Host.signIn(server, "13800000000");
        CompanyInfoActivity info = open(1);
        Host.click(info.findViewById(R.id.ll_dynamic_company_info_activity));
        ListView replies = replies(((RecyclerView) info.findViewById(R.id.xrv_company_dynamic_fragment)).getChildAt(0));
        // A click on the first reply row opens the reply box for that reply; Host.settle runs
        // before reply reads the latest popup.
        replies.performItemClick(replies.getChildAt(0), 0, 0);
        Host.settle();
        reply("@李四:", "谢谢");
        // The reply carries comment id 8002 but names the reply's author and text, not the
        // review's, as what it answers.
        assertEquals(Arrays.asList(8002L, "李四", "我也在这面试过，确实挺快。", "谢谢"), lastReply());
    }

    @Test
    public void reviewingCallingAndReplyingAskALoggedOutPersonToLogIn() {
        // startServer cleared the stored sign-in, so each action below starts LoginActivity
        // instead of acting.
        CompanyInfoActivity info = open(1);
        Host.click(info.findViewById(R.id.ll_evaluate_company_info_activity));
        assertOpened(LoginActivity.class);
        Host.click(info.findViewById(R.id.tv_phone_consult_company_info_activity));
        assertOpened(LoginActivity.class);
        View review = ((RecyclerView) info.findViewById(R.id.xrv_company_dynamic_fragment)).getChildAt(0);
        Host.click(review.findViewById(R.id.tv_reply_xrv_company_dynamic_fragment_item));
        assertOpened(LoginActivity.class);
        // A click on a reply row also asks for a login.
        replies(review).performItemClick(replies(review).getChildAt(1), 1, 1);
        assertOpened(LoginActivity.class);
    }

    @Test
    public void aReviewIsSentWithoutStarsAndShowsUnderTheCompanyReviews() {
        Host.signIn(server, "13800000000");
        CompanyInfoActivity info = open(3);
        // Company 3 starts with one review.
        assertEquals("公司评价(1)", text(info, R.id.tv_dynamic_company_info_activity));
        Host.click(info.findViewById(R.id.ll_evaluate_company_info_activity));
        PostEvaluateActivity evaluate = Host.next();
        // The star row is not shown on this evaluation screen, so the review goes without a
        // rating.
        assertFalse(evaluate.findViewById(R.id.ll_start_post_evaluate_activity).isShown());
        Host.click(evaluate.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.et_post_evaluate_activity)).setText("  店长很照顾新人。 ");
        Host.click(evaluate.findViewById(R.id.tv_commit_evaluate_post_evaluate_activity));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());

        // A newly opened screen fetches the reviews again; the new one comes first, with the
        // signed-in name and no rating bar shown.
        CompanyInfoActivity again = open(3);
        assertEquals("公司评价(2)", text(again, R.id.tv_dynamic_company_info_activity));
        View review = ((RecyclerView) again.findViewById(R.id.xrv_company_dynamic_fragment)).getChildAt(0);
        assertEquals("张三", text(review, R.id.tv_name_xrv_company_dynamic_fragment_item));
        assertEquals("店长很照顾新人。", text(review, R.id.tv_content_xrv_company_dynamic_fragment_item));
        assertFalse(review.findViewById(R.id.ratingbar_xrv_company_dynamic_fragment_item).isShown());
    }

    @Test
    public void callingConfirmsTheCompanyPhoneAndWithoutOneToasts() throws IOException {
        Host.signIn(server, "13800000000");
        CompanyInfoActivity info = open(1);
        Host.click(info.findViewById(R.id.tv_phone_consult_company_info_activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0571-86001001", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog starts a call intent whose tel: URI is built from the number
        // shown.
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-86001001", call.getDataString());

        // The running server is replaced by one whose company 3 has an empty phone, and the user
        // signs in again against it.
        server.stop();
        server = serverWithoutPhone(3);
        Host.signIn(server, "13800000000");
        Host.click(open(3).findViewById(R.id.tv_phone_consult_company_info_activity));
        assertEquals("电话为空", ShadowToast.getTextOfLatestToast());
        // With no phone the click only toasts and starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Opens the company page as the search and job screens do. */
    private static CompanyInfoActivity open(long pcId) {
        // The company id travels as a long under the pcId extra.
        return Host.start(CompanyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("pcId", pcId));
    }

    /**
     * If nothing was started, the popped intent is null and this fails with a NullPointerException
     * rather than an assertion error.
     */
    private void assertOpened(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListView replies(View review) {
        return review.findViewById(R.id.lv_xrv_company_dynamic_fragment_item);
    }

    /** In the open reply box: the hint names the person answered, an empty reply is refused, then this one is sent. */
    private void reply(String hint, String text) {
        // The latest popup window is the reply box that the click before this call opened.
        PopupWindow box = shadowOf(app).getLatestPopupWindow();
        EditText input = box.getContentView().findViewById(R.id.et_reply_popupwindow);
        assertEquals(hint, input.getHint().toString());
        Host.click(box.getContentView().findViewById(R.id.tv_issue_reply_popupwindow));
        // The first send, with the box still empty, must be refused with a toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        input.setText(text);
        Host.click(box.getContentView().findViewById(R.id.tv_issue_reply_popupwindow));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isShowing());
    }

    /** The comment, the answered name and text, and the text of the signed-in person's last reply, as the server keeps it. */
    private static List<Object> lastReply() {
        Map<String, Object> params = new HashMap<>();
        // The request carries the stored login token, so Host.signIn must have run first.
        params.put("token", AppPrefs.INSTANCE.getLoginToken());
        params.put("flag", 1);
        // Host.await turns the callback call into a returned response; its data is written back to
        // JSON with Gson so JsonUtil can read it as a CommentMessageEntity.
        Object data = Host.await(cb -> new CommentMessageApi().getPersonalReplies(params, cb)).getData();
        // The first row is taken as the latest reply.
        CommentMessageEntity.RowsBean sent = JsonUtil.parseObject(new Gson().toJson(data), CommentMessageEntity.class).getRows().get(0);
        // The order matches the assertions: comment id, answered name, answered text, reply text.
        return Arrays.asList(sent.getCommentId(), sent.getReplyToName(), sent.getReplyToContent(), sent.getReplyContent());
    }

    /** The server replacement with the seeded data, except that this company has no phone. */
    private static StubServer serverWithoutPhone(long pcId) throws IOException {
        // The seed file is read from a path relative to the working directory.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement company : data.getAsJsonArray("companies")) {
            // Every company with the given id gets an empty pcMobile, and the others keep their
            // data.
            if (company.getAsJsonObject().get("pcId").getAsLong() == pcId) {
                company.getAsJsonObject().addProperty("pcMobile", "");
            }
        }
        File file = File.createTempFile("stub-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property points the server started next at the edited copy; the finally clears it
        // even if the start fails, so later servers go back to the seeded file.
        System.setProperty("stub.data", file.getPath());
        try {
            return Host.startServer();
        } finally {
            System.clearProperty("stub.data");
        }
    }

    /**
     * Both overloads throw ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if there is no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts shown under this view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible, so texts in hidden
        // parts of the layout are left out, and empty texts are skipped too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are walked depth first in child order, and a hidden group adds nothing; for a
        // review row this yields its name, its content, each shown reply and the links, as
        // asserted above.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
