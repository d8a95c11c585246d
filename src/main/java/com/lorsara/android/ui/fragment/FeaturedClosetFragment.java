/*
 * Fragment that shows a featured closet: the seller's photo, name and location, and up to three
 * item thumbnails. Taps open an item or the seller's closet. newInstance stores the closet in the
 * arguments, and onCreate injects NavigationHelper and reads the closet back. onCreateView binds
 * the views through the generated ButterKnife injector and fills them. onCreate must therefore run
 * before onCreateView and before any click handler, since both rely on closet, user and
 * navigationHelper.
 */
package com.lorsara.android.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.util.NavigationHelper;

import javax.inject.Inject;

public class FeaturedClosetFragment extends Fragment {

    NetworkImageView itemImageView;

    NetworkImageView item2ImageView;

    NetworkImageView item3ImageView;

    NetworkImageView sellerImageView;

    TextView sellerNameTextView;

    TextView sellerLocationTextView;

    @Inject
    NavigationHelper navigationHelper;

    private Closet closet;

    private User user;

    /**
     * The closet is stored under the "closet" key that onCreate reads, so it lives in the fragment
     * arguments the framework restores when the fragment is re-created.
     */
    public static FeaturedClosetFragment newInstance(Closet closet) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("closet", closet);

        final FeaturedClosetFragment fragment = new FeaturedClosetFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application.getInstance().inject(this);

        // This assumes the fragment was built by newInstance, because without arguments
        // getArguments returns null and this line throws.
        closet = (Closet) getArguments().get("closet");
        user = closet.getUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_featured_closet, container, false);
        // This must come before the code below, because it fills the view fields that are written
        // next.
        ButterKnife.inject(this, rootView);

        // Only the first character of the last name is kept, plus a period, so a last name of any
        // length shows as two characters; an empty one shows nothing.
        final String abbreviatedUserLastName = TextUtils.isEmpty(user.getLastName()) ? "" : user.getLastName().charAt(0) + ".";
        sellerNameTextView.setText(user.getFirstName() + " " + abbreviatedUserLastName);
        // The first slot uses the larger list-item height, and the other two use the small one.
        // Each slot is filled only when the closet has that many items; for example, a size of 2
        // fills slots 0 and 1 and leaves the third image unset.
        sellerImageView.setImageUrl(user.getProfileImageUrl(55));
        sellerLocationTextView.setText(user.getLocation());

        int closetSize = closet.size();
        int bigItemImageHeight = getResources().getDimensionPixelSize(R.dimen.generic_list_item_height);
        int smallItemImageHeight = getResources().getDimensionPixelSize(R.dimen.generic_list_item_height_small);

        if (closetSize >= 1) {
            itemImageView.setImageUrl(closet.getItemImageUrl(0, bigItemImageHeight));
        }

        if (closetSize >= 2) {
            item2ImageView.setImageUrl(closet.getItemImageUrl(1, smallItemImageHeight));
        }

        if (closetSize >= 3) {
            item3ImageView.setImageUrl(closet.getItemImageUrl(2, smallItemImageHeight));
        }

        return rootView;
    }

    /**
     * Handlers map the three image slots to item indices 0, 1 and 2, matching the indices used in
     * onCreateView.
     */
    public void onItemImageClick(View view) {
        openItem(0);
    }

    public void onItem2ImageClick(View view) {
        openItem(1);
    }

    public void onItem3ImageClick(View view) {
        openItem(2);
    }

    public void onSellerClick(View view) {
        openSellerProfile();
    }

    private void openItem(int itemPosition) {
        final Item item = closet.getItemAtIndex(itemPosition);
        // A null item ends the tap without navigation.
        if (item == null) return;
        // The host activity must be a BaseActivity, or this cast throws.
        navigationHelper.openItem((BaseActivity) getActivity(), item.getId(), false);
    }

    private void openSellerProfile() {
        // The user is read again from the closet rather than from the cached user field. Both come
        // from the same call.
        navigationHelper.openClosetForUser((BaseActivity) getActivity(), closet.getUser(), true);
    }
}
