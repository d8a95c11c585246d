/*
 * An id-keyed store of resources (items, users, images, brands, sizes, content modules) that
 * several responses add to and read from. Each kind has a single add, a bulk add that ignores a
 * null collection, and a lookup by Integer id. Items, brands and content modules also have a
 * lookup by a list of ids. Adding an object whose id is already stored replaces the earlier
 * object.
 */
package com.lorsara.android.api.resource;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResourceMap {

        /**
         * Each map is keyed by the object's getId value.
         */
        private SparseArray<Item> items = new SparseArray<Item>();
        private SparseArray<User> users = new SparseArray<User>();
        private SparseArray<Image> images = new SparseArray<Image>();
        private SparseArray<Brand> brands = new SparseArray<Brand>();
        private SparseArray<Size> sizes = new SparseArray<Size>();
    private SparseArray<ContentModule> contentModules = new SparseArray<ContentModule>();

    /**
     * A null id returns null instead of being unboxed for SparseArray.get(int), which would throw.
     * An id that is not stored also gives null.
     */
    private <T> T safeGet(SparseArray<T> sparse, Integer id) {
        return id == null ? null : sparse.get(id);
    }

        public void addItem(Item item) {
            items.put(item.getId(), item);
        }
        /**
         * Each element must be non-null, because addItem calls getId on it.
         */
        public void addItems(Collection<Item> items) {
            if (items != null) {
                for (Item item : items) {
                    addItem(item);
                }
            }
        }
        public Item getItem(Integer itemId) {
            return safeGet(items, itemId);
        }
        /**
         * Keeps the order of itemIds and skips ids that are absent or null, so the result can be
         * shorter. For example, ids [3, 7, 9] with only 3 and 9 stored give [item 3, item 9]. A
         * repeated id yields the item twice. itemIds itself must be non-null.
         */
        public List<Item> getItems(List<Integer> itemIds) {
            List<Item> items = new ArrayList<Item>();
            for (Integer itemId : itemIds) {
                Item item = getItem(itemId);
                if (item != null) {
                    items.add(item);
                }
            }
            return items;
        }

        public void addUser(User user) {
            users.put(user.getId(), user);
        }
        public void addUsers(Collection<User> users) {
            if (users != null) {
                for (User user : users) {
                    addUser(user);
                }
            }
        }
        public User getUser(Integer userId) {
            return safeGet(users, userId);
        }

        public void addImage(Image image) {
            images.put(image.getId(), image);
        }
        public void addImages(Collection<Image> images) {
            if (images != null) {
                for (Image image : images) {
                    addImage(image);
                }
            }
        }
        public Image getImage(Integer imageId) {
            return safeGet(images, imageId);
        }

        public void addBrand(Brand brand) {
            brands.put(brand.getId(), brand);
        }
        public void addBrands(Collection<Brand> brands) {
            if (brands != null) {
                for (Brand brand : brands) {
                    addBrand(brand);
                }
            }
        }
        public Brand getBrand(Integer brandId) {
            return safeGet(brands, brandId);
        }

        /**
         * Follows the same rules as getItems: order kept, absent or null ids skipped, and brandIds
         * must be non-null.
         */
        public List<Brand> getBrands(List<Integer> brandIds) {
            List<Brand> brands = new ArrayList<Brand>();
            for (Integer brandId : brandIds) {
                Brand brand = getBrand(brandId);
                if (brand != null) {
                    brands.add(brand);
                }
            }
            return brands;
        }

        /**
         * ItemProperties.process fills this map from its size list.
         */
        public void addSize(Size size) {
            sizes.put(size.getId(), size);
        }
        public void addSizes(Collection<Size> sizes) {
            if (sizes != null) {
                for (Size size : sizes) {
                    addSize(size);
                }
            }
        }
        public Size getSize(Integer sizeId) {
            return safeGet(sizes, sizeId);
        }

    public void addContentModules(Collection<ContentModule> contentModules) {
        if (contentModules != null) {
            for (ContentModule contentModule : contentModules) {
                addContentModule(contentModule);
            }
        }
    }
    public void addContentModule(ContentModule contentModule) {
        contentModules.put(contentModule.getId(), contentModule);
    }
    /**
     * Follows the same rules as getItems: order kept, absent or null ids skipped, and the id list
     * must be non-null.
     */
    public List<ContentModule> getContentModules(List<Integer> contentModuleIds) {
        List<ContentModule> contentModules = new ArrayList<ContentModule>();
        for (Integer contentModuleId : contentModuleIds) {
            ContentModule contentModule = getContentModule(contentModuleId);
            if (contentModule != null) {
                contentModules.add(contentModule);
            }
        }
        return contentModules;
    }
    public ContentModule getContentModule(Integer contentModuleId) {
        return safeGet(contentModules, contentModuleId);
    }
}
