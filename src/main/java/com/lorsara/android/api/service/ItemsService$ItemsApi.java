/*
 * Retrofit interface for the listing and image endpoints, built once by ItemsService's constructor
 * through RestAdapter.create. Each method backs the ItemsService method of the same name. Most of
 * those pass the result to a BaseService helper together with the shared resourceMap; deleteItem
 * goes through commonObservable alone.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ImagesResponse;
import com.lorsara.android.api.response.ItemsResponse;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedOutput;

import rx.Observable;

interface ItemsService$ItemsApi
{

    /**
     * itemId fills {id} in the path, so 42 requests /items/42.
     */
    @GET("/items/{id}")
    public abstract Observable<ItemsResponse> fetchItem(@Path("id") int itemId);

    /**
     * limit is sent as a query parameter, so 20 requests /items?limit=20.
     */
    @GET("/items")
    public abstract Observable<ItemsResponse> fetchItems(@Query("limit") int limit);

    @POST("/items")
    public abstract Observable<ItemsResponse> createItem(@Body ItemsService$ItemEnvelope envelope);

    /**
     * Sends the same envelope shape as createItem; ItemsService takes the id from
     * draftItem.getId().
     */
    @PUT("/items/{id}")
    public abstract Observable<ItemsResponse> updateItem(@Path("id") int itemId, @Body ItemsService$ItemEnvelope envelope);

    /**
     * Answers with an empty object.
     */
    @DELETE("/items/{id}")
    public abstract Observable<Map<String, Object>> deleteItem(@Path("id") int itemId);

    /**
     * The photo's bytes go in the multipart part named image.
     */
    @Multipart
    @POST("/images")
    public abstract Observable<ImagesResponse> uploadImage(@Part("image") TypedOutput image);
}
