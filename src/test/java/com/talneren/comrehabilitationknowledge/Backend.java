package com.talneren.comrehabilitationknowledge;

import android.content.Context;

import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Runs the backend stand-in for one test and points the app's HttpManager setting at it. */
public class Backend extends ExternalResource {

    public final BackendServer server = new BackendServer();

    @Override
    protected void before() throws Throwable {
        String base = server.start();
        Context context = RuntimeEnvironment.getApplication();
        HttpManager.init(context).setBaseUrl(context, base);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Leaves the app as a finished SMS login does: consent given, token stored. */
    public String signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        String token = server.login(phone);
        SpUtil.putAgreeProtect(context, true);
        SpUtil.putToken(context, token);
        return token;
    }

    /** Runs the main looper, where the app's network answers arrive, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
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
        ShadowLooper.idleMainLooper();
    }
}
