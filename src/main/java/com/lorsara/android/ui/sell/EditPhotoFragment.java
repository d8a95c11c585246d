package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.lorsara.android.Application;
import com.lorsara.android.R;

/**
 * Shows one photo of the listing form over it, with a cover-photo checkbox and a delete button.
 * The choice goes back to the target fragment's onActivityResult as "shouldDelete" or
 * "coverPhoto", like EditPhotoActivity's result, and the fragment then removes itself.
 */
public class EditPhotoFragment extends Fragment {

    // Width in pixels the photo is shown at when the form has several photos.
    static final int IMAGE_SELECTED_WIDTH = 600;

    private NetworkImageView imageView;
    private CheckBox coverPhotoCheckBox;
    private Button deleteButton;

    public static EditPhotoFragment newInstance(Uri uri, String url, Integer width) {
        EditPhotoFragment fragment = new EditPhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("imageUri", uri);
        args.putString("imageUrl", url);
        if (width != null) {
            args.putInt("width", width);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_photo, container, false);
        // It lies over the form, so touches must not reach the views below.
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageView = (NetworkImageView)getView().findViewById(R.id.image_item);
        coverPhotoCheckBox = (CheckBox)getView().findViewById(R.id.checkbox_cover_photo);
        deleteButton = (Button)getView().findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("shouldDelete", true);
                sendResult(intent);
            }
        });

        Bundle args = getArguments();
        Uri imageUri = args.getParcelable("imageUri");
        if (imageUri == null) {
            imageView.setImageUrl(args.getString("imageUrl"), Application.getInstance().getImageManager().getImageLoader());
        } else {
            imageView.setImageUrl(Application.getInstance().getConfiguration().getDefaultImageUrl(), Application.getInstance().getImageManager().getImageLoader());
            imageView.setImageURI(imageUri);
        }
        if (args.containsKey("width")) {
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            imageView.getLayoutParams().width = args.getInt("width");
        }
    }

    /**
     * Returns the cover-photo choice; the activity calls it on back.
     */
    public void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("coverPhoto", coverPhotoCheckBox.isChecked());
        sendResult(intent);
    }

    private void sendResult(Intent intent) {
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
