package com.talneren.comrehabilitationknowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Runs the backend stand-in for one test and points the app's HttpManager setting at it; closes the screens it opened. */
public class Backend extends ExternalResource {

    public final BackendServer server = new BackendServer();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        // The server starts first, so the app's base URL points at its real port.
        String base = server.start();
        Context context = RuntimeEnvironment.getApplication();
        HttpManager.init(context).setBaseUrl(context, base);
        // FileProvider keeps the files dir it first saw, and every Robolectric test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    protected void after() {
        // Screens the test already destroyed are skipped, so none is destroyed twice.
        for (int i = opened.size() - 1; i >= 0; i--) {   // the last opened screen first, as a back stack closes
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Stopped only after every opened screen is destroyed.
        server.stop();
    }

    /** Leaves the app as a finished SMS login does: consent given, token stored, and the application inited as on a start. */
    public String signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        String token = server.login(phone);
        // Consent and token are stored before init, which reads them.
        SpUtil.putAgreeProtect(context, true);
        SpUtil.putToken(context, token);
        ((KonwledgeApplication) context).init();   // what KonwledgeApplication.onCreate does once consent is stored
        return token;
    }

    /** Builds and sets up a screen (a null Intent: launched plainly); it is destroyed after the test. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume before it is tracked.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** Waits for the next screen the given one starts, checks its class and returns its Intent. */
    public Intent started(Activity from, Class<?> expected) {
        // Peek waits without taking the Intent; get then removes it, so a second call waits for
        // the next screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper, where the app's network answers arrive, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Fails after 10 s. The sleep gives network threads time to post their answers to the main
        // looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs work posted in the same turn that made the condition true.
        ShadowLooper.idleMainLooper();
    }
}
