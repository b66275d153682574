/*
 * Robolectric tests for ResumeActivity, reached from the Mine tab by tapping the login name,
 * against a stub server that is started and signed in as 13800000000 before every test. One test
 * edits every field, including a date picked from a popup and two posts chosen through
 * ChoosePostActivity. It then saves and checks that a second opening shows the saved values. The
 * other test feeds a camera result and then a gallery result back into the activity. It confirms
 * that each picture reaches the server as a numbered JPEG and that the saved resume points its
 * avatar at the last upload.
 */
package com.obtenia.povertyreliefjob.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.model.ResumeApi;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.view.post.ChoosePostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResumeActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        // Every test here starts signed in, and the resume's phone field shows this number until
        // it is edited.
        Host.signIn(server, "13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void editTheResumeFromMineAndSeeItSavedWhenOpenedAgain() {
        ResumeActivity resume = openFromMine();
        assertEquals("张三", text(resume, R.id.et_name_resume_activity));
        assertEquals("13800000000", text(resume, R.id.et_phone_resume_activity));

        ((EditText) resume.findViewById(R.id.et_name_resume_activity)).setText("张小三");
        Host.click(resume.findViewById(R.id.rb_girl_resume_activity));
        // Tapping the birth date row opens a popup holding a DatePicker.
        Host.click(resume.findViewById(R.id.rl_birth_date_hint_resume_activity));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DatePicker date = picker.getContentView().findViewById(R.id.dp_choose_time_pop);
        // The picker's maximum is the current time, allowing one minute of slack for the time
        // between opening and this check, so no future date can be picked.
        assertTrue(date.getMaxDate() >= System.currentTimeMillis() - 60_000 && date.getMaxDate() <= System.currentTimeMillis());
        date.updateDate(1990, Calendar.MARCH, 5);
        Host.click(picker.getContentView().findViewById(R.id.tv_sure_choose_time_pop));
        // The date is written without zero padding and with a one-based month: Calendar.MARCH is
        // 2, and day 5 of 1990 becomes 1990-3-5.
        assertEquals("1990-3-5", text(resume, R.id.tv_birth_date_resume_activity));
        ((EditText) resume.findViewById(R.id.et_phone_resume_activity)).setText("13911112222");
        // The expected work row asks for type "1" with request code 100, and the experience row
        // asks for type "2" with code 200; the first item of group 0 and the second item of group
        // 1 are ticked.
        choosePost(resume, R.id.rl_expect_work_resume_activity, "1", 100, 0, 0);
        choosePost(resume, R.id.rl_work_experience_resume_activity, "2", 200, 1, 1);
        ((EditText) resume.findViewById(R.id.et_expeck_money_resume_activity)).setText("5000");
        ((EditText) resume.findViewById(R.id.et_work_time_resume_activity)).setText("3");
        ((EditText) resume.findViewById(R.id.et_live_resume_activity)).setText("杭州市西湖区");

        Host.click(Host.find(resume, "确定"));
        assertEquals("简历更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(resume.isFinishing());

        // A new ResumeActivity is opened with no intent, and every value below must come back on
        // it.
        ResumeActivity again = Host.start(ResumeActivity.class, null);
        assertEquals("张小三", text(again, R.id.et_name_resume_activity));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_girl_resume_activity)).isChecked());
        assertEquals("1990-3-5", text(again, R.id.tv_birth_date_resume_activity));
        assertEquals("13911112222", text(again, R.id.et_phone_resume_activity));
        // The two posts ticked above read back as 服务员 and 分拣员.
        assertEquals("服务员", text(again, R.id.tv_expect_work_resume_activity));
        assertEquals("分拣员", text(again, R.id.tv_work_experience_resume_activity));
        assertEquals("5000", text(again, R.id.et_expeck_money_resume_activity));
        assertEquals("3", text(again, R.id.et_work_time_resume_activity));
        assertEquals("杭州市西湖区", text(again, R.id.et_live_resume_activity));
    }

    @Test
    public void aCameraPictureOrAGalleryPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        ResumeActivity resume = openFromMine();
        Host.click(resume.findViewById(R.id.ll_head_resume_activity));
        // The avatar row's popup offers camera and gallery; the camera choice starts
        // ACTION_IMAGE_CAPTURE for a result, with an EXTRA_OUTPUT Uri.
        Host.click(popup().getContentView().findViewById(R.id.tv_camera_pop));
        ShadowActivity.IntentForResult camera = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs in the test, so the picture is written to external storage under the
        // output Uri's last path segment before the result is delivered.
        writeJpeg(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        // The camera answer carries no data intent; the picture exists only in that file.
        shadowOf(resume).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Host.settle();
        // The server numbers uploads in order: the camera picture is 1.jpg, and the gallery one
        // below is 2.jpg.
        assertTrue(uploaded("1.jpg"));

        Host.click(resume.findViewById(R.id.ll_head_resume_activity));
        Host.click(popup().getContentView().findViewById(R.id.tv_gallery_pop));
        ShadowActivity.IntentForResult gallery = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        // The gallery answer, unlike the camera one, carries the picked file's Uri as its data.
        shadowOf(resume).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.settle();
        assertTrue(uploaded("2.jpg"));
        Drawable shown = ((ImageView) resume.findViewById(R.id.iv_head_resume_activity)).getDrawable();
        // The ImageView holds a TransitionDrawable whose second layer is the GlideBitmapDrawable
        // with the shown bitmap.
        Bitmap avatar = ((GlideBitmapDrawable) ((TransitionDrawable) shown).getDrawable(1).getCurrent()).getBitmap();
        assertEquals(48, avatar.getWidth()); // the 64x48 picture cropped to a circle
        assertEquals(48, avatar.getHeight());

        Host.click(Host.find(resume, "确定"));
        assertEquals("简历更新成功", ShadowToast.getTextOfLatestToast());
        // Reads the saved resume through ResumeApi with the stored login token, apart from the
        // activity.
        NetRequestResult saved = Host.await(cb -> new ResumeApi().getResume(AppPrefs.INSTANCE.getLoginToken(), cb));
        // The avatar field holds the server URL of the last upload, 2.jpg, not of the camera one.
        assertEquals(server.baseUrl() + "files/2.jpg", ((Map<?, ?>) saved.getData()).get("poorResumeAvatar"));
    }

    /** True when the server holds this upload as a JPEG. */
    private boolean uploaded(String name) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "files/" + name).openStream()) {
            // A JPEG starts with the bytes FF D8, so two reads settle it, and the && skips the
            // second read when the first byte is wrong.
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    private ResumeActivity openFromMine() {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.sleep(1000); // late answers to the home tab arrive before the tab is replaced
        Host.settle();
        Host.click(main.findViewById(R.id.ll_mine_main_activity));
        // Tapping the login name in the Mine fragment is what opens ResumeActivity.
        Host.click(main.findViewById(R.id.login_name_mine_fragment));
        return Host.next();
    }

    /** Opens ChoosePostActivity from this row, ticks one post and answers as the host would. */
    private void choosePost(ResumeActivity resume, int row, String type, int requestCode, int group, int item) {
        Host.click(resume.findViewById(row));
        ShadowActivity.IntentForResult request = shadowOf(resume).getNextStartedActivityForResult();
        assertEquals(type, request.intent.getStringExtra("type"));
        assertEquals(requestCode, request.requestCode);
        // The request was only recorded, so the chooser is started here with the same intent the
        // resume screen sent.
        ChoosePostActivity choose = Host.start(ChoosePostActivity.class, request.intent);
        RecyclerView groups = choose.findViewById(R.id.rv_choose_post_activity);
        // group and item are child indexes among laid-out views, so both rows must be on screen.
        RecyclerView posts = groups.getChildAt(group).findViewById(R.id.rv_xrv_choose_post_activity_item);
        Host.click(posts.getChildAt(item));
        Host.click(choose.findViewById(R.id.tv_sure_choose_post_activity));
        // The chooser's result code and intent are handed back to the resume screen under the
        // original request.
        shadowOf(resume).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Host.settle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void writeJpeg(File file) throws Exception {
        // A 64 by 48 picture, wider than it is tall, so the circular crop to 48 by 48 checked
        // above shows in the size.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
