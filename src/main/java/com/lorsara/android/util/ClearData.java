/*
 * Removes files from device storage. Single URIs or lists of them are resolved to filesystem paths
 * through the Application and deleted on a background AsyncTask. Stored images are removed through
 * the MediaStore provider by matching their description column against the configured image
 * description. Results show only as debug log lines.
 */
package com.lorsara.android.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.lorsara.android.Application;
import com.lorsara.android.Configuration;

import java.io.File;
import java.util.List;

public class ClearData {

    public static void deleteFiles(List<Uri> uriList) {
        // Elements are tested with instanceof, so null entries are skipped rather than passed on.
        for(Object uri: uriList) {
            if(uri instanceof Uri) {
                deleteFile((Uri)uri);
            }
        }
    }

    public static void deleteFile(Uri uri) {
        if(uri == null)
            return ;

        String fullPath = Application.getInstance().getPathFromUri(uri);

        // URIs the Application cannot map to a path are dropped without logging.
        if(fullPath == null)
            return ;

        // Deletion runs off the calling thread, so this method returns before the file is gone.
        new AsyncTask<String, Void, Void>() {

            @Override
            protected Void doInBackground(String... params) {
                String targetFilePath = params[0];
                File file = new File(targetFilePath);
                if(file != null && file.delete()) {
                    Log.d("delete file", "success");
                } else {
                    Log.d("delete file", "failure");
                }
                return null;
            }
        }.execute(fullPath);

    }

    public static void deleteStoredImages() {
        ContentResolver cr = Application.getInstance().getContentResolver();
        Configuration configuration = Application.getInstance().getConfiguration();

        try {
            // Returns the number of provider rows removed; if the provider refuses with one of the
            // caught exceptions, the call ends with nothing logged.
            int affectedRowsNumber = cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    String.format("description='%s' ", configuration.getImageDescription()), null);

            Log.d("clear files", "delete files number: " + affectedRowsNumber);
        } catch (UnsupportedOperationException | SecurityException e) {

        }
    }
}
