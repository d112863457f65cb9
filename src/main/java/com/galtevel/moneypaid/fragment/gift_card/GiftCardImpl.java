/*
 * Loads the gift-card catalogue for a GiftCardView, showing progress while the request runs. A
 * list reaches showList; an HTTP error or a network failure is toasted instead, and the view gets
 * no list.
 */
package com.galtevel.moneypaid.fragment.gift_card;

import android.content.Context;
import android.widget.Toast;

import com.galtevel.moneypaid.models.GiftCard;
import com.galtevel.moneypaid.utils.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardImpl {
    private final Context context;
    private final GiftCardView view;

    public GiftCardImpl(Context context, GiftCardView view) {
        this.context = context;
        this.view = view;
    }

    /** Asks the backend for its catalogue and hands the cards to the view. */
    public void getGiftCardsList() {
        view.showProgressDialog();
        ApiClient.get(context).giftCards().enqueue(new Callback<ArrayList<GiftCard>>() {
            @Override
            public void onResponse(Call<ArrayList<GiftCard>> call, Response<ArrayList<GiftCard>> response) {
                // Hidden before either branch, so the dialog never stays up after an answer.
                view.hideProgressDialog();
                // Null for a non-2xx reply; an empty catalogue still arrives as an empty list and
                // goes to showList.
                if (response.body() != null) {
                    view.showList(response.body());
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GiftCard>> call, Throwable t) {
                view.hideProgressDialog();
                // t covers cases such as no connection or a body Gson could not parse as a card
                // list.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
