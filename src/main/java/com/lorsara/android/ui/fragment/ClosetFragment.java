package com.lorsara.android.ui.fragment;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.UserService;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.common.TopFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * A user's closet: one action bar tab per section, each a ClosetCollectionFragment. The user comes
 * from the "user" argument, else is fetched by the "user_id" argument, else is the signed-in user.
 */
public class ClosetFragment extends TopFragment {

    public enum ClosetSection {
        LISTINGS, FOLLOWED_ITEMS, FOLLOWERS, FOLLOWED_USERS
    }

    @Inject
    UserService userService;

    @Inject
    Observable<User> userObservable;

    /**
     * Only the tabs added here are removed again, because the next section's fragment may already
     * have added its own when this view is destroyed.
     */
    private final List<ActionBar.Tab> tabs = new ArrayList<ActionBar.Tab>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closet, container, false);

        Bundle args = getArguments();
        User user = (args == null) ? null : (User) args.getParcelable("user");

        if (user != null) {
            addTabs(user);
        } else {
            Observable<User> observable = (args != null && args.containsKey("user_id"))
                    ? userService.fetchUser(args.getInt("user_id"))
                    : userObservable;
            addSubscription(observable, observable.subscribe(new Action1<User>() {
                @Override
                public void call(User user) {
                    // The signed-in user's observable emits null when the lookup fails.
                    if (user != null) {
                        addTabs(user);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // An unknown user id: the closet stays empty.
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }

        return view;
    }

    /**
     * Tab mode is set first, since the action bar calls a tab's listener only in that mode. The
     * first tab is selected even when another fragment's tabs are still there.
     */
    void addTabs(final User user) {
        setTitle2(user.getUsername());

        ActionBar actionBar = getActivity().getActionBar();
        configureActionBar(actionBar);

        String[] titles = getResources().getStringArray(R.array.closet_sections);
        for (final ClosetSection section : ClosetSection.values()) {
            ActionBar.Tab tab = actionBar.newTab()
                    .setText(titles[section.ordinal()])
                    .setTabListener(new ActionBar.TabListener() {
                        @Override
                        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.closet_content, ClosetCollectionFragment.newInstance(user, section))
                                    .commitAllowingStateLoss();
                        }

                        @Override
                        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
                        }

                        @Override
                        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
                        }
                    });
            actionBar.addTab(tab, tabs.isEmpty());
            tabs.add(tab);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionBar actionBar = getActivity().getActionBar();
        for (ActionBar.Tab tab : tabs) {
            if (tab.getPosition() != ActionBar.Tab.INVALID_POSITION) {
                actionBar.removeTab(tab);
            }
        }
        tabs.clear();
    }

    @Override
    public boolean usesTabNavigation() {
        return true;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public PaneNavigator.Section getSection() {
        return PaneNavigator.Section.PROFILE;
    }
}
