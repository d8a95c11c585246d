/*
 * Base for the app's activities: it plays slide transitions, starts and stops analytics, cancels
 * Rx subscriptions on stop and can host a left navigation drawer whose rows switch the content
 * fragment. setupDrawer must be called after a layout holding drawerLayout and left_drawer is set;
 * until then the drawer fields stay null and the drawer-related callbacks skip their drawer work.
 * Drawer open and close events are forwarded to the current top fragment, and showSection maps a
 * section to a new fragment that replaces the content container.
 */
package com.lorsara.android.ui.common;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.R;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.checkout.CheckoutFragment;
import com.lorsara.android.ui.fragment.ClosetFragment;
import com.lorsara.android.ui.fragment.HomeFragment;
import com.lorsara.android.ui.fragment.SellLandingFragment;
import com.lorsara.android.ui.profile.AccountFragment;
import com.lorsara.android.ui.shop.ShopFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;

public abstract class BaseActivity extends ActionBarActivity {

  /**
   * Receives drawer notifications and is compared in showSection to avoid rebuilding the section
   * already shown; fragments set it through setTopFragment.
   */
  protected TopFragment topFragment;
  protected DrawerLayout drawerLayout;
  protected ActionBarDrawerToggle drawerToggle;
  protected ListView drawerList;
  /**
   * 0 before onCreate, 1 after a fresh create, 2 after the first start or a restore; onStart uses
   * it to play the back transition only on starts after the first.
   */
  protected int launchStage = 0;

  private List<Subscription> subscriptions;
  private boolean stopped = false;

  // last reported drawer state; slide offsets between 0.45 and 0.55 leave it unchanged
  boolean drawerOpened = false;
  BaseActivity$DrawerAdapter drawerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    try {
    super.onCreate(savedInstanceState);
    } catch (RuntimeException e) {
      Log.d("BaseActivity", e.toString());
    }
    // The platform action bar shows the options menu, which AppCompat's window callback drops.
    getWindow().setCallback(this);

    // Subclasses opt into dependency injection by overriding shouldInjectMembers.
    if (shouldInjectMembers()) {
      ((Application) getApplication()).inject(this);
    }

    launchStage = 1;

