/*
 * Api lists the backend's endpoints, and get builds one shared Retrofit implementation of it with
 * a Gson converter. Answer adapts the JSON reply of the redeem, offer and task calls: it stores a
 * granted balance in Preferences and reduces every outcome to done or failed.
 */
package com.galtevel.moneypaid.utils;

import android.content.Context;

import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.models.GiftCard;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The backend at the base_url setting; its callbacks run on the main thread. */
public class ApiClient {
    /**
     * Paths are relative to base_url, which Retrofit requires to end with a slash.
     */
    public interface Api {
        @GET("user")
        Call<JsonObject> user();

        @GET("giftcards")
        Call<ArrayList<GiftCard>> giftCards();

        /**
         * Sent as a form-encoded body, one field per parameter.
         */
        @FormUrlEncoded
        @POST("redeem")
        Call<JsonObject> redeem(@Field("giftcardId") String giftcardId, @Field("cardType") String cardType,
                                @Field("firstName") String firstName, @Field("lastName") String lastName,
                                @Field("value") String value);

        /**
         * The id is placed into the path and URL-encoded by Retrofit.
         */
        @POST("offer/{id}")
        Call<JsonObject> offer(@Path("id") String offerId);

        @POST("task/{id}")
        Call<JsonObject> task(@Path("id") String taskId);
    }

    private static Api api;

    /**
     * Created on the first call from that context's base_url and reused afterwards; the context is
     * only read here, not kept.
     */
    public static Api get(Context context) {
        if (api == null) {
            api = new Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        }
        return api;
    }

    /**
     * A backend answer to a redeem or a credit: {status, message, balance}. A granted one stores
     * the new balance before done; a failed request ends in failed, which by default reports it
     * as a refusal.
     */
    public abstract static class Answer implements Callback<JsonObject> {
        public abstract void done(boolean status, String message);

        public void failed(String message) {
            done(false, message);
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject answer = response.body();
            if (answer == null) {
                failed(response.message());
                return;
            }
            // status and message must be present; balance is read only when status is true.
            boolean status = answer.get("status").getAsBoolean();
            if (status) {
                // Stored before done runs, so any screen refreshed from done or on resume reads
                // the new balance.
                Application.preferences.setNetBalance(answer.get("balance").getAsString());
            }
            done(status, answer.get("message").getAsString());
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // t is an error such as a failed connection or a body that could not be converted to
            // JSON.
            failed(t.getMessage());
        }
    }
}
