/*
 * A price bucket with an optional lower and upper bound that can be sent through a Parcel. getName
 * builds a display label from whichever bounds are set, using the Application instance for
 * localized abbreviations.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.util.ParcelUtils;
import com.lorsara.android.util.StringUtils;

public class Pricing extends IdResource implements Parcelable {

    private int id;
    /**
     * A null min or max means the bucket has no bound on that side.
     */
    private Integer min;
    private Integer max;

    Pricing(Parcel parcel) {
        id = parcel.readInt();
        min = ParcelUtils.readInteger(parcel);
        max = ParcelUtils.readInteger(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, min and max in the same order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        ParcelUtils.writeInteger(parcel, min);
        ParcelUtils.writeInteger(parcel, max);
    }

    @Override
    public int getId() {
        return id;
    }

    public int getMin() {
        return min;
    }
    public int getMax() {
        return max;
    }

    /**
     * With both bounds set, for example min 50 and max 100, the label is formatPrice(50) + " - " +
     * formatPrice(100). With only one bound, it is the lowercased min or max abbreviation, a
     * space, then that price. With neither bound, the result is null.
     */
    public String getName() {
        String name = null;
        Application app = Application.getInstance();
        if (min != null && max != null) {
            name = StringUtils.formatPrice(min) + " - " + StringUtils.formatPrice(max);
        } else if (min != null) {
            name = app.getString(R.string.min_abbreviation).toLowerCase() + " " + StringUtils.formatPrice(min);
        } else if (max != null) {
            name = app.getString(R.string.max_abbreviation).toLowerCase() + " " + StringUtils.formatPrice(max);
        }
        return name;
    }

    public static final Parcelable.Creator<Pricing> CREATOR
            = new Parcelable.Creator<Pricing>() {

        public Pricing createFromParcel(Parcel parcel) {
            return new Pricing(parcel);
        }

        public Pricing[] newArray(int size) {
            return new Pricing[size];
        }
    };
}
