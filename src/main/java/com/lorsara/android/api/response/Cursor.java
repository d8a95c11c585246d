/*
 * A string-keyed map of arbitrary values, used as the values of BaseResponse's cursor map.
 */
package com.lorsara.android.api.response;

import java.util.HashMap;

public class Cursor extends HashMap<String, Object> {

    public Cursor() {
        super();
    }
}
