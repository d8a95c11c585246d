/*
 * Lists item conditions for picking, each row showing a title and a short description chosen by a
 * switch on the condition. setActivity must be called before the first getView, because rows are
 * inflated through that activity's layout inflater. Rows are never recycled: each call inflates a
 * new view.
 */
package com.lorsara.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;

public class ConditionPickerAdapter extends BaseAdapter {

  private Activity activity;

  public ConditionPickerAdapter() {
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // Shows the constants from ordinal 1 up to the one just before NEW_WITH_TAGS. For example, if
    // NEW_WITH_TAGS had ordinal 4, the count would be 3 and positions 0 to 2 would map to ordinals
    // 1 to 3.
    return Item.Condition.NEW_WITH_TAGS.ordinal()-1;
  }

  @Override
  public Object getItem(int i) {
    Item.Condition[] conditions = Item.Condition.values();
    // Position i maps to ordinal i+1, so the first constant is never listed.
    return conditions[i+1];
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    View conditionView = activity.getLayoutInflater().inflate(R.layout.list_item_condition,null);
    TextView conditionTitle = (TextView) conditionView.findViewById(R.id.condition_title);
    TextView conditionDescription =(TextView) conditionView.findViewById(R.id.condition_description);

    Item.Condition condition = (Item.Condition) getItem(i);
    String title = "";
    String description = "";

    switch (condition) {
      case NEW:
        title = "New";
        description = "Never Worn";
        break;
      case NEW_WITH_TAGS:
        title = "New";
        description = "With Tags";
        break;
      case LIKE_NEW:
        title = "Like New";
        description = "No Visible Wear";
        break;
      case EXCELLENT:
        title = "Excellent";
        description = "Little Wear";
        break;
      case GOOD:
        title = "Good";
        description = "Some Wear";
        break;
      // Any other condition leaves both texts empty.
      default:
        break;
    }
    conditionTitle.setText(title);
    conditionDescription.setText(description);
    return conditionView;
  }
}
