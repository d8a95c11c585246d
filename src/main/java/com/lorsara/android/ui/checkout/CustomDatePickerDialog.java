/*
 * A date picker dialog reduced to month and year. The constructor titles it with the chosen month
 * and year and blocks dates before today, and each date change retitles it. After show, it
 * searches the dialog window's views for the DatePicker and hides its day column through a private
 * field found by reflection.
 */
package com.lorsara.android.ui.checkout;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.Calendar;

public class CustomDatePickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {
    public CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        // monthOfYear is zero-based, so it is shifted by one and padded to two digits; month 2
        // prints as 03, and the year takes four digits.
        setTitle(String.format("%02d/%04d", monthOfYear + 1, year));
        Calendar calendar = Calendar.getInstance();

        // These fields are zeroed on the current calendar before it becomes the minimum date,
        // which keeps earlier days from being picked.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        getDatePicker().setMinDate(calendar.getTimeInMillis());
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        setTitle(String.format("%02d/%04d", monthOfYear + 1, year));
    }

    @Override
    public void show() {
        super.show();

        // Running after super.show means the dialog's views have been created and can be searched.
        ViewGroup content = (ViewGroup) getWindow().getDecorView();
        DatePicker dp = findDatePicker(content);

        if (dp != null) {
            Class<?> dpClass = dp.getClass();
            Field dpField = null;
            // Any reflection failure is only printed; the dialog stays open with the day column
            // visible.
            try {

                // Hide the day column so only month and year can be picked
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    dpField = dpClass.getDeclaredField("mDaySpinner");
                } else {
                    dpField = dpClass.getDeclaredField("mDayPicker");
                }

                dpField.setAccessible(true);
                ((LinearLayout) dpField.get(dp)).setVisibility(View.GONE);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Depth-first search of the view tree; returns the first DatePicker found, or null when the
     * group is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);

                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

}
