package com.talneren.comrehabilitationknowledge.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.CourseDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;
import com.talneren.comrehabilitationknowledge.dialog.UpdateDialog;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.NotificationHelper;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** What HomeActivity does on start: the version check and update, server notices, the membership-expiry reminder. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndNoticesTest {

    private static final String PHONE = "13800000003";
    private static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;

    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts home signed in, as a finished login leaves it. */
    private HomeActivity startHome() {
        backend.signIn(PHONE);
        return backend.open(HomeActivity.class, null).get();
    }

    private File apk() {
        return new File(app.getCacheDir(), app.getString(R.string.app_name) + ".apk");
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsTheApkWhenNotificationsAreAllowed() {
        shadowOf(app).grantPermissions(NOTIFY);
        backend.server.publishVersion(2);
        startHome();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.0.0\n首个正式版本", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        update.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!update.isShowing());
        // the finished download is handed to the system installer through the app's FileProvider
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(apk().length() > 0);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.talneren.knowledge.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void refusedNotificationPermissionLeavesTheUpdateUndownloaded() {
        shadowOf(app).denyPermissions(NOTIFY);
        backend.server.publishVersion(2);
        HomeActivity home = startHome();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Backend.waitUntil(() -> !ShadowLog.getLogsForTag("Jimmy_getNotification").isEmpty());   // the notices asked first
        int noticesAsk = shadowOf(home).getLastRequestedPermission().requestCode;
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tv_confirm).performClick();
        // the button asks too, and the user refuses the system prompt
        int request = shadowOf(home).getLastRequestedPermission().requestCode;
        assertTrue(request != noticesAsk);
        home.onRequestPermissionsResult(request, new String[]{NOTIFY}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(update.isShowing());   // the download starts by closing it
    }

    @Test
    public void unreadNoticesBecomeNotificationsAndANearlyExpiredMemberIsReminded() throws Exception {
        shadowOf(app).grantPermissions(NOTIFY);
        backend.server.setMember(PHONE, 2);
        startHome();
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
        Backend.waitUntil(() -> shadowOf(manager).size() == 3);
        Notification course = find(manager, "新课上线"), general = find(manager, "知识库更新"), expiry = find(manager, "⚠️");

        Intent open = shadowOf(course.contentIntent).getSavedIntent();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("course_id", 0));
        assertEquals(MemberActivity.class.getName(), shadowOf(general.contentIntent).getSavedIntent().getComponent().getClassName());
        // two days ahead reads as one whole day left
        assertEquals("会员还有1天到期", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.member_exprie, 1), expiry.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MemberActivity.class.getName(), shadowOf(expiry.contentIntent).getSavedIntent().getComponent().getClassName());

        // both notices were marked read on the server; the server's version equals the app's, so no update is offered
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("readNotification").size() == 2
                && !ShadowLog.getLogsForTag("Jimmy_version").isEmpty());
        String auth = "Bearer " + SpUtil.getToken(app);
        assertTrue(HttpManager.init(app).getApiRequest().getNotification(auth).execute().body().contains("\"data\":[]"));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof UpdateDialog));

        // a later course notice opens its own course, not the earlier one's
        NotificationHelper.getInstance(app).createNotification3("课程更新", "乙", 5);
        assertEquals(5, shadowOf(find(manager, "课程更新").contentIntent).getSavedIntent().getIntExtra("course_id", 0));
        assertEquals(4, shadowOf(course.contentIntent).getSavedIntent().getIntExtra("course_id", 0));
        // a process started again counts ids from 1: a notice under a still-shown notice's id opens its own course
        NotificationHelper.getInstance(app).id--;
        NotificationHelper.getInstance(app).createNotification3("课程再更新", "丙", 3);
        assertEquals(3, shadowOf(find(manager, "课程再更新").contentIntent).getSavedIntent().getIntExtra("course_id", 0));
    }

    @Test
    public void expiryReminderIsOnlyForMembersWithThreeDaysOrFewerLeft() {
        shadowOf(app).grantPermissions(NOTIFY);
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
        startHome();   // not a member
        Backend.waitUntil(() -> shadowOf(manager).size() == 2 && SpUtil.getNewUserInfo(app).contains("\"subscription_type\":1"));
        backend.server.setMember(PHONE, 5);   // four whole days left
        startHome();
        Backend.waitUntil(() -> SpUtil.getNewUserInfo(app).contains("\"subscription_type\":2"));
        assertNull(find(manager, "⚠️"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static Notification find(NotificationManager manager, String title) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.extras.getString(Notification.EXTRA_TITLE).startsWith(title)) return n;
        }
        return null;
    }
}
