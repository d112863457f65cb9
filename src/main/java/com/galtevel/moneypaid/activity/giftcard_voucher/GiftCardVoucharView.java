/*
 * Screen side of a voucher redeem: progress shown, hidden, then the backend's verdict.
 */
package com.galtevel.moneypaid.activity.giftcard_voucher;

public interface GiftCardVoucharView {
    void showProgressDialog();

    void hideProgressDialog();

    void showMessge(boolean status, String msg);
}
