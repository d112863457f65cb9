/*
 * Screen side of the catalogue load: progress shown, hidden, then the list of cards.
 */
package com.galtevel.moneypaid.fragment.gift_card;

import com.galtevel.moneypaid.models.GiftCard;

import java.util.ArrayList;

public interface GiftCardView {
    void showProgressDialog();

    void hideProgressDialog();

    void showList(ArrayList<GiftCard> giftCards);
}
