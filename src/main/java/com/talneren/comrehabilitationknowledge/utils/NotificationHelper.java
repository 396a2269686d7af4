/*
 * Posts system notifications on three channels: two whose tap opens MemberActivity, and one for
 * courses whose tap opens CourseDetailActivity with the course id as an extra. A single shared
 * instance holds the context and NotificationManager, and every post takes its id from the shared
 * counter, so notices don't replace one another. On Android 8.0 and later each post first creates
 * its channel; creating a channel that already exists under that id doesn't add a second one.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.CourseDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;

public class NotificationHelper {

    /**
     * Kept for the whole process once set; later getInstance calls ignore their context argument.
     */
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Next notification id, starting at 1 and incremented after each post by all three methods.
     */
    public int id = 1;
    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized so that two threads calling first at the same moment still get one instance.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Posts on the "knowledge_member" channel; tapping opens MemberActivity, and auto-cancel
     * removes the notice on tap.
     */
    public void createNotification(String tittle, String content) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "小叮当百科";
            String description = "小叮当百科通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("knowledge_member", name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(context, MemberActivity.class);
        // Request code 0 and an intent with no extras, so createNotification2 gets the same
        // PendingIntent; both open the same activity the same way.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "knowledge_member")
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(tittle)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Post-increment: this notice gets the current id and the next post gets one more, so with
        // ids 1 then 2 both notices stay shown.
        notificationManager.notify(id++, builder.build());
    }
    /**
     * Same as createNotification, on its own channel; tapping opens MemberActivity.
     */
    public void createNotification2(String tittle, String content) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "小叮当百科";
            String description = "小叮当百科通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("knowledge_member_due", name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(context, MemberActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "knowledge_member_due")
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(tittle)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(id++, builder.build());
    }

    /**
     * The course_id goes out as an int extra under Constants.COURSE_ID, so the activity must read
     * it as an int.
     */
    public void createNotification3(String tittle, String content,int course_id) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "小叮当百科";
            String description = "小叮当百科通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // A separate channel lets the user mute course notices apart from membership ones in
            // system settings.
            NotificationChannel mChannel = new NotificationChannel("knowledge_member_course", name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(Constants.COURSE_ID,course_id);
        // The notification id as request code gives each course notice its own PendingIntent, and
        // FLAG_UPDATE_CURRENT puts this course id into one kept under the same id (ids count from 1
        // again in a new process), so a later notice doesn't reuse an earlier one's course extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "knowledge_member_course")
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(tittle)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The id used above as the request code is the same one this notice is posted under, since
        // the increment happens only here.
        notificationManager.notify(id++, builder.build());
    }
}
