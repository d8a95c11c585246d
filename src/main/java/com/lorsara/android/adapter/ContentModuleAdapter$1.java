/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorsara.android.adapter;

class ContentModuleAdapter$1
{
}
