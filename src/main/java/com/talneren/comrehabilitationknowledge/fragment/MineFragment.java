/*
 * Builds the account screen: phone number, subscription state, a course list, a count of collected
 * articles, and rows that open other screens or end the session. On each view creation, initView
 * binds the views and the course adapter, initEvent attaches click handlers, and initData and
 * showMyCollection fill the screen from locally stored data. getMyCourse, getCollectionList and
 * getUserInfo then request fresh data; each 200 reply is written to SpUtil before the matching
 * views are redrawn. onResume repeats those requests, and a MemberEvent posted on EventBus redraws
 * the user part through refreshUi. A reply with code 100008, logging out, and deleting the account
 * each empty the stored token and open LoginActivity.
 */
package com.talneren.comrehabilitationknowledge.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.AboutActivity;
import com.talneren.comrehabilitationknowledge.activity.AllCourseActivity;
import com.talneren.comrehabilitationknowledge.activity.ChangePhoneActivity;
import com.talneren.comrehabilitationknowledge.activity.CollectionArticleActivity;
import com.talneren.comrehabilitationknowledge.activity.CourseDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.LoadUrlActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.activity.MemberActivity;
import com.talneren.comrehabilitationknowledge.adapter.CourseAdapter;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.data.UserBeen;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.ArticleUtils;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.utils.UserManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields at the end of the class are assigned in initView on every onViewCreated, so
 * initEvent, initData, refreshUi and the network callbacks all depend on initView having run
 * first.
 */
public class MineFragment extends Fragment {


    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process death.
     */
    public MineFragment() { }

