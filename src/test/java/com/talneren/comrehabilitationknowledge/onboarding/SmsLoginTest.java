/*
 * Tests SMS login from the login screen through the six-box code screen. Starting at the splash, a
 * ticked agreement sends the code at once, and typing the server's code one digit per box stores a
 * token and user id and opens home. Without the tick, PriviceDialog must be agreed to before any
 * code is sent. codeScreen opens the code screen directly without sending a code, so the box tests
 * there paste, delete and submit a code the server never issued, and the resend test checks the 60
 * s countdown.
 */
package com.talneren.comrehabilitationknowledge.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.CodeActivity;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.SpashActivity;
import com.talneren.comrehabilitationknowledge.dialog.PriviceDialog;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** SMS login: LoginActivity (phone, agreement tick, PriviceDialog) and CodeActivity (six boxes, resend). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private static final String PHONE = "13800000002";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    private CodeActivity codeScreen() {
        // Opens the code screen directly, so no code has been sent for PHONE until a resend.
        return backend.open(CodeActivity.class, new Intent(app, CodeActivity.class).putExtra("phone", PHONE)).get();
    }

    private void paste(EditText box, String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        box.onTextContextMenuItem(android.R.id.paste);
    }

    @Test
    public void loginFromLaunchTypesTheCodeAndOpensHome() {
        SpUtil.putAgreeProtect(app, true);
        SpashActivity spash = backend.open(SpashActivity.class, null).get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = backend.open(LoginActivity.class, backend.started(spash, LoginActivity.class)).get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        // Ticking the agreement here is what keeps PriviceDialog from appearing.
        login.findViewById(R.id.iv_agrement_switch).performClick();
        login.findViewById(R.id.tv_send_code).performClick();
        CodeActivity code = backend.open(CodeActivity.class, backend.started(login, CodeActivity.class)).get();

        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4, R.id.et_code5, R.id.et_code6};
        String sms = backend.server.lastCode(PHONE);
        for (int i = 0; i < 6; i++) {
            EditText box = code.findViewById(boxes[i]);
            // The first box may not have focus yet, but every later box must be enabled and
            // focused when its turn comes.
            assertTrue(box.isEnabled() && (i == 0 || box.isFocused()));
            box.setText(sms.substring(i, i + 1));
            // After each of the first five digits the filled box is disabled. The sixth digit
            // submits the code instead.
            if (i < 5) assertFalse(box.isEnabled());
        }

        backend.started(code, HomeActivity.class);
        assertFalse(SpUtil.getToken(app).isEmpty());
        // The user id is stored under use_id in the konwledge_sp preferences.
        assertFalse(app.getSharedPreferences("konwledge_sp", Context.MODE_PRIVATE).getString("use_id", "").isEmpty());
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());   // FinishEvent
    }

    @Test
    public void withoutTheTickPriviceDialogAsksFirstAndItsAgreeSendsTheCode() {
        LoginActivity login = backend.open(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_send_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PriviceDialog && dialog.isShowing());
        // No code is sent while the dialog waits for an answer.
        assertNull(backend.server.lastCode(PHONE));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PHONE, backend.started(login, CodeActivity.class).getStringExtra("phone"));
        assertNotNull(backend.server.lastCode(PHONE));
    }

    @Test
    public void boxesPasteAndDeleteAndAWrongCodeShowsTheServerMessage() {
        CodeActivity code = codeScreen();
        EditText box3 = code.findViewById(R.id.et_code3);
        EditText box4 = code.findViewById(R.id.et_code4);
        // Three pasted digits fill boxes 1 to 3 and move focus to box 4.
        paste(code.findViewById(R.id.et_code1), "123");
        assertEquals("3", box3.getText().toString());
        assertTrue(box4.isFocused());

        // Delete in the empty box 4 clears box 3, moves focus back to it and disables box 4.
        box4.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", box3.getText().toString());
        assertTrue(box3.isFocused() && box3.isEnabled());
        assertFalse(box4.isEnabled());

        box3.setText("4");
        // The boxes now read 1, 2, 4 and 5, 6, 7, giving 124567, which the server rejects because
        // no code was ever sent for PHONE here.
        paste(box4, "567");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void resendWaitsForTheCountdown() {
        CodeActivity code = codeScreen();
        TextView resend = code.findViewById(R.id.tv_repeat_code);
        // At 59 s resend is still disabled, and at exactly 60 s it becomes enabled.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(resend.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        assertEquals(app.getString(R.string.repeat_code), resend.getText().toString());

        resend.performClick();
        Backend.waitUntil(() -> backend.server.lastCode(PHONE) != null);
        // Running the looper lets the restarted countdown disable resend again.
        ShadowLooper.idleMainLooper();
        assertFalse(resend.isEnabled());
    }
}
