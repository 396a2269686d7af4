/*
 * Robolectric tests that drive the signed-in chat tab of HomeActivity through ChatBase helpers
 * against the Backend rule's server. They cover a streamed answer growing on screen, a non-JSON
 * stream event, stopping an answer, suggested questions, and new sessions. They also cover the
 * history drawer with reopening, renaming and deleting sessions, a swipe that opens the drawer,
 * and the membership banner when free questions run out. Each test starts from a fresh sign-in and
 * home screen. Asynchronous results are waited for with await, which advances the main looper and
 * clock and moves the drawer.
 */
package com.talneren.comrehabilitationknowledge.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;
import com.talneren.comrehabilitationknowledge.dialog.DeleteChatDialog;
import com.talneren.comrehabilitationknowledge.dialog.RenameChatDialog;
import com.talneren.comrehabilitationknowledge.dialog.UpdateChatDialog;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ChatUtils;
import com.talneren.comrehabilitationknowledge.weight.SwipeableLinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ChatBase {

    @Test
    public void askQuestion() {
        find(R.id.tv_send_message).performClick();
        assertEquals(View.VISIBLE, find(R.id.ll_send_msg).getVisibility());
        ask(QUESTION);
        assertEquals(home.get().getString(R.string.stop_think), text(find(R.id.tv_send_msg)));
        // laid out at once, before the first piece of the answer can be delivered
        chat.measure(exactly(chat.getWidth()), exactly(chat.getHeight()));
        chat.layout(chat.getLeft(), chat.getTop(), chat.getRight(), chat.getBottom());
        RecyclerView list = find(R.id.recycle_chat);
        // Row 0 is the user's question on the right, and row 1 is the pending reply showing its
        // loading view.
        assertEquals(QUESTION, text(row(list, 0).findViewById(R.id.tv_right_msg)));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_loading).getVisibility());

        // Each distinct non-empty reply text is recorded while the stream arrives. More than two
        // snapshots, each a prefix of the next, show the answer was shown piece by piece rather
        // than all at once.
        List<String> seen = new ArrayList<>();
        await(() -> {
            String t = lastReply().getText().toString();
            if (!t.isEmpty() && !seen.contains(t)) seen.add(t);
            return answered();
        });
        assertTrue(seen.size() > 2);
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.get(i).startsWith(seen.get(i - 1)));
        Spanned answer = (Spanned) lastReply().getText();
        ClickableSpan[] marks = answer.getSpans(0, answer.length(), ClickableSpan.class);
        assertEquals(3, marks.length);
        // marks[2] must cover exactly the book's mark ⓷.
        assertEquals("⓷", answer.subSequence(answer.getSpanStart(marks[2]), answer.getSpanEnd(marks[2])).toString());
        // The history list fills in once the answer ends, titled with the question.
        await(() -> records().getAdapter().getItemCount() == 1);
        assertEquals(QUESTION, recordTitle(0));
    }

    @Test
    public void anEventThatIsNotJsonIsSkipped() throws Exception {
        HttpServer stream = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stream.createContext("/", ex -> {   // a keep-alive line, then the answer
            byte[] events = "data: ping\n\ndata: {\"message\":\"好的\",\"is_end\":true}\n\n".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/event-stream");
            ex.sendResponseHeaders(200, events.length);
            ex.getResponseBody().write(events);
            ex.close();
        });
        stream.start();
        try {
            // Pointing baseUrl here sends the question's request to this local server.
            HttpManager.baseUrl = "http://127.0.0.1:" + stream.getAddress().getPort() + "/api/";   // the answer's stream alone
            askAndWait(QUESTION);
            assertEquals("好的", lastReply().getText().toString());
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            stream.stop(0);
        }
    }

    @Test
    public void stopAnswerBeforeAndAfterItsHistoryIdArrives() {
        ask("你好");
        find(R.id.tv_send_msg).performClick();   // nothing delivered yet: the stream is cancelled here
        await(this::answered);
        assertEquals(1, messages());             // and the empty reply is taken away

        ask(QUESTION);
        await(() -> lastReply() != null && lastReply().length() > 0);
        find(R.id.tv_send_msg).performClick();   // the server is asked to stop this answer
        await(this::answered);
        // Three messages: the first question, the second question and its partial reply.
        assertEquals(3, messages());
        String stopped = lastReply().getText().toString();
        // The partial reply has the answer's opening words but lacks its closing disclaimer, so
        // the stream stopped early.
        assertTrue(stopped.startsWith("关于“运动疗法"));
        assertFalse(stopped.contains("以上内容仅供参考"));
    }

    @Test
    public void suggestedQuestionFillsTheInput() {
        RecyclerView options = find(R.id.recycle_chat_option);
        // Suggestions come from the server, so the test waits until the first row is laid out.
        await(() -> row(options, 0) != null);
        String option = text(row(options, 0).findViewById(R.id.tv_content));
        row(options, 0).performClick();
        assertEquals(option, ((EditText) find(R.id.et_msg)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.ll_send_msg).getVisibility());
        assertEquals(0, messages());
    }

    @Test
    public void newChatFromChatScreenAndFromDrawer() {
        askAndWait("你好");
        find(R.id.iv_new_setting).performClick();
        assertEquals(0, messages());
        assertEquals(View.VISIBLE, find(R.id.ll_chat_pre).getVisibility());
        assertEquals(home.get().getString(R.string.create_chat_success), ShadowToast.getTextOfLatestToast());
        find(R.id.tv_send_message).performClick();
        askAndWait("早上好");
        await(() -> records().getAdapter().getItemCount() == 2);   // a session of its own

        openDrawer();
        find(R.id.ll_create_chat).performClick();
        await(() -> !drawer().isOpen());
        assertEquals(0, messages());
        assertEquals(View.VISIBLE, find(R.id.tv_send_message).getVisibility());
    }

    @Test
    public void historyNewestFirstAndReopened() {
        askAndWait("你好");
        find(R.id.iv_new_setting).performClick();
        askAndWait("早上好");
        openDrawer();
        await(() -> row(records(), 1) != null);
        assertEquals("早上好", recordTitle(0));
        assertEquals("你好", recordTitle(1));
        assertTrue(text(row(records(), 0).findViewById(R.id.tv_date)).matches("\\d\\d:\\d\\d"));

        row(records(), 1).performClick();
        // Reopening closes the drawer and loads the stored question and reply as two messages.
        await(() -> !drawer().isOpen() && messages() == 2 && lastReply() != null);
        assertEquals("你好", text(row(find(R.id.recycle_chat), 0).findViewById(R.id.tv_right_msg)));
        assertTrue(lastReply().getText().toString().contains("“你好”"));
        askAndWait("再见");                       // goes on in the reopened session
        openDrawer();
        // After the new question, the reopened session moves to position 0 and the count stays at
        // two.
        await(() -> "你好".equals(recordTitle(0)));
        assertEquals(2, records().getAdapter().getItemCount());
    }

    @Test
    public void renameSession() {
        askAndWait("你好");
        find(R.id.iv_new_setting).performClick();
        askAndWait("早上好");
        openDrawer();
        await(() -> row(records(), 1) != null);
        row(records(), 1).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof UpdateChatDialog);
        menu.findViewById(R.id.ll_rename_chat).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename instanceof RenameChatDialog);
        assertFalse(menu.isShowing());
        EditText name = rename.findViewById(R.id.et_name);
        assertEquals("你好", name.getText().toString());

        name.setText("");
        rename.findViewById(R.id.tv_confirm).performClick();   // refused: nothing is sent
        assertTrue(rename.isShowing());
        name.setText("问候");
        rename.findViewById(R.id.tv_confirm).performClick();
        await(() -> !rename.isShowing());
        await(() -> "问候".equals(recordTitle(1)));
        // stored in the server's order, oldest first: the list is built from the store reversed
        List<ChatHistoryBeen> stored = ChatUtils.getChatTitleList();
        // Store index 0 is the renamed oldest session, which sits at position 1 on screen.
        assertEquals("问候", stored.get(0).chatTopic);
        assertEquals("早上好", stored.get(1).chatTopic);
    }

    @Test
    public void deleteTheOpenSession() {
        askAndWait("你好");
        openDrawer();
        await(() -> row(records(), 0) != null);
        row(records(), 0).performLongClick();
        // The session menu's delete item only opens a confirmation dialog; the delete runs from
        // its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete_chat).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DeleteChatDialog);
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> !confirm.isShowing());
        assertEquals(0, records().getAdapter().getItemCount());
        assertTrue(ChatUtils.getChatTitleList().isEmpty());
        assertEquals(0, messages());
        assertEquals(View.VISIBLE, find(R.id.ll_chat_pre).getVisibility());
    }

    @Test
    public void oneSwipeRightOpensTheDrawerOnce() {
        // A one-element array, so the anonymous listener can count into it.
        int[] swipes = {0};
        ((SwipeableLinearLayout) find(R.id.ll_root)).setOnSwipeListener(new SwipeableLinearLayout.OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeRight() {
                swipes[0]++;
                home.get().openDrawer();
            }
        });
        View decor = home.get().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float y = decor.getHeight() / 2f;
        // All events share timestamp t. The finger goes down at x=100 and moves in 30-pixel steps,
        // 130, 160 up to 400 (ten moves), then lifts at 400.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int x = 130; x <= 400; x += 30) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, y, 0));
        await(() -> drawer().isOpen());
        assertEquals(1, swipes[0]);
    }

    @Test
    public void membershipBannerOnFreeQuestionsUsedUp() {
        backend.server.setFreeQuestions(PHONE, 0);
        View banner = find(R.id.ll_go_to_member);
        askAndWait("你好");                       // ended by its error_message
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("会员"));
        await(() -> messages() == 1);            // the empty reply goes when the stream closes
        find(R.id.iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        askAndWait("你好");
        find(R.id.tv_go_to_open).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // Fails unless the next started screen is MemberActivity.
        backend.started(home.get(), MemberActivity.class);

        askAndWait("你好");
        assertEquals(View.VISIBLE, banner.getVisibility());
        EventBus.getDefault().post(new MemberEvent());
        // Checked straight after post with no await, so the subscriber must have run during the
        // post call.
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * A MeasureSpec that forces exactly the given size, used to lay the chat view out at its
     * current dimensions.
     */
    static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
