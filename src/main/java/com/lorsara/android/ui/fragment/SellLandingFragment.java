/*
 * Shows the sell landing screen. onCreateView shows a progress indicator and zips four fetches
 * into one ResponseHolder: the viewer, the in-demand brand ids, the sell text and the full-service
 * text. bindResponse then fills the section texts, guideline lists, brand logo grid and
 * testimonial pager from it. The progress indicator is hidden and the main layout revealed only by
 * a layout listener that bindResponse installs, after the bound content has been laid out. If any
 * fetch fails, the error is logged, a toast is shown and the activity goes back. The viewer kept
 * by bindResponse decides whether the full-service button opens a consignment bag or only shows a
 * toast.
 */
package com.lorsara.android.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.FullServiceText;
import com.lorsara.android.api.resource.FullServiceTextHowBodyPair;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.SellText;
import com.lorsara.android.api.resource.Testimonial;
import com.lorsara.android.api.resource.Viewer;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.Util;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func4;

public class SellLandingFragment extends TopFragment {

    static String TAG = "SellLandingFragment";

    /**
     * Assigned only in bindResponse and read by onFullServiceClick, so it holds the viewer from
     * the latest successful fetch.
     */
    private Viewer viewer;

    /**
     * Dependencies
     */
    @Inject
    Application application;
    @Inject
    BrandsService brandsService;
    @Inject
    ConfigService configService;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    ResourceMap resourceMap;
    @Inject
    ViewerService viewerService;

    /**
     * Views, bound by SellLandingFragment$$ViewInjector
     */
    ScrollView scrollView;
    LinearLayout mainLayout;

    TextView whyHeader;
    TextView whyBody;

    TextView howHeader;
    TextView howStepOneHeader;
    TextView howStepTwoHeader;
    TextView howStepThreeHeader;
    TextView howStepOneBody;
    TextView howStepTwoBody;
    TextView howStepThreeBody;
    TextView alternativeHeader;
    TextView alternativeBody;

    TextView guidelinesHeader;
    LinearLayout acceptanceGuideLayout;
    LinearLayout rejectionGuideLayout;

    TextView trendingBrandsHeader;
    GridView trendingBrandsGrid;

    TextView testimonialsHeader;
    ViewPager testimonialsPager;
    CirclePageIndicator testimonialsIndicator;

