/*
 * Robolectric shadow for SearchManager whose one method works out which activity searches for a
 * component and builds that activity's SearchableInfo. It reads meta-data through the
 * application's PackageManager, then calls SearchableInfo's static getActivityMetaData by
 * reflection with the parsed android.app.searchable XML.
 */
package com.lorsara.android.shop;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Plays the system's search service, which Robolectric leaves out: an activity searches through the
 * activity its own or the application's android.app.default_searchable names, as its
 * android.app.searchable meta-data describes.
 */
@Implements(SearchManager.class)
public class SystemSearchShadow {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // Without GET_META_DATA the metaData bundle is left null, so no default_searchable would
        // be found; an unknown component throws NameNotFoundException, which passes out of this
        // method.
        ActivityInfo activity = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA);
        String searchable = defaultSearchable(activity.metaData);
        if (searchable == null) {
            // The application-wide default is read only when the activity names none of its own.
            searchable = defaultSearchable(packageManager.getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA).metaData);
        }
        if (searchable != null) {
            // From here activity is the search target, so the XML and ComponentName below describe
            // it; with no default_searchable the component is its own target.
            activity = packageManager.getActivityInfo(new ComponentName(component.getPackageName(), searchable), PackageManager.GET_META_DATA);
        }
        XmlPullParser xml = activity.loadXmlMetaData(packageManager, "android.app.searchable");
        // No android.app.searchable meta-data gives a null parser and so a null SearchableInfo.
        return xml == null ? null : ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context), ClassParameter.from(XmlPullParser.class, xml),
                ClassParameter.from(ComponentName.class, new ComponentName(activity.packageName, activity.name)));
    }

    private static String defaultSearchable(Bundle metaData) {
        // A null bundle and a bundle without the key both give null, meaning no default.
        return metaData == null ? null : metaData.getString("android.app.default_searchable");
    }
}
