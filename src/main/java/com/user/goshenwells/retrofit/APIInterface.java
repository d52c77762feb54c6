/*
 * Declares the app's HTTP calls for Retrofit, which generates an implementation from the
 * annotations. Each method builds a Call that runs only when the caller invokes execute or
 * enqueue. The response body is then converted to the declared model type, or left raw for
 * ResponseBody. Paths have no leading slash, so Retrofit resolves them relative to the base URL's
 * path. Most requests are form-encoded: each @Field becomes a name=value pair in the body, and a
 * null argument is left out of the body rather than sent empty.
 */
package com.user.goshenwells.retrofit;

import com.user.goshenwells.models.bookmarks.BookMarksProp;
import com.user.goshenwells.models.category.CategoryProp;
import com.user.goshenwells.models.deviceslist.DeviceProp;
import com.user.goshenwells.models.login.LoginDataProp;
import com.user.goshenwells.models.notification.Notification;
import com.user.goshenwells.models.organisation.OrganisationProp;
import com.user.goshenwells.models.register.RegisterRes;
import com.user.goshenwells.models.social.SocialLoginProp;
import com.user.goshenwells.models.universal.UniversalProp;
import com.user.goshenwells.models.webstore.BooksProp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface APIInterface {
    /**
     * Returns the raw body unparsed; the caller must read or close it to release the connection.
     */
    @GET("json")
    Call<ResponseBody> getCountry();

    @POST("login/social")
    @FormUrlEncoded
    Call<SocialLoginProp> getSocialLoginRes(
            @Field("email") String email,
            @Field("socialId") String socialId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("deviceToken") String deviceToken,
            @Field("deviceType") String deviceType,
            @Field("deviceId") String deviceId,
            @Field("device_name") String device_name
    );

    /**
     * Every value, including the two subscription flags, is sent as text, so the caller chooses
     * the exact strings the server accepts.
     */
    @POST("register")
    @FormUrlEncoded
    Call<RegisterRes> getRegRes(
            @Field("email") String email,
            @Field("password") String password,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("deviceToken") String deviceToken,
            @Field("deviceType") String deviceType,
            @Field("registrationType") String registrationType,
            @Field("subscribe_goshenwells_emails") String subscribe_goshenwells_emails,
            @Field("subscribe_thirdparty_emails") String subscribe_thirdparty_emails
    );

    @POST("login")
    @FormUrlEncoded
    Call<LoginDataProp> getLoginRes(
            @Field("email") String email,
            @Field("password") String password,
            @Field("deviceId") String deviceId,
            @Field("deviceToken") String deviceToken,
            @Field("deviceType") String deviceType,
            @Field("device_name") String device_name
    );

    /**
     * Takes only the email and parses the reply with the same LoginDataProp model used for login.
     */
    @POST("forgetpassword")
    @FormUrlEncoded
    Call<LoginDataProp> getForgetPassRes(
            @Field("user_email") String user_email
    );

    @GET("category")
    Call<CategoryProp> getCategories();

    @POST("books")
    @FormUrlEncoded
    Call<BooksProp> getBooks(
            @Field("book_type") String book_type,
            @Field("type") String type,
            @Field("page_no") String page_no,
            @Field("user_id") String user_id,
            @Field("search_id") String search_id
    );

    /**
     * Sends the user and book ids in a form-encoded PUT body and expects the shared UniversalProp
     * reply.
     */
    @PUT("book")
    @FormUrlEncoded
    Call<UniversalProp> deleteBook(
            @Field("user_id") String user_id,
            @Field("book_id") String book_id
    );

    /**
     * The fully qualified mylibrary BooksProp is needed because the simple name BooksProp already
     * refers to the imported webstore model.
     */
    @POST("library")
    @FormUrlEncoded
    Call<com.user.goshenwells.models.mylibrary.BooksProp> getLibraries(
            @Field("book_type") String book_type,
            @Field("type") String type,
            @Field("page_no") String page_no,
            @Field("user_id") String user_id,
            @Field("search_id") String search_id
    );

    @POST("bookmark")
    @FormUrlEncoded
    Call<BookMarksProp> getBookMarks(
            @Field("user_id") String user_id
    );

    @HTTP(method = "DELETE",path = "bookmark", hasBody = true)
    @FormUrlEncoded
    Call<UniversalProp> deleteBookmark(
            @Field("user_id") String user_id,
            @Field("bookmark_db_id") String bookmark_db_id
    );

    @POST("voucher")
    @FormUrlEncoded
    Call<BookMarksProp> applyVoucher(
            @Field("book_id") String book_id,
            @Field("user_id") String user_id,
            @Field("voucher_code") String voucher_code
    );

    @POST("purchase")
    @FormUrlEncoded
    Call<UniversalProp> purchase(
            @Field("book_id") String book_id,
            @Field("purchase_user_id") String purchase_user_id
    );

    @POST("loginDetail")
    @FormUrlEncoded
    Call<DeviceProp> getDevices(
            @Field("user_id") String user_id
    );

    @HTTP(method = "DELETE",path = "device", hasBody = true)
    @FormUrlEncoded
    Call<UniversalProp> deleteDevice(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id
    );

    @POST("logout")
    @FormUrlEncoded
    Call<UniversalProp> logOut(
            @Field("user_id") String user_id,
            @Field("device_id") String device_id
    );

    /**
     * Sends the reminder time alongside a separate timeZone field; the reply is parsed into
     * Notification, whose only field is reminder_time.
     */
    @POST("addReminderTime")
    @FormUrlEncoded
    Call<Notification> notiGetData(
            @Field("book_id") String book_id,
            @Field("user_id") String user_id,
            @Field("reminder_time") String reminder_time,
            @Field("timeZone") String timeZone
    );

    @GET("organisation")
    Call<OrganisationProp> getOrganisations();

    @GET("convert")
    Call<ResponseBody> getCurrencies(
            @Query("q") String q,
            @Query("apiKey") String apiKey,
            @Query("compact") String compact
    );

    /**
     * This and searchBooksWebStore post the same fields to the same path and differ only in the
     * model the reply is parsed into.
     */
    @POST("books/search")
    @FormUrlEncoded
    Call<com.user.goshenwells.models.mylibrary.BooksProp> searchBooks(
            @Field("user_id") String user_id,
            @Field("classType") String classType,
            @Field("book_type") String book_type,
            @Field("page_no") String page_no,
            @Field("filter") String filter,
            @Field("search_id") String search_id,
            @Field("search_text") String search_text
    );

    @POST("books/search")
    @FormUrlEncoded
    Call<BooksProp> searchBooksWebStore(
            @Field("user_id") String user_id,
            @Field("classType") String classType,
            @Field("book_type") String book_type,
            @Field("page_no") String page_no,
            @Field("filter") String filter,
            @Field("search_id") String search_id,
            @Field("search_text") String search_text
    );

}
