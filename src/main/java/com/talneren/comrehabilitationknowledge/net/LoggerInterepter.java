/*
 * OkHttp interceptor that logs each request's URL, method, body object and headers, masking the
 * Authorization value and dropping it from the header dump. It then times the call in milliseconds
 * and logs the whole response body before returning the response.
 */
package com.talneren.comrehabilitationknowledge.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class LoggerInterepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Cookie", "aaaa");

        Log.d("hxa", "url:" + request.url());
        Log.d("hxa", "mehod:" + request.method());
        // body() returns the RequestBody object, so its toString is logged, not the JSON text.
        Log.d("hxa", "request-body:" + request.body());
        Headers headers = request.headers();
        String authorization = headers.get("Authorization");
        Log.d("hxa", "authorization:" + (authorization != null ? "<redacted>" : null));
        Log.d("hxa", "headers1:" + headers.newBuilder().removeAll("Authorization").build().toString());

        long t1 = System.nanoTime();

        Response response = chain.proceed(request);


        long t2 = System.nanoTime();
        Log.d("hxa", "耗时:"+ TimeUnit.NANOSECONDS.toMillis(t2-t1)+"ms");

        Log.d("hxa", "headers==========");
        Headers headers1 = response.headers();
        BufferedSource bodySource = response.body().source();
        // Loads the whole body into the source's buffer and reads a clone, so logging consumes
        // only the copy and the caller still gets the full unread body; a large response is held
        // entirely in memory.
        bodySource.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer bodyBuffer = bodySource.buffer().clone();
        String bodyString = bodyBuffer.readString(Charset.forName("UTF-8"));
        Log.d("hxa", "response:" + bodyString);
        return response;
    }
}
