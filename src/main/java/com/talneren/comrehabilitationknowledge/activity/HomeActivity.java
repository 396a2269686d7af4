/*
 * Runs the home screen: a ViewPager2 with chat, course and mine pages driven by a TabLayout, plus
 * a side drawer that lists past chat sessions and lets the user open, rename or delete them.
 * onCreate builds the views, attaches listeners and shows the cached session list, then starts
 * several Retrofit calls: chat history, a user-info fetch for the membership reminder, pending
 * notifications and a version check. Every response is JSON with a "code" field. 200 means
 * success, and 100008 clears the stored token and sends the user to LoginActivity. The drawer
 * shows sessions newest first by reversing the stored order, and rename and delete reverse the
 * list back before saving it. ChatUpdateEvent and MemberEvent from EventBus trigger a refetch of
 * history and notifications.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.adapter.ChatRecordAdapter;
import com.talneren.comrehabilitationknowledge.adapter.PraFragmentAdapter;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;
import com.talneren.comrehabilitationknowledge.data.NoticeBeen;
import com.talneren.comrehabilitationknowledge.data.SessionBeen;
import com.talneren.comrehabilitationknowledge.data.UserBeen;
import com.talneren.comrehabilitationknowledge.data.VersionBeen;
import com.talneren.comrehabilitationknowledge.dialog.DeleteChatDialog;
import com.talneren.comrehabilitationknowledge.dialog.RenameChatDialog;
import com.talneren.comrehabilitationknowledge.dialog.UpdateChatDialog;
import com.talneren.comrehabilitationknowledge.dialog.UpdateDialog;
import com.talneren.comrehabilitationknowledge.event.ChatUpdateEvent;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.fragment.ChatFragment;
import com.talneren.comrehabilitationknowledge.fragment.CourseFragment;
import com.talneren.comrehabilitationknowledge.fragment.MineFragment;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.APKVersionCodeUtils;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.ChatUtils;
import com.talneren.comrehabilitationknowledge.utils.DateUtils;
import com.talneren.comrehabilitationknowledge.utils.NoticeUtils;
import com.talneren.comrehabilitationknowledge.utils.NotificationHelper;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.utils.UserManager;
import com.talneren.comrehabilitationknowledge.weight.MyDrawerLinearLayout;
import com.talneren.silent.ui.base.BaseActivity;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    /**
     * Page order in this list sets each page's index: 0 is chat, 1 is course, 2 is mine.
     * getTabView's cases and the drawer's "go mine" jump to index 2 depend on this order.
     */
    private List<Fragment> mFragments;
    private TabLayout mTab_layout;
    private ViewPager2 mViewpage2;
    private ChatFragment mChatFragment;
    private CourseFragment mCourseFragment;
    private MineFragment mMineFragment;
    private PraFragmentAdapter mFragmentAdapter;
    private LinearLayout mLl_bottom;
    /**
     * Set when the layout listener sees the keyboard open, so that scrollUp(0) is sent once when
     * it closes rather than on every layout pass while it stays closed.
     */
    private boolean isKeyBordVisible = false;
    private DrawerLayout mDrawerlayout;
    private ChatRecordAdapter mChatRecordAdapter;
    private RecyclerView mRecycle_chat_record;
    private LinearLayout mLl_create_chat;
    private ImageView mIv_drawer_close;
    private LinearLayout mLl_go_mine;
    /**
     * Kept as a field so that renameChat's success callback can dismiss the dialog that started
     * the request. Each new rename replaces it.
     */
    private RenameChatDialog mRenameChatDialog;
    private DeleteChatDialog mDeleteChatDialog;
    private MyDrawerLinearLayout mMyDrawerLinear;
    /**
     * Double-back-to-exit flag. The first back press sets it, and mHandler2 clears it 2000 ms
     * later.
     */
    private boolean isExit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is turned on before setContentView so that the layout is inflated under the
        // system bars from the start.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home);
        // The order matters. initView creates the views and mChatRecordAdapter, initEvent attaches
        // listeners to them, and initData fills the adapter. Swapping them would use fields that
        // are still null.
        initView();
        initEvent();
        initData();
        // initData has already shown the locally stored list. This call fetches the server copy,
        // saves it and redraws the drawer when it arrives.
        getChatHistory();
        // Registered only after the views exist, because both subscriber methods end up touching
        // mChatRecordAdapter or showing notifications.
        EventBus.getDefault().register(this);
        noticeUserInfo();
        getNotification();
        // Back press first closes an open drawer. Otherwise it needs two presses within two
        // seconds to finish. Example: a press at 0 s shows the toast and sets isExit, a press at
        // 1.5 s finishes, but a press at 2.5 s shows the toast again because the delayed message
        // has reset the flag.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mDrawerlayout.isOpen()) {
                    mDrawerlayout.close();
                } else {
                    if (!isExit) {
                        isExit = true;
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.exit_app_option));
                        mHandler2.sendEmptyMessageDelayed(0, 2000);
                    } else {
                        finish();
                    }
                }
            }
        });
        // Version check runs last. Its dialog can appear over the home screen once the response
        // arrives.
        getVersion();
    }

    /**
     * Bound to the main looper so the reset happens on the UI thread. Any message clears isExit,
     * and the only one sent is the delayed what=0 from the back callback.
     */
    Handler mHandler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * ChatUtils reads the stored history in server order. Reversing it puts the newest session at
     * the top of the drawer, the same display order that getChatHistory produces.
     */
    private void initData() {
        List<ChatHistoryBeen> chatTitleList = ChatUtils.getChatTitleList();
        Collections.reverse(chatTitleList);
        mChatRecordAdapter.setChatHistoryBeens(chatTitleList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the bus would keep a reference to
        // the destroyed activity and keep calling its handlers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which the adapter update inside getChatHistory's callback
     * relies on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatUpdateEvent event) {
        getChatHistory();
    }

    private void initEvent() {
        mIv_drawer_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerlayout.close();
            }
        });
        // New-chat starts the session in ChatFragment, then closes the drawer so the chat page is
        // visible.
        mLl_create_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatFragment.createChat();
                mDrawerlayout.close();
            }
        });
        // Tapping a session loads its messages with the progress dialog shown. sessionId + ""
        // turns the id into the string that getChatHistoryDetail sends.
        mChatRecordAdapter.setOnClickListener(new ChatRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ChatHistoryBeen chatHistoryBeen) {
                String sessionId = chatHistoryBeen.sessionId + "";
                getChatHistoryDetail(sessionId, true);
            }
        });
        // Long press opens a small popup aligned to the pressed row, offering rename or delete for
        // that session.
        mChatRecordAdapter.setOnLongClickListener(new ChatRecordAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, ChatHistoryBeen chatHistoryBeen) {
                int[] viewLocation = new int[2];
                // getLocationOnScreen fills [x, y] in absolute screen pixels, so index 1 is the
                // row's top edge measured from the top of the screen.
                view.getLocationOnScreen(viewLocation);
                int itemTopY = viewLocation[1]; // view顶部的Y坐标

                // 获取状态栏高度
                Rect rect = new Rect();
                // The visible display frame's top is taken as the status bar height. Subtracting
                // it turns the screen Y into an offset inside the window. Example: a row top of
                // 600 with rect.top 80 passes 520 to the dialog.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = rect.top;
                int screenHeight = rect.height();

                UpdateChatDialog updateChatDialog = new UpdateChatDialog(HomeActivity.this, R.style.MyUsualDialog2, itemTopY - statusBarHeight, chatHistoryBeen);
                updateChatDialog.show();
                // Rename swaps the popup for RenameChatDialog. Confirming calls renameChat, and
                // the dialog stays up until that request succeeds and dismisses it through
                // mRenameChatDialog.
                updateChatDialog.setOnRenameListener(new UpdateChatDialog.OnItemRenameListener() {
                    @Override
                    public void onRenameClick(View view) {
                        updateChatDialog.dismiss();
                        mRenameChatDialog = new RenameChatDialog(HomeActivity.this, R.style.MyUsualDialog3, chatHistoryBeen);
                        mRenameChatDialog.show();
                        mRenameChatDialog.setOnClickListener(new RenameChatDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, ChatHistoryBeen chatHistoryBeen, String rename) {
                                renameChat(chatHistoryBeen, rename);
                            }
                        });
                    }
                });
                // Delete follows the same pattern. DeleteChatDialog stays open until deleteChat's
                // success callback dismisses it.
                updateChatDialog.setOnDeleteListener(new UpdateChatDialog.OnItemDeleteListener() {
                    @Override
                    public void onDeleteClick(View view) {
                        updateChatDialog.dismiss();
                        mDeleteChatDialog = new DeleteChatDialog(HomeActivity.this, R.style.MyUsualDialog2, chatHistoryBeen);
                        mDeleteChatDialog.show();
                        mDeleteChatDialog.setOnClickListener(new DeleteChatDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, ChatHistoryBeen chatHistoryBeen) {
                                deleteChat(chatHistoryBeen);
                            }
                        });
                    }
                });
            }
        });
        // Index 2 is MineFragment by the order in initViewPage.
        mLl_go_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerlayout.close();
                mViewpage2.setCurrentItem(2);
            }
        });
    }

    private void initView() {
        mTab_layout = findViewById(R.id.tab_layout);
        mViewpage2 = findViewById(R.id.viewpage2);
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem. This keeps
        // horizontal gestures in the chat page from flipping pages.
        mViewpage2.setUserInputEnabled(false);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        initTab();
        initViewPage();
        // The mediator links tab i to page i and calls onConfigureTab for each position. Each tab
        // gets the same custom icon and label view that getTabView builds for that index.
        TabLayoutMediator mediator = new TabLayoutMediator(mTab_layout, mViewpage2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View tab_item_view = getTabView(position);
                tab.setCustomView(tab_item_view);
            }
        });
        mediator.attach();
        // Registered after mLl_bottom is found, because the listener reads that view's height.
        initKeyListener();
        mRecycle_chat_record = (RecyclerView) findViewById(R.id.recycle_chat_record);
        mRecycle_chat_record.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initEvent sets its click listeners and before initData
        // gives it the list.
        mChatRecordAdapter = new ChatRecordAdapter(this);
        mRecycle_chat_record.setAdapter(mChatRecordAdapter);
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        mLl_create_chat = (LinearLayout) findViewById(R.id.ll_create_chat);
        mIv_drawer_close = (ImageView) findViewById(R.id.iv_drawer_close);
        mLl_go_mine = (LinearLayout) findViewById(R.id.ll_go_mine);
    }

    private void initTab() {
        // Three tabs, matching the three cases in getTabView and the three fragments in
        // initViewPage.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mTab_layout.newTab();
            View tab_item_view = getTabView(i);
            tab.setCustomView(tab_item_view);
            mTab_layout.addTab(tab);
        }
    }

    private View getTabView(int position) {
        // Inflated with a null parent because the tab supplies the container when the view is set
        // as its custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.home_tab_item, null);
        ImageView iv_tab_pic = (ImageView) view.findViewById(R.id.iv_tab_pic);
        TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_tab_name);
        // The color state list and the selector drawables switch the label color and icon as the
        // tab's selected state changes. No manual update on tab change is needed. A position
        // outside 0 to 2 leaves the image and text unset.
        tv_tab_name.setTextColor(ContextCompat.getColorStateList(this, R.drawable.home_color_selecter));
        switch (position) {
            case 0:
                iv_tab_pic.setImageResource(R.drawable.selector_chat);
                tv_tab_name.setText(R.string.chat);
                break;
            case 1:
                iv_tab_pic.setImageResource(R.drawable.selector_course);
                tv_tab_name.setText(R.string.course);
                break;
            case 2:
                iv_tab_pic.setImageResource(R.drawable.selector_mine);
                tv_tab_name.setText(R.string.mine);
                break;
        }
        return view;
    }

    private void initViewPage() {
        mFragments = new ArrayList<>();
        mChatFragment = ChatFragment.newInstance();
        mMineFragment = MineFragment.newInstance();
        mCourseFragment = CourseFragment.newInstance();
        mFragments.add(mChatFragment);
        mFragments.add(mCourseFragment);
        mFragments.add(mMineFragment);

        mFragmentAdapter = new PraFragmentAdapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        mViewpage2.setAdapter(mFragmentAdapter);
        // With only three pages, a limit of 3 keeps every page created next to the visible one.
        // Methods on mChatFragment and mMineFragment can then be called from callbacks whichever
        // tab is shown.
        mViewpage2.setOffscreenPageLimit(3);
    }

    /**
     * 解决问题：底部输入框随键盘上移
     */
    private void initKeyListener() {
        // onGlobalLayout runs after every layout pass of the window, including when the soft
        // keyboard shrinks the visible frame. This is where the keyboard's height becomes visible
        // to the code.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // keyboardHeight is the root view height minus the bottom of the visible frame.
                // Example: root 2400 and r.bottom 1500 give 900, which is more than 2400 / 3 =
                // 800, so it counts as open. A navigation bar of about 100 stays below the
                // threshold and counts as closed.
                int bottomHeight = getWindow().getDecorView().getRootView().getHeight();
                int keyboardHeight = bottomHeight - r.bottom;
                if (keyboardHeight > bottomHeight / 3) {//键盘弹出
                    Log.d("Jimmy_key", "键盘弹出");
                    isKeyBordVisible = true;
                    // Only a focused view means the input has the keyboard. Without focus, nothing
                    // is shifted.
                    if (getCurrentFocus() != null) {
                        //有焦点即键盘弹出状态 输入框显示在键盘之上
                        int distance = keyboardHeight - mLl_bottom.getHeight();
                        mChatFragment.scrollUp(distance);
                    }
                } else {
                    Log.d("Jimmy_key", "键盘收起");
                    // Only the first closed pass after an open one resets the shift to 0. Later
                    // layout passes with the keyboard closed do nothing.
                    if (isKeyBordVisible) {//键盘收起
                        mChatFragment.scrollUp(0);
                        isKeyBordVisible = false;
                    }
                }
            }
        });
    }

    public void openSetting() {
        // Opens the drawer and also refetches the session list, so renames or deletes made
        // elsewhere appear when the list arrives.
        mDrawerlayout.open();
        getChatHistory();
    }


    private void getUserInfo() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String tokenContext = "Bearer " + token;
        HttpManager.init(this).getApiRequest().getUserInfo(tokenContext).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_user", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject userInfoObject = new JSONObject(body);
                    int code = userInfoObject.optInt("code");
                    String data = userInfoObject.optString("data");
                    if (code == 200) {
                        SpUtil.putNewUserInfo(KonwledgeApplication.mContext, data);
                        mMineFragment.refreshUi();
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    public void getChatHistory() {
        // The token comes from SpUtil and is sent with the "Bearer " prefix in the header
        // argument. The same pattern repeats in every call below except getVersion.
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String tokenContext = "Bearer " + token;
        HttpManager.init(this).getApiRequest().getChatHistory(tokenContext).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("hzy_getChatHistory", "body:" + body);
                // Retrofit gives a null body for non-2xx responses, and TextUtils.isEmpty treats
                // null and "" alike. Such responses end here with no message.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject chatHistoryObject = new JSONObject(body);
                    int code = chatHistoryObject.optInt("code");
                    if (code == 200) {
                        // The session list sits two levels deep as data.data. It is saved to
                        // SpUtil as a raw string and read back through ChatUtils, so SpUtil stays
                        // the single source for the drawer list.
                        JSONObject dataObject = chatHistoryObject.optJSONObject("data");
                        String data = dataObject.optString("data");
                        SpUtil.putChatHistory(KonwledgeApplication.mContext, data);
                        List<ChatHistoryBeen> chatTitleList = ChatUtils.getChatTitleList();
                        Collections.reverse(chatTitleList);
                        mChatRecordAdapter.setChatHistoryBeens(chatTitleList);
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure, a toast is shown and ProgrssUtil is asked to dismiss,
                // covering a progress dialog opened by another request.
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                ProgrssUtil.dismass();
            }
        });
    }

    public void getChatHistoryDetail(String session_id, boolean isShow) {
        // isShow decides whether the progress dialog appears. Both callbacks check the same flag,
        // so a call without it never dismisses a dialog that another request opened.
        if (isShow) {
            ProgrssUtil.show(this);
        }
        SessionBeen sessionBeen = new SessionBeen();
        sessionBeen.session_id = session_id;
        Gson gson = new Gson();
        // The request body is the SessionBeen serialized by Gson, carrying only the session id set
        // above.
        String requestBody = gson.toJson(sessionBeen);
        Log.d("getChatHistoryDetail", "requestBody:" + requestBody);
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String tokenContext = "Bearer " + token;
        HttpManager.init(this).getApiRequest().getChatHistoryDetail(tokenContext, requestBody).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isShow) {
                    ProgrssUtil.dismass();
                }
                String body = response.body();
                Log.d("getChatHistoryDetail", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject chatHistoryObject = new JSONObject(body);
                    int code = chatHistoryObject.optInt("code");
                    if (code == 200) {
                        JSONObject dataObject = chatHistoryObject.optJSONObject("data");
                        String data = dataObject.optString("data");
                        // On success the drawer closes and the nested data string goes to
                        // ChatFragment together with the session id, so that the chat page can
                        // show that session.
                        mDrawerlayout.close();
                        mChatFragment.updateChat(session_id, data);
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                if (isShow) {
                    ProgrssUtil.dismass();
                }
            }
        });
    }

    //删除记录
    public void deleteChat(ChatHistoryBeen chatHistoryBeen) {
        JSONObject requestObject = new JSONObject();
        try {
            // The progress dialog is shown before the request is built. Both callbacks dismiss it.
            ProgrssUtil.show(this);
            requestObject.put("session_id", chatHistoryBeen.sessionId + "");
            Log.d("deleteChat", "requestBody:" + requestObject.toString());
            String token = SpUtil.getToken(KonwledgeApplication.mContext);
            String tokenContext = "Bearer " + token;
            HttpManager.init(this).getApiRequest().deleteChat(tokenContext, requestObject.toString()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    Log.d("deleteChat", "body:" + body);
                    if (TextUtils.isEmpty(body)) {
                        return;
                    }
                    try {
                        JSONObject renameObject = new JSONObject(body);
                        int code = renameObject.optInt("code");
                        if (code == 200) {
                            if (mDeleteChatDialog != null) {
                                if (mDeleteChatDialog.isShowing()) {
                                    mDeleteChatDialog.dismiss();
                                }
                            }
                            // ChatFragment is told which session was removed before the drawer
                            // list changes.
                            mChatFragment.refreshChat(chatHistoryBeen);
                            List<ChatHistoryBeen> chatHistoryBeens = mChatRecordAdapter.getChatHistoryBeens();
                            // The entry is removed from the list the adapter returns, and
                            // notifyDataSetChanged redraws the whole drawer.
                            chatHistoryBeens.remove(chatHistoryBeen);
                            mChatRecordAdapter.notifyDataSetChanged();
                            Gson gson = new Gson();
                            // 存的顺序同接口（旧的在前），列表是倒过来显示的
                            List<ChatHistoryBeen> stored = new ArrayList<>(chatHistoryBeens);
                            Collections.reverse(stored);
                            String json = gson.toJson(stored);
                            SpUtil.putChatHistory(KonwledgeApplication.mContext, json);
                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                    ProgrssUtil.dismass();
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is rethrown unchecked and is not shown to
            // the user.
            throw new RuntimeException(e);
        }

    }

    //重命名
    public void renameChat(ChatHistoryBeen chatHistoryBeen, String rename) {
        JSONObject requestObject = new JSONObject();
        try {
            ProgrssUtil.show(this);
            requestObject.put("session_id", chatHistoryBeen.sessionId + "");
            // The body carries session_id and new_topic as strings.
            requestObject.put("new_topic", rename);
            Log.d("renameChat", "requestBody:" + requestObject.toString());
            String token = SpUtil.getToken(KonwledgeApplication.mContext);
            String tokenContext = "Bearer " + token;
            HttpManager.init(this).getApiRequest().renameChat(tokenContext, requestObject.toString()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    Log.d("deleteChat", "body:" + body);
                    if (TextUtils.isEmpty(body)) {
                        return;
                    }
                    try {
                        JSONObject renameObject = new JSONObject(body);
                        int code = renameObject.optInt("code");
                        if (code == 200) {
                            if (mRenameChatDialog != null) {
                                if (mRenameChatDialog.isShowing()) {
                                    mRenameChatDialog.dismiss();
                                }
                            }
                            List<ChatHistoryBeen> chatHistoryBeens = mChatRecordAdapter.getChatHistoryBeens();
                            // The new topic is set on the bean passed in, and notifyDataSetChanged
                            // redraws the drawer. The saved JSON is built from the adapter's list
                            // after this change.
                            chatHistoryBeen.chatTopic = rename;
                            mChatRecordAdapter.notifyDataSetChanged();
                            Gson gson = new Gson();
                            // The copy is reversed just as in deleteChat, keeping the saved order
                            // opposite to the displayed order.
                            List<ChatHistoryBeen> stored = new ArrayList<>(chatHistoryBeens);
                            Collections.reverse(stored);
                            String json = gson.toJson(stored);
                            SpUtil.putChatHistory(KonwledgeApplication.mContext, json);
                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                    ProgrssUtil.dismass();
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    //会员提醒
    private void noticeUserInfo() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String tokenContext = "Bearer " + token;
        HttpManager.init(this).getApiRequest().getUserInfo(tokenContext).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_user", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject userInfoObject = new JSONObject(body);
                    int code = userInfoObject.optInt("code");
                    // The user record is saved first so that UserManager, read on the next line,
                    // sees the fresh subscription data.
                    String data = userInfoObject.optString("data");
                    if (code == 200) {
                        SpUtil.putNewUserInfo(KonwledgeApplication.mContext, data);
                        UserBeen userInfo = UserManager.getInstance().getUserInfo(KonwledgeApplication.mContext);
                        // DateUtils turns subscriptionEnd into a whole number of days. Both values
                        // are logged below for checking the reminder.
                        int exprieDay = DateUtils.getExprieDay(userInfo.subscriptionEnd);
                        Log.d("Jimmy_user", "exprieDay:" + exprieDay);
                        Log.d("Jimmy_user", "userInfo.subscriptionEnd:" + userInfo.subscriptionEnd);
                        // The reminder fires when 3 or fewer days remain and subscriptionType is
                        // not 1. Zero and negative counts also pass. Example: 2 days with type 0
                        // shows it, while any count with type 1 does not.
                        if (exprieDay <= 3 && userInfo.subscriptionType != 1) {
                            // Both strings are formatted with the day count. The toast text is
                            // shown at once, and the notification text is captured for the
                            // permission callback.
                            String content = getString(R.string.member_exprie, exprieDay);
                            String toast = getString(R.string.member_toast, exprieDay);
                            ToastUtil.showCenterToast(KonwledgeApplication.mContext, toast);
                            // The toast appears in every case, but the system notification is
                            // posted only after POST_NOTIFICATIONS is granted.
                            XXPermissions.with(HomeActivity.this).permission(Permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        NotificationHelper.getInstance(KonwledgeApplication.mContext).createNotification2("⚠️ 会员即将到期，小叮当想继续陪你走下去～", content);
                                    }
                                }
                            });
                        }
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    private void getNotification() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String tokenContext = "Bearer " + token;
        HttpManager.init(this).getApiRequest().getNotification(tokenContext).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_getNotification", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject infoObject = new JSONObject(body);
                    int code = infoObject.optInt("code");
                    // data is read before the code check. Its inner "data" string holds the notice
                    // list, which NoticeUtils parses.
                    JSONObject data = infoObject.optJSONObject("data");
                    if (code == 200) {
                        String dataData = data.optString("data");
                        List<NoticeBeen> noticeList = NoticeUtils.getNoticeList(dataData);
                        // An empty list ends the call: no permission request and no notification.
                        if (noticeList.isEmpty()) {
                            return;
                        }
                        for (NoticeBeen noticeBeen : noticeList) {

                            // One permission request is made per notice. Each grant posts that
                            // notice and then marks it read, so readNotification is called only
                            // when permission is granted.
                            XXPermissions.with(HomeActivity.this).permission(Permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // Type 1 notices use createNotification3, which also gets
                                        // relatedId. All other types use the plain title and
                                        // content form.
                                        if (noticeBeen.type != 1) {
                                            NotificationHelper.getInstance(KonwledgeApplication.mContext).createNotification(noticeBeen.title, noticeBeen.content);
                                        } else {
                                            NotificationHelper.getInstance(KonwledgeApplication.mContext).createNotification3(noticeBeen.title, noticeBeen.content, noticeBeen.relatedId);
                                        }
                                        readNotification(noticeBeen.id);
                                    }
                                }
                            });
                        }
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    public void readNotification(int noticeId) {
        JSONObject requestObject = new JSONObject();
        try {
            // The id is sent as the notification_id number.
            requestObject.put("notification_id", noticeId);
            Log.d("renameChat", "requestBody:" + requestObject.toString());
            String token = SpUtil.getToken(KonwledgeApplication.mContext);
            String tokenContext = "Bearer " + token;
            HttpManager.init(this).getApiRequest().readNotification(tokenContext, requestObject.toString()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String body = response.body();
                    Log.d("readNotification", "body:" + body);
                    if (TextUtils.isEmpty(body)) {
                        return;
                    }
                    try {
                        JSONObject renameObject = new JSONObject(body);
                        int code = renameObject.optInt("code");
                        // Success needs no further work here. Only the 100008 branch acts, logging
                        // the user out as the other calls do.
                        if (code == 200) {
                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    private void getVersion() {
        int versionCode = APKVersionCodeUtils.getVersionCode(this);
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        // Unlike the other calls, the stored token is passed without the "Bearer " prefix. The
        // installed versionCode goes to the server along with it.
        HttpManager.init(this).getApiRequest().getVesion(token, 4, versionCode).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_version", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject versionObject = new JSONObject(body);
                    int code = versionObject.optInt("code");
                    if (code == 200) {
                        String data = versionObject.optString("data");
                        Gson gson = new Gson();
                        // data is mapped to VersionBeen with Gson. Its version_code decides
                        // whether an update exists.
                        VersionBeen versionBeen = gson.fromJson(data, VersionBeen.class);
                        // The dialog appears only when the server's code is strictly higher.
                        // Example: installed 12 against server 13 shows it, while 12 against 12
                        // does nothing.
                        if (versionCode < versionBeen.version_code) {
                            UpdateDialog updateDialog = new UpdateDialog(HomeActivity.this, versionBeen);
                            updateDialog.show();
                            updateDialog.setOnClickListener(new UpdateDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, String downloadUrl) {
                                    // From API 33 (TIRAMISU), POST_NOTIFICATIONS is a runtime
                                    // permission, and the download shows a notification. The
                                    // download starts only after a grant. A denial does nothing
                                    // and leaves the dialog open. Older versions download at once.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        XXPermissions.with(HomeActivity.this).permission(Permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                Log.d("Jimmy_press", "allGranted:" + allGranted);
                                                if (allGranted) {
                                                    downApk(downloadUrl, updateDialog);
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                            }
                                        });
                                    } else {
                                        downApk(downloadUrl, updateDialog);
                                    }
                                }
                            });
                        }
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    } else {
                        // Any other code shows the server's msg text as a toast.
                        String description = versionObject.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, description);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }

    private void downApk(String downloadUrl, UpdateDialog updateDialog) {
        // The dialog is closed before the download starts, so the user is not left with a second
        // tap on it.
        updateDialog.dismiss();
        // The download manager fetches the APK to a file named after app_name with a progress
        // notification. The listener only logs max and progress and ignores start, done, cancel
        // and error.
        new DownloadManager.Builder(this).
                apkUrl(downloadUrl).
                apkName(getString(R.string.app_name) + ".apk").
                smallIcon(R.mipmap.app_logo).
                showNotification(true).
                onDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void downloading(int max, int progress) {
                        Log.d("Jimmy_version", "max:" + max);
                        Log.d("Jimmy_version", "progress:" + progress);
                    }

                    @Override
                    public void done(File apk) {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void error(Throwable e) {

                    }
                }).build().download();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberEvent event) {
        getNotification();
    }


    public void openDrawer() {
        // Opens the drawer without refetching, unlike openSetting, so it shows the list as last
        // loaded.
        mDrawerlayout.open();
    }
}
