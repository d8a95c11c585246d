/*
 * Holds the catalogue option lists (item types, sizes, sizings, pricings, colors, sortings) and,
 * once process has run, answers lookups on them through indexes it builds. The lists are only read
 * here, never assigned, so they must be filled before process is called. Every lookup and
 * getTopItemTypes depends on those indexes and returns nothing useful before process. Sortings are
 * keyed by slug and the other kinds by integer id. process also copies the sizes into the shared
 * ResourceMap, so size ids resolve there as well.
 */
package com.lorsara.android.api.resource;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemProperties extends BaseResource {

    private List<ItemType> itemTypes;
    private List<Size> sizes;
    private List<Sizing> sizings;
    private List<Pricing> pricings;
    private List<Color> colors;
    private Map<String, Object> itemProperties;
    private List<Sorting> sortings;

    private SparseArray<ItemType> itemTypesMap;
    private SparseArray<Size> sizesMap;
    private SparseArray<Sizing> sizingsMap;
    private SparseArray<Pricing> pricingsMap;
    private SparseArray<Color> colorsMap;
    private HashMap<String, Sorting> sortingsMap;
    private List<ItemType> topItemTypes;


    /**
     * Builds new index objects on every call, so calling it again replaces the earlier indexes.
     * Each source list is iterated without a null check and must be non-null. For a duplicate id
     * or slug, the later entry replaces the earlier one.
     */
    @Override
    public void process(ResourceMap resourceMap) {
        itemTypesMap = new SparseArray<ItemType>();
        sizesMap = new SparseArray<Size>();
        sizingsMap = new SparseArray<Sizing>();
        colorsMap = new SparseArray<Color>();
        pricingsMap = new SparseArray<Pricing>();
        sortingsMap = new HashMap<String, Sorting>();
        topItemTypes = new ArrayList<ItemType>();
        for (ItemType itemType : itemTypes) {
            itemTypesMap.put(itemType.getId(), itemType);
        }
        for (Size size : sizes) {
            sizesMap.put(size.getId(), size);
        }
        for (Sizing sizing : sizings) {
            sizingsMap.put(sizing.getId(), sizing);
        }
        for (Color color : colors) {
            colorsMap.put(color.getId(), color);
        }
        for (Pricing pricing : pricings) {
            pricingsMap.put(pricing.getId(), pricing);
        }
        for (Sorting sorting : sortings) {
            sortingsMap.put(sorting.getSlug(), sorting);
        }
        // Types with a null parentId are the roots of the tree; they keep their order from
        // itemTypes.
        for (ItemType itemType : itemTypes) {
            if (itemType.getParentId() == null) {
                topItemTypes.add(itemType);
            }
        }
        // Sizes are the only kind shared into ResourceMap.
        resourceMap.addSizes(sizes);
    }


    /**
     * Returns null for an id that is not indexed, and the same for the other id lookups below.
     */
    public ItemType getItemType(int itemTypeId) {
        return itemTypesMap.get(itemTypeId);
    }

    public Size getSize(int sizeId) {
        return sizesMap.get(sizeId);
    }

    public Sizing getSizing(int sizingId) {
        return sizingsMap.get(sizingId);
    }

    public Pricing getPricing(int pricingId) {
        return pricingsMap.get(pricingId);
    }

    public Color getColor(int colorId) {
        return colorsMap.get(colorId);
    }

    public Sorting getSorting(String slug) {
        return sortingsMap.get(slug);
    }

    public List<ItemType> getTopItemTypes() {
        return topItemTypes;
    }

    /**
     * Returns the list as received, not a copy, so changes to it show up in later calls.
     */
    public List<Pricing> getPricings() {
        return pricings;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Sorting> getSortings() {
        return sortings;
    }
}
