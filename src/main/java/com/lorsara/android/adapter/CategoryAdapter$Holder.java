/*
 * Holds a child row's name view so recycled rows skip the lookup.
 */
package com.lorsara.android.adapter;

import android.widget.TextView;

class CategoryAdapter$Holder
{
    TextView nameView;
}
