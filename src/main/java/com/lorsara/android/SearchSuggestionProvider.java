/*
 * Sets up a recent-suggestions content provider by calling setupSuggestions in its constructor.
 */
package com.lorsara.android;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent-query suggestions that SearchResultsActivity saves under AUTHORITY and MODE.
 */
public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    /**
     * Must match the provider authority the platform registers, or saved queries are not found.
     */
    public final static String AUTHORITY = "com.lorsara.android.SearchSuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
