/*
 * Edits a listing's title, material, description and colors and returns them to the calling
 * activity. onActivityCreated binds the views and starts the item-properties fetch. The fetch's
 * success callback fills the fields from the intent extras and enables the color picker; its error
 * callback finishes the screen. Picked colors come back through onActivityResult and are drawn by
 * setColors. saveResult runs on the done action or on back, copies the fields into extras and
 * finishes.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Color;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SellFormDescriptionActivity$PlaceholderFragment extends BaseFragment
{
  @Inject
  ItemPropertiesService itemPropertiesService;
  EditText titleEditText;
  EditText materialEditText;
  private LinearLayout colorContainer;
  EditText descriptionEditText;
  String title;
  String material;
  String description;
  /**
   * Keeps the current selection so the picker can reopen with it and saveResult can return it;
   * null until set from extras or the picker.
   */
  List<Integer> colorIds;
  /**
   * Set by the fetch's success callback; setColors resolves IDs against it, so it must be set
   * before any colors are shown.
   */
  ItemProperties itemProperties;

  /**
   * One instance serves the color row and each swatch, so tapping any of them reopens the picker.
   */
  View.OnClickListener colorPickerClickListener = new SellFormDescriptionActivity$PlaceholderFragment$3(this);

  @Override
  public boolean shouldInject()
  {
    return true;
  }

  /**
   * Reads the three edit texts, so it must run after onActivityCreated has bound them.
   */
  protected void saveResult()
  {
    this.title = this.titleEditText.getText().toString();
    this.material = this.materialEditText.getText().toString();
    this.description = this.descriptionEditText.getText().toString();

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("title", this.title);
    bundle.putString("material", this.material);
    bundle.putString("description", this.description);
    // Puts null when no colors were chosen; the cast holds because both sources of colorIds, the
    // extras and the picker result, return an ArrayList.
    bundle.putIntegerArrayList("colorIDs", (ArrayList)this.colorIds);

    intent.putExtras(bundle);
    // The caller always receives the extras as a success.
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  public void setColors(List<Integer> colorIds)
  {
    this.colorIds = colorIds;
    // Old swatches are removed so each new selection replaces the row instead of adding to it.
    this.colorContainer.removeAllViews();
    for (Iterator localIterator = this.colorIds.iterator(); localIterator.hasNext(); ) {
      Integer id=(Integer)localIterator.next();
      Color color = this.itemProperties.getColor(id);
      // An ID with no match in the fetched properties gets no swatch but stays in colorIds, so it
      // is still returned by saveResult.
      if (color != null) {
        ColorItemView colorItemView = new ColorItemView(getActivity(), color);
        colorItemView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
        colorItemView.setPadding(10, 10, 10, 10);
        colorItemView.setOnClickListener(this.colorPickerClickListener);
        this.colorContainer.addView(colorItemView);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the color picker's request code 1 is handled.
    if ( requestCode !=  1) return;
    // A result without colorIDs leaves the current selection unchanged.
    if (data.getIntegerArrayListExtra("colorIDs") != null)
      setColors(data.getIntegerArrayListExtra("colorIDs"));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.done, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The done action saves and finishes, the same path as back.
    if (item.getItemId() == R.id.action_done) {
      saveResult();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sell_form_description, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    this.titleEditText = ((EditText)getView().findViewById(R.id.titleEditText));
    this.materialEditText = ((EditText)getView().findViewById(R.id.materialEditText));
    this.colorContainer = ((LinearLayout)getView().findViewById(R.id.colorContainer));
    this.descriptionEditText = ((EditText)getView().findViewById(R.id.descriptionEditText));

    this.descriptionEditText.setBackgroundResource(R.drawable.underline);

    // The fetch starts only after the views are bound, because its callbacks write into them.
    loadItemProperties();
  }

  private void loadItemProperties()
  {
    // Both fetch callbacks hide the indicator again.
    Application.getLoadingIndicator().show(getActivity());
    Observable<ItemProperties> observable = this.itemPropertiesService.fetch();

    addSubscription(observable, observable.subscribe(new SellFormDescriptionActivity$PlaceholderFragment$1(this),
            new SellFormDescriptionActivity$PlaceholderFragment$2(this)));
  }
}
