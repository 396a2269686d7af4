/*
 * Robolectric tests of the course screens run against the Backend rule's server. Each test signs
 * PHONE in, seeds state through the app's own ApiRequest (addCourse, saveLearningRecord) or
 * through backend.server, then opens activities and reads their views. Server state is read back
 * through data(), which runs a Retrofit call synchronously and unwraps its data object. Progress
 * saving is checked both there and through the log lines the app writes. Helpers such as detail,
 * tapChapter, homeTab and drag wait for layout or move the main looper's clock with idle, so that
 * the app's timers and posted work run. ShadowPrintSpooler replaces PrintManager.print for one
 * test and keeps what it was given in static fields.
 */
package com.talneren.comrehabilitationknowledge.course;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.CustomMedia.JZMediaExo;
import com.talneren.comrehabilitationknowledge.CustomMedia.MyJzvdStd;
import com.talneren.comrehabilitationknowledge.activity.*;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.fragment.CourseFragment;
import com.talneren.comrehabilitationknowledge.fragment.CourseListFragment;
import com.talneren.comrehabilitationknowledge.fragment.MineFragment;
import com.talneren.comrehabilitationknowledge.net.ApiRequest;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.pdf.MyScrollHandle;
import com.talneren.comrehabilitationknowledge.pdf.PdfDocumentAdapter;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Course jobs against the backend stand-in: my courses, the catalogue, detail, chapters of each type, PDF, buying. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * The same number signs in and is used to look up purchases and orders on the server, so
     * buyCourse and lastOrder refer to the signed-in user.
     */
    private static final String PHONE = "13700000006";

    @Rule
    public Backend backend = new Backend();

    /**
     * Set only by signIn, so every test calls signIn before any api() request that passes auth.
     */
    private String auth;

    private void signIn() {
        // The token from the server is sent as a Bearer authorization header value.
        auth = "Bearer " + backend.signIn(PHONE);
    }

    private static ApiRequest api() {
        return HttpManager.init(RuntimeEnvironment.getApplication()).getApiRequest();
    }

    /** The server's answer to an app request made here (data of the reply). */
    private static JSONObject data(retrofit2.Call<String> call) {
        // execute() runs the call on the test thread. Any exception, including a null body or a
        // reply without "data", becomes an AssertionError that fails the test.
        try {
            return new JSONObject(call.execute().body()).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int playTime(int courseId, int chapterId) {
        // optInt yields 0 when the record has no play_time, so "no record yet" reads as zero.
        return data(api().getChapterRecord(auth, chapterId, courseId)).optInt("play_time");
    }

    private JSONObject myCourse(int i) {
        // The reply's data object holds a second "data" array of the user's courses. optJSONObject
        // returns null when i is past its end.
        return data(api().getMyCourse(auth)).optJSONArray("data").optJSONObject(i);
    }

    /** The app logged a line starting so (it logs each server reply it has handled). */
    private static boolean logged(String tag, String start) {
        // ShadowLog keeps every log call per tag, so a line can be checked after the fact.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    private static void idle(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs every task that falls due,
        // which is how delays and repeating loops advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int list, int i) {
        // getChildAt counts laid-out child views, not adapter positions, and gives null before
        // layout. Callers use that null to wait for rows.
        return ((RecyclerView) root.findViewById(list)).getChildAt(i);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private ActivityController<CourseDetailActivity> detail(int courseId) {
        // The screen counts as ready only when the nest view is visible and the first chapter row
        // exists, which needs the server's detail to have arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("course_id", courseId);
        ActivityController<CourseDetailActivity> c = backend.open(CourseDetailActivity.class, intent);
        Backend.waitUntil(() -> c.get().findViewById(R.id.nest).getVisibility() == View.VISIBLE
                && row(root(c.get()), R.id.recycle_learn, 0) != null);
        return c;
    }

    private Intent tapChapter(Activity detail, int i, Class<? extends Activity> screen) {
        row(root(detail), R.id.recycle_learn, i).performClick();
        // The chapter row's click must start the given screen. Its intent is returned so the test
        // can open that screen itself.
        return backend.started(detail, screen);
    }

    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Gives the first fragment of the type that has a view, or null when none does.
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static void homeTab(HomeActivity home, int i) {
        ((TabLayout) home.findViewById(R.id.ll_bottom).findViewById(R.id.tab_layout)).getTabAt(i).select();
        idle(1000);
    }

    private static View courseList(HomeActivity home, int type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // The catalogue lists are child fragments of a home page, told apart by their
                // "type" argument. requireArguments throws if a fragment has none.
                if (c instanceof CourseListFragment && c.requireArguments().getInt("type") == type) return c.getView();
            }
        }
        return null;
    }

    private static int count(View list) {
        return ((RecyclerView) list.findViewById(R.id.recycle_course)).getAdapter().getItemCount();
    }

    /** A finger put down at y, moved by dy in steps a frame apart, and lifted. */
    private static void drag(Activity a, float y, float dy, int steps) {
        // Drag: a down event at x 100, then moves 16 ms apart, then an up event at y + dy. With y
        // 400, dy -4000 and 40 steps, each move goes up 100 px: the first at 300, the last at
        // -3600, and the lift at -3600.
        View decor = root(a);
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= steps; i++) {
            idle(16);
            decor.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y + i * dy / steps, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /**
     * Courses 1 to 4 are added in that order. The course and mine tabs must each show the three
     * latest, with course 2's progress. All courses must show all four.
     */
    @Test
    public void myCoursesShowInCourseAndMineTabsAndAllInAllCourses() {
        signIn();
        for (int id = 1; id <= 4; id++) data(api().addCourse(auth, "{\"course_id\":" + id + "}"));
        data(api().saveLearningRecord(auth, "{\"course_id\":2,\"chapter_id\":201,\"play_time\":240}"));   // 240 of 1200 s
        ActivityController<HomeActivity> home = backend.open(HomeActivity.class, null);
        for (int tab = 1; tab <= 2; tab++) {
            homeTab(home.get(), tab);
            View v = page(home.get(), tab == 1 ? CourseFragment.class : MineFragment.class);
            // Only three rows appear although four courses were added.
            Backend.waitUntil(() -> ((RecyclerView) v.findViewById(R.id.recycle_course)).getChildCount() == 3);
            assertEquals(3, ((RecyclerView) v.findViewById(R.id.recycle_course)).getAdapter().getItemCount());
            assertEquals("居家防跌倒指南", text(row(v, R.id.recycle_course, 0), R.id.tv_title));   // latest first, three at most
            // Latest first gives courses 4, 3, 2, so row 2 is course 2, and 240 of its 1200 s
            // played reads as 20%.
            assertEquals("20%", text(row(v, R.id.recycle_course, 2), R.id.tv_per));
            row(v, R.id.recycle_course, 2).performClick();
            assertEquals(2, backend.started(home.get(), CourseDetailActivity.class).getIntExtra("course_id", 0));
        }
        page(home.get(), CourseFragment.class).findViewById(R.id.ll_look_all_course).performClick();
        ActivityController<AllCourseActivity> all =
                backend.open(AllCourseActivity.class, backend.started(home.get(), AllCourseActivity.class));
        // In the full list, row 3 is the earliest course added, course 1.
        Backend.waitUntil(() -> ((RecyclerView) all.get().findViewById(R.id.recycle_course)).getChildCount() == 4);
        row(root(all.get()), R.id.recycle_course, 3).performClick();
        assertEquals(1, backend.started(all.get(), CourseDetailActivity.class).getIntExtra("course_id", 0));
    }

    /**
     * A token the server rejects must not wipe the cached list of my courses.
     */
    @Test
    public void anExpiredSessionsReplyLeavesTheCachedCoursesAsTheyWere() {
        signIn();
        data(api().addCourse(auth, "{\"course_id\":2}"));
        ActivityController<HomeActivity> home = backend.open(HomeActivity.class, null);
        homeTab(home.get(), 1);
        // The first load, made with a valid token, stores course 2 in SpUtil.
        Backend.waitUntil(() -> SpUtil.getMyCourse(home.get()).contains("\"course_id\":2"));
        SpUtil.putToken(home.get(), "a-token-the-server-does-not-know");
        homeTab(home.get(), 2);   // the mine tab, then the course tab, ask again as they resume
        homeTab(home.get(), 1);
        // The test waits for two logged replies containing 100008, one for each tab resume.
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("Dev_getMyCourse").stream().filter(l -> l.msg.contains("100008")).count() >= 2);
        assertTrue(SpUtil.getMyCourse(home.get()).contains("\"course_id\":2"));
    }

    /**
     * First with no courses at all, then with 45 courses spread over types, the four catalogue
     * tabs are checked for titles, page size, a failed load-more, paging to the end and the
     * footer.
     */
    @Test
    public void catalogueHasFourTypeTabsPagesOf20ToTheEndAndAnEmptyState() {
        signIn();
        // With zero courses, each of the four lists must show its rl_more_course view.
        backend.server.setCourseCount(0);
        ActivityController<HomeActivity> home = backend.open(HomeActivity.class, null);
        homeTab(home.get(), 1);
        for (int type = 0; type < 4; type++) {
            View list = courseList(home.get(), type);
            Backend.waitUntil(() -> list.findViewById(R.id.rl_more_course).getVisibility() == View.VISIBLE);
        }
        // The home screen is destroyed so the lists reload with the new course count.
        home.pause().stop().destroy();

        backend.server.setCourseCount(45);   // the data file's 5 courses and copies: types 1, 2, 3, 3, 3 over and over
        HomeActivity a = backend.open(HomeActivity.class, null).get();
        homeTab(a, 1);
        TabLayout tabs = page(a, CourseFragment.class).findViewById(R.id.tab_layout);
        String[] titles = {"全部", "视频", "音频", "图文"};
        // With 45 courses typed 1, 2, 3, 3, 3 in turn there are 9 of type 1, 9 of type 2 and 27 of
        // type 3. Pages hold 20, so "all" and image-text show 20 at first, and video and audio
        // show all 9.
        int[] firstPage = {20, 9, 9, 20};
        for (int type = 0; type < 4; type++) {
            // A final copy of the loop index for the lambda.
            int t = type;
            assertEquals(titles[type], tabs.getTabAt(type).getText().toString());
            Backend.waitUntil(() -> count(courseList(a, t)) == firstPage[t]);
        }
        tabs.getTabAt(3).select();
        idle(1000);
        View imageText = courseList(a, 3);
        View item = row(imageText, R.id.recycle_course, 0);
        assertEquals("¥19.90", text(item, R.id.tv_price));
        item.performClick();
        // The first image-text course is the third in the data file, course 3.
        assertEquals(3, backend.started(a, CourseDetailActivity.class).getIntExtra("course_id", 0));
        String base = HttpManager.baseUrl;
        HttpManager.init(a).setBaseUrl(a, "http://127.0.0.1:1/api/");   // nothing listens there: this load-more fails
        // Dragging up by 4000 px scrolls the list to its end, which starts a load-more.
        drag(a, 400, -4000, 40);
        Backend.waitUntil(() -> a.getString(R.string.net_erro).equals(ShadowToast.getTextOfLatestToast()));
        // The base URL is restored, so the next drags reach the server again.
        HttpManager.init(a).setBaseUrl(a, base);
        idle(1000);
        for (int expected : new int[]{27, 27}) {   // the second page holds the last 7; after it nothing more comes
            drag(a, 400, -4000, 40);
            Backend.waitUntil(() -> count(imageText) == expected);
            idle(1000);
        }
        // Once paging has reached the end, the footer is hidden.
        assertEquals(View.GONE, imageText.findViewById(R.id.rl_more_course).getVisibility());
    }

    /**
     * A cached detail with another title must show before the server answers, then be replaced by
     * the server's detail, with the last-studied mark and only the free chapter tappable.
     */
    @Test
    public void courseDetailShowsTheCachedCopyThenTheServersWithLockedChaptersAndTheLastStudied() {
        signIn();
        data(api().saveLearningRecord(auth, "{\"course_id\":1,\"chapter_id\":101,\"play_time\":30}"));
        // The cached copy of course 1 is seeded before the screen opens.
        SpUtil.putCourseDetail(RuntimeEnvironment.getApplication(), 1, "{\"id\":1,\"course_type\":1,\"title\":\"旧标题\",\"description\":[]}");
        ActivityController<CourseDetailActivity> c;
        synchronized (backend.server) {   // the server answers only once the test lets go of it
            c = backend.open(CourseDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("course_id", 1));
            // Checked while the server is still held, so this title can only come from the cache.
            assertEquals("旧标题", text(root(c.get()), R.id.tv_title));
        }
        View v = root(c.get());
        // Once the lock is released, the server's detail arrives and both chapter rows are laid
        // out.
        Backend.waitUntil(() -> row(v, R.id.recycle_learn, 1) != null);
        assertEquals("膝关节置换术后康复训练", text(v, R.id.tv_title));
        assertEquals("从术后第一天到重返日常，分阶段掌握膝关节康复要点。", text(v, R.id.tv_des));
        assertEquals("¥99.00 购买课程", text(v, R.id.tv_buy));
        assertEquals("视频", text(v, R.id.tv_course_type));
        assertEquals("周宁", text(v, R.id.tv_author_name));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycle_tips)).getChildCount());
        View free = row(v, R.id.recycle_learn, 0), paid = row(v, R.id.recycle_learn, 1);
        // The record saved for chapter 101 marks row 0 as the last one studied.
        assertEquals("（上次学到这里）", text(free, R.id.tv_learn_try));
        assertTrue(free.hasOnClickListeners());
        // Course 1 is not bought, so its second, paid chapter takes no clicks.
        assertFalse(paid.hasOnClickListeners());
    }

    /**
     * Course 1 is bought here and course 2 is free, so for both the buy button is hidden and every
     * chapter row is tappable.
     */
    @Test
    public void chaptersOpenWhenTheCourseIsBoughtOrFree() {
        signIn();
        backend.server.buyCourse(PHONE, 1);
        for (int course : new int[]{1, 2}) {
            ActivityController<CourseDetailActivity> c = detail(course);
            View v = root(c.get());
            Backend.waitUntil(() -> row(v, R.id.recycle_learn, 1) != null);
            assertEquals(View.GONE, v.findViewById(R.id.tv_buy).getVisibility());
            assertTrue(row(v, R.id.recycle_learn, 0).hasOnClickListeners() && row(v, R.id.recycle_learn, 1).hasOnClickListeners());
            c.pause().stop().destroy();
        }
    }

    /**
     * Covers the player's opening intent, two progress reports saved and then updated, the
     * material link, the panel's close, and reopening with the saved time.
     */
    @Test
    public void videoChapterOpensThePlayerAndItsProgressIsSavedThenUpdated() {
        signIn();
        ActivityController<CourseDetailActivity> c = detail(1);
        Intent play = tapChapter(c.get(), 0, VideoPlayActivity2.class);
        // Opening a chapter has added course 1 to my courses.
        assertEquals(1, myCourse(0).optInt("course_id"));
        ChapterBeen chapter = (ChapterBeen) play.getSerializableExtra("data");
        assertEquals(101, chapter.id);
        assertTrue(play.getStringExtra("url").endsWith("files/cover.png"));
        // No record exists yet, so the player is asked to start at 0.
        assertEquals(0, play.getIntExtra("play_time", -1));
        // The detail screen is stopped but not destroyed, so its saving loop keeps running while
        // the player is open.
        c.pause().stop();

        ActivityController<VideoPlayActivity2> v = backend.open(VideoPlayActivity2.class, play);
        MyJzvdStd player = v.get().findViewById(R.id.detail_player);
        assertEquals(chapter.url, player.jzDataSource.getCurrentUrl().toString());
        assertTrue(player.mediaInterface instanceof JZMediaExo);
        View panel = v.get().findViewById(R.id.ll_bottom);
        idle(400);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // After 400 ms the bottom panel is shown with no offset.
        assertEquals(0f, panel.getTranslationY(), 0.5f);

        player.onProgress(10, 65_000, 600_000);   // what the player reports while playing
        idle(5000);   // CourseDetailActivity's loop: the first record is saved...
        Backend.waitUntil(() -> logged("Jimmy_learning_record", "save,body:"));
        // The reported 65_000 ms position is saved as 65 s.
        assertEquals(65, playTime(1, 101));
        player.onProgress(20, 130_000, 600_000);
        idle(5000);   // ...then updated
        Backend.waitUntil(() -> logged("Jimmy_learning_record", "updateLearningRecord body:"));
        // The second report, 130_000 ms, updates the same record to 130 s.
        assertEquals(130, myCourse(0).optInt("completed_duration"));

        row(root(v.get()), R.id.recycle_material, 0).performClick();
        // The first material row opens the handout PDF screen.
        assertTrue(backend.started(v.get(), NewShowPdfActivity.class).getData().toString().endsWith("/pdf/handout.pdf"));
        v.get().findViewById(R.id.ll_up).performClick();
        idle(400);
        assertEquals(View.GONE, panel.getVisibility());
        // ll_up hides the panel and finishes the player.
        assertTrue(v.get().isFinishing());
        v.pause().stop().destroy();

        c.resume();
        play = tapChapter(c.get(), 0, VideoPlayActivity2.class);
        // Reopening the chapter now starts at the 130 s saved above.
        assertEquals(130, play.getIntExtra("play_time", -1));
        for (int way = 0; way < 2; way++) {   // back, then a swipe down on the panel
            ActivityController<VideoPlayActivity2> p = backend.open(VideoPlayActivity2.class, play);
            idle(400);
            if (way == 0) {
                p.get().getOnBackPressedDispatcher().onBackPressed();
            } else {
                // A drag of 300 px down from y 300, in 6 steps of 50 px.
                drag(p.get(), 300, 300, 6);
            }
            idle(400);
            assertTrue(p.get().isFinishing());
            p.pause().stop().destroy();
        }
    }

    /**
     * Course 2 is free. For each of its chapters, nothing is saved until that chapter's player
     * reports progress, and then the reported seconds are saved.
     */
    @Test
    public void anotherChapterSavesNothingUntilItsOwnProgressArrives() {
        signIn();
        ActivityController<CourseDetailActivity> c = detail(2);   // free: both chapters open
        for (int i = 0; i < 2; i++) {
            // Chapter 201 is played to 365 s and chapter 202 to 465 s.
            int chapter = 201 + i, played = 365 + i * 100;
            ActivityController<VideoPlayActivity2> p =
                    backend.open(VideoPlayActivity2.class, tapChapter(c.get(), i, VideoPlayActivity2.class));
            idle(5000);   // a tick of CourseDetailActivity's loop before the player reports
            // A loop tick has passed without progress, so no request body for this chapter may
            // have been logged yet.
            assertFalse(logged("Jimmy_learning_record", "requestBody:{\"course_id\":2,\"chapter_id\":" + chapter));
            ((MyJzvdStd) p.get().findViewById(R.id.detail_player)).onProgress(50, played * 1000L, 480_000);
            idle(5000);
            // The reported milliseconds are stored as seconds: 365_000 ms becomes 365.
            Backend.waitUntil(() -> playTime(2, chapter) == played);
            p.pause().stop().destroy();
        }
    }

    /**
     * A son_type 3 chapter opens a web page, and a son_type 1 chapter opens a list of paragraphs.
     * Each ends with a duration saved on the server.
     */
    @Test
    public void imageTextChaptersOpenAWebPageOrAListAndSaveTheirDuration() {
        signIn();
        ActivityController<CourseDetailActivity> web = detail(4);   // son_type 3
        ActivityController<NewImageTextActivity> page =
                backend.open(NewImageTextActivity.class, tapChapter(web.get(), 0, NewImageTextActivity.class));
        assertEquals("居家防跌倒指南", text(root(page.get()), R.id.tv_header_name));
        assertTrue(shadowOf((WebView) page.get().findViewById(R.id.wb)).getLastLoadedUrl().endsWith("files/page.html"));
        // The record of course 4's chapter 401 must come to read 240.
        Backend.waitUntil(() -> playTime(4, 401) == 240);
        page.get().findViewById(R.id.ll_back).performClick();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        web.pause().stop().destroy();

        ActivityController<CourseDetailActivity> text = detail(3);   // son_type 1
        ActivityController<ImageTextActivity> list =
                backend.open(ImageTextActivity.class, tapChapter(text.get(), 0, ImageTextActivity.class));
        View v = root(list.get());
        assertEquals("颈椎的结构与常见问题", text(v, R.id.tv_header_name));
        // The chapter has two paragraphs, and the first one shows a picture.
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycle_image_text)).getAdapter().getItemCount());
        View first = row(v, R.id.recycle_image_text, 0);
        assertEquals("一、颈椎的结构", text(first, R.id.tv_stanzas));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_pic).getVisibility());
        // The record of course 3's chapter 301 must come to read 300.
        Backend.waitUntil(() -> playTime(3, 301) == 300);
    }

    /** The print spooler of a device: it keeps what the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class ShadowPrintSpooler {
        /**
         * Static fields, so the test can read them after the app's print call returns. They are
         * not reset between tests.
         */
        static String job;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            job = name;
            adapter = documentAdapter;
            // No PrintJob is returned to the app.
            return null;
        }
    }

    /**
     * The PDF is downloaded once and then reused. It is shown with a scroll handle, shared through
     * a chooser, and printed byte for byte.
     */
    @Test
    @Config(shadows = ShadowPrintSpooler.class)
    public void pdfMaterialIsFetchedOnceShownSharedAndPrinted() throws Exception {
        signIn();
        ActivityController<CourseDetailActivity> c = detail(5);   // son_type 2: the chapter's material is a PDF
        Intent show = tapChapter(c.get(), 0, NewShowPdfActivity.class);
        // The download lands under the app's files directory.
        File pdf = new File(c.get().getFilesDir(), "ashley/DownloadFile/pdf/handout.pdf");
        assertTrue(show.getData().toString().endsWith("/ashley/DownloadFile/pdf/handout.pdf"));
        assertEquals(706, pdf.length());
        // A fixed modification time is set so that a second download would show as a changed time.
        assertTrue(pdf.setLastModified(1_000_000_000_000L));
        assertEquals(show.getData(), tapChapter(c.get(), 0, NewShowPdfActivity.class).getData());
        // The second tap reused the stored file, so its time is unchanged.
        assertEquals(1_000_000_000_000L, pdf.lastModified());   // the second open used the file

        ActivityController<NewShowPdfActivity> p = backend.open(NewShowPdfActivity.class, show);
        PDFView view = p.get().findViewById(R.id.pdfView);
        Backend.waitUntil(() -> view.getPageCount() == 1);
        assertTrue(view.getChildAt(0) instanceof MyScrollHandle);
        assertEquals("handout.pdf", text(root(p.get()), R.id.tv_pdf_name));

        p.get().findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(p.get()).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(show.getData(), send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // The receiving app is granted read access to the shared URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        p.get().findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_print).performClick();
        assertEquals("handout.pdf", ShadowPrintSpooler.job);
        assertTrue(ShadowPrintSpooler.adapter instanceof PdfDocumentAdapter);
        File out = File.createTempFile("print", ".pdf");
        // The layout step runs with no old attributes and callbacks that do nothing, as a spooler
        // would call it before writing.
        ShadowPrintSpooler.adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {}, new Bundle());
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            ShadowPrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {});
        }
        // The printed output must equal the downloaded file byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));
    }

    /**
     * Both pay buttons reach the server with course 3 and a pay method. No payment succeeds, so
     * the dialog stays open and the course stays locked.
     */
    @Test
    public void buyingOpensMemberDialogWithThePriceAndUnpaidLeavesTheCourseLocked() {
        signIn();
        ActivityController<CourseDetailActivity> c = detail(3);   // ¥19.90
        View v = root(c.get());
        c.get().findViewById(R.id.tv_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog shows the course price without the currency sign.
        assertEquals("19.90", text(pay.getWindow().getDecorView(), R.id.tv_price));
        pay.findViewById(R.id.iv_alipay).performClick();
        // The logged resultStatus shows the payment attempt has returned.
        Backend.waitUntil(() -> logged("Jimmy_pay", "resultStatus:"));
        assertTrue(backend.server.lastOrder(PHONE).contains("\"course_id\":3"));
        pay.findViewById(R.id.iv_wechat_pay).performClick();
        // Waits until the order records pay method 2 and the newest dialog, which is not the pay
        // dialog, has closed.
        Backend.waitUntil(() -> backend.server.lastOrder(PHONE).contains("\"pay_method\":2") && !ShadowDialog.getLatestDialog().isShowing());
        // No log line may read resultStatus:9000.
        assertFalse(logged("Jimmy_pay", "resultStatus:9000"));
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_buy).getVisibility());
        assertFalse(row(v, R.id.recycle_learn, 1).hasOnClickListeners());
        // The pay dialog is closed through its back control.
        pay.findViewById(R.id.tv_back).performClick();
    }
}
