/*
 * Collects a card's number, expiry month and year, and security code through setters only. The
 * class has no getters, and an expiry that is never set stays null rather than 0.
 */
package com.lorsara.android.api.resource;

/**
 * The card sent when a payment method is created.
 */
public class CardDetails {
    private String number;
    private Integer expMonth;
    private Integer expYear;
    private String cvc;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }
}
