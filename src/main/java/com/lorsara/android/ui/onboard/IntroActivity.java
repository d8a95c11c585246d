/*
 * Runs a swipeable onboarding flow of three tutorial pages followed by a sign-up/sign-in page,
 * ending the activity once the user signs up or signs in. onCreate builds a pager whose adapter
 * serves a new IntroPageFragment for positions 0–2 and a single shared SignUpOrSignInFragment for
 * position 3. The page-change listener and the onboardingVisible flag work together: they slide
 * the button bar out on entering the last page and back in on leaving it, and they keep the
 * three-dot indicator in step with the tutorial page. The skip and sign-in buttons jump straight
 * to the last page.
 */
package com.lorsara.android.ui.onboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.CirclePageIndicatorView;

public class IntroActivity extends BaseActivity implements SignUpOrSignInFragment.SignUpOrSignInListener {
	
	ViewPager viewPager;
	LinearLayout buttonBar;
	CirclePageIndicatorView pageIndicator;
	TranslateAnimation slideUpAnimation;
	TranslateAnimation slideDownAnimation;
	/**
	 * Created once in onCreate and returned for every request of position 3, so the listener and
	 * any mode set on it stay with the same instance.
	 */
	SignUpOrSignInFragment signUpOrSignInFragment;
	
	/**
	 * True while the button bar is shown; it makes each slide animation run only when crossing
	 * between page 3 and the tutorial pages.
	 */
	boolean onboardingVisible;
	private PagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		getActionBar().hide();
		
		onboardingVisible = true;
		// The listener is set here, before the adapter can hand the fragment out, so success
		// callbacks always reach this activity.
		signUpOrSignInFragment = new SignUpOrSignInFragment();
		signUpOrSignInFragment.setListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Three tutorial pages followed by the sign-up / sign-in page
		pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
		      @Override
		      public Fragment getItem(int position) {
		          return position < 3 ? IntroPageFragment.newInstance(position, IntroActivity.this) : signUpOrSignInFragment;
		      }

		      @Override
		      public int getCount() {
		          return 4;
		      }
		};
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		buttonBar = (LinearLayout)findViewById(R.id.button_bar);
		findViewById(R.id.skip_button).setOnClickListener(skipClickListener);
		findViewById(R.id.signin_button).setOnClickListener(signInClickListener);
		
		initAnimations();
		
		pageIndicator = (CirclePageIndicatorView) findViewById(R.id.indicator);
		// Only the three tutorial pages get dots; page 3 has none.
		pageIndicator.setNumberOfDots(3);
	}

	private void initAnimations() {
		// Offsets use the bar's own height, so 2.0f starts the bar two bar-heights below its place
		// and slides it up to 0.
		slideUpAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 2.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f); 
		slideDownAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 2.0f); 

		slideUpAnimation.setDuration(500);
		slideDownAnimation.setDuration(500);
	}
	
	private View.OnClickListener skipClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Index 4 is past the last page (count 4, indices 0–3); ViewPager clamps it to 3, the
			// sign-up/sign-in page.
			viewPager.setCurrentItem(4);
		}
	};
	
	private View.OnClickListener signInClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(4);
			// Set after the page change, so it replaces the SIGNUP mode that the page-change
			// listener sets when it selects page 3.
			signUpOrSignInFragment.setMode(SignUpOrSignInFragment.SignInMode.SIGNIN);
		}
	};
	
	private ViewPager.SimpleOnPageChangeListener pageChangeListener =  new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			invalidateOptionsMenu();
			// Entering page 3 while the bar is visible defaults the fragment to sign-up and hides
			// the bar; moving between tutorial pages leaves the bar alone.
			if (onboardingVisible && position == 3) {
				signUpOrSignInFragment.setMode(SignUpOrSignInFragment.SignInMode.SIGNUP);
				onboardingVisible = false;
				buttonBar.startAnimation(slideDownAnimation);
				buttonBar.setVisibility(View.GONE);
			} else if (!onboardingVisible && position < 3) {
				onboardingVisible = true;
				buttonBar.startAnimation(slideUpAnimation);
				buttonBar.setVisibility(View.VISIBLE);
			}
			// Positions 0–2 map one-to-one onto the three dots.
			if (position < 3)
				pageIndicator.setCurrentPage(position);		
		}
	};

	@Override
	public void onSignUpSuccess() {
		// Marks onboarding complete before finishing, so the flag is saved whichever way the user
		// got in.
		Application.getInstance().getOnboardingState().markComplete();
		finish();
	}

	@Override
	public void onSignInSuccess() {
		Application.getInstance().getOnboardingState().markComplete();
		finish();
	}

}
