/*
 * Shows a list of account actions loaded from a string-array resource and acts on taps by list
 * position. Positions 0 to 2 open AccountWebActivity with a WebViewPage under the "page" extra,
 * position 3 opens SettingsActivity, and position 4 asks for logout confirmation. The list view is
 * captured in onCreateView and only gets its adapter in onActivityCreated, once resources and the
 * activity are available. Confirming logout clears the user session and restarts MainActivity in a
 * fresh task.
 */
package com.lorsara.android.ui.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.ui.MainActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.ui.notification.SettingsActivity;

/**
 * Provides list of user account options.
 *
 */
public class AccountFragment extends TopFragment {

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // The listener is an instance field initialised at construction, so it is already non-null
        // when the view is created.
        listView.setOnItemClickListener(itemClickListener);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleRes(R.string.title_account);

        // load list of account items
        String[] items = getResources().getStringArray(R.array.account_items);
        // Each string becomes one text row, so row positions equal indices in account_items, which
        // the click listener depends on.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
    }

    @Override
    public PaneNavigator.Section getSection() {
        return PaneNavigator.Section.ACCOUNT;
    }

    /**
     * Open user specified account page.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // sales, purchases, support and settings open the corresponding page
            if (position < 4) {

                // intent for sales, purchases and support pages
                Intent intent = new Intent(getActivity(), AccountWebActivity.class);
                // Positions are tied to the order of account_items; reordering that array changes
                // which page each row opens.
                switch (position) {
                    case 0:
                        intent.putExtra("page", WebFragment.WebViewPage.SALES);
                        break;
                    case 1:
                        intent.putExtra("page", WebFragment.WebViewPage.PURCHASES);
                        break;
                    case 2:
                        intent.putExtra("page", WebFragment.WebViewPage.SUPPORT);
                        break;
                    case 3:
                        // Replaces the web intent entirely, so the settings screen is started
                        // without any "page" extra.
                        intent = new Intent(getActivity(), SettingsActivity.class);
                        break;
                    default:
                        break;
                }
                startActivity(intent);

            // logout shows logout dialog
            } else if (position == 4) {

                // Any position above 4 matches neither branch and the tap does nothing.
                showLogoutDialog();
            }
        }
    };

    /**
     * Nothing is cleared until the positive button is pressed; cancelling only dismisses the
     * dialog and leaves the session as it was.
     */
    final void showLogoutDialog() {

        // show dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.message_logout_confirmation);

        // logout
        builder.setPositiveButton(R.string.action_logout, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Runs before MainActivity is started, so the restarted app sees the session
                // already cleared.
                Application.getInstance().getUserSessionManager().clear();

                // back to the intro, in a task of its own
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK discards the existing task's activities, so Back cannot
                // return to the account screens after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Also finishes the current activity explicitly after the new task is launched.
                getActivity().finish();
            }
        });

        // cancel
        builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // create dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
