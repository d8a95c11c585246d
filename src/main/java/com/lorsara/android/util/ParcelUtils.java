/*
 * Static helpers that write nullable boxed values, integer lists and dates to a Parcel and read
 * them back. Each reader must be called in the same order as its writer. Integer, Float and Date
 * go through writeValue, so null survives the round trip.
 */
package com.lorsara.android.util;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParcelUtils {

    public static boolean readBoolean(Parcel in) {
        // Only byte 1 reads as true; any other byte reads as false.
        return in.readByte() == 1;
    }

    public static void writeBoolean(Parcel out, boolean value) {
        out.writeByte(value ? (byte) 1 : 0);
    }

    public static Integer readInteger(Parcel in) {
        return (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static void writeInteger(Parcel out, Integer value) {
        out.writeValue(value);
    }

    public static List<Integer> readIntegerList(Parcel in) {
        List<Integer> list = new ArrayList<Integer>();
        in.readList(list, Integer.class.getClassLoader());
        return list;
    }

    public static void writeIntegerList(Parcel out, List<Integer> list) {
        out.writeList(list);
    }

    public static Float readFloat(Parcel in) {
        return (Float) in.readValue(Float.class.getClassLoader());
    }

    public static void writeFloat(Parcel out, Float value) {
        out.writeValue(value);
    }

    public static Date readDate(Parcel in) {
        Long time = (Long) in.readValue(Long.class.getClassLoader());
        // Dates travel as epoch milliseconds in a boxed Long, so null stays null.
        return time == null ? null : new Date(time);
    }

    public static void writeDate(Parcel out, Date date) {
        out.writeValue(date == null ? null : date.getTime());
    }
}
