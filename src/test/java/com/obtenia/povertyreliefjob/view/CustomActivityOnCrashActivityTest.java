/*
 * Checks that an uncaught exception, passed to the default handler that App installs in onCreate,
 * does four things: it finishes the open screen, kills the process and starts
 * CustomActivityOnCrashActivity showing the exception text. On that screen the restart button
 * relaunches LaunchActivity and the close button starts nothing. Every step that ends the process
 * runs inside withoutExit. Killed-process records are cleared between steps, so each wasKilled
 * assertion reflects only the step just before it. The crash intent is kept so a fresh crash
 * screen can be opened for the close case.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityOnCrashActivityTest {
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
    public void uncaughtExceptionOpensTheCrashScreenWhichRestartsOrCloses() {
        // The JVM keeps the handler an earlier test's App installed; clear it so this App installs its own.
        Thread.setDefaultUncaughtExceptionHandler(null);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // MainActivity is open so the test can see the handler finish it.
        MainActivity main = Host.start(MainActivity.class, null);

        // The exception is delivered as if thrown on the main looper's thread; the handler must
        // end in System.exit, otherwise withoutExit fails the test.
        withoutExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("列表为空")));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // peek leaves the intent queued, and the saved copy is reused further down to reopen the
        // crash screen.
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        CustomActivityOnCrashActivity crash = Host.next();
        String details = ((TextView) crash.findViewById(R.id.crash_info)).getText().toString();
        assertTrue(details, details.contains("java.lang.IllegalStateException: 列表为空"));

        // Without clearing, wasKilled would still be true from the crash step and the next
        // assertion would prove nothing.
        ShadowProcess.clearKilledProcesses();
        withoutExit(() -> Host.find(crash, "重启").performClick());
        assertTrue(crash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(Host.next() instanceof LaunchActivity);

        ShadowProcess.clearKilledProcesses();
        // A second crash screen, built from the saved intent, tests the close button on an
        // instance whose restart was never pressed.
        CustomActivityOnCrashActivity again = Host.start(CustomActivityOnCrashActivity.class, error);
        withoutExit(() -> Host.find(again, "关闭").performClick());
        assertTrue(again.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Close must end the process without queuing any new screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs code that ends the process (the library calls System.exit), keeping the test's JVM alive. */
    @SuppressWarnings("removal")
    private static void withoutExit(Runnable code) {
        // The manager in place before is restored in finally, so later tests run under it again.
        SecurityManager previous = System.getSecurityManager();
        // Every permission check passes, so the code runs normally; only an exit is turned into an
        // exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit before the JVM halts, and the status goes into
                // the message.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            code.run();
            // Reaching this line means no exit was attempted; an AssertionError is not a
            // SecurityException, so it escapes the catch and fails the test.
            throw new AssertionError("the process was not ended");
        } catch (SecurityException expected) {
            // The process would end here.
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
