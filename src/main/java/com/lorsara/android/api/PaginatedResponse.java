/*
 * Wraps one page of data as a read-only List and keeps the paging cursors from the response under
 * the keys `before`, `after` and `since`. Element access goes to the wrapped list, and
 * AbstractList's add and remove throw UnsupportedOperationException.
 */
package com.lorsara.android.api;

import com.lorsara.android.api.response.Cursor;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

public class PaginatedResponse<E> extends AbstractList<E> {

    private List<E> data;
    private Map<String, Cursor> cursor;

    public PaginatedResponse(List<E> data, Map<String, Cursor> cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    private Cursor getCursor(String key) {
        // A missing map or a missing key both give null.
        return cursor != null ? cursor.get(key) : null;
    }

    public Cursor getBeforeCursor() {
        return getCursor("before");
    }

    public Cursor getAfterCursor() {
        return getCursor("after");
    }

    public Cursor getSinceCursor() {
        return getCursor("since");
    }

    @Override
    public E get(int i) {
        return data.get(i);
    }

    @Override
    public int size() {
        return data.size();
    }

}
