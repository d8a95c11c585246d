/*
 * Shows an item's images as swipeable pages with a dot indicator and a status flag overlay, all
 * inflated from one layout in the constructor. setProperties collects one URL per image, builds a
 * fresh ExNetworkImageView for each and hands them to a new NetworkImageViewAdapter, while the
 * page-change listener keeps the highlighted dot in step with the pager. Touches on the pager pass
 * through a GestureDetector that only watches them, so a confirmed single tap reaches the
 * registered TapActionListener without blocking swipes.
 */
package com.lorsara.android.ui.sip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.ui.common.CirclePageIndicatorView;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

import java.util.ArrayList;
import java.util.List;

public class PagedImageView extends RelativeLayout {

    private StatusFlagView statusFlagView;
    private ViewPager viewPager;
    CirclePageIndicatorView pageIndicator;
    private TapActionListener tapActionListener;
    private NetworkImageViewAdapter adapter;
    GestureDetector gestureDetector;

    /**
     * Mirrors each newly selected page into the indicator; without it the highlighted dot would
     * stay on the page set by setProperties.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            pageIndicator.setCurrentPage(position);
        }
    };

    public interface TapActionListener {
        public void onTap(View v);
    }

    public PagedImageView(Context context) {
        this(context, null);
    }

    public PagedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_paged_image, this, true);

        statusFlagView = (StatusFlagView) view.findViewById(R.id.statusFlagView);
        statusFlagView.hideFold();
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(pageChangeListener);

        pageIndicator = (CirclePageIndicatorView) view.findViewById(R.id.pageIndicator);
        pageIndicator.setDotRadius(10);
        pageIndicator.setPaintFillColor(this.getResources().getColor(R.color.common_bg_blue));
        pageIndicator.setPaintStrokeColor(0);
        pageIndicator.setPaintPageFillColor(this.getResources().getColor(R.color.common_rule_color));

        setupTouchListeners(viewPager);
    }

    public void setForFullScreenView(boolean fullScreen) {
        // Alpha 0 hides the flag in full screen while it keeps its place in the layout.
        this.statusFlagView.setAlpha(fullScreen ? 0 : 1);
        this.setBackgroundColor(fullScreen ? Color.BLACK : Color.WHITE);
    }

    /**
     * Each call replaces the pager's views and adapter, and resets the indicator to the first
     * page.
     */
    public void setProperties(Item item) {
        List<String> urls = new ArrayList<String>();
        for (Image image : item.getImages()) {
            String url = image.getUrl(500);
            // Images that give no URL at size 500 are skipped, so the dot count matches the number
            // of pages rather than the number of images.
            if (url != null) {
                urls.add(url);
            }
        }

        setImageWithUrls(urls);

        pageIndicator.setNumberOfDots(urls.size());
        pageIndicator.setCurrentPage(0);
        // With zero or one page the dots are hidden; INVISIBLE rather than GONE keeps the
        // surrounding layout from shifting.
        pageIndicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        statusFlagView.setStatusWithItem(item);
    }

    public void setTapActionListener(TapActionListener tapActionListener) {
        this.tapActionListener = tapActionListener;
    }

    private void setImageWithUrls(List<String> urls) {
        List<ExNetworkImageView> images = new ArrayList<ExNetworkImageView>();

        for (String url : urls) {
            ExNetworkImageView iv = new ExNetworkImageView(getContext());
            iv.setImageUrl(url, Application.getInstance().getImageManager().getImageLoader());
            images.add(iv);
        }

        // Each call builds a new adapter over a new list of views, so pages from an earlier item
        // are not reused.
        adapter = new NetworkImageViewAdapter(images);
        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    private class ExNetworkImageView extends NetworkImageView {

        public ExNetworkImageView(Context context) {
            super(context);
        }

        // Scales the bitmap to fit the view while keeping its aspect ratio.
        @Override
        public void setImageBitmap(Bitmap bitmap) {

            Bitmap scaledBitmap = null;
            // A null bitmap or one with a zero side goes straight to the parent, which also keeps
            // the ratio below from dividing by zero.
            if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {

                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();
                int newWidth = 0;
                int newHeight = 0;

                // Portrait views fix their width and derive the height; other views fix their
                // height and derive the width. Example: a 1000x500 bitmap in a 400x600 view gives
                // ratio 0.5, so 400x200; the same bitmap in a 600x400 view gives ratio 2.0, so
                // 800x400.
                if (this.getWidth() < this.getHeight()) {
                    float ratio = (float) originalHeight / (float) originalWidth;
                    newHeight = (int) (ratio * (float) this.getWidth());
                    newWidth = this.getWidth();
                } else {
                    float ratio = (float) originalWidth / (float) originalHeight;
                    newWidth = (int) (ratio * (float) this.getHeight());
                    newHeight = this.getHeight();
                }

                scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                super.setImageBitmap(scaledBitmap);
            } else {
                super.setImageBitmap(bitmap);
            }

        }

    }

    public class NetworkImageViewAdapter extends PagerAdapter {

        private List<ExNetworkImageView> images;

        public NetworkImageViewAdapter(List<ExNetworkImageView> images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page objects are the views themselves, so removal acts on the same instance that
            // instantiateItem added.
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(images.get(position), 0);
            return images.get(position);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity check, because instantiateItem returns the view it added as the page's key
            // object.
            return view == o;
        }
    }

    private void setupTouchListeners(final View view) {
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        // Returns false so the pager still receives every event and can swipe; the detector only
        // observes the stream.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            notifyTap();
            return true;
        }
    }

    final void notifyTap() {
        if (tapActionListener != null) {
            // The listener receives this whole view, not the page image that was touched.
            tapActionListener.onTap(this);
        }
    }
}
