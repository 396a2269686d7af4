/*
 * Drives the signed-in home screen's third tab under Robolectric against the Backend rule's test
 * server, covering member state, membership payment, collected articles, phone change, account
 * cancellation and the about and legal pages. Each test starts from openMineTab, which signs in,
 * switches tabs and waits until the tab has loaded the phone and home's notification request has
 * logged. Screens opened from the tab are reached through follow, which takes the Intent a screen
 * started and launches its target. The helpers text and shown read views from either an Activity
 * or a View, and log and lastOrder read payment evidence from the logs and the server.
 */
package com.talneren.comrehabilitationknowledge.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talneren.comrehabilitationknowledge.Backend;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.AboutActivity;
import com.talneren.comrehabilitationknowledge.activity.ArticleDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.ChangePhoneActivity;
import com.talneren.comrehabilitationknowledge.activity.ChangePhoneCodeActivity;
import com.talneren.comrehabilitationknowledge.activity.CollectionArticleActivity;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.LoadUrlActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The mine tab of HomeActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Signed in by openMineTab and used as the key for the server's member, order and code
     * lookups.
     */
    private static final String PHONE = "13800000001";

    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;
    private View mine;

    @After
    public void closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();   // MemberDialog leaves EventBus on stop
    }

    /**
     * Must run before any test reads mine, because it is the only place home and mine are
     * assigned.
     */
    private void openMineTab() {
        backend.signIn(PHONE);
        home = backend.open(HomeActivity.class, null);
        TabLayout tabs = home.get().findViewById(R.id.ll_bottom).findViewById(R.id.tab_layout);
        // Tab index 2 is the mine tab, and clicking its view goes through the same path as a
        // user's tap.
        tabs.getTabAt(2).view.performClick();
        idle(Duration.ofSeconds(1));   // the pager's smooth scroll settles
        // The fragment is found by tag "f2", which is the tag the pager gives its fragment at
        // position 2, matching the tab clicked above.
        mine = home.get().getSupportFragmentManager().findFragmentByTag("f2").getView();
        // Waiting for the phone text and a log under Jimmy_getNotification means the tab's user
        // info and home's startup requests have both finished.
        Backend.waitUntil(() -> PHONE.equals(text(mine, R.id.tv_phone)) && !ShadowLog.getLogsForTag("Jimmy_getNotification").isEmpty());
        // Draining the queue here means a later getNextStartedActivity or started call sees only
        // what the test itself caused.
        while (shadowOf(home.get()).getNextStartedActivity() != null) { }   // home's notification-permission asks
    }

    /** Follows the Intent the given screen started last, checking its target. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        return backend.open(type, backend.started(from, type)).get();
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String text(Object in, int id) {
        // A dialog is passed in as its window's decor view, so any argument that is not an
        // Activity must already be a View.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(Object in, int id) {
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return root.findViewById(id).getVisibility();
    }

    /**
     * Collects an article through the API directly, bypassing the UI, and waits for the answer.
     * The body is built by string concatenation, so chuckId must not contain quotes.
     */
    private void collect(String chuckId) throws Exception {
        HttpManager.init(app).getApiRequest().artCollection("Bearer " + SpUtil.getToken(app),
                "{\"chuck_id\":\"" + chuckId + "\",\"action\":1}").execute();
    }

    @Test
    public void mineTabShowsPhoneMemberStateAndCollectionCountRefreshedOnResume() throws Exception {
        openMineTab();
        assertTrue(shown(mine, R.id.ll_go_sub) == View.VISIBLE && shown(mine, R.id.ll_subed) == View.GONE);
        assertEquals("0篇", text(mine, R.id.tv_article_num));

        backend.server.setMember(PHONE, 30);
        collect("c1001");
        // Only pause then resume makes the tab fetch again, which is why the new member state is
        // awaited, not asserted at once.
        home.pause().resume();
        Backend.waitUntil(() -> shown(mine, R.id.ll_subed) == View.VISIBLE && "1篇".equals(text(mine, R.id.tv_article_num)));
        assertEquals(View.GONE, shown(mine, R.id.ll_go_sub));
        assertEquals("已订阅会员", text(mine, R.id.tv_member_type));

        // a member's entry opens the member screen on its days-left panel (whole days, rounded down)
        mine.findViewById(R.id.ll_subed).performClick();
        MemberActivity member = follow(home.get(), MemberActivity.class);
        assertEquals(View.GONE, shown(member, R.id.rl_unlock_member));
        // Thirty days were granted moments earlier, so slightly under 30 days remain and the count
        // shows 29.
        assertEquals("会员剩余29天", text(member, R.id.tv_exp_date));
    }

    @Test
    public void membershipPlansOrderThroughAlipayAndWechatAndStayUnpaid() {
        openMineTab();
        mine.findViewById(R.id.ll_go_sub).performClick();
        MemberActivity member = follow(home.get(), MemberActivity.class);
        // Choosing the month plan and then the year plan checks that only the chosen plan's panel
        // stays visible.
        member.findViewById(R.id.rl_month_sub).performClick();
        assertTrue(shown(member, R.id.ll_month_sub) == View.VISIBLE && shown(member, R.id.tv_pay) == View.VISIBLE);
        member.findViewById(R.id.rl_year_sub).performClick();
        assertTrue(shown(member, R.id.ll_year_sub) == View.VISIBLE && shown(member, R.id.ll_month_sub) == View.GONE);
        member.findViewById(R.id.tv_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog shows the year plan's price, and that same price reaches the server as
        // 39900, which is 399.00 in hundredths.
        assertEquals("399.00", text(pay.getWindow().getDecorView(), R.id.tv_price));

        // Alipay: the order string goes to PayTask, which answers unpaid here
        pay.findViewById(R.id.iv_alipay).performClick();
        // The PayTask result is logged on completion, so waiting for that log line means the
        // Alipay round trip has ended.
        Backend.waitUntil(() -> log("resultStatus:") != null);
        JsonObject order = lastOrder();
        assertEquals("2/2/1/39900", order.get("order_type") + "/" + order.get("subscription_type") + "/"
                + order.get("pay_method") + "/" + order.get("amount"));
        // The string handed to PayTask must carry the order number the server just created.
        assertTrue(log("orderInfo:").contains(order.get("order_no").getAsString()));
        // Any result other than the one compared here leaves the dialog open and the member screen
        // alive.
        assertTrue(!"9000".equals(log("resultStatus:")) && pay.isShowing() && !member.isFinishing());

        // WeChat: pay_url's fields go into the PayReq; WeChat isn't installed, so nothing comes back by itself
        pay.findViewById(R.id.iv_wechat_pay).performClick();
        Backend.waitUntil(() -> log(" request.prepayId:") != null);
        order = lastOrder();
        assertEquals(2, order.get("pay_method").getAsInt());
        // The prepay id has a wx prefix in front of the order number, which ties the PayReq to the
        // order that was just created.
        assertEquals("wx" + order.get("order_no").getAsString(), log(" request.prepayId:"));

        // WeChat answers through WXPayEntryActivity: a cancelled payment is not passed on, a paid one is
        assertTrue(wechatAnswers(-2).isFinishing());
        // Running the main looper's pending tasks gives a forwarded result every chance to arrive
        // before the checks below.
        idle(Duration.ZERO);
        assertTrue(pay.isShowing() && !member.isFinishing());
        assertTrue(wechatAnswers(0).isFinishing());
        idle(Duration.ZERO);
        // A successful answer closes both the pay dialog and the member screen.
        assertTrue(member.isFinishing() && !pay.isShowing());
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        // membership comes only from the server, which took no payment: the tab still offers it
        assertEquals(View.VISIBLE, shown(mine, R.id.ll_go_sub));
    }

    @Test
    public void collectedDocumentsOpenInDetailAndUncollectingUpdatesTheList() throws Exception {
        // Signing in first provides the token that collect needs before the tab is opened.
        backend.signIn(PHONE);
        collect("c1001");
        collect("c1003");
        openMineTab();
        mine.findViewById(R.id.ll_collection_article).performClick();
        CollectionArticleActivity list = follow(home.get(), CollectionArticleActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_article);
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The short idle lets RecyclerView lay out its rows so getChildAt returns views.
        idle(Duration.ofMillis(100));
        assertEquals("专业博客", text(rows.getChildAt(0), R.id.tv_type));   // last collected first

        rows.getChildAt(0).performClick();
        ArticleDetailActivity detail = follow(list, ArticleDetailActivity.class);
        assertEquals("专业博客", text(detail, R.id.tv_type));
        detail.findViewById(R.id.iv_heart).performClick();
        // Un-collecting from the detail screen shrinks the list that is already open, without
        // reopening it.
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        idle(Duration.ofMillis(100));
        // The remaining row is the earlier collected article.
        assertEquals("学术论文", text(rows.getChildAt(0), R.id.tv_type));
    }

    @Test
    public void changingThePhoneTakesTheSixDigitCodeAndTheTabShowsTheNewPhone() {
        String newPhone = "13900000002";
        openMineTab();
        mine.findViewById(R.id.ll_bind_phone).performClick();
        ChangePhoneActivity change = follow(home.get(), ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText(newPhone);
        change.findViewById(R.id.tv_send_code).performClick();
        // The first screen finishes only after the code request succeeds, and it then starts the
        // code screen.
        Backend.waitUntil(change::isFinishing);
        ChangePhoneCodeActivity code = follow(change, ChangePhoneCodeActivity.class);
        assertEquals("验证码已发送至 " + newPhone, text(code, R.id.tv_option));

        // resend counts down 60 s from opening, then sends a new code and counts again
        TextView resend = code.findViewById(R.id.tv_repeat_code);
        assertTrue(!resend.isEnabled() && resend.getText().toString().endsWith("秒后重新发送"));
        // Sixty-one seconds moves past the 60 s countdown, so resend must be enabled by now.
        idle(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled() && "重新发送".equals(resend.getText().toString()));
        resend.performClick();
        Backend.waitUntil(() -> !resend.isEnabled());
        // The code is read after the resend, so it is the newest one the server issued for
        // newPhone.
        String sms = backend.server.lastCode(newPhone);

        // a typed digit moves on to the next box; delete there clears it and goes back
        EditText box1 = code.findViewById(R.id.et_code1), box2 = code.findViewById(R.id.et_code2);
        box1.setText("9");
        // Only one box accepts input at a time, so the filled box is disabled once focus moves on.
        assertTrue(box2.isEnabled() && box2.hasFocus() && !box1.isEnabled());
        box2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(box1.isEnabled() && box1.hasFocus() && box1.getText().length() == 0);

        // pasting the SMS code fills all six boxes and binds the new phone
        code.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("sms", sms));
        box1.onTextContextMenuItem(android.R.id.paste);
        // The code has six digits, so index 5 is its last digit, which lands in the sixth box.
        assertEquals(sms.substring(5), text(code, R.id.et_code6));
        Backend.waitUntil(code::isFinishing);

        // The tab only fetches again on resume, so it shows the new phone only after pause and
        // resume.
        home.pause().resume();
        Backend.waitUntil(() -> newPhone.equals(text(mine, R.id.tv_phone)));
    }

    @Test
    public void cancellingTheAccountAsksFirstThenDeletesItAndOpensLogin() throws Exception {
        openMineTab();
        // The token is captured before cancelling because the app clears it afterwards.
        String auth = "Bearer " + SpUtil.getToken(app);
        mine.findViewById(R.id.ll_cancle_account).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("注销账号", text(ask.getWindow().getDecorView(), R.id.tv_title));
        ask.findViewById(R.id.tv_cancle).performClick();
        // Running the looper once lets the dismiss take effect before isShowing is read.
        idle(Duration.ZERO);
        assertTrue(!ask.isShowing() && !home.get().isFinishing());
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        mine.findViewById(R.id.ll_cancle_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.waitUntil(home.get()::isFinishing);
        backend.started(home.get(), LoginActivity.class);
        // After cancellation the stored token is an empty string, not a leftover value.
        assertEquals("", SpUtil.getToken(app));
        // The captured token is reused to ask the server directly, proving the deletion happened
        // on the server and not only on the device.
        String answer = HttpManager.init(app).getApiRequest().getUserInfo(auth).execute().body();
        assertTrue(answer, answer.contains("100008"));   // the account is gone on the server

        // The phone's old account is gone, so signing in again here yields a new one.
        openMineTab();   // a new account, and the user leaves before the server answers
        // The lock on backend.server is held from the confirm click through destroy, which is how
        // this test keeps the server's answer from arriving while home is still alive.
        synchronized (backend.server) {
            mine.findViewById(R.id.ll_cancle_account).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            home.pause().stop().destroy();
        }
        // Two cancellation logs, one for each confirmed cancellation in this test, plus an empty
        // token show that the late answer was still handled after home was destroyed.
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("abc_user_cancle").size() == 2 && SpUtil.getToken(app).isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheLegalPagesAndSupportLink() {
        openMineTab();
        mine.findViewById(R.id.ll_about_me).performClick();
        AboutActivity about = follow(home.get(), AboutActivity.class);
        assertEquals("版本号：1.0", text(about, R.id.tv_version));
        // rows and pages are paired by index, so each about row must open the page at the same
        // position.
        int[] rows = {R.id.rl_pri, R.id.rl_user_protect, R.id.rl_person_menu, R.id.rl_sdk};
        String[] pages = {"隐私政策 privacy", "用户协议 user_agreement", "个人信息收集清单 personal_info", "第三方SDK清单 third_sdk"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            assertEquals(pages[i], page(follow(about, LoadUrlActivity.class)));
        }
        // The tab's own privacy row opens the same page as the first about row.
        mine.findViewById(R.id.ll_privacy).performClick();
        assertEquals(pages[0], page(follow(home.get(), LoadUrlActivity.class)));

        mine.findViewById(R.id.ll_contact_kf).performClick();
        Intent contact = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        // Support opens as a view Intent for an external web address, not as one of the app's
        // screens.
        assertTrue(contact.getDataString().startsWith("https://work.weixin.qq.com/"));
    }

    /** The header and the asset page a LoadUrlActivity shows. */
    private static String page(LoadUrlActivity page) {
        // For example, a header of 隐私政策 and a loaded URL ending in privacy.html give "隐私政策
        // privacy".
        String url = shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl();
        return text(page, R.id.tv_header_name) + " " + url.replace("file:///android_asset/", "").replace(".html", "");
    }

    private JsonObject lastOrder() {
        // The server's last order for PHONE is parsed as a JSON object so single fields can be
        // compared.
        return JsonParser.parseString(backend.server.lastOrder(PHONE)).getAsJsonObject();
    }

    /** The last payment line MemberDialog logged that starts with prefix, without the prefix. */
    private static String log(String prefix) {
        // Stays null when no line matches, which is what the waitUntil calls poll for. When
        // several lines match, the last one wins.
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Jimmy_pay")) {
            if (item.msg.startsWith(prefix)) found = item.msg.substring(prefix.length());
        }
        return found;
    }

    /** WeChat's answer to the pay request, sent to the app's entry the way WeChat's SDK channel sends it. */
    private WXPayEntryActivity wechatAnswers(int errCode) {
        // The response is written into a Bundle with the key the SDK channel checks, then sent to
        // this app's WXPayEntryActivity. The assertion fails if send does not dispatch it. The
        // started entry screen is opened and returned so the caller can check whether it finished.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return follow(home.get(), WXPayEntryActivity.class);
    }
}
