package com.lorsara.android.ui.fragment;
