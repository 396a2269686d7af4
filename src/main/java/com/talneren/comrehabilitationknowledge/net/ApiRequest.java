/*
 * Declares the app's REST endpoints as Retrofit calls relative to the base URL HttpManager builds:
 * verification-code and token login, courses, orders, user info, learning records, notifications,
 * Q&A chat history and collections, version checks, mobile-number change and account deletion.
 * Every method returns Call<String>, so callers receive the raw response text and parse it
 * themselves; bodies are likewise JSON already serialized to a String. Authenticated methods send
 * the token as the Authorization header exactly as passed, so callers add any prefix. A request is
 * only sent when the caller executes or enqueues the returned Call.
 */
package com.talneren.comrehabilitationknowledge.net;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiRequest {
    //获取验证码
    @Headers("Content-Type:application/json")
    @POST("v1/user/send-message")
    Call<String> getVerifyCode(@Body String body);


    //登录接口
    @Headers("Content-Type:application/json")
    @POST("v1/user/login-by-message")
    Call<String> login(@Body String json);

    @Headers("Content-Type:application/json")
    @POST("v1/user/login-by-token")
    Call<String> oneLogin(@Body String json);

    @Headers("Content-Type:application/json")
    @POST("v1/user/add-course")
    Call<String> addCourse(@Header("Authorization") String token,@Body String json);




    @Headers("Content-Type:application/json")
    @GET("v1/courses/detail")
    Call<String> getCourseDetail(@Header("Authorization") String token, @Query("id")int id);


    /**
     * Query values are appended in parameter order, e.g. category 2, course_type 1, page 1,
     * page_size 10 gives v1/courses/list?category=2&course_type=1&page=1&page_size=10.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/courses/list")
    Call<String> getCourseList(@Header("Authorization") String token, @Query("category")int category,@Query("course_type")int course_type,@Query("page")int page,@Query("page_size")int page_size);


    @Headers("Content-Type:application/json")
    @GET("v1/user/get-my-course")
    Call<String> getMyCourse(@Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("v1/order/generate")
    Call<String> getOrderInfo(@Header("Authorization") String token,@Body String body);


    @Headers("Content-Type:application/json")
    @GET("v1/user/get-user-info")
    Call<String> getUserInfo(@Header("Authorization") String token);



    /**
     * Both IDs go as query parameters; the Java parameter courseId is sent under the key
     * course_id.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/learning-record/detail")
    Call<String> getChapterRecord(@Header("Authorization") String token,
                                  @Query("chapter_id")int chapter_id,
                                  @Query("course_id")int courseId
    );



    @Headers("Content-Type:application/json")
    @POST("v1/learning-record/detail/save")
    Call<String> saveLearningRecord(@Header("Authorization") String token,@Body String json);






    @Headers("Content-Type:application/json")
    @POST("v1/learning-record/detail/update")
    Call<String> updateLearningRecord(@Header("Authorization") String token,@Body String json);


    @Headers("Content-Type:application/json")
    @GET("v1/user/get-notification")
    Call<String> getNotification(@Header("Authorization") String token);



    @POST("v1/user/read-notification")
    Call<String> readNotification(@Header("Authorization") String token,@Body String json);




    @POST("v1/qa/get-history")
    Call<String> getChatHistory(@Header("Authorization") String token);



    @POST("v1/qa/get-history-detail")
    Call<String> getChatHistoryDetail(@Header("Authorization") String token,@Body String json);




    @POST("v1/qa/get-retrieval-docs")
    Call<String> getChatDos(@Header("Authorization") String token,@Body String json);




    @POST("v1/qa/delete-current-session")
    Call<String> deleteChat(@Header("Authorization") String token,@Body String json);




    @POST("v1/qa/change-collection-status")
    Call<String> artCollection(@Header("Authorization") String token,@Body String json);





    @POST("v1/qa/get-collection-info")
    Call<String> getCollectionList(@Header("Authorization") String token);




    @POST("v1/qa/rename-chat-topic")
    Call<String> renameChat(@Header("Authorization") String token,@Body String json);

    @POST("v1/qa/get-position-doc")
    Call<String> getDoc(@Header("Authorization") String token,@Body String json);


    @GET("v1/learning-record/recent")
    Call<String> getLastLearningRecord(@Header("Authorization") String token, @Query("course_id")int course_id);

    /**
     * The Java parameter code is sent under the query key version_code, together with os_type.
     */
    @GET("v1/version/get-last-version")
    Call<String> getVesion(@Header("Authorization") String token, @Query("os_type")int os_type,@Query("version_code")int code);


    @POST("v1/user/send-verify-code")
    Call<String> updateMobileCode(@Header("Authorization") String token, @Body String json);

    @POST("v1/user/update-mobile")
    Call<String> updateMobile(@Header("Authorization") String token, @Body String json);

    /**
     * No body; the token header alone identifies the account.
     */
    @POST("v1/user/delete-account")
    Call<String> cancellation(@Header("Authorization") String token);

    @POST("v1/qa/stop-chat")
    Call<String> stopChat(@Header("Authorization") String token,@Body String json);
}
