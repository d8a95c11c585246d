/*
 * Notification settings screen that shows five push-notification switches, loads their saved state
 * from ViewerService, and sends them back on save. Three parallel arrays built in onCreateView tie
 * each row index to a label, a checked state and a preference key. The adapter reads these arrays,
 * the row listener writes enabledStates, and the fetch handler overwrites enabledStates from the
 * server map. Fetch and save each show a progress indicator that the matching success or failure
 * handler hides, and a successful save finishes the activity.
 */
package com.lorsara.android.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class SettingsFragment extends BaseFragment {

    private static String pushLoves = "push_loves";
    private static String pushMarketing = "push_marketing";
    private static String pushComments = "push_comments";
    private static String pushFollows = "push_follows";
    private static String pushPriceDrops = "push_pricedrops";

    private static String TAG = "SettingsFragment";

    @Inject ViewerService viewerService;

    SettingsFragment$SettingsAdapter adapter;
    /**
     * labelIds, enabledStates and preferenceKeys are indexed together and must keep the same
     * length and order. For example, index 3 is the price-drops label, its switch state and the
     * key push_pricedrops.
     */
    int[] labelIds;
    boolean[] enabledStates;
    String[] preferenceKeys;

    @Override public boolean shouldInject() { return true; }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);

        labelIds = new int[] {
                R.string.settings_label_loves,
                R.string.settings_label_comments,
                R.string.settings_label_follows,
                R.string.settings_label_price_drops,
                R.string.settings_label_marketing,
        };
        // All switches start on and stay on until the fetch result arrives; that result then sets
        // any absent key to false.
        enabledStates = new boolean[] {
                true,
                true,
                true,
                true,
                true,
        };
        // The order here follows labelIds, not the order in which the key fields are declared, so
        // marketing comes last in both arrays.
        preferenceKeys = new String[] {
                pushLoves,
                pushComments,
                pushFollows,
                pushPriceDrops,
                pushMarketing,
        };

        setHasOptionsMenu(true);

        ListView listView = (ListView) view.findViewById(R.id.list);
        adapter = new SettingsFragment$SettingsAdapter(this, getActivity());
        listView.setAdapter(adapter);

        // Called only after the arrays and the adapter exist, because the fetch handler writes
        // into enabledStates and notifies the adapter.
        loadPreferences();

        return view;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_settings, menu);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        UIHelper.showMenuItem(menu, R.id.action_save, getActivity());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                savePreferences();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Loads the saved push preferences into the switches
    private void loadPreferences() {
        Application.getInstance().showProgress(getActivity());

        Observable<Map<String, Boolean>> observable = viewerService.fetchPreferences();
        addSubscription(observable, observable.subscribe(new SettingsFragment$1(this), new SettingsFragment$2(this)));
    }

    private void savePreferences() {
        // Builds the map from the current switch states. For example, loves on and the rest off
        // gives push_loves=true and false for the other four keys.
        HashMap<String, Boolean> preferences = new HashMap<String, Boolean>();
        for (int i = 0; i < enabledStates.length; i++) {
            preferences.put(preferenceKeys[i], enabledStates[i]);
        }

        Application.getInstance().showProgress(getActivity());

        Observable<Map<String, Boolean>> observable = viewerService.updatePreferences(preferences);
        addSubscription(observable, observable.subscribe(new SettingsFragment$3(this), new SettingsFragment$4(this)));
    }
}
