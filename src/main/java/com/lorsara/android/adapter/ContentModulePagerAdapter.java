/*
 * Pages through content modules, creating a ContentModuleFragment for the id at each page index
 * whenever the pager asks for one. The state pager base class keeps saved state for pages it drops
 * rather than the fragments themselves.
 */
package com.lorsara.android.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.lorsara.android.ui.fragment.ContentModuleFragment;

import java.util.List;

public class ContentModulePagerAdapter extends FragmentStatePagerAdapter {

  private List<Integer> contentModuleIds;

  public ContentModulePagerAdapter(FragmentManager fragmentManager, List<Integer> contentModuleIds) {
    super(fragmentManager);
    this.contentModuleIds = contentModuleIds;
  }

  @Override public int getCount() {
    return contentModuleIds.size();
  }

  @Override public Fragment getItem(int i) {
    Integer contentModuleId = contentModuleIds.get(i);
    return ContentModuleFragment.newInstance(contentModuleId);
  }
}
