package com.obtenia.povertyreliefjob.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.entity.LoginInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.VerificationDataModel;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * What the host does for the app under Robolectric: starts the server replacement, grants
 * permissions as a user would, runs the main looper while requests come back, starts the
 * activities the app asks for, and reads or draws what a screen shows.
 */
public final class Host {
    private Host() {
    }

    /** The server replacement on the port of the app's base_url, with a fresh state. */
    public static StubServer startServer() {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        long deadline = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                File state = File.createTempFile("stub-state", ".json");
                state.delete();
                return StubServer.start(port, state);
            } catch (IOException | RuntimeException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException(e);
                }
                sleep(500);
            }
        }
    }

    /** The result a model hands to its callback; a failed request fails the caller. */
    public static NetRequestResult await(Consumer<RetrofitClient.ResultCallback<NetRequestResult>> request) {
        final NetRequestResult[] result = new NetRequestResult[1];
        request.accept(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult r) {
                result[0] = r;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        });
        settle();
        return result[0];
    }

    /** Signs this mobile in with the code the server issues, and keeps what the app keeps. */
    public static LoginInfoEntity signIn(StubServer server, String mobile) {
        VerificationDataModel model = new VerificationDataModel();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        await(cb -> model.requestVerificationCode(params, cb));
        params.put("identifying", server.lastCode(mobile));
        NetRequestResult result = await(cb -> model.requestLoginByMobile(params, cb));
        LoginInfoEntity login = JsonUtil.parseObject(new Gson().toJson(result.getData()), LoginInfoEntity.class);
        AppPrefs.INSTANCE.setLoginToken(login.getToken());
        AppPrefs.setPhone(mobile);
        AppPrefs.INSTANCE.setUserId(login.getUser().getPoorId());
        return login;
    }

    /** What the server replacement has recorded (its state, as it keeps it). */
    public static JsonObject serverState(StubServer server) {
        try {
            Field backend = StubServer.class.getDeclaredField("backend");
            backend.setAccessible(true);
            Object value = backend.get(server);
            Field state = value.getClass().getDeclaredField("state");
            state.setAccessible(true);
            return (JsonObject) state.get(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next server started reads data.json with each (from, to) pair of texts replaced. */
    public static void serverData(String... replacements) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        File file = File.createTempFile("stub-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.data", file.getPath());
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper until no request is under way and nothing has arrived for a while
     * (answers come from RxJava's io threads).
     */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 6; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !requestUnderWay();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            sleep(50);
        }
    }

    private static boolean requestUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxIoScheduler-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app last asked for, as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The shown view whose text is exactly this. */
    public static View find(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts a person sees on this screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), null, null, texts);
        return texts;
    }

    private static void collect(View view, String text, List<View> found, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String s = ((TextView) view).getText().toString();
            if (found != null && s.equals(text)) {
                found.add(view);
            }
            if (texts != null && !s.trim().isEmpty()) {
                texts.add(s.trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found, texts);
            }
        }
    }

    /** Draws the screen into target/screens/NAME.png (needs native graphics). */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
