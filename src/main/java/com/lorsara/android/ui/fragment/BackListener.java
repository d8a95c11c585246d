/*
 * Single-method callback interface whose onBack takes no arguments and returns nothing.
 */
package com.lorsara.android.ui.fragment;

public interface BackListener {
    void onBack();
}
