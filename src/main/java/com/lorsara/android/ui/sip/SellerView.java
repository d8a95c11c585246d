/*
 * Shows a seller's name and round profile picture from one inflated layout; setUser fills both
 * from a User.
 */
package com.lorsara.android.ui.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.ui.common.NetworkImageView;

public class SellerView extends LinearLayout {

    private TextView nameText;
    private NetworkImageView profileImage;

    public SellerView(Context context) {
        this(context, null);
    }

    public SellerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_seller, this, true);

        nameText = (TextView) view.findViewById(R.id.name_text);
        profileImage = (NetworkImageView) view.findViewById(R.id.profile_image);
        // Set once here, so every image loaded into this view later is drawn fully rounded.
        profileImage.setRoundedType("FULL_ROUNDED");
    }

    public void setUser(User user) {

        // The first name is passed as the format argument of the seller_name string resource.
        nameText.setText(getResources().getString(R.string.seller_name, user.getFirstName()));

        // The requested image size follows the view's current width, which depends on whether
        // layout has already run.
        String imageUrl = user.getProfileImageUrl(profileImage.getWidth());
        profileImage.setImageUrl(imageUrl, Application.getInstance().getImageManager().getImageLoader());
    }
}
