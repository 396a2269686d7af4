/*
 * Tests the splash screen's first-launch consent dialog, its agree, disagree and linked-phrase
 * paths, and the timed routing on later launches. Agreeing must store consent, run the
 * application's init and route to login, while disagreeing must leave all of that undone. Later
 * launches skip the dialog and route after two seconds, to login without a token or to home with
 * one, and only once even when the splash is rotated or left. The legal page screen is checked for
 * each of its four type values, together with the asset file it loads.
 */
package com.talneren.comrehabilitationknowledge.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.LoadUrlActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.SpashActivity;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** First launch (consent dialog), later launches and the legal pages. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private AlertDialog consentDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Whether KonwledgeApplication.init() has run (it sets mInited and nothing readable besides). */
    private boolean inited() throws Exception {
        // The field is private, so it is read by reflection, and a rename makes this throw
        // NoSuchFieldException instead of passing.
        Field f = KonwledgeApplication.class.getDeclaredField("mInited");
        f.setAccessible(true);
        return f.getBoolean(app);
    }

    @Test
    public void agreeStoresConsentInitsAndRoutesToLogin() throws Exception {
        SpashActivity spash = backend.open(SpashActivity.class, null).get();
        // Before consent the application must not have run init.
        assertFalse(inited());
        consentDialog().findViewById(R.id.tv_agree).performClick();

        assertTrue(SpUtil.getAgreeProtect(app));
        assertTrue(inited());
        backend.started(spash, LoginActivity.class);
        assertTrue(spash.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndStoresNothing() throws Exception {
        SpashActivity spash = backend.open(SpashActivity.class, null).get();
        consentDialog().findViewById(R.id.tv_disagree).performClick();

        assertTrue(spash.isFinishing());
        assertFalse(SpUtil.getAgreeProtect(app));
        assertFalse(inited());
        // Disagreeing starts no screen at all.
        assertNull(shadowOf(spash).getNextStartedActivity());
    }

    @Test
    public void agreementPhrasesOpenTheirPages() {
        SpashActivity spash = backend.open(SpashActivity.class, null).get();
        TextView content = consentDialog().findViewById(R.id.tv_agree_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two phrases in the consent text are clickable.
        assertEquals(2, spans.length);
        String[] phrases = {app.getString(R.string.aggrement2), app.getString(R.string.aggrement4)};
        // Paired with phrases by index: the first phrase opens type 1 and the second opens type 0.
        // The default of -1 makes a missing extra fail.
        int[] types = {1, 0};
        for (int i = 0; i < 2; i++) {
            CharSequence phrase = text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]));
            assertEquals(phrases[i], phrase.toString());
            spans[i].onClick(content);
            assertEquals(types[i], backend.started(spash, LoadUrlActivity.class).getIntExtra("type", -1));
        }
    }

    @Test
    public void laterLaunchSkipsTheDialogAndRoutesAfterTwoSecondsByToken() {
        SpUtil.putAgreeProtect(app, true);
        SpashActivity first = backend.open(SpashActivity.class, null).get();
        assertNull(ShadowDialog.getLatestDialog());
        // After 1900 ms nothing has been routed, and the next 100 ms reaches the 2 s mark at which
        // login starts.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(first).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        backend.started(first, LoginActivity.class);
        assertTrue(first.isFinishing());

        // With a token stored, the same two-second delay routes to home instead.
        backend.signIn("13800000001");
        SpashActivity second = backend.open(SpashActivity.class, null).get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        backend.started(second, HomeActivity.class);
    }

    @Test
    public void leavingOrRotatingDuringTheSplashRoutesOnceOrNotAtAll() {
        SpUtil.putAgreeProtect(app, true);
        // This splash is destroyed before its delay runs out, so it must not route.
        backend.open(SpashActivity.class, null).pause().stop().destroy();
        ActivityController<SpashActivity> rotated = backend.open(SpashActivity.class, null);
        rotated.recreate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        backend.started(rotated.get(), LoginActivity.class);
        // A second empty read proves the recreated splash routed only once.
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());
    }

    @Test
    public void legalPagesLoadTheirAssetForEachType() throws Exception {
        String[] titles = {app.getString(R.string.pri), app.getString(R.string.user_protect),
                app.getString(R.string.person_menu), app.getString(R.string.third_sdk)};
        String[] pages = {"privacy.html", "user_agreement.html", "personal_info.html", "third_sdk.html"};
        // The type extra runs from 0 to 3 and indexes titles and pages in the same order.
        for (int type = 0; type < 4; type++) {
            LoadUrlActivity page = backend.open(LoadUrlActivity.class, new Intent(app, LoadUrlActivity.class).putExtra("type", type)).get();
            assertEquals(titles[type], ((TextView) page.findViewById(R.id.tv_header_name)).getText().toString());
            WebView web = page.findViewById(R.id.wb);
            assertEquals("file:///android_asset/" + pages[type], shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws if the file is missing from the app's assets, so the URL
            // cannot name a page that does not exist.
            app.getAssets().open(pages[type]).close();
        }
    }
}
