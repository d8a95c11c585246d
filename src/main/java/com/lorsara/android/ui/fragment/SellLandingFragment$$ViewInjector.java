/*
 * Wires SellLandingFragment's view fields and click handlers to its inflated layout through Butter
 * Knife's Finder, and clears them again. inject runs when the fragment calls ButterKnife.inject
 * with its root view. Every lookup is required, so a missing id fails with an error that quotes
 * the field or method named in the description string. reset nulls the same fields that inject
 * assigned, while the click listeners stay attached to the views themselves.
 */
package com.lorsara.android.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsara.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SellLandingFragment$$ViewInjector {
    /**
     * target is final so the anonymous click listeners below can capture it. source is the root
     * view the fragment passed in, and the finder resolves each id within it.
     */
    public static void inject(ButterKnife.Finder finder, final SellLandingFragment target, Object source) {
        // The cast throws ClassCastException if the view with this id is not of the declared type,
        // so a layout change must keep the widget classes in step with these fields.
        target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.mainLayout = (LinearLayout) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.whyHeader = (TextView) finder.findRequiredView(source, R.id.why_header, "field 'whyHeader'");
        target.whyBody = (TextView) finder.findRequiredView(source, R.id.why_body, "field 'whyBody'");
        target.howHeader = (TextView) finder.findRequiredView(source, R.id.how_header, "field 'howHeader'");
        target.howStepOneHeader = (TextView) finder.findRequiredView(source, R.id.how_step_one_header, "field 'howStepOneHeader'");
        target.howStepTwoHeader = (TextView) finder.findRequiredView(source, R.id.how_step_two_header, "field 'howStepTwoHeader'");
        target.howStepThreeHeader = (TextView) finder.findRequiredView(source, R.id.how_step_three_header, "field 'howStepThreeHeader'");
        target.howStepOneBody = (TextView) finder.findRequiredView(source, R.id.how_step_one_body, "field 'howStepOneBody'");
        target.howStepTwoBody = (TextView) finder.findRequiredView(source, R.id.how_step_two_body, "field 'howStepTwoBody'");
        target.howStepThreeBody = (TextView) finder.findRequiredView(source, R.id.how_step_three_body, "field 'howStepThreeBody'");
        target.alternativeHeader = (TextView) finder.findRequiredView(source, R.id.alternative_header, "field 'alternativeHeader'");
        target.alternativeBody = (TextView) finder.findRequiredView(source, R.id.alternative_body, "field 'alternativeBody'");
        // Id names here do not follow the field names. brands_header feeds trendingBrandsHeader,
        // and what_header, what_body and what_not_body below feed the guidelines header and the
        // acceptance and rejection layouts.
        target.trendingBrandsHeader = (TextView) finder.findRequiredView(source, R.id.brands_header, "field 'trendingBrandsHeader'");
        target.trendingBrandsGrid = (GridView) finder.findRequiredView(source, R.id.brands_grid, "field 'trendingBrandsGrid'");
        target.guidelinesHeader = (TextView) finder.findRequiredView(source, R.id.what_header, "field 'guidelinesHeader'");
        target.acceptanceGuideLayout = (LinearLayout) finder.findRequiredView(source, R.id.what_body, "field 'acceptanceGuideLayout'");
        target.rejectionGuideLayout = (LinearLayout) finder.findRequiredView(source, R.id.what_not_body, "field 'rejectionGuideLayout'");
        target.testimonialsHeader = (TextView) finder.findRequiredView(source, R.id.testimonials_header, "field 'testimonialsHeader'");
        target.testimonialsPager = (ViewPager) finder.findRequiredView(source, R.id.testimonials_pager, "field 'testimonialsPager'");
        target.testimonialsIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.testimonials_indicator, "field 'testimonialsIndicator'");
        // A single lookup serves both the field and the click listener, which is why the
        // description names both.
        View view = finder.findRequiredView(source, R.id.fullservice_button, "field 'fullServiceButton' and method 'onFullServiceClick'");
        target.fullServiceButton = (Button) view;
        // The debouncing listener ignores further clicks until a reset it posts to the main thread
        // has run, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onFullServiceClick(clickedView);
            }
        });
        // This button and the brands button get listeners only, with no field, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.listityourself_button, "method 'onListItYourselfClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onListItYourselfClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.view_a_brands_button, "method 'onViewBrandsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewBrandsClick(clickedView);
            }
        });
    }

    /**
     * Sets each of the 22 fields assigned by inject back to null. The views keep their listeners,
     * which still hold the target.
     */
    public static void reset(SellLandingFragment target) {
        target.scrollView = null;
        target.mainLayout = null;
        target.whyHeader = null;
        target.whyBody = null;
        target.howHeader = null;
        target.howStepOneHeader = null;
        target.howStepTwoHeader = null;
        target.howStepThreeHeader = null;
        target.howStepOneBody = null;
        target.howStepTwoBody = null;
        target.howStepThreeBody = null;
        target.alternativeHeader = null;
        target.alternativeBody = null;
        target.trendingBrandsHeader = null;
        target.trendingBrandsGrid = null;
        target.guidelinesHeader = null;
        target.acceptanceGuideLayout = null;
        target.rejectionGuideLayout = null;
        target.testimonialsHeader = null;
        target.testimonialsPager = null;
        target.testimonialsIndicator = null;
        target.fullServiceButton = null;
    }
}
