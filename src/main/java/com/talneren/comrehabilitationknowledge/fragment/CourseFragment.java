/*
 * Shows the signed-in user's own courses above a four-page course browser. The own-course list is
 * first filled from the JSON string SpUtil caches, then fetched again on every onResume; a 200
 * reply replaces both the cache and the shown list, and the token-expired code 100008 clears the
 * stored token and opens LoginActivity. Below it, a ViewPager2 holds four CourseListFragment
 * pages, built with types 0 to 3 and linked to a TabLayout, and on each page change the pager's
 * height is set to the selected page's measured content height. onViewCreated must build the views
 * and adapter before it wires clicks and loads data.
 */
package com.talneren.comrehabilitationknowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.AllCourseActivity;
import com.talneren.comrehabilitationknowledge.activity.CourseDetailActivity;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.adapter.CourseAdapter;
import com.talneren.comrehabilitationknowledge.adapter.PraFragmentAdapter;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseFragment extends Fragment {
    private RecyclerView mRecycle_course;
    private CourseAdapter mCourseAdapter;
    /**
     * Replaced as a whole, never appended to, both by initData from the cache and by each
     * successful getMyCourse reply; the adapter is handed that same list.
     */
    private List<CourseBeen> mMyCourseList;
    private LinearLayout mLl_look_all_course;
    private List<Fragment> mFragments;
    private PraFragmentAdapter mFragmentAdapter;
    /**
     * mLl_my_course and mTv_more_course are shown or hidden together with mRecycle_course, by the
     * same empty-list rule in initData and getMyCourse.
     */
    private LinearLayout mLl_my_course;
    private ViewPager2 mViewpage2;
    private TabLayout mTab_layout;
    private TextView mTv_more_course;

    private Call<String> mGetCourseDetail;

    public static CourseFragment newInstance(){
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    public CourseFragment(){

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the cached own-course JSON through SpUtil, parses it with CourseUtils and shows it at
     * once, so the section has content before the network reply started in onResume arrives.
     */
    private void initData() {
        mMyCourseList = CourseUtils.getCourseList(SpUtil.getMyCourse(getContext()));
        mCourseAdapter.setCourseBeenList(mMyCourseList);
        // An empty list hides all three views; any entry, for example a single cached course,
        // shows all three.
        if(mMyCourseList.isEmpty()){
            mRecycle_course.setVisibility(View.GONE);
            mLl_my_course.setVisibility(View.GONE);
            mTv_more_course.setVisibility(View.GONE);
        }else{
            mRecycle_course.setVisibility(View.VISIBLE);
            mLl_my_course.setVisibility(View.VISIBLE);
            mTv_more_course.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView creates mCourseAdapter and the pager, which initEvent, the page callback and
        // initData all use, so it has to run first.
        initView(view);
        initEvent(view);
        // 监听页面切换事件
        mViewpage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The four pages can differ in content height, so the pager is resized on each
                // selection rather than once.
                adjustViewPagerHeight();

            }
        });

        initData();
    }

    private void initEvent(View view) {
        mLl_look_all_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AllCourseActivity with no extras.
                Intent intent = new Intent(getContext(),AllCourseActivity.class);
                startActivity(intent);
            }
        });

        mCourseAdapter.setOnClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CourseBeen courseBeen) {
                // A click for which AntiShakeUtils.isInvalidClick returns true is dropped and
                // opens nothing.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getContext(),CourseDetailActivity.class);
                // The extra under "course_id" is the entry's course_id field here, while the list
                // pages in CourseListFragment put the entry's id under the same key.
                intent.putExtra("course_id",courseBeen.course_id);
                startActivity(intent);
            }
        });
    }

    private void initView(View view) {
        mRecycle_course = view.findViewById(R.id.recycle_course);
        mRecycle_course.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseAdapter = new CourseAdapter(getContext());
        mCourseAdapter.setHasMax(true);

        mRecycle_course.setAdapter(mCourseAdapter);
        mLl_look_all_course = view.findViewById(R.id.ll_look_all_course);


        mTab_layout = view.findViewById(R.id.tab_layout);
        mViewpage2 = view.findViewById(R.id.viewpage2);

        mLl_my_course = view.findViewById(R.id.ll_my_course);
        mTv_more_course = view.findViewById(R.id.tv_more_course);
        initTab();
        initViewPage();
        // Links the tab strip to the pager, so selecting a tab changes the page and swiping
        // changes the selected tab; each tab's label follows its page position.
        new TabLayoutMediator(mTab_layout, mViewpage2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions 0 to 3 get the all, video, audio and image-text labels, so the video
                // tab sits over the page built with type 1; any other position would get no text.
                switch (position){
                    case 0:
                        tab.setText(R.string.all);
                        break;
                    case 1:
                        tab.setText(R.string.video);
                        break;
                    case 2:
                        tab.setText(R.string.audio);
                        break;
                    case 3:
                        tab.setText(R.string.image_text);
                        break;
                }
            }
        }).attach();
    }
    private void initTab() {
        // Builds four tabs labelled in the same order as the mediator's positions 0 to 3.
        for(int i=0;i<4;i++){
            TabLayout.Tab tab = mTab_layout.newTab();
            switch(i){
                case 0:
                    tab.setText(R.string.all);
                    break;
                case 1:
                    tab.setText(R.string.video);
                    break;
                case 2:
                    tab.setText(R.string.audio);
                    break;
                case 3:
                    tab.setText(R.string.image_text);
                    break;
            }
            mTab_layout.addTab(tab);
        }
    }

    private void initViewPage() {
        mFragments = new ArrayList<>();
        // Page position equals the type passed in, so page 1 is CourseListFragment.newInstance(1),
        // shown under the video tab.
        mFragments.add(CourseListFragment.newInstance(0));
        mFragments.add(CourseListFragment.newInstance(1));
        mFragments.add(CourseListFragment.newInstance(2));
        mFragments.add(CourseListFragment.newInstance(3));

        mFragmentAdapter = new PraFragmentAdapter(getChildFragmentManager(), getLifecycle(), mFragments);
        mViewpage2.setAdapter(mFragmentAdapter);
        // With four pages and an offscreen limit of 4, all pages are kept as neighbours of
        // whichever page is selected, so their views stay available for adjustViewPagerHeight to
        // measure and each keeps its loaded list across tab switches.
        mViewpage2.setOffscreenPageLimit(4);
    }

    private void adjustViewPagerHeight() {
        // Finds the shown page by the tag "f" plus the current item, the tag ViewPager2's
        // FragmentStateAdapter gives page fragments by default; with no match or no view yet, the
        // height is left as it is.
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag("f"+ mViewpage2.getCurrentItem());
        if (currentFragment != null && currentFragment.getView() != null) {
            View fragmentView = currentFragment.getView();
            // Posted so the measuring runs after the current layout pass; the page is measured at
            // exactly the pager's width and with no height limit, which yields the full height its
            // content wants rather than the height it now fills.
            fragmentView.post(new Runnable() {
                @Override
                public void run() {
                    // 测量Fragment布局的高度
                    fragmentView.measure(
                            View.MeasureSpec.makeMeasureSpec(mViewpage2.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    // For example, a page whose content needs 1500 pixels gives 1500, and the
                    // pager becomes 1500 pixels tall even if it was 800 before.
                    int height = fragmentView.getMeasuredHeight();

                    // 更新ViewPager2的高度
                    ViewGroup.LayoutParams layoutParams = mViewpage2.getLayoutParams();
                    if (layoutParams == null) {
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                        );
                    } else if (layoutParams.height != height) {
                        // Only a changed height is written back, so selecting a page of the same
                        // height requests no new layout.
                        layoutParams.height = height;
                        mViewpage2.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData has shown the cached list,
        // so the section is refreshed each time the fragment comes back to the front.
        getMyCourse();
    }

    /**
     * 获取我的课程
     */
    private void getMyCourse() {
        // The stored token is sent as a Bearer authorization value.
        String token = "Bearer "+ SpUtil.getToken(KonwledgeApplication.mContext);
        Call<String> create = HttpManager.init(getContext()).getApiRequest().getMyCourse(token);
        create.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Once the user has left, the fragment is detached and nothing is shown or opened.
                if (!isAdded()) return;
                String body = response.body();
                Log.d("Dev_getMyCourse","body:"+body);
                // TextUtils.isEmpty covers both a null body, which Retrofit gives for an
                // unsuccessful HTTP status, and an empty one; either leaves the shown list as it
                // is.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt yields 0 when "code" is missing or not a number, which matches
                    // neither branch, so nothing changes.
                    int code = jsonObject.optInt("code");

                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The list sits under data.data. Only a 200 reply's list is cached, and
                        // initData next time reads it.
                        String myCourseList = data.optString("data");
                        SpUtil.putMyCourse(KonwledgeApplication.mContext,myCourseList);
                        // The same string is parsed and shown at once, with the same empty-list
                        // visibility rule as initData.
                        mMyCourseList = CourseUtils.getCourseList(myCourseList);
                        mCourseAdapter.setCourseBeenList(mMyCourseList);
                        if(mMyCourseList.isEmpty()){
                            mRecycle_course.setVisibility(View.GONE);
                            mLl_my_course.setVisibility(View.GONE);
                            mTv_more_course.setVisibility(View.GONE);
                        }else{
                            mRecycle_course.setVisibility(View.VISIBLE);
                            mLl_my_course.setVisibility(View.VISIBLE);
                            mTv_more_course.setVisibility(View.VISIBLE);
                        }

                    } else if (code == 100008) { //token已失效
                        // Code 100008 empties the stored token before LoginActivity is started;
                        // any code other than 200 and 100008 is ignored here without a message.
                        SpUtil.putToken(KonwledgeApplication.mContext,"");
                        Intent mIntent = new Intent(getContext(), LoginActivity.class);
                        startActivity(mIntent);
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    } 
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and the views keep what they
                    // showed.
                    e.printStackTrace();
                }

            }

            // A network failure is not reported, and the list from the cache or an earlier reply
            // stays on screen.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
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

}
