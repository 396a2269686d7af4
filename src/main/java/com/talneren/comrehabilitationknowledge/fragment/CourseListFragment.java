/*
 * Shows one type of course in a list that grows page by page from the server. The type comes from
 * the arguments set by newInstance, and each request asks for page mPage with 20 items; each reply
 * is appended to mCourseList and the whole list is handed to the adapter again. Pull-to-refresh is
 * off, only load-more raises mPage, and a failed request lowers it back. While the view exists,
 * the fragment also listens for BuyCourseEvent and marks matching entries as bought.
 */
package com.talneren.comrehabilitationknowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.CourseDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.adapter.CourseListAdapter;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.event.BuyCourseEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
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
 * A simple {@link Fragment} subclass.
 */
public class CourseListFragment extends Fragment {
    private CourseListAdapter mCourseListAdapter;
    private RelativeLayout mRl_more_course;
    /**
     * 1-based page number sent to the server: the first request asks for page 1, the first
     * load-more for page 2.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private SmartRefreshLayout mSmart_refresh_layout;
    /**
     * Every page received is appended here; nothing in this class clears or trims it.
     */
    private List<CourseBeen> mCourseList = new ArrayList<>();
    /**
     * 0 to 3 as set by CourseFragment; sent as the type filter of getCourseList, and it stays 0
     * when no arguments were given.
     */
    private int mType;
    private Call<String> mGetCourseDetail;

    public CourseListFragment(){
    }

    /**
     * The type goes into the arguments Bundle, so it survives when the system recreates the
     * fragment through the empty constructor.
     */
    public static CourseListFragment newInstance(int type){
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_list, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first: initEvent needs mCourseListAdapter, and the reply handlers
        // started by initData use mSmart_refresh_layout and mRl_more_course.
        initView(view);
        initEvent(view);
        initData();
        // Registered here and unregistered in onDestroyView, so a view made again on the same
        // instance registers it once more.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // Without arguments no request is made and the list stays empty; a missing "type" key
        // falls back to 0.
        if(getArguments()!=null){
            mType = getArguments().getInt("type",0);
            getCourse();
        }
    }

    private void getCourse() {
        String token = "Bearer "+ SpUtil.getToken(KonwledgeApplication.mContext);
        Call<String> myCoures = HttpManager.init(getContext()).getApiRequest().getCourseList(token,0,mType,mPage,mPageSize);
        myCoures.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The load-more indicator is ended before the isAdded check, so it stops even when
                // the reply is thrown away.
                mSmart_refresh_layout.finishLoadMore();
                // Once the user has left, the fragment is detached and nothing is shown or opened.
                if (!isAdded()) return;
                String body = response.body();
                Log.d("Dev_courseList","body:"+body);
                if(mType == 3){
                    Log.d("Dev_type","body:"+body);
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, and such a reply
                // changes nothing.
                if (body == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data =  jsonObject.optJSONObject("data");
                        String list = data.optString("list");
                        // optString returns the text "null" for a JSON null, so a null list is
                        // skipped like a missing or empty one, and the existing entries are shown
                        // unchanged.
                        if(!TextUtils.isEmpty(list)&&!"null".equals(list)){
                            List<CourseBeen> courseBeens = CourseUtils.getCourseList(list);
                            // For example, page 1 brings 20 entries and page 2 brings 5, so after
                            // the second reply the list holds 25 and the adapter receives all 25.
                            mCourseList.addAll(courseBeens);
                        }

                        mCourseListAdapter.setCourseBeenList(mCourseList);
                        // The empty-state view shows only while no page has brought any entry;
                        // once a reply has added items, a later empty page keeps it hidden.
                        if(mCourseList.isEmpty()){
                            mRl_more_course.setVisibility(View.VISIBLE);
                        }else{
                            mRl_more_course.setVisibility(View.GONE);
                        }

                    } else if (code == 100008) { //token已失效
                        // Code 100008 clears the stored token and opens LoginActivity, and any
                        // other non-200 code shows the server's msg as a toast. Only onFailure
                        // takes mPage back, so after these replies the next load-more asks for the
                        // following page.
                        SpUtil.putToken(KonwledgeApplication.mContext,"");
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        startActivity(mIntent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }else {
                        String msg = jsonObject.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mSmart_refresh_layout.finishLoadMore();
                // This rollback runs before the isAdded check, so mPage is restored even when the
                // fragment has left and no toast is shown.
                mPage--;
                if (!isAdded()) return;

                ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
            }
        });
    }

    private void initEvent(View view) {
        mCourseListAdapter.setOnClickListener(new CourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CourseBeen courseBeen) {
                // Clicks for which AntiShakeUtils.isInvalidClick returns true are dropped.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                Log.d("Dev_course","courseBeen:"+courseBeen);
                Log.d("Dev_course","courseBeen.id:"+courseBeen.id);
                Log.d("Dev_course","courseBeen.course_id:"+courseBeen.course_id);

                // The entry's id, not its course_id, goes under the "course_id" extra; the
                // bought-course handler below matches on id as well.
                intent.putExtra("course_id",courseBeen.id);
                startActivity(intent);
            }
        });
    }

    private void initView(View view) {
        RecyclerView recycle_course = view.findViewById(R.id.recycle_course);
        recycle_course.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseListAdapter = new CourseListAdapter(getContext());

        recycle_course.setAdapter(mCourseListAdapter);

        mSmart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh is disabled, so load-more at the bottom of the list is the only way to
        // fetch more.
        mSmart_refresh_layout.setEnableRefresh(false);
        mSmart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request; a failed request takes it back, so
                // the next load-more asks for the same page again.
                mPage++;
                getCourse();
            }
        });
        mRl_more_course = view.findViewById(R.id.rl_more_course);
        // Hidden until the first reply decides whether the list is empty.
        mRl_more_course.setVisibility(View.GONE);
    }
    /**
     * 获取课程详细信息
     */
    private void getCourseDetail(int id) {
        if(mGetCourseDetail!=null){
            mGetCourseDetail.cancel();
        }
        Log.d("Dev_detail","id:"+id);

        String token = "Bearer "+ SpUtil.getToken(KonwledgeApplication.mContext);
        mGetCourseDetail = HttpManager.init(getContext()).getApiRequest().getCourseDetail(token,id);
        mGetCourseDetail.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Dev_coursedetail","body:"+body);
                if (body == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data =  jsonObject.optJSONObject("data");
                        String course = data.optString("course");

                        Intent intent = new Intent(getContext(),CourseDetailActivity.class);
                        intent.putExtra("data",course);
                        startActivity(intent);

                    } else if (code == 100008) { //token已失效
                        SpUtil.putToken(KonwledgeApplication.mContext,"");
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        startActivity(mIntent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    }else {
                        String msg = jsonObject.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the adapter can be updated directly; events
     * arrive only between register in onViewCreated and unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyCourseEvent event) {
        Log.d("Dev_buyCourseEvent","buyCourseEvent");
        // Every entry whose id equals event.courseId is marked bought, so duplicates of one course
        // are all marked; an id not in the list changes nothing, yet the list is still passed
        // again.
        for (CourseBeen courseBeen:mCourseList
             ) {
            if(courseBeen.id == event.courseId){
                courseBeen.is_buy=true;
            }
        }
        // The whole list is passed again so the adapter shows the new is_buy values.
        mCourseListAdapter.setCourseBeenList(mCourseList);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in onViewCreated; without it EventBus would keep this fragment and
        // deliver events to a destroyed view.
        EventBus.getDefault().unregister(this);
    }
}
