/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls for captcha, login,
 * registration, password reset, push binding, tags and profile changes. Every method returns a
 * Retrofit Response, so HTTP error statuses come back as values and callers must check them.
 * Authenticated calls take the token as an explicit Authorization header argument on each call.
 * Several profile operations share POST /api/v1/user and differ only in the type field, which each
 * method fills in by default.
 */
package com.veldedex.tcomm.api

import com.veldedex.tcomm.model.Authorization
import com.veldedex.tcomm.model.Captcha
import com.veldedex.tcomm.model.CaptchaShowFlag
import com.veldedex.tcomm.model.LabelItem
import com.veldedex.tcomm.model.User
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface APIService {

    //region user interface

    @POST("/api/v1/captchas")
    suspend fun getCaptcha(): Response<Captcha>

    /**
     * The captcha fields are nullable, and Retrofit leaves null form fields out, so login can be
     * sent with no captcha at all.
     */
    @FormUrlEncoded
    @POST("/api/v1/authorizations")
    suspend fun login(
        @Field("email")
        account: String,
        @Field("password")
        password: String,
        @Field("captcha_key")
        captchaKey: String?,
        @Field("captcha_code")
        captchaCode: String?
    ): Response<Authorization>

    /**
     * Unlike login, registration requires both captcha fields. The Unit body means the caller
     * reads only the status.
     */
    @FormUrlEncoded
    @POST("/api/v1/users")
    suspend fun register(
        @Field("email")
        account: String,
        @Field("name")
        name: String,
        @Field("password")
        password: String,
        @Field("password_confirmation")
        passwordConfirm: String,
        @Field("language")
        language: String,
        @Field("captcha_key")
        captchaKey: String,
        @Field("captcha_code")
        captchaCode: String
    ): Response<Unit>

    /**
     * This takes no Authorization header, so it can run before any token exists; once logged in,
     * changeLanguage is used instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/locale")
    suspend fun setLocaleBeforeLogin(
        @Field("language")
        language: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("/api/v1/password/email")
    suspend fun resetPassword(
        @Field("email")
        account: String,
        @Field("captcha_key")
        captchaKey: String,
        @Field("captcha_code")
        captchaCode: String
    ): Response<Unit>

    /**
     * The token string is sent verbatim as the header value, so the caller must pass the complete
     * header value.
     */
    @FormUrlEncoded
    @POST("/api/v1/bind")
    suspend fun setPushToken(
        @Header("Authorization")
        token: String,
        @Field("service")
        service: String,
        @Field("device_model")
        deviceName: String,
        @Field("token")
        pushToken: String
    ): Response<Unit>

    /**
     * This targets the same current-authorization path that refreshToken updates with PUT.
     */
    @DELETE("/api/v1/authorizations/current")
    suspend fun logout(
        @Header("Authorization")
        token: String
    ): Response<Unit>

    //endregion

    //region info interface

    @PUT("/api/v1/authorizations/current")
    suspend fun refreshToken(
        @Header("Authorization")
        token: String
    ): Response<Authorization>

    /**
     * This returns the account that the given token belongs to.
     */
    @GET("/api/v1/user")
    suspend fun getUserInfo(
        @Header("Authorization")
        token: String
    ): Response<User>

    /**
     * Each channel flag is sent as an integer form field. The type defaults to "push", which
     * selects this operation on the shared user endpoint. The response is the updated User.
     */
    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun changePushSettings(
        @Header("Authorization")
        token: String,
        @Field("message_push")
        messagePush: Int,
        @Field("high_alarm_push")
        alarmHighPush: Int,
        @Field("common_alarm_push")
        alarmCommonPush: Int,
        @Field("app_push")
        appPush: Int,
        @Field("email_push")
        emailPush: Int,
        @Field("type")
        type: String = "push"
    ): Response<User>

    /**
     * The tag list is scoped to the account behind the header token.
     */
    @GET("/api/v1/tags")
    suspend fun getTags(
        @Header("Authorization")
        token: String
    ): Response<List<LabelItem>>

    /**
     * The name is sent as the "title" form field, and the created LabelItem is returned.
     */
    @FormUrlEncoded
    @POST("/api/v1/tags")
    suspend fun addTag(
        @Header("Authorization")
        token: String,
        @Field("title")
        name: String
    ): Response<LabelItem>

    /**
     * The id is substituted into the URL path, and the response body is parsed as a LabelItem.
     */
    @DELETE("/api/v1/tags/{id}")
    suspend fun deleteTag(
        @Header("Authorization")
        token: String,
        @Path("id")
        id: Int
    ): Response<LabelItem>

    //endregion

    //region user profile

    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun changePassword(
        @Header("Authorization")
        token: String,
        @Field("password_old")
        passwordCurrent: String,
        @Field("password_new")
        passwordNew: String,
        @Field("password_new_confirmation")
        passwordConfirm: String,
        @Field("type")
        type: String = "password"
    ): Response<User>

    /**
     * This is multipart rather than form-encoded, so the picture part must carry its own name and
     * headers. The type part defaults to "avatar".
     */
    @Multipart
    @POST("/api/v1/user")
    suspend fun changePicture(
        @Header("Authorization")
        token: String,
        @Part
        picture: MultipartBody.Part,
        @Part("type")
        type: String = "avatar"
    ): Response<User>

    /**
     * The type defaults to "language".
     */
    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun changeLanguage(
        @Header("Authorization")
        token: String,
        @Field("language")
        language: String,
        @Field("type")
        type: String = "language"
    ): Response<User>

    /**
     * Changing the email also requires the current password in the same request.
     */
    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun changeAccount(
        @Header("Authorization")
        token: String,
        @Field("email")
        account: String,
        @Field("password")
        password: String,
        @Field("type")
        type: String = "email"
    ): Response<User>

    /**
     * The type defaults to "name".
     */
    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun changeName(
        @Header("Authorization")
        token: String,
        @Field("name")
        name: String,
        @Field("type")
        type: String = "name"
    ): Response<User>

    /**
     * Adding an agent requires a captcha key and code, like registration.
     */
    @FormUrlEncoded
    @POST("/api/v1/user")
    suspend fun addAgent(
        @Header("Authorization")
        token: String,
        @Field("agent_email")
        agentEmail: String,
        @Field("captcha_key")
        captchaKey: String,
        @Field("captcha_code")
        captchaCode: String,
        @Field("type")
        type: String = "agent"
    ): Response<User>

    /**
     * This needs no token and reports whether the login form should ask for a captcha.
     */
    @GET("/api/v1/authorizations/captcha")
    suspend fun shouldShowCaptcha(): Response<CaptchaShowFlag>

    //endregion
}
