/*
 * Reports an opened offer to the backend and passes the answer to a TodayOfferView.
 */
package com.galtevel.moneypaid.activity.todayOffer;

import android.content.Context;

import com.galtevel.moneypaid.utils.ApiClient;

public class TodayOfferImpl {
    private final Context context;
    private final TodayOfferView view;

    public TodayOfferImpl(Context context, TodayOfferView view) {
        this.context = context;
        this.view = view;
    }

    /** Asks the backend to credit the offer's points. */
    public void linkOpend(String offerId) {
        ApiClient.get(context).offer(offerId).enqueue(new ApiClient.Answer() {
            @Override
            public void done(boolean status, String message) {
                // Message comes first here and status second, the reverse of the voucher view; no
                // progress is shown for this request.
                view.showMessge(message, status);
            }
        });
    }
}