    Button fullServiceButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing_sell, container, false);
        // Runs SellLandingFragment$$ViewInjector.inject against the new root view. It must come
        // before any view field or click handler is used.
        ButterKnife.inject(this, rootView);

        this.setTitleRes(R.string.consign_it_out);

        // Paired with hideProgress in the layout listener that bindResponse installs, so the
        // indicator stays up until the content is bound and laid out.
        application.showProgress(getActivity());

        // zip emits only when all four sources have produced an item and pairs them by order, so
        // bindResponse receives the first result of each together. An error from any one source
        // goes to the error callback instead.
        Observable observable = Observable.zip(this.viewerService.fetchViewer(),
                this.brandsService.fetchInDemandBrands(),
                this.configService.fetchSellText(),
                this.configService.fetchFullServiceText(),
                new Func4<Viewer, List<Integer>, SellText, FullServiceText, ResponseHolder>() {
                    @Override
                    public ResponseHolder call(Viewer viewer, List<Integer> brandIds, SellText sellText, FullServiceText fullServiceText) {
                        return new ResponseHolder(viewer, brandIds, sellText, fullServiceText);
                    }
                });

        Subscription subscription = observable.subscribe(new Action1<ResponseHolder>() {
            @Override
            public void call(ResponseHolder responseHolder) {
                bindResponse(responseHolder);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, throwable.getMessage(), throwable);

                Toast.makeText(getActivity(), R.string.error_fetching_fullservice_text, Toast.LENGTH_SHORT).show();

                // The screen is left rather than shown half-filled, since it has nothing to show
                // without all four results.
                getActivity().onBackPressed();
            }
        });

        addSubscription(observable, subscription);

        return rootView;
    }

    /**
     * Carries the four zipped results as one value, since the subscriber takes a single item.
     */
    private class ResponseHolder {
        public Viewer viewer;
        public List<Integer> brandIds;
        public SellText sellText;
        public FullServiceText fullServiceText;

        ResponseHolder(Viewer viewer, List<Integer> brandIds, SellText sellText, FullServiceText fullServiceText) {
            this.viewer = viewer;
            this.brandIds = brandIds;
            this.sellText = sellText;
            this.fullServiceText = fullServiceText;
        }
    }

    @Override
    public PaneNavigator.Section getSection() {
        return PaneNavigator.Section.SELL;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    // Click handlers are bound by SellLandingFragment$$ViewInjector.
    public void onFullServiceClick(View view) {
        // A pending bag id of zero or less means the viewer has none. For id 0 a new consignment
        // bag is opened, while for id 17 only a toast appears. bindResponse grays the button in
        // the same case.
        if (this.viewer.getPendingConsignmentBagId() <= 0) {
            this.navigationHelper.openConsignmentBag((BaseActivity) getActivity());
        } else {
            Toast.makeText(getActivity(), R.string.existing_pending_cb, Toast.LENGTH_SHORT).show();
        }
    }

    public void onListItYourselfClick(View view) {
        this.navigationHelper.openNewListing((BaseActivity) getActivity());
    }

    public void onViewBrandsClick(View view) {
        this.navigationHelper.openFullServiceBrands((BaseActivity) getActivity());
    }

    /**
     * Fills every section from one zipped response. The guideline rows are appended to their
     * layouts without clearing them first, so those layouts are expected to start empty.
     */
    private void bindResponse(ResponseHolder responseHolder) {
        List<Integer> brandIds = responseHolder.brandIds;
        SellText sellText = responseHolder.sellText;
        FullServiceText fullServiceText = responseHolder.fullServiceText;

        this.viewer = responseHolder.viewer;

        // Same test as onFullServiceClick: a positive pending bag id means the button will only
        // show a toast, so it is grayed out.
        if (this.viewer.getPendingConsignmentBagId() > 0) {
            this.fullServiceButton.setBackgroundColor(getResources().getColor(R.color.darkgray));
        }

        this.whyHeader.setText(fullServiceText.why.header);
        this.whyBody.setText(fullServiceText.why.body);

        this.howHeader.setText(fullServiceText.how.header);

        // Exactly three step entries are shown. how.body must hold at least three, otherwise get
        // throws IndexOutOfBoundsException, and any entries beyond the third are ignored.
        FullServiceTextHowBodyPair entry = fullServiceText.how.body.get(0);
        this.howStepOneHeader.setText(entry.header);
        this.howStepOneBody.setText(entry.body);
        entry = fullServiceText.how.body.get(1);
        this.howStepTwoHeader.setText(entry.header);
        this.howStepTwoBody.setText(entry.body);
        entry = fullServiceText.how.body.get(2);
        this.howStepThreeHeader.setText(entry.header);
        this.howStepThreeBody.setText(entry.body);

        this.alternativeHeader.setText(fullServiceText.how.alternative.header);
        this.alternativeBody.setText(fullServiceText.how.alternative.getBulletedBody());

        this.guidelinesHeader.setText(fullServiceText.what.header);

        this.trendingBrandsHeader.setText(fullServiceText.brands.header);

        List<String> trendingBrandsLogoUrls = new ArrayList<String>();

        // Ids that resourceMap cannot resolve to a brand are skipped, so the grid can show fewer
        // logos than there are ids.
        for (Integer brandId : brandIds) {
            Brand brand = this.resourceMap.getBrand(brandId);

            if (brand != null) {
                trendingBrandsLogoUrls.add(brand.getLogoUrl());
            }
        }

        // AUTO_FIT lets the grid choose its column count from its width. The spacing values are in
        // pixels.
        this.trendingBrandsGrid.setNumColumns(GridView.AUTO_FIT);
        this.trendingBrandsGrid.setHorizontalSpacing(10);
        this.trendingBrandsGrid.setVerticalSpacing(10);
        this.trendingBrandsGrid.setAdapter(new TrendingBrandsLogoAdapter(getActivity(), trendingBrandsLogoUrls));

        ViewGroup.LayoutParams layoutParams = this.trendingBrandsGrid.getLayoutParams();

        // The height treats every two ids as one 66 dp row and counts the raw ids rather than the
        // resolved logos. For example, 5 ids give 5 / 2.0 = 2.5, rounded to 3 rows, so 198 dp goes
        // to Util.dpToPx; 4 ids give 132.
        layoutParams.height = Util.dpToPx(66 * (int) Math.round(brandIds.size() / 2.0));

        this.trendingBrandsGrid.setLayoutParams(layoutParams);
        this.trendingBrandsGrid.requestLayout();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Each allowed guideline becomes a row with a check icon. The row is inflated without a
        // parent, so its root layout attributes are dropped and addView applies default layout
        // params.
        for (String allowedText : sellText.getItemGuidelines().getAllowed()) {
            View view = inflater.inflate(R.layout.bulleted_item_guideline, null);

            ImageView image = (ImageView) view.findViewById(R.id.image_view);
            TextView text = (TextView) view.findViewById(R.id.bulleted_text_view);

            image.setImageResource(R.drawable.btn_check_on_holo_light);

            text.setText(allowedText);

            this.acceptanceGuideLayout.addView(view);
        }

        // Disallowed guidelines use the same row layout with a cross icon instead and go into the
        // rejection layout.
        for (String disallowedText : sellText.getItemGuidelines().getDisallowed()) {
            View view = inflater.inflate(R.layout.bulleted_item_guideline, null);

            ImageView image = (ImageView) view.findViewById(R.id.image_view);
            TextView text = (TextView) view.findViewById(R.id.bulleted_text_view);

            image.setImageResource(R.drawable.btn_cross_on_holo_light);

            text.setText(disallowedText);

            this.rejectionGuideLayout.addView(view);
        }

        this.testimonialsHeader.setText(fullServiceText.testimonials.header);
        // The pages belong to this fragment, so they go with it when it is replaced or restored.
        TestimonialsAdapter pagerAdapter = new TestimonialsAdapter(fullServiceText.testimonials.body, getChildFragmentManager());

        this.testimonialsPager.setAdapter(pagerAdapter);
        // Set after setAdapter because the indicator reads the pager's adapter when it is
        // attached.
        this.testimonialsIndicator.setViewPager(this.testimonialsPager);

        // Runs once the freshly bound content has been laid out, so scrolling to the top and
        // revealing the layout happen against final sizes.
        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.fullScroll(View.FOCUS_UP);
                mainLayout.setVisibility(View.VISIBLE);

                application.hideProgress();

                // removeOnGlobalLayoutListener exists only from Jelly Bean on. On older versions
                // the listener stays registered and repeats these steps on every later layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Shows one brand logo URL per grid cell, recycling cells through a ViewHolder stored in the
     * view's tag.
     */
    class TrendingBrandsLogoAdapter extends ArrayAdapter<String> {

        public TrendingBrandsLogoAdapter(Context context, List<String> objects) {
            super(context, R.layout.avatar_list_item, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell is inflated and tagged only when there is no view to recycle. A recycled
            // cell reuses its holder, and setImageUrl below replaces whatever logo it showed
            // before.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.avatar_list_item, parent, false);
                holder.imageView = (NetworkImageView) convertView.findViewById(R.id.image_view);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String url = getItem(position);
            holder.imageView.setImageUrl(url);

            return convertView;
        }

        class ViewHolder {
            NetworkImageView imageView;
        }
    }

    /**
     * Pages one TestimonialFragment per testimonial. A null list gives zero pages, and getItem
     * then returns null.
     */
    class TestimonialsAdapter extends FragmentStatePagerAdapter {

        private List<Testimonial> testimonials;
        /**
         * Assigned only in setPrimaryItem(ViewGroup, int, Object).
         */
        private Fragment currentFragment;

        public TestimonialsAdapter(List<Testimonial> testimonials, FragmentManager manager) {
            super(manager);

            this.testimonials = testimonials;
        }

        public Fragment getCurrentFragment() {
            return this.currentFragment;
        }

        @Override
        public Fragment getItem(int i) {
            // The pager only asks for indexes below getCount, so get(i) stays within the list.
            return this.testimonials != null ? TestimonialFragment.newInstance(this.testimonials.get(i)) : null;
        }

        @Override
        public int getCount() {
            return this.testimonials != null ? this.testimonials.size() : 0;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                this.currentFragment = ((Fragment) object);
            }
            // The superclass call is still needed, since FragmentStatePagerAdapter uses it to
            // update the menu visibility and user-visible hint of the primary page.
            super.setPrimaryItem(container, position, object);
        }
    }
}
