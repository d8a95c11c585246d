/*
 * One row of the checkout details list: a mutable title and detail string with separate title and
 * detail colors. Both colors start as R.color.black, resolved through the fragment's resources, so
 * the fragment must be attached when a row is created. The adapter reads these values on each
 * getView, so setter changes appear only after the adapter is notified.
 */
package com.lorsara.android.ui.checkout;

import com.lorsara.android.R;

class CheckoutFragment$CheckoutDetailRow {
        final CheckoutFragment fragment;
 private int titleColor, detailColor;
        private String title, detail;
CheckoutFragment$CheckoutDetailRow(CheckoutFragment fragment, String title, String detail) {
            this.fragment = fragment;
            this.title = title;
            this.detail = detail;
            titleColor = detailColor = fragment.getResources().getColor(R.color.black);
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setTitleColor(int color) {
            titleColor = color;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getDetailColor() {
            return detailColor;
        }

        public void setDetailColor(int color) {
            detailColor = color;
        }
    }
