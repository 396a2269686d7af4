/*
 * Builds and hands out a Retrofit client for ApiRequest with OkHttp timeouts and LoggerInterepter
 * attached, and keeps static base addresses for HTTP, text-to-speech and websocket use. Callers
 * normally use init or init2, which return one shared instance held in SingleHolder and create it
 * on first use. setBaseUrl rewrites the static base URL and replaces that shared instance, so
 * later init calls get a client for the new address. The public two-argument constructor instead
 * builds a separate client for any given base URL, outside the shared slot. The scalars converter
 * is registered before Gson, so String bodies and results are handled as plain text rather than
 * JSON-encoded.
 */
package com.talneren.comrehabilitationknowledge.net;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManager {
    /**
     * Static and mutable; the private constructors read it when they build, so a change only
     * affects instances built afterwards. Retrofit requires it to end with '/' for the relative
     * paths in ApiRequest.
     */
    public static String baseUrl = "https://api.example/";//正式地址
    public static boolean isDebug = false;

    /**
     * Seconds, applied to connect, write and read by initOkhttpClien.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    public static final String TTS_URL = "https://open.mobvoi.com/api/tts/v1/";      //文字转语音的地址
    public static String socket = "wss://socket.example";
    /**
     * These three are computed once at class load from socket, so reassigning socket afterwards
     * does not change them; callers append a user value after "user=".
     */
    public static String dingdangSocketest= HttpManager.socket + "/v2/chat/websocket?user=";
    public static String NewWXSocket= HttpManager.socket + "/enquire/websocket?user=";
    public static String NewAssistantSocket= HttpManager.socket + "/practice/websocket?user=";

    private Retrofit retrofit;
    private ApiRequest request;
    private Context context;

    /**
     * Though called on an instance, it writes the static baseUrl and rebuilds the shared instance,
     * so every later init call returns a client for the new address while instances fetched
     * earlier keep the old one.
     */
    public void setBaseUrl(Context context,String ip){
        Log.d("qaqdfadqwdasd","ip:"+ip);
        this.baseUrl=ip;
        SingleHolder.httpManager = new HttpManager(context);
    }
    private HttpManager(Context context) {
        Log.d("qaqdfadqwdasd","baseUrl:"+baseUrl);
        OkHttpClient.Builder builder = initOkhttpClien();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        request = retrofit.create(ApiRequest.class);
    }

    /**
     * The baseUrl parameter shadows the static field, so the client uses the argument; only the
     * log line reads the static value.
     */
    public HttpManager(Context context, String baseUrl) {
        Log.d("qaqdfadqwdasd","baseUrl:"+HttpManager.baseUrl);
        OkHttpClient.Builder builder = initOkhttpClien();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        request = retrofit.create(ApiRequest.class);
    }
    /**
     * Like the default constructor, but connect, write and read timeouts are time seconds instead
     * of DEFAULT_TIMEOUT.
     */
    private HttpManager(Context context,int time){
        Log.d("qaqdfadqwdasd","baseUrl:"+baseUrl);
        OkHttpClient.Builder builder = initOkhttpClient(time);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        request = retrofit.create(ApiRequest.class);
    }

    public static HttpManager init(Context context) {
        return SingleHolder.getInstance(context);
    }
    /**
     * time only matters when no shared instance exists yet; once init or setBaseUrl has created
     * one, init2 returns it with its original timeouts.
     */
    public static HttpManager init2(Context context,int time) {
        return SingleHolder.getInstance2(context,time);
    }

    /**
     * Holds the shared instance, created lazily by whichever getter is called first and replaced
     * only by setBaseUrl.
     */
    private static class SingleHolder {
        private static HttpManager httpManager;

        public static HttpManager getInstance(Context context) {
            if (httpManager == null) {
                httpManager = new HttpManager(context);
            }

            return httpManager;
        }
        public static HttpManager getInstance2(Context context,int time) {
            if (httpManager == null) {
                httpManager = new HttpManager(context,time);
            }

            return httpManager;
        }
    }


    /**
     * Adds LoggerInterepter, so every request and response through this client is logged.
     */
    private OkHttpClient.Builder initOkhttpClien() {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        builder.addInterceptor(new LoggerInterepter());


        return builder;

    }
    private  OkHttpClient.Builder initOkhttpClient(int time) {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        builder.connectTimeout(time, TimeUnit.SECONDS);
        builder.writeTimeout(time, TimeUnit.SECONDS);
        builder.readTimeout(time, TimeUnit.SECONDS);

        builder.addInterceptor(new LoggerInterepter());


        return builder;

    }


    public ApiRequest getApiRequest() {
        return request;
    }


    /**
     * Static and separate from the Retrofit clients: 120-second timeouts and no LoggerInterepter.
     */
    public static OkHttpClient.Builder initOkhttpClient2() {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        builder.readTimeout(120, TimeUnit.SECONDS);


        return builder;

    }


}
