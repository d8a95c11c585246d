/*
 * Shows one photo with a cover-photo checkbox and a delete button, and reports the user's choice
 * to the calling activity. onActivityCreated takes the photo from the intent's data URI or, when
 * that is absent, from the "imageUrl" extra. It sets the checkbox from the "coverPhoto" extra.
 * Back, through EditPhotoActivity, calls saveResult to return the checkbox state, while the delete
 * listener returns "shouldDelete" instead.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.android.volley.toolbox.NetworkImageView;
import com.lorsara.android.Application;
import com.lorsara.android.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class EditPhotoActivity$PlaceholderFragment extends Fragment {

    private NetworkImageView imageView;
    /**
     * Non-null only when the caller passed the photo as the intent's data.
     */
    private Uri imageUri;
    private CheckBox coverPhotoCheckBox;
    private Button deleteButton;

    private View.OnClickListener deleteClickListener = new EditPhotoActivity$PlaceholderFragment$1(this);

    public EditPhotoActivity$PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_photo, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views come from getView, so this lookup needs onCreateView to have returned the layout.
        imageView = (NetworkImageView)getView().findViewById(R.id.image_item);
        coverPhotoCheckBox = (CheckBox)getView().findViewById(R.id.checkbox_cover_photo);
        deleteButton = (Button)getView().findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(deleteClickListener);

        Intent intent = getActivity().getIntent();
        imageUri = intent.getData();
        String imageUrl;

        if (imageUri == null) {
            // A missing extra gives a null URL, which is passed to the network view unchanged.
            imageUrl = intent.getStringExtra("imageUrl");
            imageView.setImageUrl(imageUrl, Application.getInstance().getImageManager().getImageLoader());
        }
        else {
            // The configuration's default image URL is set on the network view first, and
            // setImageURI then loads the local photo into the same view.
            imageView.setImageUrl(Application.getInstance().getConfiguration().getDefaultImageUrl(), Application.getInstance().getImageManager().getImageLoader());
            imageView.setImageURI(imageUri);
        }

        // Defaults to false when the caller omits the extra.
        boolean coverPhoto = intent.getBooleanExtra("coverPhoto", false);
        coverPhotoCheckBox.setChecked(coverPhoto);
    }

    /**
     * The result carries only "coverPhoto", and reaching here through back always reports
     * RESULT_OK.
     */
    protected void saveResult()
    {
        Intent intent = new Intent();
        intent.putExtra("coverPhoto", coverPhotoCheckBox.isChecked());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
