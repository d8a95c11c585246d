package com.lorsara.android.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator;

/**
 * Confirms a created or updated listing, passed as the "item" extra. Its button opens the shop;
 * back just closes it.
 */
public class ListingSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_success);
        setTitle(R.string.listing_success_title);

        Item item = getIntent().getParcelableExtra("item");
        TextView message = (TextView) findViewById(R.id.listing_success_message);
        message.setText(getString(R.string.listing_success_message, item.getName()));

        findViewById(R.id.listing_success_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PaneActivity opens on the shop and becomes the only activity of the task.
                Intent intent = new Intent(ListingSuccessActivity.this, PaneActivity.class);
                intent.putExtra("section", PaneNavigator.Section.SHOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
