/*
 * Shows the details of one course chapter and plays its media in a MyJzvdStd player backed by
 * JZMediaExo. The page sits inside a bottom panel that animates in after layout. Dismissing that
 * panel finishes the activity, whether by tapping the upper area or by a Back press the player
 * does not consume. The intent supplies the ChapterBeen under "data", plus "type", "play_time" in
 * seconds and a cover "url". On the first prepare the player seeks to play_time, and every
 * progress callback posts a PlayFinishPosition through EventBus. Tapping a material either opens a
 * PDF file already on disk or downloads it first, then shows it in NewShowPdfActivity via a
 * FileProvider URI.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.CustomMedia.JZMediaExo;
import com.talneren.comrehabilitationknowledge.CustomMedia.MyJzvdStd;
import com.talneren.comrehabilitationknowledge.CustomMedia.VideoListener;
import com.talneren.comrehabilitationknowledge.adapter.MeterailAdapter;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.talneren.comrehabilitationknowledge.download.DownloadListener;
import com.talneren.comrehabilitationknowledge.download.DownloadUtil2;
import com.talneren.comrehabilitationknowledge.event.PlayFinishPosition;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.TimeUtils;
import com.talneren.comrehabilitationknowledge.weight.MyLinerLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity2 extends AppCompatActivity {
    private LinearLayout mMain;
    private TextView mTv_dialog_course_name;
    private TextView mTv_dialog_course_title;
    private TextView mTv_dialog_course_time;

    private ImageView mIv_dialog_course_type;
    private TextView mTv_dialog_course_type;

    private TextView mTv_point;
    private MyJzvdStd mDetail_player;
    private ChapterBeen mChapterBeen;

    /**
     * 1 is video, 2 is audio and 3 is image-text. Any other value leaves the type icon and label
     * as the layout defines them.
     */
    private int mType;
    /**
     * Start position in seconds, taken from the "play_time" extra; 0 when absent. It is multiplied
     * by 1000 when seeking.
     */
    private int mPlayTime=0;
    private SensorManager mSensorManager;
    /**
     * Jzvd's accelerometer listener for switching to fullscreen on rotation. It is registered in
     * onResume and unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;

    private GestureDetector mGestureDetector;
    private MyLinerLayout mLl_bottom;
    private LinearLayout mLl_up;
    private MeterailAdapter mMeterailAdapter;
    private String mCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_video_play2);
        // If Jzvd.backPress() reports it handled the press, the page stays. Otherwise the panel
        // animates away, and its dismiss listener finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (Jzvd.backPress()) {
                    return;
                }
                mLl_bottom.dismissWithAnimation();
            }
        });
        mMain = findViewById(R.id.main);
        // EdgeToEdge lets content draw under the system bars. Padding by their insets keeps the
        // page content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(mMain, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The order matters: initEvent and initData both use the views and adapter that initView
        // creates.
        initView();
        initEvent();
        initData();

    }

    private void initView() {
        RecyclerView recycle_material=findViewById(R.id.recycle_material);
        recycle_material.setLayoutManager(new LinearLayoutManager(this));
        mMeterailAdapter = new MeterailAdapter(this);
        recycle_material.setAdapter(mMeterailAdapter);

        mTv_dialog_course_name=findViewById(R.id.tv_dialog_course_name);
        mTv_dialog_course_title=findViewById(R.id.tv_dialog_course_title);
        mTv_dialog_course_time=findViewById(R.id.tv_dialog_course_time);
        mIv_dialog_course_type=findViewById(R.id.iv_dialog_course_type);
        mTv_dialog_course_type=findViewById(R.id.tv_dialog_course_type);
        mTv_point=findViewById(R.id.tv_point);

        mDetail_player =findViewById(R.id.detail_player);
        mLl_bottom=findViewById(R.id.ll_bottom);
        mLl_up=findViewById(R.id.ll_up);
    }
    private void initData() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Intent intent=getIntent();
        // The chapter is used immediately below without a null check. The "data" extra must
        // therefore always be supplied.
        mChapterBeen= (ChapterBeen) intent.getSerializableExtra("data");
        mType=intent.getIntExtra("type",0);
        mPlayTime=intent.getIntExtra("play_time",0);
        mCover=intent.getStringExtra("url");
        mTv_dialog_course_name.setText(mChapterBeen.name);
        mTv_dialog_course_title.setText(mChapterBeen.title);
        // The chapter duration is formatted by TimeUtils and inserted into the time_num string
        // resource.
        mTv_dialog_course_time.setText(getString(R.string.time_num, TimeUtils.convertSecondsToHoursAndMinutes(mChapterBeen.duration)));
        switch (mType){
            case 1:
                //视频
                mIv_dialog_course_type.setImageResource(R.mipmap.course_vedio);
                mTv_dialog_course_type.setText(getString(R.string.video));
                break;
            case 2:
                //音频
                mIv_dialog_course_type.setImageResource(R.mipmap.course_audio);
                mTv_dialog_course_type.setText(getString(R.string.audio));
                break;
            case 3:
                //图文
                mIv_dialog_course_type.setImageResource(R.mipmap.course_text);
                mTv_dialog_course_type.setText(getString(R.string.image_text));
                break;
        }
        mTv_point.setText(mChapterBeen.points);
        // CourseUtils turns the chapter's materials field into the list the adapter displays.
        List<MaterialBeen> MaterialBeenList = CourseUtils.getMaterialBeen(mChapterBeen.materials);
        mMeterailAdapter.setMaterialBeenList(MaterialBeenList);

        String url=mChapterBeen.url;
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide's frame option takes microseconds, so 3 * 1000000L requests the frame at 3 seconds
        // of the media at url, center-cropped.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(3 * 1000000L).centerCrop())
                .load(url)
                .into(thumbImageView);
        mDetail_player.setUp(url, "");
        Glide.with(this).load(mCover).into(mDetail_player.posterImageView);
        // JZMediaExo is set before startVideo, so playback starts on that media engine rather than
        // the player's default.
        mDetail_player.setMediaInterface(JZMediaExo.class);
        mDetail_player.startVideo();
        mDetail_player.setVideoListener(new VideoListener() {
            @Override
            public void onPrepared() {
                Log.d("Jimmy_exo","onPrepared");
                // isFirst makes the seek happen only on the first prepare. For example, play_time
                // 90 gives seekTo(90000). A later prepare, such as a replay, does not jump back to
                // that point.
                if(!isFirst){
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
            public void onProgress(int percent, long position, long duration) {
                Log.d("Jimmy_exo","position");
                PlayFinishPosition finishPosition = new PlayFinishPosition();
                // The long position is narrowed to int before posting. An event is posted on every
                // progress tick for any EventBus subscriber.
                finishPosition.position= (int) position;
                EventBus.getDefault().post(finishPosition);
            }
        });
        Log.d("Jimmy_mPlayTime","mPlayTime:"+mPlayTime);

        // Posting defers the show animation until the panel has been laid out and has a measured
        // size.
        mLl_bottom.post(new Runnable() {
            @Override
            public void run() {
                mLl_bottom.showWithAnimation();
            }
        });
    }

    /**
     * Starts false; onPrepared sets it true after the one-time seek to mPlayTime.
     */
    private boolean isFirst=false;

    private void initEvent() {
        mLl_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl_bottom.dismissWithAnimation();
            }
        });
        mMeterailAdapter.setOnClickListener(new MeterailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MaterialBeen data) {
                goToPdf(data);
            }
        });
        initGestuerDector();
    }
    private void initGestuerDector() {
        // Every dismissal of the panel ends the activity, whether it comes from the upper-area tap
        // or from Back.
        mLl_bottom.setOnDismissListener(new MyLinerLayout.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    private void goToPdf(MaterialBeen data) {
        //先在本地一集目录下面找，如果找到了就不要去下载了
        int i = data.url.lastIndexOf('/');
        String localPath="";
        if (i != -1) {
            String fileName = data.url.substring(i);
            localPath=getFilesDir()+"/ashley/DownloadFile/pdf"+fileName;
        }
        File localFile = new File(localPath);
        if (localFile.exists()){
            Intent intent=new Intent(VideoPlayActivity2.this, NewShowPdfActivity.class);
            // The viewer gets a content URI instead of a raw file path. getUriForFile throws if
            // the file lies outside the paths configured for that provider authority.
            Uri pdfUri = FileProvider.getUriForFile(this, "com.talneren.knowledge.fileprovider", localFile);
            intent.setData(pdfUri);
            startActivity(intent);
        }else {
            // The progress indicator is dismissed in onFinish or onFailure.
            ProgrssUtil.show(VideoPlayActivity2.this);
            new DownloadUtil2().downloadFile(VideoPlayActivity2.this, data.url, new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onFinish(String localPath) {
                    Log.d("Jimmy_aid_download", "localPath:" + localPath);
                    // The download callbacks hop to the UI thread before touching views or
                    // starting activities. Nothing is done once the activity is finishing.
                    if (!isFinishing()) {
                        VideoPlayActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgrssUtil.dismass();

                                File targetFile = new File(localPath);
                                Uri pdfUri = FileProvider.getUriForFile(VideoPlayActivity2.this, "com.talneren.knowledge.fileprovider", targetFile);
                                Intent intent=new Intent(VideoPlayActivity2.this, NewShowPdfActivity.class);
                                intent.setData(pdfUri);
                                startActivity(intent);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String erroInfo) {
                    Log.d("Jimmy_aid_download", "erroInfo:" + erroInfo);
                    if (!isFinishing()) {
                        VideoPlayActivity2.this.runOnUiThread(new Runnable() {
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

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so the accelerometer
        // listener is active only while the activity is in the foreground.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        JZUtils.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player instance, so playback and the media engine do not outlive
        // this screen.
        Jzvd.releaseAllVideos();
    }


}
