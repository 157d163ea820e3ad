/*
 * Retrofit interface for the back end, which AppGraph turns into an implementation with Gson and
 * the RxJava 1 call adapter. Calls typed Observable<T> emit the parsed body on a 2xx reply and an
 * error otherwise. Calls typed Observable<Response<T>> emit the response for any HTTP code, so
 * callers check isSuccessful or code() themselves. Nothing is sent until the Observable is
 * subscribed. A boolean field such as tnc_accepted is sent as true or false.
 */
package com.valtalix.api;

import androidx.annotation.Nullable;

import com.valtalix.model.user.UserResponse;
import com.valtalix.view.activities.splash.model.MaintenanceResponse;
import com.valtalix.view.activities.splash.model.auto_login.AutoLoginResponse;
import com.valtalix.view.fragments.login.model.LoginResponse;
import com.valtalix.view.fragments.profile.edit.model.ProfileResponse;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinResponse;
import com.valtalix.view.shoor_update.content_provider.ContentProviderResponse;
import com.valtalix.view.shoor_update.tickets.TicketsResponse;
import com.valtalix.view.shoor_update.device_management.DevicesResponse;
import com.valtalix.view.shoor_update.tnc.TncResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The app's back end ("ott", base URL R.string.ott_base_url). Form posts; every answer is JSON.
 * A call that returns Response<..> lets the caller read the HTTP code as well.
 */
public interface OttApiService {

    @GET("maintenance")
    Observable<MaintenanceResponse> checkMaintenanceMode();

    @FormUrlEncoded
    @POST("facebook/login")
    Observable<UserResponse> facebookLogin(@Field("fb_id") String fbId,
                                           @Field("device_id") String deviceId,
                                           @Field("user_agent") String userAgent,
                                           @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("auto-login")
    Observable<AutoLoginResponse> autoLogin(@Field("device") String device,
                                            @Field("device_id") String deviceId,
                                            @Nullable @Field("user_token") String userToken);

    /**
     * Response-wrapped, so an HTTP error still reaches onNext and the caller reads the code.
     */
    @GET("content-providers")
    Observable<Response<ContentProviderResponse>> getContentProviders();

    /**
     * Four form fields; area_code is sent alongside mobile, as in verifyPin and acceptTnc.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponse> login(@Field("mobile") String mobile,
                                    @Field("device_token") String deviceToken,
                                    @Field("device_type") String deviceType,
                                    @Field("area_code") String areaCode);

    /**
     * Seven form fields; the field names, not the parameter order, decide what the server
     * receives.
     */
    @FormUrlEncoded
    @POST("pin/verify")
    Observable<VerifyPinResponse> verifyPin(@Field("mobile") String mobile,
                                            @Field("pin") String pin,
                                            @Field("platform") String platform,
                                            @Field("device_id") String deviceId,
                                            @Field("device_token") String deviceToken,
                                            @Field("area_code") String areaCode,
                                            @Field("country") String country);

    /**
     * HTTP 200: the device is registered; 403 with status 2: the account is at its device limit;
     * 401: the account may not sign in any more (forced logout). The body is {"response": {status, msg}}.
     */
    @FormUrlEncoded
    @POST("devices")
    Observable<Response<Object>> addDevice(@Field("iso_code") String isoCode,
                                           @Field("area_code") String areaCode,
                                           @Field("tnc_accepted") boolean tncAccepted,
                                           @Field("lb_id") String lbId,
                                           @Field("device_id") String deviceId,
                                           @Field("device_name") String deviceName,
                                           @Field("device_type") String deviceType,
                                           @Field("model") String model,
                                           @Field("platform") String platform,
                                           @Field("os") String os);

    /**
     * The account's devices, and removing one (device management; stubserver.DeviceEndpoints).
     */
    @GET("devices")
    Observable<DevicesResponse> getDevices(@Query("lb_id") String lbId);

    /**
     * Answers with the same DevicesResponse type as getDevices.
     */
    @FormUrlEncoded
    @POST("devices/remove")
    Observable<DevicesResponse> removeDevice(@Field("lb_id") String lbId, @Field("device_id") String deviceId);

    /**
     * Response-wrapped like addDevice, so the caller can branch on the HTTP code.
     */
    @FormUrlEncoded
    @POST("tnc/accept")
    Observable<Response<TncResponse>> acceptTnc(@Field("area_code") String areaCode,
                                                @Field("mobile") String mobile);

    /**
     * The user's stream tickets (TicketsFragment); status 0 with msg for an unknown user.
     */
    @GET("tickets")
    Observable<Response<TicketsResponse>> getTickets(@Query("user_id") String userId);

    /**
     * user_id goes in the query string; a null userId drops the parameter, since Retrofit skips
     * null query values.
     */
    @GET("profile")
    Observable<Response<ProfileResponse>> getProfile(@Query("user_id") String userId);

    /**
     * Saves the profile form; status 1 with the server's message, or 0 with the reason it refused.
     */
    @FormUrlEncoded
    @POST("profile")
    Observable<Response<ProfileResponse>> updateProfile(@Field("user_id") String userId,
                                                        @Field("first_name") String firstName,
                                                        @Field("last_name") String lastName,
                                                        @Field("mobile") String mobile,
                                                        @Field("email") String email,
                                                        @Field("birthdate") String birthdate);
}
