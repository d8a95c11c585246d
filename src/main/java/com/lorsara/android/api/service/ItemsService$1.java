package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Image;

import rx.functions.Func1;

class ItemsService$1
    implements Func1<Image, String>
{

    ItemsService$1(ItemsService itemsservice)
    {
        itemsService = itemsservice;
    }

    public String call(Image image)
    {
        // The width the listing form shows its photos at.
        return image.getUrl(500);
    }

    final ItemsService itemsService;
}
