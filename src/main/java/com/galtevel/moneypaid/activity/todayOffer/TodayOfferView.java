/*
 * Receives the backend's message for an offer credit, with its status flag.
 */
package com.galtevel.moneypaid.activity.todayOffer;

public interface TodayOfferView {
    void showMessge(String msg, boolean isRemOffer);
}
