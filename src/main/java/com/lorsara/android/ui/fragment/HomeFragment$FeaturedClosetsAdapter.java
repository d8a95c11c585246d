/*
 * Pager adapter for the featured-closets pager that creates one FeaturedClosetFragment per closet.
 * The page count is the list size, and getItem indexes straight into the list, so positions run
 * from 0 to size minus one. The state-pager base class may destroy pages and recreate them through
 * getItem as the user swipes.
 */
package com.lorsara.android.ui.fragment;

import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.lorsara.android.api.resource.Closet;

import java.util.List;

class HomeFragment$FeaturedClosetsAdapter extends FragmentStatePagerAdapter {

        final HomeFragment fragment;

        private List<Closet> closets;

        public HomeFragment$FeaturedClosetsAdapter(HomeFragment fragment, FragmentManager fm, List<Closet> closets) {
            super(fm);
            this.fragment = fragment;
            this.closets = closets;
        }

        @Override
        public FeaturedClosetFragment getItem(int position) {
            return FeaturedClosetFragment.newInstance(closets.get(position));
        }

        @Override
        public int getCount() {
            return closets.size();
        }
    }
