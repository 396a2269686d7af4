/*
 * Shows one chapter in a bottom sheet: name, title, duration, type label, key points and a list of
 * materials, above a video player that starts the chapter's URL as soon as the sheet opens.
 * onViewCreated runs initView, then initEvent, then initData, because both later steps use the
 * views and adapter that initView creates. On the first prepared callback the player seeks to the
 * saved play time, and every progress tick is posted on EventBus as a PlayFinishPosition. Tapping
 * a material opens it in NewShowPdfActivity, downloading it first when no local copy exists. While
 * resumed, the accelerometer drives auto-fullscreen; on destroy all players are released.
 */
package com.talneren.comrehabilitationknowledge.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.talneren.comrehabilitationknowledge.CustomMedia.JZMediaExo;
import com.talneren.comrehabilitationknowledge.CustomMedia.MyJzvdStd;
import com.talneren.comrehabilitationknowledge.CustomMedia.VideoListener;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.NewShowPdfActivity;
import com.talneren.comrehabilitationknowledge.adapter.MeterailAdapter;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.talneren.comrehabilitationknowledge.download.DownloadListener;
import com.talneren.comrehabilitationknowledge.download.DownloadUtil2;
import com.talneren.comrehabilitationknowledge.event.PlayFinishPosition;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoBottomFragment extends BottomSheetDialogFragment{


    private MyJzvdStd mDetail_player;
    private TextView mTv_dialog_course_name;
    private TextView mTv_dialog_course_title;
    /**章节目录**/
    private ChapterBeen mChapterBeen;
    /**
     * Chapter kind from the "type" argument, default 0; only 1, 2 and 3 change the type icon and
     * label in initData, any other value leaves them as the layout has them.
     */
    private int mType;
    /**
     * Resume point from the "play_time" argument, default 0, used once in onPrepared.
     */
    private int mPlayTime=0;

    private MeterailAdapter mMeterailAdapter;
    private TextView mTv_point;
    private TextView mTv_dialog_course_time;
    private ImageView mIv_dialog_course_type;
    private TextView mTv_dialog_course_type;

    /**
     * Poster image address from the "url" argument, loaded by Glide into the player's poster view.
     */
    private String mCover;

    /**
     * Accelerometer listener for Jzvd auto-fullscreen; registered in onResume and unregistered in
     * onPause.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;
    private ConstraintLayout mMain;
    /**
     * Set by the first onPrepared so the seek to mPlayTime happens once; later onPrepared calls do
     * not seek again.
     */
    private boolean isFirst = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every ID that initView looks up; attachToRoot is false
        // because the fragment system adds the returned view itself.
        return inflater.inflate(R.layout.activity_video_play2, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
        initData();
    }

    private void initEvent() {
        // mMain is the root layout, so a tap on it that no clickable child takes closes the sheet.
        mMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMeterailAdapter.setOnClickListener(new MeterailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, MaterialBeen materialBeen) {
                goToPdf(materialBeen);
            }
        });
    }

    /**
     * Builds the local path as files dir + "/ashley/DownloadFile/pdf" + the URL's last segment
     * including its slash, e.g. a URL ending in "/docs/a.pdf" gives
     * ".../ashley/DownloadFile/pdf/a.pdf". If the URL has no '/', path stays empty, the exists
     * check fails and the download branch runs.
     */
    private void goToPdf(MaterialBeen been) {
        String path="";
        int i = been.url.lastIndexOf('/');
        if (i !=-1){
            String substring = been.url.substring(i);
            path=getContext().getFilesDir()+"/ashley/DownloadFile/pdf"+substring;
        }
        File file = new File(path);
        if(file.exists()){
            //会判断本地是否已经有这个文件了
            Intent intent = new Intent(getContext(), NewShowPdfActivity.class);

            // getUriForFile needs an authority matching a provider declared for the app and a file
            // under a path that provider exposes; otherwise it throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(getContext(),"com.talneren.knowledge.fileprovider",file);
            intent.setData(fileUri);//传入文件地址
            startActivity(intent);
        }else {
            // The progress dialog is closed in onFinish or onFailure, but only when the activity
            // is still present and not finishing.
            ProgrssUtil.show(getContext());
            DownloadUtil2 downloadUtil2 = new DownloadUtil2();
            downloadUtil2.downloadFile(getContext(), been.url, new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onFinish(String localPath) {
                    Log.d("Jimmy_aid_download","localPath:"+localPath);
                    //此处是异步线程，注意是否要回到UI线程操作
                    FragmentActivity activity = getActivity();
                    // When the fragment is detached or its activity is finishing, nothing is done,
                    // since getContext() and startActivity need an attached fragment.
                    if (activity==null||activity.isFinishing()){
                    }else{
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgrssUtil.dismass();
                                // localPath is the path DownloadUtil2 reports; it is opened
                                // through the same provider and activity as an existing file.
                                File file = new File(localPath);
                                Uri fileUri = FileProvider.getUriForFile(getContext(),"com.talneren.knowledge.fileprovider",file);
                                Intent intent = new Intent(getContext(), NewShowPdfActivity.class);
                                intent.setData(fileUri);//传入文件地址
                                startActivity(intent);

                            }
                        });

                    }
                }

                @Override
                public void onFailure(String erroInfo) {
                    Log.d("Jimmy_aid_download","erroInfo:"+erroInfo);

                    //此处是异步线程，注意是否要回到UI线程操作
                    FragmentActivity activity = getActivity();
                    // On failure only the progress dialog is closed; the error text goes to the
                    // log and is not shown to the user.
                    if (activity==null||activity.isFinishing()){
                    }else{
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgrssUtil.dismass();

                            }
                        });

                    }
                }
            });
        }
    }

    /**
     * Binds the text, image and player views and gives the materials list a default vertical
     * LinearLayoutManager and a new MeterailAdapter, which initEvent hooks and initData fills.
     */
    private void initView(View view) {
        mMain = (ConstraintLayout) view.findViewById(R.id.main);
        RecyclerView recycleMaterial = (RecyclerView) view.findViewById(R.id.recycle_material);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleMaterial.setLayoutManager(linearLayoutManager);
        mMeterailAdapter = new MeterailAdapter(getContext());
        recycleMaterial.setAdapter(mMeterailAdapter);
        mTv_dialog_course_name = (TextView) view.findViewById(R.id.tv_dialog_course_name);
        mTv_dialog_course_title = (TextView) view.findViewById(R.id.tv_dialog_course_title);
        mTv_dialog_course_time = (TextView) view.findViewById(R.id.tv_dialog_course_time);
        mIv_dialog_course_type = (ImageView) view.findViewById(R.id.iv_dialog_course_type);
        mTv_dialog_course_type =  (TextView) view.findViewById(R.id.tv_dialog_course_type);
        mTv_point = (TextView) view.findViewById(R.id.tv_point);
        mDetail_player = view.findViewById(R.id.detail_player);
    }

    private void initData() {
        // The sensor manager and listener are used by onResume and onPause; this works because
        // onViewCreated runs before onResume in the fragment lifecycle.
        mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // Arguments must exist and carry a serializable ChapterBeen under "data"; if either is
        // missing the lines below throw NullPointerException.
        Bundle arguments = getArguments();
        mChapterBeen = (ChapterBeen) arguments.getSerializable("data");
        mType = arguments.getInt("type",0);
        mPlayTime=arguments.getInt("play_time",0);
        mCover=arguments.getString("url");
        mTv_dialog_course_name.setText(mChapterBeen.name);
        mTv_dialog_course_title.setText(mChapterBeen.title);
        // duration is passed through TimeUtils.convertSecondsToHoursAndMinutes and inserted into
        // the time_num string.
        mTv_dialog_course_time.setText(getString(R.string.time_num, TimeUtils.convertSecondsToHoursAndMinutes(mChapterBeen.duration)));
        // 1: video, 2: audio, 3: image and text
        switch (mType){
            case 1:
                mIv_dialog_course_type.setImageResource(R.mipmap.course_vedio);
                mTv_dialog_course_type.setText(getString(R.string.video));
                break;
            case 2:
                mIv_dialog_course_type.setImageResource(R.mipmap.course_audio);
                mTv_dialog_course_type.setText(getString(R.string.audio));
                break;
            case 3:
                mIv_dialog_course_type.setImageResource(R.mipmap.course_text);
                mTv_dialog_course_type.setText(getString(R.string.image_text));
                break;
        }
        mTv_point.setText(mChapterBeen.points);
        // The chapter's materials field is turned into a list by CourseUtils and handed to the
        // adapter whose click listener initEvent already set.
        List<MaterialBeen> materialBeen = CourseUtils.getMaterialBeen(mChapterBeen.materials);
        mMeterailAdapter.setMaterialBeenList(materialBeen);

        String url = mChapterBeen.url;
        // setUp, the poster and the switch to JZMediaExo all come before startVideo, so playback
        // begins with that media engine and poster in place.
        mDetail_player.setUp(url, "");
        Glide.with(this).load(mCover).into(mDetail_player.posterImageView);
        mDetail_player.setMediaInterface(JZMediaExo.class);
        mDetail_player.startVideo();
        mDetail_player.setVideoListener(new VideoListener() {
            @Override
            public void onPrepared() {
                Log.d("Jimmy_exo","onPrepared");
                if (!isFirst){
                    // mPlayTime is in seconds while the seek takes milliseconds, e.g. play_time 75
                    // seeks to 75000.
                    mDetail_player.mediaInterface.seekTo(mPlayTime*1000);
                    isFirst=true;
                }
            }

            @Override
            public void onCompletion() {
                Log.d("Jimmy_exo","onCompletion");
            }

            @Override
            public void onError() {
                Log.d("Jimmy_exo","onError");
            }

            @Override
            public void onProgress(int bufferPercentage, long currentPosition, long duration) {
                Log.d("Jimmy_exo","position");
                // A new event is posted on every progress tick, with the position cast from long
                // to int, to subscribers of the default EventBus.
                PlayFinishPosition playFinishPosition = new PlayFinishPosition();
                playFinishPosition.position= (int) currentPosition;
                EventBus.getDefault().post(playFinishPosition);
            }
        });
        Log.d("Jimmy_mPlayTime","mPlayTime:"+mPlayTime);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Listens at SENSOR_DELAY_NORMAL for auto-fullscreen, then lets Jzvd resume the playback
        // that onPause paused.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener,
                accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Clears progress saved by JZUtils, passing null rather than a URL, before Jzvd pauses
        // playback.
        JZUtils.clearSavedProgress(getContext(), null);
        Jzvd.goOnPlayOnPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players through Jzvd's static releaseAllVideos when the fragment is destroyed.
        Jzvd.releaseAllVideos();
    }

}
