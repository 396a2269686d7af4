package com.talneren.comrehabilitationknowledge.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.fragment.ChatFragment;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The signed-in home screen on its chat tab, and the user's moves on it. */
abstract class ChatBase {

    static final String PHONE = "13800000005";
    /** Finds an article (⓵), a blog (⓶) and a book (⓷) in the stand-in's documents. */
    static final String QUESTION = "运动疗法 腰椎间盘突出 膝关节置换";

    @Rule
    public Backend backend = new Backend();

    ActivityController<HomeActivity> home;
    View chat;

    @Before
    public void openHome() {
        // Signed in before the home screen opens, so it starts in the signed-in state.
        backend.signIn(PHONE);
        home = backend.open(HomeActivity.class, null);
        await(() -> fragment() != null);
        chat = fragment().requireView();
    }

    ChatFragment fragment() {
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists, so `chat` can be taken from it.
            if (f instanceof ChatFragment && f.getView() != null) return (ChatFragment) f;
        }
        return null;
    }

    <T extends View> T find(int id) {
        // Searches the chat fragment first, then the whole activity, where the drawer and its list
        // live.
        T v = chat == null ? null : chat.findViewById(id);
        return v != null ? v : home.get().findViewById(id);
    }

    void ask(String question) {
        ((EditText) find(R.id.et_msg)).setText(question);
        find(R.id.tv_send_msg).performClick();
    }

    /** The send button shows "send" again: the answer is over. */
    boolean answered() {
        // Compares against the string resource, so it holds in any locale the app builds.
        return home.get().getString(R.string.send).equals(text(find(R.id.tv_send_msg)));
    }

    void askAndWait(String question) {
        ask(question);
        await(this::answered);
    }

    /**
     * Backend.waitUntil, with the clock moving on so that layout passes and animations run. Robolectric
     * draws no frames, and a frame's draw is what moves the drawer (computeScroll): that is done here.
     */
    void await(BooleanSupplier condition) {
        Backend.waitUntil(() -> {
            // Moves the clock 20 ms each pass, so delayed posts and animations can finish.
            idleFor(20);
            drawer().computeScroll();
            return condition.getAsBoolean();
        });
    }

    static View row(RecyclerView list, int position) {
        // Null for a row that is not laid out, which the callers' waits depend on.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    int messages() {
        return ((RecyclerView) find(R.id.recycle_chat)).getAdapter().getItemCount();
    }

    TextView lastReply() {
        RecyclerView list = find(R.id.recycle_chat);
        // The last row holds the newest reply; null until it is laid out.
        View row = row(list, messages() - 1);
        return row == null ? null : row.findViewById(R.id.tv_left_msg);
    }

    DrawerLayout drawer() {
        return find(R.id.drawerlayout);
    }

    /** The chat screen's menu button: the drawer slides open and fetches the history again. */
    void openDrawer() {
        find(R.id.iv_setting).performClick();
        await(() -> drawer().isOpen());
    }

    RecyclerView records() {
        return find(R.id.recycle_chat_record);
    }

    String recordTitle(int position) {
        return text(row(records(), position).findViewById(R.id.tv_title));
    }

    static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Extras cross to the next screen as on a device: parcelled, so that screen gets copies. */
    static Intent parcelled(Intent intent) {
        // The parcel is read back from position 0 and recycled once the copy is built.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }
}
