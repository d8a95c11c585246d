/*
 * Ends the condition picker as soon as a row is tapped, returning that row's Item.Condition to the
 * caller in the "selectedCondition" extra with RESULT_OK.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lorsara.android.api.resource.Item;

class ConditionPickerActivity$PlaceholderFragment$1 implements AdapterView.OnItemClickListener {
    final ConditionPickerActivity$PlaceholderFragment fragment;

    ConditionPickerActivity$PlaceholderFragment$1(ConditionPickerActivity$PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on every adapter item being an Item.Condition.
        Item.Condition condition = (Item.Condition) parent.getAdapter().getItem(position);
        Log.d("click item", "click " + condition);
        Intent data = new Intent();
        data.putExtra("selectedCondition", condition);

        // The result is set before finish, so the caller receives it together with the finished
        // activity.
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }
}
