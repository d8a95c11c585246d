/*
 * Parsed answer of fetchSizeIds; ViewerService$2 reads its sizeIds list.
 */
package com.lorsara.android.api.service;

import java.util.List;

/**
 * Response body: {"size_ids": [...]}.
 */
class ViewerService$SizeIdsEnvelope
{

    public List<Integer> sizeIds;
}
