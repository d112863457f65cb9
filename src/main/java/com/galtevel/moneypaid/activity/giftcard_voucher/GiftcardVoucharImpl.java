/*
 * Runs one voucher redeem for a GiftCardVoucharView, showing progress until ApiClient's answer
 * arrives.
 */
package com.galtevel.moneypaid.activity.giftcard_voucher;

import android.content.Context;

import com.galtevel.moneypaid.utils.ApiClient;

public class GiftcardVoucharImpl {
    private final Context context;
    private final GiftCardVoucharView view;

    public GiftcardVoucharImpl(Context context, GiftCardVoucharView view) {
        this.context = context;
        this.view = view;
    }

    /** Sends the redeem to the backend, which deducts the card's points when the balance allows. */
    public void redeemGiftCardVoucher(String giftcardId, String cardType, String firstName, String lastName, String value) {
        view.showProgressDialog();
        ApiClient.get(context).redeem(giftcardId, cardType, firstName, lastName, value).enqueue(new ApiClient.Answer() {
            @Override
            public void done(boolean status, String message) {
                // Runs for both outcomes: a granted redeem has already stored the new balance, and
                // a failed request arrives here as status false with the error text, through
                // Answer's default failed.
                view.hideProgressDialog();
                view.showMessge(status, message);
            }
        });
    }
}
