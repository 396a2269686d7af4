/*
 * Runs a chat screen that posts the typed question to a streaming question-answering endpoint as
 * server-sent events and grows the newest assistant bubble as chunks arrive. The send button
 * doubles as a stop button, and its view tag holds the mode: true while a reply streams and false
 * after changeToSend. mChatList is shared by the click handlers, the stream callbacks and the
 * adapter, and the stream callbacks reach it only through runOnUiThread. mSession_id links
 * requests into one conversation: each chunk may replace it, createChat resets it to "0", and
 * updateChat sets it when the host loads an earlier conversation. Tapping a reference number
 * fetches the cited documents through Retrofit and shows them in a bottom dialog.
 */
package com.talneren.comrehabilitationknowledge.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.HomeActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;
import com.talneren.comrehabilitationknowledge.activity.ReferenceArticleActivity;
import com.talneren.comrehabilitationknowledge.adapter.ChatAdapter;
import com.talneren.comrehabilitationknowledge.adapter.ChatOptionAdapter;
import com.talneren.comrehabilitationknowledge.data.ChatBeen;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;
import com.talneren.comrehabilitationknowledge.data.DocBeen;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.dialog.ChatNoDialog;
import com.talneren.comrehabilitationknowledge.event.ChatUpdateEvent;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.ChatNoUtils;
import com.talneren.comrehabilitationknowledge.utils.ChatUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.RomdomUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.weight.SwipeableLinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The host activity must be a HomeActivity, because the settings button and the right swipe cast
 * getActivity() to it to open the settings panel or the drawer.
 */
public class ChatFragment extends Fragment {

