package com.lorsara.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorsara.android.Application;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.onboard.IntroActivity;
import com.lorsara.android.util.DeepLinkHelper;
import com.lorsara.android.util.DeepLinkHelper$NavigationHandler;

import javax.inject.Inject;

/**
 * Launcher and target of pushes and deep links. A first run shows the intro; afterwards the link in
 * the intent data is routed, or the pane opens on its home section. It finishes once it has routed.
 */
public class MainActivity extends BaseActivity implements DeepLinkHelper$NavigationHandler {

    private static final int INTRO_REQUEST_CODE = 1;

    @Inject
    DeepLinkHelper deepLinkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the intro is already up; its result arrives in onActivityResult.
        if (savedInstanceState == null) {
            if (Application.getInstance().getOnboardingState().isComplete()) {
                route();
            } else {
                startActivityForResult(new Intent(this, IntroActivity.class), INTRO_REQUEST_CODE);
            }
        }
    }

    @Override
    protected boolean shouldInjectMembers() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intro sets no result; leaving it without signing in leaves the app.
        if (requestCode == INTRO_REQUEST_CODE) {
            if (Application.getInstance().getOnboardingState().isComplete()) {
                route();
            } else {
                finish();
            }
        }
    }

    /**
     * Push notifications start this activity with data and no action; links from outside come as
     * ACTION_VIEW, and only those count as not from the app.
     */
    private void route() {
        Uri uri = getIntent().getData();
        boolean fromApp = !Intent.ACTION_VIEW.equals(getIntent().getAction());

        if (uri != null && DeepLinkHelper.isHandledLink(uri, fromApp)) {
            deepLinkHelper.route(uri, this, this);
        } else {
            handleSection(PaneNavigator.Section.HOME);
        }
        finish();
    }

    @Override
    public void handleSection(PaneNavigator.Section section) {
        Intent intent = new Intent(this, PaneActivity.class);
        intent.putExtra("section", section);
        startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        startActivity(intent);
    }
}
