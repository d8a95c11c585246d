/*
 * Shows one testimonial as a pager page. newInstance stores the Testimonial as a parcelable
 * argument, and onCreateView binds the views, reads it back and fills in the avatar, body and
 * username.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Testimonial;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.common.NetworkImageView;

public class TestimonialFragment extends BaseFragment {
	/**
	 * Views, bound by TestimonialFragment$$ViewInjector
	 */
	NetworkImageView avatarImage;
	TextView bodyText;
	TextView usernameText;

	public static TestimonialFragment newInstance(Testimonial testimonial) {
		TestimonialFragment fragment = new TestimonialFragment();
		Bundle args = new Bundle();
		// Keeping the testimonial in the arguments lets the fragment be recreated from its saved
		// state, which FragmentStatePagerAdapter relies on when it restores pages.
		args.putParcelable("testimonial", testimonial);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.pageritem_sell_testimonial, container,
				false);
		ButterKnife.inject(this, rootView);

		// The key must match the one used in newInstance.
		Testimonial testimonial = getArguments().getParcelable("testimonial");

		avatarImage.setImageUrl(testimonial.getAvatar2x());
		bodyText.setText(testimonial.getBody());
		usernameText.setText("@" + testimonial.getUsername());

		return rootView;
	}
}
