/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation whose methods
 * each return a Call that the caller must execute or enqueue. Paths are relative to the base URL
 * of the Retrofit instance, and request bodies are prebuilt RequestBody objects. Lists come back
 * as raw JsonArray values for callers to parse. Most calls send a token header, but the header
 * name varies: some use Authorization and others use authtoken, so a new endpoint must use the
 * name its server route expects.
 */
package com.renrilin.renrilin.apisupport;

import com.google.gson.JsonArray;
import com.renrilin.renrilin.modal.explore.CompleteActModal;
import com.renrilin.renrilin.modal.explore.ExploreData;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.HomeData;
import com.renrilin.renrilin.modal.home.HomeDataNew;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.lifetracker.LifeTrackerData;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.modal.user.SubscriptionPlanDataplan;
import com.renrilin.renrilin.modal.user.UserData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Signup, login, social login and password reset send no token header.
     */
    @POST("user/signup")
    Call<UserData> userSignUp(@Body RequestBody data);

    @POST("contact")
    Call<ApiResponse> submitFeedback(@Header("Authorization") String token,
                                     @Body RequestBody data);

    /**
     * Each QueryMap entry becomes a query parameter, with its value converted to a string. The map
     * is passed per call, so the caller decides which filters or pages to send.
     */
    @GET("activity-types")
    Call<JsonArray> getFilter(@Header("Authorization") String token,
                              @QueryMap HashMap<String, Object> queryMap);

    @GET("activities")
    Call<ExploreData> getExploreData(@Header("Authorization") String token,
                                     @QueryMap HashMap<String, Object> queryMap);

    /**
     * Retrofit substitutes the activityId into the path and URL-encodes it, so a slash in the id
     * is escaped rather than adding a path segment.
     */
    @GET("activities/{activityId}")
    Call<ActivityModal> getActivityDetail(@Header("Authorization") String token,
                                          @Path("activityId") String activityId);

    @POST("activities/{activityId}/complete")
    Call<CompleteActModal> completeActivity(@Header("Authorization") String token,
                                            @Path("activityId") String activityId);

    /**
     * Journey activities are completed through a separate route from the plain activity route
     * above, though both parse the same CompleteActModal result.
     */
    @POST("journey/activities/{activityId}/complete")
    Call<CompleteActModal> completeJourneyActivity(@Header("Authorization") String token,
                                                   @Path("activityId") String activityId);

    @POST("user/login")
    Call<UserData> userLogin(@Body RequestBody data);

    @POST("user/social-login")
    Call<UserData> socialLogin(@Body RequestBody data);

    @GET("user")
    Call<HomeData> getHomeData(@Header("Authorization") String token);

    @GET("user/user-journey")
    Call<JourneyData> getJourney(@Header("Authorization") String token);

    @GET("journey/activities")
    Call<JsonArray> getJourneyCalendar(@Header("Authorization") String token,
                                       @QueryMap HashMap<String, Object> queryMap);

    @GET("journey/categories-statistics")
    Call<JsonArray> getpointsdetail(@Header("Authorization") String token,
                                    @QueryMap HashMap<String, Object> queryMap);

    /**
     * Unlike the string path ids elsewhere, the configuration id is an int and is written into the
     * path in decimal.
     */
    @PUT("journey/configuration/{cofgId}")
    Call<ApiResponse> updateConfiguration(@Header("Authorization") String token,
                                          @Body RequestBody data,
                                          @Path("cofgId") int cofgId);

    /**
     * Logout deletes the device registration for the given user id rather than calling a session
     * endpoint.
     */
    @DELETE("user-devices/devices/{userId}")
    Call<ApiResponse> logout(@Header("Authorization") String token,
                             @Path("userId") String userId);

    @POST("user/create-stress")
    Call<ApiResponse> createStress(@Header("Authorization") String token,
                                   @Body RequestBody body);

    @POST("user/create-tag")
    Call<ApiResponse> createTag(@Header("Authorization") String token,
                                @Body RequestBody body);

    @GET("user/stress-list")
    Call<JsonArray> getStress(@Header("Authorization") String token,
                              @QueryMap HashMap<String, Object> queryMap);

    @GET("user/stress-tags")
    Call<JsonArray> getStressTags(@Header("Authorization") String token,
                                  @QueryMap HashMap<String, Object> queryMap);

    @GET("user/stress-graph")
    Call<JsonArray> getGraph(@Header("Authorization") String token,
                             @QueryMap HashMap<String, Object> queryMap);

    @GET("user/recommended-activities")
    Call<JsonArray> getRecomendeAct(@Header("Authorization") String token,
                                    @QueryMap HashMap<String, Object> queryMap);

    /**
     * The gender call sends its token as authtoken, while the age call below uses Authorization.
     */
    @POST("user/set-gender")
    Call<ApiResponse> setGender(@Header("authtoken") String token, @Body RequestBody data);

    @POST("user/set-age")
    Call<ApiResponse> setAge(@Header("Authorization") String token, @Body RequestBody data);

    @DELETE("user/{userId}")
    Call<ApiResponse> deleteAllData(@Header("Authorization") String token,
                                    @Path("userId") String userId);

    @PATCH("user-notifications-configuration/{notificationId}")
    Call<ApiResponse> notificatioOnOFF(@Header("Authorization") String token,
                                       @Body RequestBody body,
                                       @Path("notificationId") String notificationId);

    @POST("user-devices")
    Call<ApiResponse> updateDeviceToken(@Header("Authorization") String token, @Body RequestBody data);

    /**
     * Both view-all methods hit the same route with different response models. The caller picks
     * the one that matches the data it asked for through the query map.
     */
    @GET("user/view-all")
    Call<ExploreData> getAllList(@Header("authtoken") String token, @QueryMap HashMap<String, Object> queryMap);

    @GET("user/view-all")
    Call<HomeData> getAllEssential(@Header("authtoken") String token, @QueryMap HashMap<String, Object> queryMap);

    /**
     * Sent as multipart: the image becomes one file part and each PartMap entry becomes a named
     * form part, so all body values must already be RequestBody objects.
     */
    @Multipart
    @POST("user/create-happiness")
    Call<HappinessModal> createHappiness(@Header("Authorization") String token,
                                         @Part MultipartBody.Part image,
                                         @PartMap Map<String, RequestBody> data);

    @GET("user/happiness-list")
    Call<JsonArray> getHappiness(@Header("Authorization") String token,
                                 @QueryMap HashMap<String, Object> queryMap);

    @GET("user/quick-find")
    Call<ExploreData> getQuickFind(@Header("authtoken") String token,@QueryMap HashMap<String, Object> queryMap);


    @GET("user/home")
    Call<HomeDataNew> getHomeDatanew(@Header("authtoken") String token,@QueryMap HashMap<String, Object> queryMap);

    @GET("user/lifetracker")
    Call<LifeTrackerData> getLifetracker(@Header("authtoken") String token,@QueryMap HashMap<String, Object> queryMap);

    @POST("user/lifetracker")
    Call<ApiResponse> createLifetracker(@Header("authtoken") String token,@Body RequestBody body);

    @POST("user/add-subscription")
    Call<SubscriptionPlanDataplan> buySubscription(@Header("authtoken") String token, @Body RequestBody data);

    @POST("user/change-email")
    Call<UserData> editEmail(@Header("authtoken") String token, @Body RequestBody data);

    @POST("user/change-password")
    Call<UserData> changePassword(@Header("authtoken") String token, @Body RequestBody data);

    @POST("user/reset-password")
    Call<UserData> resetPassword(@Body RequestBody body);

    /**
     * This call declares a plain String response, so the Retrofit converters in use must be able
     * to produce a String from the body.
     */
    @PUT("user/sent-invitation")
    Call<String> updateInvite(@Header("Authorization") String token);

    /**
     * A second completion route that identifies the activity in the body rather than the path, and
     * uses the authtoken header.
     */
    @POST("activity/complete")
    Call<CompleteActModal> completeActivity1(@Header("authtoken") String token,
                                            @Body RequestBody body);

    /**
     * Posting to the user route changes the name; it shares the path with the GET in getHomeData
     * but uses POST.
     */
    @POST("user")
    Call<UserData> editName(@Header("Authorization") String token, @Body RequestBody body);

}
