/*
 * Shows one section of a user's closet, which is listed items, followed items, followers or
 * followed users, in a grid under a profile header. newInstance stores the user and the section as
 * arguments, and onCreateView reads them back, fills the header and sets up the grid. The adapter
 * is chosen and the first page requested only once the injected user Observable emits, because
 * listings owned by the signed-in user get an extra entry at position 0. Pages from UserService
 * are appended by subscribeToAdapter, and the scroll listener's onLoadMore requests later pages by
 * cursor. Grid taps are shifted past the header row and then open an item, the new-listing screen
 * or another user's closet.
 */
package com.lorsara.android.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.api.service.UserService;
import com.lorsara.android.ui.GoogleHeaderGridView;
import com.lorsara.android.ui.InfiniteScrollListener;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;
import com.lorsara.android.ui.fragment.ClosetFragment.ClosetSection;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.StringUtils;
import com.lorsara.android.util.Util;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ClosetCollectionFragment extends BaseFragment {

    /**
     * onCreateView reads getArguments() without a null check, so the fragment has to be created
     * here; the "section" and "user" keys must match the ones read there.
     */
    public static Fragment newInstance(User user, ClosetSection section) {
        final Fragment f = new ClosetCollectionFragment();
        final Bundle args = new Bundle();
        args.putSerializable("section", section);
        args.putParcelable("user", user);
        f.setArguments(args);
        return f;
    }

    @Inject
    UserService userService;

    @Inject
    Application application;

    @Inject
    NavigationHelper navigationHelper;

    /**
     * Each emission runs onUserLoaded, which sets currentUser, installs a new adapter and requests
     * the first page.
     */
    @Inject
    Observable<User> userObservable;

    @InjectView(R.id.closetGrid)
    GoogleHeaderGridView gridView;

    @InjectView(R.id.closetEmpty)
    TextView emptyTextView;

    /**
     * Filled by ButterKnife in onCreateView from the separately inflated header layout.
     */
    private final HeaderViews headerViews = new HeaderViews();

    /**
     * section and closetUser come from the arguments; currentUser stays null until userObservable
     * first emits, and the owner checks in the click handler and the items adapter dereference it.
     */
    ClosetSection section;
    User closetUser;
    User currentUser;

    /**
     * Only one of these is set, depending on the section; the click handler uses whichever is
     * non-null to decide what a tap opens.
     */
    ClosetItemsAdapter itemsAdapter;
    ClosetUsersAdapter usersAdapter;

    /**
     * after is the cursor last passed to notifyPageLoaded; pageSize is ignored because loadPage
     * always asks for 20.
     */
    InfiniteScrollListener<Cursor> scrollListener = new InfiniteScrollListener<Cursor>() {
        @Override
        public void onLoadMore(Cursor after, int pageSize) {
            loadPage(after);
        }
    };

    static class HeaderViews {
        @InjectView(R.id.closetAvatar)
        NetworkImageView avatarImageView;
        @InjectView(R.id.closetUsername)
        TextView usernameTextView;
        @InjectView(R.id.closetFullName)
        TextView fullNameTextView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.closet_collection_view, container, false);
        ButterKnife.inject(this, view);

        final Bundle args = getArguments();
        section = (ClosetSection) args.getSerializable("section");
        closetUser = args.getParcelable("user");

        // Inflated with no parent because the grid, not a container, becomes its parent through
        // addHeaderView.
        final View header = getActivity().getLayoutInflater().inflate(R.layout.closet_header_view, null);
        ButterKnife.inject(headerViews, header);

        headerViews.avatarImageView.setRoundedType("FULL_ROUNDED");
        // 116 dp is converted to pixels so the requested image size matches the avatar's size on
        // screen.
        headerViews.avatarImageView.loadImage(closetUser.getProfileImageUrl(Util.dpToPx(116)),
                application.getImageManager().getImageLoader());
        headerViews.usernameTextView.setText("@" + closetUser.getUsername());
        headerViews.fullNameTextView.setText(closetUser.getName());

        // AUTO_FIT with a 150 dp column width fits as many columns as the width allows, for
        // example two in a 320 dp grid with no padding or spacing.
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setOnScrollListener(scrollListener);
        gridView.setColumnWidth(Util.dpToPx(150));
        gridView.setClipToPadding(false);
        // The header takes a full row of grid positions, which toAdapterPosition subtracts when
        // mapping a tap to an adapter position.
        gridView.addHeaderView(header);

        // Waiting for the user is needed because the LISTINGS owner check compares closetUser's id
        // with currentUser's id before any data is loaded.
        addSubscription(userObservable, userObservable.subscribe(new Action1() {
            @Override
            public void call(Object userObject) {
                onUserLoaded((User) userObject);
            }

            public void onUserLoaded(User user) {
                currentUser = user;
                // For the owner's own listings a null entry is added at position 0, and the
                // adapter's getItemViewType draws it with the new-listing layout.
                if (section == ClosetSection.LISTINGS || section == ClosetSection.FOLLOWED_ITEMS) {
                    itemsAdapter = new ClosetItemsAdapter(ClosetCollectionFragment.this, getActivity());
                    if (section == ClosetSection.LISTINGS && closetUser.getId() == currentUser.getId()) {
                        // Placeholder for the new-listing entry at position 0
                        itemsAdapter.add(null);
                    }
                    gridView.setAdapter(itemsAdapter);
                } else if (section == ClosetSection.FOLLOWERS || section == ClosetSection.FOLLOWED_USERS) {
                    usersAdapter = new ClosetUsersAdapter(ClosetCollectionFragment.this, getActivity());
                    gridView.setAdapter(usersAdapter);
                }
                // A null cursor requests the first page.
                loadPage(null);
            }
        }));

        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    /**
     * Inhibit action bar inflation when this fragment is active
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Inhibit action bar inflation when this fragment is active
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @OnItemClick(R.id.closetGrid)
    void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the header row map to negative positions.
        final int adapterPosition = toAdapterPosition(position);
        if (adapterPosition < 0) {
            return; // Ignore taps on header positions
        }
        if (itemsAdapter != null) {
            // This repeats the placeholder condition from onUserLoaded, so position 0 opens the
            // new-listing screen only when it holds the null entry.
            if (adapterPosition == 0
                    && section == ClosetSection.LISTINGS
                    && closetUser.getId() == currentUser.getId()) {
                navigationHelper.openNewListing((BaseActivity) getActivity());
            } else {
                // For the owner's listings, position 1 and later are real items, because the
                // placeholder occupies position 0.
                final Item item = itemsAdapter.getItem(adapterPosition);
                navigationHelper.openItem((BaseActivity) getActivity(), item.getId(), false);
            }
        } else if (usersAdapter != null) {
            final User user = usersAdapter.getItem(adapterPosition);
            navigationHelper.openClosetForUser((BaseActivity) getActivity(), user, true);
        }
    }

    /**
     * Backs the two item sections and reads the section and the users from the fragment to decide
     * whether position 0 is the placeholder.
     */
    public class ClosetItemsAdapter extends ArrayAdapter<Item> {

        final ClosetCollectionFragment closetFragment;
        private final String logTag = "ClosetItemsAdapter";
        /**
         * View type ids must stay within 0 to getViewTypeCount() - 1, here 0 and 1.
         */
        private final int headerViewType = 0;
        private final int itemViewType = 1;

        public ClosetItemsAdapter(ClosetCollectionFragment fragment, Context context) {
            super(context, R.layout.closet_item_view);
            closetFragment = fragment;
        }

        @Override
        public int getViewTypeCount() {
            // Two types keep the grid from handing a recycled placeholder view to an item cell, or
            // an item view to the placeholder.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // This must match the condition under which onUserLoaded added the null entry;
            // otherwise getView would call item methods on null.
            if (position == 0
                    && closetFragment.section == ClosetSection.LISTINGS
                    && closetFragment.closetUser.getId() == closetFragment.currentUser.getId()) {
                return headerViewType;
            } else {
                return itemViewType;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (getItemViewType(position) == headerViewType) {
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.closet_item_list_header, gridView, false);
                } else {
                    view = convertView;
                }
            } else {
                Item item = getItem(position);
                ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(getContext()).inflate(R.layout.closet_item_view, parent, false);
                    ButterKnife.inject(viewHolder, view);
                    view.setTag(viewHolder);
                } else {
                    // The tag was set when the view was first inflated, so a recycled item view
                    // always carries its ViewHolder.
                    viewHolder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }

                String primaryImageUrl = item.getPrimaryImageUrl(
                        getResources().getDimensionPixelSize(R.dimen.closet_item_image_size));

                // A null URL clears the image a recycled cell showed.
                viewHolder.primaryImageView.setImageUrl(primaryImageUrl);

                viewHolder.nameView.setText(item.getName());
                // A missing price counts as zero; for example, total 40 with no original price
                // gives 0, which is not above 40, so no original price is shown.
                int price = item.getTotalPrice() == null ? 0 : item.getTotalPrice();
                int originalPrice = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice();

                viewHolder.priceView.setText(StringUtils.formatDollars(price));
                // The struck-through original price appears only when it is above the current
                // price, as for a markdown from 60 to 40.
                if (originalPrice > price) {
                    viewHolder.originalPriceView.setText(StringUtils.formatDollars(originalPrice));
                    viewHolder.originalPriceView.setPaintFlags(viewHolder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // A recycled view may still show the previous item's original price
                    viewHolder.originalPriceView.setText("");
                }

                viewHolder.flagView.setStatusWithItem(item);
            }
            return view;
        }

        public class ViewHolder {
            @InjectView(R.id.image)
            NetworkImageView primaryImageView;
            @InjectView(R.id.itemName)
            TextView nameView;
            @InjectView(R.id.itemPrice)
            TextView priceView;
            @InjectView(R.id.itemOriginalPrice)
            TextView originalPriceView;
            @InjectView(R.id.itemStatusFlag)
            StatusFlagView flagView;
        }

    }

    public class ClosetUsersAdapter extends ArrayAdapter<User> {

        final ClosetCollectionFragment closetFragment;

        public ClosetUsersAdapter(ClosetCollectionFragment fragment, Context context) {
            super(context, R.layout.closet_user_view);
            closetFragment = fragment;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            final User user = getItem(position);

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.closet_user_view, parent, false);
                ButterKnife.inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // 40 dp in pixels is the size requested for the profile image.
            String profileImageUrl = user.getProfileImageUrl(Util.dpToPx(40));

            if (profileImageUrl != null) {
                viewHolder.primaryImageView.setRoundedType("FULL_ROUNDED");
                viewHolder.primaryImageView.loadImage(profileImageUrl,
                        Application.getInstance().getImageManager().getImageLoader());
            }

            viewHolder.usernameView.setText(user.getUsername());
            viewHolder.nameView.setText(user.getName());

            return view;
        }

        public class ViewHolder {
            @InjectView(R.id.closetUserImage)
            NetworkImageView primaryImageView;
            @InjectView(R.id.closetUsername)
            TextView usernameView;
            @InjectView(R.id.closetFullName)
            TextView nameView;
        }

    }

    /**
     * Each section requests pages of 20 starting after the given cursor, routing items and users
     * to their matching adapter.
     */
    private void loadPage(Cursor after) {
        switch (section) {
            case LISTINGS:
                loadItems(userService.fetchListedItems(closetUser.getId(), after, 20));
                break;
            case FOLLOWED_ITEMS:
                loadItems(userService.fetchFollowedItems(closetUser.getId(), after, 20));
                break;
            case FOLLOWERS:
                loadUsers(userService.fetchFollowers(closetUser.getId(), after, 20));
                break;
            case FOLLOWED_USERS:
                loadUsers(userService.fetchFollowedUsers(closetUser.getId(), after, 20));
                break;
        }
    }

    private void loadItems(Observable<PaginatedResponse<Item>> observable) {
        subscribeToAdapter(observable, itemsAdapter);
    }

    private void loadUsers(Observable<PaginatedResponse<User>> observable) {
        subscribeToAdapter(observable, usersAdapter);
    }

    /**
     * The response type and the adapter type share T, so item pages reach only the items adapter
     * and user pages reach only the users adapter.
     */
    private <T> void subscribeToAdapter(Observable<PaginatedResponse<T>> observable, final ArrayAdapter<T> adapter) {
        addSubscription(observable, observable.subscribe(new Action1() {
            @Override
            public void call(Object itemsObject) {
                onPageLoaded((PaginatedResponse<T>) itemsObject);
            }

            public void onPageLoaded(PaginatedResponse<T> response) {
                // The response is added as a collection, so each page is appended after the ones
                // already shown.
                adapter.addAll(response);
                // For the owner's listings the null placeholder keeps the count at 1 or more, so
                // the empty text stays hidden even with no listings.
                setEmptyVisibility(adapter.getCount());
                // A null after-cursor marks the last page, which tells the scroll listener to stop
                // requesting more.
                boolean lastPage = response.getAfterCursor() == null;
                scrollListener.notifyPageLoaded(response.getAfterCursor(), response.size(), lastPage);
            }
        }, new Action1() {
            @Override
            public void call(Object throwableObject) {
                onLoadError((Throwable) throwableObject);
            }

            public void onLoadError(Throwable throwable) {
                // On failure, nothing is added to the adapter, and the error's message is shown in
                // a short toast.
                throwable.printStackTrace();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    final void setEmptyVisibility(int count) {
        // The empty-state text shows only when the adapter holds no entries.
        emptyTextView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * With two columns, grid position 2 maps to adapter position 0. Header positions give negative
     * results, which the click handler ignores.
     */
    private int toAdapterPosition(int gridPosition) {
        // The header row takes one grid position per column; adapter positions start after it
        return gridPosition - gridView.getNumColumns();
    }

}