    // A fresh launch plays the forward slide, while a recreated activity goes straight to stage 2.
    if (savedInstanceState == null) {
      overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
    } else {
      launchStage = 2;
    }
  }

  protected boolean shouldInjectMembers() {
    return false;
  }

  /**
   * Subscriptions added here are cancelled and dropped in onStop, so work that must continue after
   * a restart has to be subscribed and added again.
   */
  public void addSubscription(Observable<?> observable, Subscription subscription) {
    AndroidObservable.bindActivity(this, observable);

    if (subscriptions == null) {
      subscriptions = new ArrayList<Subscription>();
    }

    subscriptions.add(subscription);
  }

  @Override
  protected void onResume() {
    super.onResume();
    ((Application) getApplicationContext()).setCurrentActivity(this);
    ((Application) getApplication()).getActivityTracker().onActivityResumed();
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Example: a fresh create sets stage 1 and the first onStart raises it to 2 without the back
    // slide; a later onStart on return from another activity sees 2 and plays the reverse slide.
    if (launchStage > 1) {
      overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
    } else if (launchStage == 1) {
      launchStage++;
    }
    EasyTracker.getInstance(this).activityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();

    stopped = true;
    EasyTracker.getInstance(this).activityStop(this);

    // Clearing after unsubscribing leaves the list empty and ready to be refilled after a restart.
    if (subscriptions != null) {
      for (Subscription s : subscriptions) {
        s.unsubscribe();
      }
      subscriptions.clear();
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    stopped = false;
  }

  @Override
  public void finish() {
    super.finish();
    // Set right after finish so closing plays the reverse slide.
    overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (drawerToggle != null) {
      // Runs once onCreate has restored state so the drawer indicator matches whether the drawer
      // is open.
      drawerToggle.syncState();
    }
  }

  @Override
  public void onBackPressed() {
    // Posted before anything else, so fragments can clear their search even when the press then
    // pops the back stack or opens the drawer.
    Application.getBus().post(new Event.BackButtonPressed());

    // Order: pop a stacked fragment first, else open a closed drawer, else fall to the default
    // back handling; with the drawer already open and no back stack, the default handling runs.
    if (getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    } else if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.LEFT)) {
      drawerLayout.openDrawer(Gravity.LEFT);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (drawerToggle != null) {
      drawerToggle.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean selected = true;
    // The drawer toggle gets the first claim, so the home icon toggles the drawer whenever a
    // drawer exists.
    if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
      // handled by the drawer toggle
    } else {
      switch (item.getItemId()) {
        case android.R.id.home:
          onBackPressed();
          return true;
        case R.id.menu_cart:
        case R.id.menu_tab_cart:
        case R.id.cartActionBarItem:
        case R.id.action_bag:
          // Inside CartActivity itself, control falls through to the default case so no second
          // cart screen is started.
          if (!(this instanceof CartActivity)) {
            startActivity(new Intent(this, CartActivity.class));
            return true;
          }
        default:
          selected = super.onOptionsItemSelected(item);
      }
    }
    return selected;
  }

  protected void notifyDrawerClosed(View view) {
    if (topFragment != null) {
      topFragment.onDrawerClosed(view);
    }
  }

  protected void notifyDrawerOpened(View view) {
    if (topFragment != null) {
      topFragment.onDrawerOpened(view);
    }
  }

  public void setupDrawer() {
    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    drawerList = (ListView) findViewById(R.id.left_drawer);

    // The drawer takes three quarters of the screen width; e.g. 1080 px gives 810 px.
    int drawerWidth = (int) Math.round(getResources().getDisplayMetrics().widthPixels * 0.75);
    ViewGroup.LayoutParams params = drawerList.getLayoutParams();
    ((DrawerLayout.LayoutParams) params).width = drawerWidth;
    drawerList.setLayoutParams(params);

    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    String[] titles = getResources().getStringArray(R.array.drawer_titles);
    drawerAdapter = new BaseActivity$DrawerAdapter(this, titles, inflater);
    drawerList.setAdapter(drawerAdapter);
    drawerList.setOnItemClickListener(new BaseActivity$DrawerItemClickListener(this));

    // The toggle reports slide progress back to this activity, which forwards it to the top
    // fragment.
    drawerToggle = new BaseActivity$1(this, this, drawerLayout,
        R.drawable.ic_drawer, R.string.open_drawer, R.string.close_drawer);

    drawerLayout.setDrawerListener(drawerToggle);
    drawerLayout.setFocusableInTouchMode(false);

    ActionBar ab = getActionBar();
    if (ab != null) {
      ab.setHomeButtonEnabled(true);
    }
  }

  public void showSection(PaneNavigator.Section section) {
    // Nothing is rebuilt when the top fragment already shows the requested section.
    if (topFragment == null || topFragment.getSection() != section) {
      BaseFragment f = null;
      switch(section) {
        case HOME:
          f = new HomeFragment();
          break;
        case PROFILE:
          f = new ClosetFragment();
          break;
        case SHOP:
          f = new ShopFragment();
          break;
        case SELL:
          f = new SellLandingFragment();
          break;
        case CART:
          f = new CheckoutFragment();
          break;
        case ACCOUNT:
          f = new AccountFragment();
      }

      showFragment(f);
    }
  }

  public void showFragment(BaseFragment f) {
    // Skipped while finishing; commitAllowingStateLoss lets the replace run even after state has
    // been saved, at the cost of it not being restored.
    if (f != null && !isFinishing()) {
      FragmentManager fragmentManager = getFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.content_container, f);
      fragmentTransaction.commitAllowingStateLoss();

      // The action bar is configured at once, before the committed transaction has actually run.
      f.configureActionBar(getActionBar());
    }
  }

  public void setTopFragment(TopFragment topFragment) {
    this.topFragment = topFragment;
  }

  public void showHomeAsUp() {
    ActionBar ab = getActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Maps drawer positions to sections; the divider at 2 and any other unlisted position yield
   * null.
   */
  PaneNavigator.Section sectionAt(int position) {
    PaneNavigator.Section section = null;
    switch (position) {
      case 0:
        section = PaneNavigator.Section.SHOP;
        break;
      case 1:
        section = PaneNavigator.Section.SELL;
        break;
      case 3:
        section = PaneNavigator.Section.PROFILE;
        break;
      case 4:
        section = PaneNavigator.Section.ACCOUNT;
        break;
    }
    return section;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware menu key toggles the drawer, and the event still goes on to the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_MENU && drawerLayout != null) {
      if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
        drawerLayout.closeDrawer(Gravity.LEFT);
      } else {
        drawerLayout.openDrawer(Gravity.LEFT);
      }
    }

    return super.onKeyDown(keyCode, event);
  }

}
