/*
 * Follow record. isDeleted treats a null deleted flag as false instead of unboxing null.
 */
package com.lorsara.android.api.resource;

import java.util.Date;

public class Follow extends BaseResource {
    private Integer id;
    private String type;
    private Date createdAt;
    private Date updatedAt;
    private Boolean deleted;

    public boolean isDeleted() {
        return deleted != null && deleted;
    }
}
