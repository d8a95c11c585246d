/*
 * Base for the filter panels. It holds the items to show, the current selections, the item
 * properties and the listener, and it sends the activity's clear and apply button clicks to that
 * listener. FilterActivity sets items, properties and selections, then calls prepare and
 * setListener. The lists are raw because panels hold Integer or String ids.
 */
package com.lorsara.android.ui.shop.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.List;

public class FilterBaseFragment extends BaseFragment {

  protected List items;
  protected List selections;
  protected FilterViewListener listener;
  protected Button applyButton;
  protected Button clearButton;

  private ItemProperties itemProperties;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The buttons are looked up in the activity's layout, not the panel's view, so each panel
    // attaches its handlers to the same shared buttons; the panel that ran this most recently gets
    // the clicks.
    clearButton = ((Button) getActivity().findViewById(R.id.clear_button));
    applyButton = ((Button) getActivity().findViewById(R.id.apply_button));

    if (clearButton != null)
      clearButton.setOnClickListener(clearListener);
    if (applyButton != null)
      applyButton.setOnClickListener(applyListener);
  }

  public void setItems(List items) {
    this.items = items;
  }

  public void setListener(FilterViewListener listener) {
    this.listener = listener;
  }

  public List getSelections() {
    return selections;
  }

  public void setSelections(List selections) {
    this.selections = selections;
  }

  /**
   * The activity reads null back as no selection for that filter.
   */
  public void clearSelections() {
    selections = null;
  }

  /**
   * Place where subclasses can adapt items, selections, etc after they get set.
   */
  public void prepare() {
  }

  public void setItemProperties(ItemProperties itemProperties) {
    this.itemProperties = itemProperties;
  }

  public ItemProperties getItemProperties() {
    return itemProperties;
  }

  private View.OnClickListener clearListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Clicks that arrive before setListener has been called are ignored.
      if (listener != null)
        listener.onClearClicked(FilterBaseFragment.this);
    }
  };

  private View.OnClickListener applyListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (listener != null)
        listener.onApplyClicked(FilterBaseFragment.this);
    }
  };
}