    /**
     * Ordered messages on screen, where self 1 marks the user and self 0 the assistant. Streamed
     * text is always appended to the last entry, so the entry the reply belongs to must stay last
     * while a reply runs.
     */
    private List<ChatBeen> mChatList = new ArrayList<>();
    private ImageView mIv_setting;
    private TextView mTv_send_msg;
    private RecyclerView mRecycle_chat;
    private LinearLayoutManager mLayoutManager;
    private ChatAdapter mChatAdapter;
    private Handler mHandler = new Handler();
    private EditText mEt_msg;
    /**
     * "0" stands for a conversation the server has not yet numbered. It is sent as session_id, and
     * any non-empty session_id in a reply chunk replaces it.
     */
    private String mSession_id = "0";
    /**
     * The stream currently in progress. createChat and the stop button cancel it, and each sendSSE
     * call replaces it.
     */
    private EventSource mSource;
    private LinearLayout mLl_chat_pre;
    private LinearLayout mLl_send_msg;
    private LinearLayout mLl_root;
    private TextView mTv_send_message;
    private RelativeLayout mRl_setting;
    private LinearLayout mLl_chat_option;
    private FrameLayout mFl_send_msg;
    private FrameLayout mFl_msg_up;
    private ChatOptionAdapter mChatOptionAdapter;
    private LinearLayout mLl_go_to_member;
    private ImageView mIv_new_setting;
    /**
     * Set from history_id on every reply chunk, which gives 0 when the key is missing. It is
     * copied onto the assistant message, sent by stopChat, and put back to 0 once a reply ends.
     */
    private int mHistory_id = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ChatFragment() {
    }

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_chat, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initEvent attaches listeners to the adapters and views
        // that initView creates.
        initView(view);
        initEvent(view);
        initData();
        // Registration comes after initView because the MemberEvent handler touches
        // mLl_go_to_member. It is undone in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so no MemberEvent reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes a view. Hiding the banner here takes it down once
     * a MemberEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberEvent memberEvent) {
        Log.d("Dev_pay","course_memberEvent:");
        mLl_go_to_member.setVisibility(View.GONE);
    }

    /**
     * Wires every click handler. It must run after initView, because each listener targets a field
     * that initView fills.
     */
    private void initEvent(View view) {
        // Tapping a suggested option only fills the input with its text and puts the cursor at the
        // end. It opens the input row and keyboard but does not send.
        mChatOptionAdapter.setOnClickListener(new ChatOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                mEt_msg.setText(data);
                mEt_msg.setSelection(data.length());
                mTv_send_message.setVisibility(View.GONE);
                mLl_send_msg.setVisibility(View.VISIBLE);
                mEt_msg.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 显示软键盘
                inputMethodManager.showSoftInput(mEt_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Swaps the collapsed prompt for the real input row and raises the keyboard on it.
        mTv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTv_send_message.setVisibility(View.GONE);
                mLl_send_msg.setVisibility(View.VISIBLE);
                mEt_msg.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 显示软键盘
                inputMethodManager.showSoftInput(mEt_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        mIv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                ((HomeActivity) requireActivity()).openSetting();
            }
        });
        mTv_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first send the tag is null, which counts as not sending.
                Object tag = mTv_send_msg.getTag();
                Boolean sending = false;
                if (tag != null) {
                    sending = (Boolean) tag;
                }
                // Stop mode. The local stream is cancelled only while mHistory_id is still 0.
                // Either way stopChat then posts the current mHistory_id to the server.
                if (sending) {
                    if(mSource!=null&&mHistory_id==0){
                        mSource.cancel();
                    }
                    stopChat();
                } else {
                    String mes = mEt_msg.getText().toString();
                    // Only a null or zero-length field is ignored. Text made only of spaces is
                    // still sent.
                    if (TextUtils.isEmpty(mes)) {
                        return;
                    }
                    hideSoftKeyboard();
                    mRecycle_chat.setVisibility(View.VISIBLE);
                    mLl_chat_pre.setVisibility(View.GONE);
                    RomdomUtils.getRand();
                    // Two entries are appended: the user's bubble and an assistant placeholder
                    // marked isLoading that acceptMsg later fills. For example, [] becomes [user
                    // "hi", loading].
                    ChatBeen chatBeen = new ChatBeen();
                    chatBeen.message = mes;
                    chatBeen.self = 1;
                    mChatList.add(chatBeen);
                    ChatBeen loading = new ChatBeen();
                    loading.self = 0;
                    loading.isLoading = true;
                    mChatList.add(loading);
                    mChatAdapter.setData(mChatList);
                    // Switches to stop mode before the request goes out, so a second tap while the
                    // reply streams takes the stop branch.
                    mTv_send_msg.setText(R.string.stop_think);
                    mTv_send_msg.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.black10_bg));
                    mTv_send_msg.setTag(true);
                    // The very large negative offset pushes the last item as far up as layout
                    // allows, so its bottom shows even when it is taller than the list.
                    mLayoutManager.scrollToPositionWithOffset(mChatList.size() - 1, -1000000000);
                    // sendMessage reads the text from mEt_msg again, so the field must not be
                    // cleared before this call; sendMessage clears it itself.
                    sendMessage();
                }
            }
        });
        mLl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
        mChatAdapter.setOnClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatBeen chatBeen) {
                // Passes the whole tapped message under the key "data", so ChatBeen must be
                // something an Intent extra can carry.
                Intent intent = new Intent(getContext(), ReferenceArticleActivity.class);
                intent.putExtra("data", chatBeen);
                startActivity(intent);
            }
        });
        mChatAdapter.setOnNoListener(new ChatAdapter.OnNoClickListener() {
            @Override
            public void onNoClick(View view, ChatBeen chatBeen, String no) {
                // ChatNoUtils.getNo turns the tapped reference label into a list of integers.
                // getDoc then asks for those documents under the message's own historyId.
                List<Integer> no1 = ChatNoUtils.getNo(no);
                Log.d("Dev_no","no1:"+no1);
                getDoc(""+chatBeen.historyId, no1);
            }
        });
        mIv_new_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChat();
            }
        });
    }

    /**
     * Starts an empty conversation. It cancels any stream, clears the messages, shows the intro
     * panel, clears the stored session id and resets mSession_id to "0". refreshChat and the
     * new-chat button both call it.
     */
    public void createChat() {
        hideSoftKeyboard();
        mTv_send_message.setVisibility(View.VISIBLE);
        mLl_send_msg.setVisibility(View.GONE);
        if (mSource != null) {
            mSource.cancel();
        }
        mChatList.clear();
        mChatAdapter.setData(mChatList);
        mLl_chat_pre.setVisibility(View.VISIBLE);
        SpUtil.putChatSessionId(KonwledgeApplication.mContext, "");
        mSession_id = "0";
        ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.create_chat_success));
    }

    /**
     * Builds the request body from the current field text. For example, mSession_id "0" and text
     * "hi" give {"session_id":"0","user_query":"hi","heart_beat":false}.
     */
    private void sendMessage() {
        String msg = mEt_msg.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("session_id", mSession_id);
            jsonObject.put("user_query", msg);
            jsonObject.put("heart_beat", false);
            json = jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The field is cleared only after its text is in the JSON, so the text sent and the text
        // shown in the user bubble match.
        mEt_msg.setText("");
        sendSSE(HttpManager.baseUrl + "/v1/qa/search?stream=android", json);
    }

    /**
     * Opens a server-sent event stream with a POST carrying the bearer token from preferences. The
     * listener runs on OkHttp threads, so each callback hands its work to the UI thread. It first
     * checks getActivity(), which is null once the fragment is detached.
     */
    public void sendSSE(String url, String msg) {
        Log.d("Dev_sendMessage", "url:" + url);
        Log.d("Dev_sendMessage", "msg:" + msg);
        EventSource.Factory factory = EventSources.createFactory(HttpManager.initOkhttpClient2().build());
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(msg, parse);
        Request.Builder builder2 = new Request.Builder().
                url(url).
                post(body);
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        builder2.addHeader("Content-Type", "text/event-stream").addHeader("Accept-Encoding", "").addHeader("Accept", "text/event-stream").addHeader("Cache-Control", "no-cache").
                addHeader("Authorization", token)
        ;
        builder2.addHeader("Last-Event-ID", "2");
        Request request = builder2.build();
        // The handle is kept so the stop button and createChat can cancel this stream.
        mSource = factory.newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                Log.d("Dev_sendMessage", "on closed: ");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A finishing activity is skipped so no views are touched while the
                            // screen is being torn down.
                            if (activity.isFinishing()) {
                                return;
                            }
                            changeToSend();
                            if (mChatList.isEmpty()) {
                                return;
                            }
                            ChatBeen chatBeen = mChatList.get(mChatList.size() - 1);
                            // Only an empty assistant entry is removed. If the last entry is the
                            // user's bubble, it stays.
                            if (chatBeen.self == 0) {
                                if (TextUtils.isEmpty(chatBeen.message)) {
                                    mChatList.remove(mChatList.size() - 1);
                                    mChatAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                Log.d("Dev_sendMessage", "on event: " + id + " " + type + " " + data);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.isFinishing()) {
                                return;
                            }
                            acceptMsg(data);
                        }
                    });
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                Log.d("Dev_sendMessage", "on failure: " + t);
                Log.d("Dev_sendMessage", "on failure: " + response);
                Log.d("Dev_sendMessage", "on failure: " + (response != null ? response.message() : null));
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.isFinishing()) {
                                return;
                            }
                            changeToSend();
                            if (mChatList.isEmpty()) {
                                return;
                            }
                            ChatBeen chatBeen = mChatList.get(mChatList.size() - 1);
                            if (chatBeen.self == 0) {
                                if (TextUtils.isEmpty(chatBeen.message)) {
                                    mChatList.remove(mChatList.size() - 1);
                                    mChatAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                Log.d("Dev_sendMessage", "on open: ");
            }

        });
    }

    /**
     * Handles one stream chunk. A bare "close" payload carries no JSON and is ignored.
     */
    private void acceptMsg(String data) {
        if ("close".equals(data)) {
            return;
        }
        Log.d("Dev_accept", "data:" + data);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // Chunks without a session_id keep the current one, so one id from the server is
            // enough for the whole reply.
            String session_id = jsonObject.optString("session_id");
            if (!TextUtils.isEmpty(session_id)) {
                mSession_id = session_id;
            }
            String message = jsonObject.optString("message");
            String error_message = jsonObject.optString("error_message");
            ToastUtil.showCenterToast(KonwledgeApplication.mContext, error_message);
            boolean is_end = jsonObject.optBoolean("is_end");
            boolean is_search_boolean = jsonObject.optBoolean("is_search");
            // Overwritten by every chunk, so a chunk without history_id sets it back to 0.
            mHistory_id = jsonObject.optInt("history_id");
            int is_search = 0;
            if (is_search_boolean) {
                is_search = 1;
            }
            String reference_no = jsonObject.optString("reference_no");
            int code = jsonObject.optInt("code");
            // Code 200017 shows the membership banner. The banner's close and open buttons, or a
            // MemberEvent, hide it again.
            if (code == 200017) {
                mLl_go_to_member.setVisibility(View.VISIBLE);
            }
            // The session id is saved on every chunk, before the empty-list check. A chunk that
            // arrives after createChat cleared the list still stores its session.
            SpUtil.putChatSessionId(KonwledgeApplication.mContext, mSession_id);
            // An empty list means the conversation was reset mid-stream, so the text is dropped.
            if (mChatList.isEmpty()) {
                return;
            }
            ChatBeen chatBeen = mChatList.get(mChatList.size() - 1);
            // Text is added only to an assistant entry. If the placeholder was already removed,
            // the text is lost, but the end-of-reply handling below still runs.
            if (chatBeen.self == 0) {
                chatBeen.isLoading = false;
                // Chunks are joined in order. For example, "Hel" followed by "lo" leaves the
                // message as "Hello".
                chatBeen.message += message;
                // References are parsed only on the last chunk. reference_no holds a JSON array
                // string: ["1","3"] becomes the list 1, 3 as strings, and then
                // ChatUtils.changeNumber processes the message.
                if (is_end && !TextUtils.isEmpty(reference_no)) {
                    List<String> stringList = new Gson().fromJson(reference_no, new TypeToken<List<String>>() {
                    }.getType());
                    chatBeen.reference_no = stringList;
                    ChatUtils.changeNumber(chatBeen);
                }
                chatBeen.isSearch = is_search;
                chatBeen.historyId = mHistory_id;
                mChatAdapter.notifyDataSetChanged();
                mLayoutManager.scrollToPositionWithOffset(mChatList.size() - 1, -1000000000);
            }
            // A final chunk or a non-empty error ends the reply. The button returns to send mode,
            // listeners get a ChatUpdateEvent, and mHistory_id goes back to 0 for the next
            // question.
            if (is_end || !TextUtils.isEmpty(error_message)) {
                changeToSend();
                EventBus.getDefault().post(new ChatUpdateEvent());
                mHistory_id=0;
            }
        } catch (JSONException e) {
            // A payload that is not valid JSON is only logged and skipped.
            e.printStackTrace();
        }
    }

    private void changeChatString(ChatBeen chatBeen) {
        chatBeen.message.replaceAll("①", "⓵");
        chatBeen.message.replaceAll("❶", "⓵");
        chatBeen.message.replaceAll("➀", "⓵");
        chatBeen.message.replaceAll("②", "⓶");
        chatBeen.message.replaceAll("❷", "⓶");
        chatBeen.message.replaceAll("➁", "⓶");
        chatBeen.message.replaceAll("③", "⓷");
        chatBeen.message.replaceAll("❸", "⓷");
        chatBeen.message.replaceAll("➂", "⓷");
        chatBeen.message.replaceAll("④", "⓸");
        chatBeen.message.replaceAll("❹", "⓸");
        chatBeen.message.replaceAll("➃", "⓸");
        chatBeen.message.replaceAll("⑤", "⓹");
        chatBeen.message.replaceAll("❺", "⓹");
        chatBeen.message.replaceAll("➄", "⓹");
        chatBeen.message.replaceAll("⑥", "⓺");
        chatBeen.message.replaceAll("❻", "⓺");
        chatBeen.message.replaceAll("➅", "⓺");
        chatBeen.message.replaceAll("⑦", "⓻");
        chatBeen.message.replaceAll("❼", "⓻");
        chatBeen.message.replaceAll("➆", "⓻");
        chatBeen.message.replaceAll("⑧", "⓼");
        chatBeen.message.replaceAll("❽", "⓼");
        chatBeen.message.replaceAll("➇", "⓼");
        chatBeen.message.replaceAll("⑧", "⓼");
        chatBeen.message.replaceAll("❽", "⓼");
        chatBeen.message.replaceAll("➇", "⓼");
        chatBeen.message.replaceAll("⑨", "⓽");
        chatBeen.message.replaceAll("❾", "⓽");
        chatBeen.message.replaceAll("➈", "⓽");
        chatBeen.message.replaceAll("⑩", "⓾");
        chatBeen.message.replaceAll("❿", "⓾");
        chatBeen.message.replaceAll("➉", "⓾");
    }

    /**
     * The reverse of the send-mode switch in the send click handler. The false tag makes the next
     * tap send instead of stop.
     */
    private void changeToSend() {
        mTv_send_msg.setTag(false);
        mTv_send_msg.setText(R.string.send);
        mTv_send_msg.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue10_bg));
    }

    /**
     * Finds every view and creates both adapters. It must run before initEvent and before any
     * public method such as scrollUp, updateChat or createChat touches the fields.
     */
    private void initView(View view) {
        RecyclerView recycle_chat_option = view.findViewById(R.id.recycle_chat_option);
        recycle_chat_option.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatOptionAdapter = new ChatOptionAdapter(getContext());
        recycle_chat_option.setAdapter(mChatOptionAdapter);
        mEt_msg = view.findViewById(R.id.et_msg);
        mLl_send_msg = view.findViewById(R.id.ll_send_msg);
        mFl_send_msg = view.findViewById(R.id.fl_send_msg);
        mFl_msg_up = view.findViewById(R.id.fl_msg_up);
        mLl_chat_option = view.findViewById(R.id.ll_chat_option);
        mTv_send_message = view.findViewById(R.id.tv_send_message);
        mIv_setting = view.findViewById(R.id.iv_setting);
        mTv_send_msg = view.findViewById(R.id.tv_send_msg);
        mRecycle_chat = view.findViewById(R.id.recycle_chat);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecycle_chat.setLayoutManager(mLayoutManager);
        mChatAdapter = new ChatAdapter(getContext());
        mRecycle_chat.setAdapter(mChatAdapter);
        mLl_chat_pre = view.findViewById(R.id.ll_chat_pre);
        mLl_root = view.findViewById(R.id.ll_root);
        mIv_new_setting = view.findViewById(R.id.iv_new_setting);
        // The root is a SwipeableLinearLayout. A right swipe opens the host's drawer, and a left
        // swipe does nothing.
        SwipeableLinearLayout ll_root = view.findViewById(R.id.ll_root);
        ll_root.setOnSwipeListener(new SwipeableLinearLayout.OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeRight() {
                ((HomeActivity) getActivity()).openDrawer();
            }
        });
        mLl_go_to_member = view.findViewById(R.id.ll_go_to_member);
        // The membership banner starts hidden and appears only when acceptMsg sees code 200017.
        mLl_go_to_member.setVisibility(View.GONE);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl_go_to_member.setVisibility(View.GONE);
            }
        });
        TextView tv_go_to_open = view.findViewById(R.id.tv_go_to_open);
        // Hides the banner before opening the membership screen, so it is gone when the user comes
        // back.
        tv_go_to_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl_go_to_member.setVisibility(View.GONE);
                Intent intent = new Intent(KonwledgeApplication.mContext, MemberActivity.class);
                startActivity(intent);
            }
        });
        mRl_setting = view.findViewById(R.id.rl_setting);
    }

    /**
     * Called with the keyboard height in pixels, or 0 when the keyboard is closed. The input row,
     * the up button and the settings row are moved up by that amount: 600 gives a translationY of
     * -600. The options list uses INVISIBLE, not GONE, so it keeps its space while the keyboard is
     * open.
     */
    public void scrollUp(int distance) {
        Log.d("Dev_key", "heightDifference:" + distance);
        mFl_send_msg.setTranslationY(0 - distance);
        mFl_msg_up.setTranslationY(0 - distance);
        mRl_setting.setTranslationY(0 - distance);
        if (distance == 0) {
            // 键盘关闭
            mLl_chat_option.setVisibility(View.VISIBLE);
        } else {
            // 键盘打开
            mLl_chat_option.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does anything only when some view has focus, because hiding needs that view's window token.
     */
    private void hideSoftKeyboard() {
        if (requireActivity() != null && requireActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initData() {

    }

    /**
     * Loads an earlier conversation. It adopts its session id and stores both the id and the raw
     * assistant_info under that session. It rebuilds mChatList from assistant_info through
     * ChatUtils.getChatList and processes each message with changeNumber. mChatList becomes a new
     * list object, so it is handed to the adapter again.
     */
    public void updateChat(String session_id, String assistant_info) {
        mSession_id = String.valueOf(session_id);
        mTv_send_message.setVisibility(View.GONE);
        mLl_send_msg.setVisibility(View.VISIBLE);
        mRecycle_chat.setVisibility(View.VISIBLE);
        mLl_chat_pre.setVisibility(View.GONE);
        SpUtil.putChatSessionId(KonwledgeApplication.mContext, session_id);
        SpUtil.putSessionIdChatList(KonwledgeApplication.mContext, session_id, assistant_info);
        mChatList = ChatUtils.getChatList(assistant_info);
        if (!mChatList.isEmpty()) {
            for (ChatBeen chatBeen : mChatList) {
                ChatUtils.changeNumber(chatBeen);
            }
        }
        mChatAdapter.setData(mChatList);
        mLayoutManager.scrollToPositionWithOffset(mChatList.size() - 1, -1000000000);
    }

    /**
     * Starts a new chat only when the given history entry is the one on screen. The number is
     * turned into a string for the comparison: sessionId 42 matches mSession_id "42".
     */
    public void refreshChat(ChatHistoryBeen chatHistoryBeen) {
        if (mSession_id.equals(""+chatHistoryBeen.sessionId)) {
            createChat();
        }
    }

    /**
     * Asks the server to stop the current answer, with the id sent as a string: mHistory_id 0
     * gives {"history_id":"0"}. It does not touch the stream or the button.
     */
    public void stopChat() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("history_id", ""+mHistory_id);

            String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);

            Call<String> search = HttpManager.init(getContext()).getApiRequest().stopChat(token, jsonObject.toString());
            search.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    String body = response.body();
                    Log.d("stopChat", "body:" + body);
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(body);
                            int code = jsonObject1.optInt("code");
                            // Code 200 needs no action. Code 100008 clears the stored token, opens
                            // LoginActivity and calls exitLoginActivity on the activity stack.
                            if (code == 200) {

                            } else if (code == 100008) {
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                Intent jump = new Intent(getContext(), LoginActivity.class);
                                startActivity(jump);
                                ActiivtyStack.getScreenManager().exitLoginActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only a toast, because the local stream was already handled by the stop
                    // branch.
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows a progress indicator and posts a DocBeen with the message's history id and its
     * reference numbers as JSON. Both the response and failure callbacks dismiss the indicator, so
     * it never stays on screen.
     */
    public void getDoc(String history_id, List<Integer> reference_no) {
        ProgrssUtil.show(getContext());
        DocBeen docBeen = new DocBeen();
        docBeen.historyId = history_id;
        docBeen.referenceNo = reference_no;
        Gson gson = new Gson();
        String s = gson.toJson(docBeen);
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        Log.d("Dev_no", "history_id:" + history_id);
        Log.d("Dev_no", "reference_no:" + reference_no);
        Call<String> search = HttpManager.init(getContext()).getApiRequest().getDoc(token, s);
        search.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("Dev_no", "body:" + body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(body);
                        int code = jsonObject1.optInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject1.optJSONObject("data");
                            // The document list sits two levels deep: data.data is a string that
                            // holds its own JSON array. That string is parsed into RetrievalBeen
                            // items and shown in a bottom-sheet ChatNoDialog.
                            String data1 = data.optString("data");
                            List<RetrievalBeen> retrievalBeenList = new Gson().fromJson(data1, new TypeToken<List<RetrievalBeen>>() {
                            }.getType());
                            ChatNoDialog chatNoDialog = new ChatNoDialog(getActivity(), R.style.BottomSheetDialog, retrievalBeenList);
                            chatNoDialog.show(getActivity());
                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            Intent jump = new Intent(getContext(), LoginActivity.class);
                            startActivity(jump);
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgrssUtil.dismass();
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }
}
