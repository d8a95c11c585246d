/*
 * Handles a search intent: it titles the screen with the query, builds a collection from the
 * query, shows it in a results fragment and saves the query as a recent search suggestion. Any
 * other intent closes the screen at once.
 */
package com.lorsara.android.ui.shop;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.ui.common.BaseActivity;

public class SearchResultsActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);

        showHomeAsUp();


        //Check if the activity was started via a search intent
        Intent intent = getIntent();

        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            String query = intent.getStringExtra(SearchManager.QUERY);
            this.setTitle(query);
            HomeCollection collection = new HomeCollection();
            // The search is expressed as the shop_all collection with the query set on it.
            collection.setSlug("shop_all");
            collection.setQuery(query);

            Fragment searchResultsFragment = SearchResultsFragment.newInstance(collection);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, searchResultsFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // was saved, at the cost of the change being lost if the activity is restored from
            // that state.
            fragmentTransaction.commitAllowingStateLoss();

            // Now we save the query as a recent query suggestion
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    "com.lorsara.android.SearchSuggestionProvider", 1);
            suggestions.saveRecentQuery(query, null);
        } else {
            //Not a search intent. Close.
            this.onBackPressed();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Invalidating the menu makes onPrepareOptionsMenu run again each time the screen resumes,
        // so menu items are rebuilt from current state.
        this.invalidateOptionsMenu();
    }
}
