/*
 * Assigns TestimonialFragment's avatar, body and username views from the page's root view, failing
 * with an error that quotes the field name if any id is missing. reset sets the same three fields
 * back to null.
 */
package com.lorsara.android.ui.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.NetworkImageView;

/**
 * Binds the three testimonial views.
 */
public class TestimonialFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, TestimonialFragment target, Object source) {
        target.avatarImage = (NetworkImageView) finder.findRequiredView(source, R.id.image_view, "field 'avatarImage'");
        target.bodyText = (TextView) finder.findRequiredView(source, R.id.testimonial_text_view, "field 'bodyText'");
        target.usernameText = (TextView) finder.findRequiredView(source, R.id.username_text_view, "field 'usernameText'");
    }

    public static void reset(TestimonialFragment target) {
        target.avatarImage = null;
        target.bodyText = null;
        target.usernameText = null;
    }
}
