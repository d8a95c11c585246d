/*
 * Shows one full-page tutorial image inside the intro pager. newInstance resolves the drawable
 * named tutorial_(page+1) through the activity's resources, so page 0 maps to tutorial_1. It
 * stores the resulting resource id, not the page number, under the "page" argument key. onCreate
 * reads that id back, and onCreateView sets it on the layout's ScaleImageView. Because the id
 * lives in the arguments, it is still there when the fragment is recreated.
 */
package com.lorsara.android.ui.onboard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.ScaleImageView;

public class IntroPageFragment extends Fragment {

	private int drawableResId;
	
    public static IntroPageFragment newInstance(int page, Activity activity) {
        IntroPageFragment pageFragment = new IntroPageFragment();
        Bundle args = new Bundle();
        // getIdentifier returns 0 when no drawable of that name exists.
        int imageResId = activity.getResources().getIdentifier("drawable/tutorial_"+(page+1), null, activity.getPackageName());
        args.putInt("page", imageResId);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawableResId = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_intro_page, container, false);
        ((ScaleImageView)rootView.findViewById(R.id.image)).setImageResource(drawableResId);
        return rootView;
    }

}
