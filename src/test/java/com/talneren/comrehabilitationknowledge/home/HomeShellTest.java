/*
 * Robolectric tests of HomeActivity's shell: the bottom tabs and their pager fragments, the
 * settings drawer, the back presses, and two ways of returning to LoginActivity, a token the
 * server rejects and log-out from the mine tab. Signed-in tests call backend.signIn before
 * launchHome, which passes through SpashActivity. The token tests seed SpUtil directly. The splash
 * delay, the two-second exit window and the drawer slide are all driven by idling the main looper
 * here, not by waiting in real time.
 */
package com.talneren.comrehabilitationknowledge.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.SpashActivity;
import com.talneren.comrehabilitationknowledge.fragment.ChatFragment;
import com.talneren.comrehabilitationknowledge.fragment.CourseFragment;
import com.talneren.comrehabilitationknowledge.fragment.MineFragment;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The home shell (tabs, drawer, back) and the two ways a session ends. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app with consent given and opens the screen the splash routes to. */
    private HomeActivity launchHome() {
        SpashActivity spash = backend.open(SpashActivity.class, null).get();
        // Two seconds of looper time let the splash move on to the screen it starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Home is opened with the exact intent the splash started.
        return backend.open(HomeActivity.class, backend.started(spash, HomeActivity.class)).get();
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so the frame's computeScroll is called here. */
    private static void settle(DrawerLayout drawer) {
        // Five rounds of 100 ms, 500 ms in all, each followed by computeScroll to move the drawer
        // one step.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void homeOpensWithThreeTabsAndTheirFragments() {
        backend.signIn("13800000011");
        HomeActivity home = launchHome();
        // Lets the pager attach all its fragments before they are looked up.
        ShadowLooper.idleMainLooper();
        // the course page holds a tab_layout of its own, found first under the pager
        TabLayout tabs = home.findViewById(R.id.ll_bottom).findViewById(R.id.tab_layout);
        ViewPager2 pager = home.findViewById(R.id.viewpage2);
        int[] names = {R.string.chat, R.string.course, R.string.mine};
        Class<?>[] pages = {ChatFragment.class, CourseFragment.class, MineFragment.class};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name);
            assertEquals(app.getString(names[i]), name.getText().toString());
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, and the
            // default ids equal the positions.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(page));
            // Each page has built its view, not only the first one shown.
            assertNotNull(page.getView());
        }
        // Clicking the tab's view, rather than calling select(), checks the click path from tab to
        // pager.
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(2).getCustomView().isSelected());
    }

    @Test
    public void backClosesTheDrawerFirstThenNeedsASecondPressWithinTwoSeconds() {
        backend.signIn("13800000012");
        HomeActivity home = launchHome();
        DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
        home.findViewById(R.id.iv_setting).performClick();
        // The drawer has to be settled before isOpen reports the finished slide.
        settle(drawer);
        assertTrue(drawer.isOpen());

        // With the drawer open, the first back only closes it.
        home.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isOpen());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        // The first back with the drawer closed only shows the exit prompt.
        assertEquals(app.getString(R.string.exit_app_option), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds have passed, so the earlier press no longer counts and this one only prompts
        // again.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        // A press inside the window finishes home.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void anExpiredSessionClearsTheTokenAndShowsLogin() {
        // Consent is stored and a token the server does not know is set, so Home's first requests
        // get an expired-session reply.
        SpUtil.putAgreeProtect(app, true);
        SpUtil.putToken(app, "a-token-the-server-does-not-know");
        HomeActivity home = launchHome();
        // The test waits until the app has cleared the token, then Login must be started and Home
        // finished.
        Backend.waitUntil(() -> SpUtil.getToken(app).isEmpty());
        backend.started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void anExpiredSessionsRepliesThatComeAfterHomeIsLeftOpenNothing() {
        SpUtil.putAgreeProtect(app, true);
        SpUtil.putToken(app, "a-token-the-server-does-not-know");
        synchronized (backend.server) {   // the server answers only once the user has left
            ActivityController<HomeActivity> home = backend.open(HomeActivity.class, null);
            ((TabLayout) home.get().findViewById(R.id.ll_bottom).findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Home is destroyed before any reply can arrive.
            home.pause().stop().destroy();
        }
        // HttpManager's Retrofit field is read by reflection to reach its OkHttpClient.
        OkHttpClient client = (OkHttpClient) ReflectionHelpers.<Retrofit>getField(HttpManager.init(app), "retrofit").callFactory();
        // The test ends once no call is still running, so the late replies are delivered after
        // Home is gone.
        Backend.waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void tabsWhoseViewsAreMadeAgainTakeEventsOnce() {
        backend.signIn("13800000014");
        FragmentManager pages = launchHome().getSupportFragmentManager();
        for (int i = 0; i < 3; i++) {
            Fragment page = pages.findFragmentByTag("f" + i);
            // Detaching and attaching the same fragment destroys and rebuilds its view while the
            // fragment object stays.
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();   // the same fragment makes its views again
        }
        // The course page's child fragments and the chat and mine pages are the ones checked as
        // subscribers.
        List<Fragment> subscribers = new ArrayList<>(pages.findFragmentByTag("f1").getChildFragmentManager().getFragments());
        subscribers.add(pages.findFragmentByTag("f0"));
        subscribers.add(pages.findFragmentByTag("f2"));
        // EventBus throws when an object that is already registered registers again, so rebuilding
        // a view that registers twice would have failed above.
        for (Fragment f : subscribers) assertTrue(EventBus.getDefault().isRegistered(f));
    }

    @Test
    public void logOutFromTheMineTabClearsTheTokenAndShowsLogin() {
        backend.signIn("13800000013");
        HomeActivity home = launchHome();
        ((TabLayout) home.findViewById(R.id.ll_bottom).findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        // The token is checked right after the click, so log-out clears it before the next assert
        // runs.
        home.findViewById(R.id.ll_exit_login).performClick();
        assertTrue(SpUtil.getToken(app).isEmpty());
        backend.started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
