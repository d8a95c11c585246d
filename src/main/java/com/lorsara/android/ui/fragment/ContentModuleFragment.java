/*
 * Fragment that shows one content module as a clickable image. newInstance puts the module id in
 * the arguments, onCreate injects dependencies and resolves the id through ResourceMap, and
 * onSaveInstanceState writes the id back for recreation. onCreateView loads the module's image URL
 * into the bound view, and a click opens the module's deeplink. Each step treats a module that is
 * missing from the map as a no-op.
 */
package com.lorsara.android.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.ContentModule;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.Util;

import javax.inject.Inject;

public class ContentModuleFragment extends Fragment {
    @Inject
    ResourceMap resourceMap;
    @Inject
    NavigationHelper navigationHelper;

    NetworkImageView imageView;

    /**
     * Stays null when the resource map has no module for the id, which is why every use is
     * guarded.
     */
    private ContentModule contentModule;

    /**
     * contentModuleId must not be null, because putInt auto-unboxes it and a null throws
     * NullPointerException.
     */
    public static ContentModuleFragment newInstance(Integer contentModuleId) {
        ContentModuleFragment contentModuleFragment = new ContentModuleFragment();

        Bundle args = new Bundle();
        args.putInt("content_module_id", contentModuleId);
        contentModuleFragment.setArguments(args);

        return contentModuleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the lookup below, because resourceMap is null until injection.
        Application.getInstance().inject(this);

        // On recreation the saved bundle takes priority over the arguments; both use the same key.
        Bundle data = savedInstanceState == null ? getArguments() : savedInstanceState;
        // getInt returns 0 when the key is absent, for example after a save that skipped a missing
        // module.
        int contentModuleId = data.getInt("content_module_id");

        contentModule = resourceMap.getContentModule(contentModuleId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The content module may be missing from the resource map
        if (contentModule != null) {
            // Does not call super.onSaveInstanceState; only the id is saved, and onCreate looks
            // the module up again.
            outState.putInt("content_module_id", contentModule.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_content_module, container, false);
        ButterKnife.inject(this, view);

        if (contentModule != null) {
            // The image size comes from Util, so the URL varies with the device's chosen size.
            String imageUrl = contentModule.getImageUrl(Util.getImageSize());
            imageView.setImageUrl(imageUrl);
        }

        return view;
    }

    public void onImageViewClick(View view) {
        if (contentModule != null) {
            // The host activity must be a BaseActivity, or the cast throws ClassCastException.
            navigationHelper.openUri((BaseActivity) getActivity(), contentModule.getDeeplink());
        }
    }
}
