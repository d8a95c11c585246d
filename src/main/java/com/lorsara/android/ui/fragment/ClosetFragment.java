package com.lorsara.android.ui.fragment;

import android.app.ActionBar;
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
    void addTabs(User user) {
        setActivityTitle(user.getUsername());

        ActionBar actionBar = getActivity().getActionBar();
        configureActionBar(actionBar);

        String[] titles = getResources().getStringArray(R.array.closet_sections);
        for (ClosetSection section : ClosetSection.values()) {
            addTab(actionBar, titles[section.ordinal()], R.id.closet_content, ClosetCollectionFragment.newInstance(user, section));
        }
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
