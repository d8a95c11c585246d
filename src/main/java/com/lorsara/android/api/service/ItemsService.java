package com.lorsara.android.api.service;

import android.content.ContentResolver;
import android.net.Uri;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads, creates, updates and deletes listings, and uploads their photos. Each item answer also
 * carries the images, users and brands it refers to, which go into the shared resourceMap.
 */
public class ItemsService extends BaseService {

    private ItemsService$ItemsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ItemsService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ItemsService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ItemsService$ItemsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the item from items/{id}.
     *
     * @return an observable that emits the item
     */
    public Observable<Item> fetchItem(int itemId) {
        return commonResourceObservable(api.fetchItem(itemId), resourceMap);
    }

    /**
     * Fetches the first limit items from items.
     *
     * @return an observable that emits the items
     */
    public Observable<List<Item>> fetchItems(int limit) {
        return commonNonpaginatedResponseObservable(api.fetchItems(limit), resourceMap);
    }

    /**
     * Creates a listing from the draft, sent as {"item": ...}.
     *
     * @return an observable that emits the created item
     */
    public Observable<Item> createItem(Item.DraftItem draftItem) {
        return commonResourceObservable(api.createItem(new ItemsService$ItemEnvelope(draftItem)), resourceMap);
    }

    /**
     * Updates the draft's listing, named by the draft's id.
     *
     * @return an observable that emits the updated item
     */
    public Observable<Item> updateItem(Item.DraftItem draftItem) {
        return commonResourceObservable(api.updateItem(draftItem.getId(), new ItemsService$ItemEnvelope(draftItem)), resourceMap);
    }

    /**
     * Deletes the listing.
     *
     * @return an observable that emits the server's answer as a map
     */
    public Observable<Map<String, Object>> deleteItem(int itemId) {
        return commonObservable(api.deleteItem(itemId));
    }

    /**
     * Reads the photo through the resolver and uploads it to images.
     *
     * @return an observable that emits the uploaded image (its id goes into the listing's image ids)
     */
    public Observable<Image> uploadImage(ContentResolver contentResolver, Uri uri) {
        byte[] bytes;
        try {
            InputStream in = contentResolver.openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            bytes = out.toByteArray();
        } catch (IOException e) {
            return Observable.error(e);
        }
        String mimeType = contentResolver.getType(uri);
        ItemsService$ImageUpload image = new ItemsService$ImageUpload(mimeType != null ? mimeType : "image/jpeg", bytes);
        return commonResourceObservable(api.uploadImage(image), resourceMap);
    }

}
