/*
 * A read-only sort option with a slug and a name; the class never sets either field itself.
 */
package com.lorsara.android.api.resource;

public class Sorting extends BaseResource {
    private String slug;
    private String name;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
