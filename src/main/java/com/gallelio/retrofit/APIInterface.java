/*
 * Declares the Retrofit endpoints that send highlights and bookmarks to a server. Every method
 * returns a Call that only does network work once it is executed or enqueued. Arguments go out as
 * form-encoded fields. Highlights can be listed, added, edited and deleted, while bookmarks can
 * only be added and deleted. The deletes use @HTTP with hasBody true, because Retrofit's plain
 * @DELETE carries no body and the form fields need one.
 */
package com.gallelio.retrofit;

import com.gallelio.model.highlights.HighlightsProp;
import com.gallelio.model.universal.UniversalProp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface APIInterface {
    /**
     * Service function for getting highlights list.
     * @return highlightsProp
     */
    @POST("highlight")
    @FormUrlEncoded
    Call<HighlightsProp> getHighlights(
            @Field("user_id") String userId,
            @Field("book_db_id") String bookDbId);

    /**
     * Service function for adding highlights.
     * @return universalProp
     */
    @POST("highlight/add")
    @FormUrlEncoded
    Call<UniversalProp> addHighlight(
            @Field("user_id") String userId,
            @Field("book_db_id") String bookDbId,
            @Field("bookId") String bookId,
            @Field("content") String content,
            @Field("contentPost") String contentPost,
            @Field("contentPre") String contentPre,
            @Field("date") String date,
            @Field("highlightId") String highlightId,
            @Field("length") String length,
            @Field("location") Integer location,
            @Field("note") String note,
            @Field("page") Integer page,
            @Field("type") String type);

    /**
     * Service function for deleting highlight.
     * @return universalProp
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "highlight", hasBody = true)
    Call<UniversalProp> deleteHighlight(
            @Field("user_id") String userId,
            @Field("highlight_db_id") String highlightDbId
    );

    /**
     * Service function for editing highlight.
     * @return universalProp
     */
    @PUT("highlight")
    @FormUrlEncoded
    Call<UniversalProp> editHighlight(
            @Field("note") String note,
            @Field("highlightId") String highlightId
    );

    /**
     * Service function for adding bookmark.
     * @return universalProp
     */
    @POST("bookmark/add")
    @FormUrlEncoded
    Call<UniversalProp> addBookMark(
            @Field("user_id") String userId,
            @Field("author") String author,
            @Field("book_db_id") String bookDbId,
            @Field("bookId") String bookId,
            @Field("bookmarkId") String bookmarkId,
            @Field("chapterName") String chapterName,
            @Field("chapterNumber") Integer chapterNumber,
            @Field("content") String content,
            @Field("date") String date,
            @Field("page") Integer page,
            @Field("offset") String offset
            );


    /**
     * Service function for deleting bookmark.
     * @return universalProp
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "bookmark", hasBody = true)
    Call<UniversalProp> deleteBookmark(
            @Field("user_id") String userId,
            @Field("bookmark_db_id") String bookmarkDbId
    );
}
