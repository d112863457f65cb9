package com.galtevel.moneypaid.models;

/** One card of the backend's gift-card catalogue, as Gson fills it. */
public class GiftCard {
    /**
     * Gson fills these from the JSON keys of the same names. A key the backend omits stays 0 or
     * null.
     */
    private int id;
    private String cardType;
    private double point;
    private String price;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    public double getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