    /**
     * No argument bundle is set, since the fragment reads everything it shows from SpUtil,
     * UserManager and the server.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come first because initEvent and initData dereference the fields it
        // assigns. The stored course list and collection count are drawn before the two requests
        // return, so the screen is not blank while they load. On first display onResume runs right
        // after this and sends these two requests again, together with getUserInfo.
        initView(view);
        initEvent(view);
        initData();
        showMyCollection();
        getMyCourse();
        getCollectionList();
        // Registration comes after the views and the adapter exist, because a MemberEvent calls
        // refreshUi, which writes to those views. Unregistering is in onDestroyView, so events still
        // arrive while the fragment is stopped but keeps its views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairing this with the register call in onViewCreated keeps exactly one registration per
        // view, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs refreshUi on the UI thread whatever thread posts the MemberEvent, so it
     * may write to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberEvent memberEvent) {
        Log.d("Dev_pay","course_memberEvent:");
        refreshUi();
    }

    /**
     * Fills the screen from local storage only. The stored course JSON is parsed by CourseUtils
     * and handed to the adapter. When the list is empty, both the recycler and its header row
     * mMyCourseList are hidden, so no empty section is shown. For example, a stored list with zero
     * courses sets both views to GONE, and one course sets both to VISIBLE.
     */
    private void initData() {
        refreshUi();
        mMyCourseList = CourseUtils.getCourseList(SpUtil.getMyCourse(getContext()));
        mCourseAdapter.setCourseBeenList(mMyCourseList);
        if (mMyCourseList.isEmpty()) {
            mRecycle_course.setVisibility(View.GONE);
            mLl_my_course.setVisibility(View.GONE);
        } else {
            mRecycle_course.setVisibility(View.VISIBLE);
            mLl_my_course.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the user through UserManager with the application context, so it does not need the
     * fragment to be attached. A null user leaves every view as it was. subscriptionType 1 shows
     * the go-subscribe row and hides the subscribed row; any other value, such as 0 or 2, does the
     * reverse and sets the member label. The label is written only in that second branch.
     */
    public void refreshUi() {
        UserBeen userBeen = UserManager.getInstance().getUserInfo(KonwledgeApplication.mContext);
        if (userBeen != null) {
            mTv_phone.setText(userBeen.phone);
            if (userBeen.subscriptionType == 1) {
                mLl_subed.setVisibility(View.GONE);
                mLl_go_sub.setVisibility(View.VISIBLE);
            } else {
                mLl_subed.setVisibility(View.VISIBLE);
                mLl_go_sub.setVisibility(View.GONE);
                mTv_member_type.setText(getString(R.string.subscribed));
            }
        }
    }

    /**
     * Both subscription rows lead to MemberActivity, and a course item passes its course_id to
     * CourseDetailActivity. Only the about, privacy, contact and bind-phone rows pass through
     * AntiShakeUtils. The others start their activity on every click, so a quick double tap there
     * can open two copies.
     */
    private void initEvent(View view) {
        mLl_go_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MemberActivity.class);
                startActivity(intent);
            }
        });
        mLl_subed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MemberActivity.class);
                startActivity(intent);
            }
        });
        mLl_look_all_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AllCourseActivity.class);
                startActivity(intent);
            }
        });
        mLl_collection_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CollectionArticleActivity.class);
                startActivity(intent);
            }
        });
        mCourseAdapter.setOnClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CourseBeen course) {
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("course_id", course.course_id);
                startActivity(intent);
            }
        });
        mLl_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is overwritten before LoginActivity starts. The same three steps run
                // when any request callback gets code 100008.
                SpUtil.putToken(KonwledgeApplication.mContext, "");
                startActivity(new Intent(getContext(), LoginActivity.class));
                ActiivtyStack.getScreenManager().exitLoginActivity();
            }
        });
        mLl_cancle_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        mLl_about_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from isInvalidClick for this view drops the click, so rapid repeat
                // taps open one AboutActivity.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        mLl_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getContext(), LoadUrlActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        mLl_contact_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // An implicit ACTION_VIEW intent with a web address, so the system picks which
                // installed app opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID"));
                startActivity(intent);
            }
        });
        mLl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getContext(), ChangePhoneActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The recycler gets a vertical LinearLayoutManager and its adapter before any data exists, so
     * the later setCourseBeenList calls only swap the list. The subscribed row starts hidden, so
     * it appears only after refreshUi finds a user whose subscriptionType is not 1.
     */
    private void initView(View view) {
        mRecycle_course = view.findViewById(R.id.recycle_course);
        mRecycle_course.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseAdapter = new CourseAdapter(getContext());
        mCourseAdapter.setHasMax(true);
        mRecycle_course.setAdapter(mCourseAdapter);
        mLl_go_sub = view.findViewById(R.id.ll_go_sub);
        mLl_look_all_course = view.findViewById(R.id.ll_look_all_course);
        mLl_collection_article = view.findViewById(R.id.ll_collection_article);
        mLl_exit_login = view.findViewById(R.id.ll_exit_login);
        mLl_cancle_account = view.findViewById(R.id.ll_cancle_account);
        mTv_phone = view.findViewById(R.id.tv_phone);
        mLl_subed = view.findViewById(R.id.ll_subed);
        mLl_subed.setVisibility(View.GONE);
        mTv_member_type = view.findViewById(R.id.tv_member_type);
        mLl_my_course = view.findViewById(R.id.ll_my_course);
        mTv_article_num = view.findViewById(R.id.tv_article_num);
        mLl_about_me = view.findViewById(R.id.ll_about_me);
        mLl_privacy = view.findViewById(R.id.ll_privacy);
        mLl_contact_kf = view.findViewById(R.id.ll_contact_kf);
        mLl_bind_phone = view.findViewById(R.id.ll_bind_phone);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from any activity opened on this screen runs the three requests again, and
        // their replies redraw the courses, collection count and user details.
        getMyCourse();
        getCollectionList();
        getUserInfo();
    }

    /**
     * The Authorization value is "Bearer " followed by the stored token; a token abc gives "Bearer
     * abc". An empty body, an unparsable body and a network failure all leave the cached list and
     * the current views untouched. A reply with any code other than 200 or 100008 is ignored.
     */
    private void getMyCourse() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String auth = "Bearer "+token;
        HttpManager.init(getContext()).getApiRequest().getMyCourse(auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Once the user has left, the fragment is detached and nothing is shown or opened.
                if (!isAdded()) return;
                // Retrofit returns a null body for a non-2xx HTTP status, and TextUtils.isEmpty
                // treats null as empty, so error responses stop at the next check.
                String body = response.body();
                Log.d("Dev_getMyCourse","body:"+body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        // Only a 200 reply's data.data replaces the stored course list.
                        String data = object.optString("data");
                        SpUtil.putMyCourse(KonwledgeApplication.mContext, data);
                        // The list is stored before it is parsed, so initData on the next view
                        // creation shows the same courses without waiting for the network.
                        mMyCourseList = CourseUtils.getCourseList(data);
                        mCourseAdapter.setCourseBeenList(mMyCourseList);
                        if (mMyCourseList.isEmpty()) {
                            mRecycle_course.setVisibility(View.GONE);
                            mLl_my_course.setVisibility(View.GONE);
                        } else {
                            mRecycle_course.setVisibility(View.VISIBLE);
                            mLl_my_course.setVisibility(View.VISIBLE);
                        }
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }

                } catch (JSONException e) {
                    // Parse failures are only logged, so the previously shown list stays on
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Holds the most recent dialog. The button listeners read this field when clicked, not when
     * they are created, so they dismiss the dialog built later in showDeleteDialog.
     */
    private AlertDialog mDeleteDialog;
    /**
     * Reuses the dialog_delete layout and relabels its title and option text for account
     * cancellation. Each call builds a new AlertDialog and stores it in mDeleteDialog.
     */
    private void showDeleteDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView option = (TextView) view.findViewById(R.id.tv_option);
        title.setText(getString(R.string.account_cancle));
        option.setText(getString(R.string.account_cancle_option));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before deleteUser runs, so the progress indicator
                // deleteUser shows is not hidden behind it.
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
                deleteUser();
            }
        });
        mDeleteDialog = new AlertDialog.Builder(getContext()).create();
        if(!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
        // The custom view is set on the window after show(), because AlertDialog installs its own
        // layout when first shown and that would replace a view set earlier.
        Window window = mDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // A transparent window background leaves only the inflated layout's own background visible
        // around its content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The progress indicator is shown on the host activity before the request and hidden first
     * thing in both callbacks. With an empty or null body it is hidden and nothing else happens.
     * Codes 200 and 100008 take the same path: the token is emptied, then login opens and this
     * activity finishes. Any other code shows the server's msg field.
     */
    public void deleteUser() {
        ProgrssUtil.show(getActivity());
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String auth = "Bearer "+token;
        HttpManager.init(getContext()).getApiRequest().cancellation(auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("abc_user_cancle","body:"+body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            // Once the user has left, the token is still cleared but no screen is
                            // opened or finished.
                            if (!isAdded()) return;
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            // The hosting activity is finished after LoginActivity is started, so
                            // back navigation from login does not return to this screen.
                            getActivity().finish();
                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            if (!isAdded()) return;
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            getActivity().finish();
                        } else {
                            ToastUtil.showCenterToast(KonwledgeApplication.mContext, jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON is reported with the same network-error
                        // text as a failed request.
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, KonwledgeApplication.mContext.getString(R.string.net_erro));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The application's strings, so the message shows even once the user has left.
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, KonwledgeApplication.mContext.getString(R.string.net_erro));
                ProgrssUtil.dismass();
            }
        });
    }

    /**
     * A 200 reply's data.collection_info is stored through SpUtil, and then showMyCollection
     * redraws the count. Unlike the course and user requests, its 100008 branch also finishes the
     * hosting activity. An empty body or a JSON error changes nothing.
     */
    public void getCollectionList() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String auth = "Bearer "+token;
        HttpManager.init(getContext()).getApiRequest().getCollectionList(auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isAdded()) return;
                String body = response.body();
                Log.d("getCollectionList","body:"+body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String collection_list = data.optString("collection_info");
                            SpUtil.putCollectionList(KonwledgeApplication.mContext, collection_list);
                            showMyCollection();

                        } else if (code == 100008) {
                            SpUtil.putToken(KonwledgeApplication.mContext, "");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                            getActivity().finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!isAdded()) return;
                // getString on the fragment throws when it is detached, which is why the isAdded
                // check above comes first.
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                ProgrssUtil.dismass();
            }
        });
    }

    /**
     * The count fills the article_num format string; three collected articles passes 3 as its
     * argument. No network call is made here.
     */
    private void showMyCollection() {
        List<RetrievalBeen> retrievalBeenList = ArticleUtils.getMyCollection();
        mTv_article_num.setText(getString(R.string.article_num, retrievalBeenList.size()));
    }

    /**
     * A 200 reply's whole data field is stored through putNewUserInfo, and refreshUi then reads
     * the user back through UserManager. data is read before the code is checked but used only on
     * 200. A network failure keeps the stored user and the current views.
     */
    private void getUserInfo() {
        String token = SpUtil.getToken(KonwledgeApplication.mContext);
        String auth = "Bearer "+token;
        HttpManager.init(getContext()).getApiRequest().getUserInfo(auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isAdded()) return;
                String body = response.body();
                Log.d("Dev_user","body:"+body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    String data = jsonObject.optString("data");
                    if (code == 200) {
                        SpUtil.putNewUserInfo(KonwledgeApplication.mContext, data);
                        refreshUi();
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(getContext(), LoginActivity.class));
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

    private RecyclerView mRecycle_course;
    private CourseAdapter mCourseAdapter;
    private LinearLayout mLl_go_sub;
    private LinearLayout mLl_look_all_course;
    private LinearLayout mLl_collection_article;
    private LinearLayout mLl_exit_login;
    private LinearLayout mLl_cancle_account;
    private TextView mTv_phone;
    private LinearLayout mLl_subed;
    private TextView mTv_member_type;
    /**
     * The list currently handed to the adapter. initData and getMyCourse replace it as a whole;
     * nothing in this class changes it in place.
     */
    private List<CourseBeen> mMyCourseList;
    private LinearLayout mLl_my_course;
    private TextView mTv_article_num;
    private LinearLayout mLl_about_me;
    private LinearLayout mLl_privacy;
    private LinearLayout mLl_contact_kf;
    private LinearLayout mLl_bind_phone;
}
