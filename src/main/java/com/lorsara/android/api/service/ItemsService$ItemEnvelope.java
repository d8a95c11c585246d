package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Item;

/**
 * Request body wrapping the listing to create or update.
 */
class ItemsService$ItemEnvelope
{

    ItemsService$ItemEnvelope(Item.DraftItem item)
    {
        this.item = item;
    }

    public Item.DraftItem item;
}
