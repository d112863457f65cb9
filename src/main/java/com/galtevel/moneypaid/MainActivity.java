/*
 * On creation it starts loading the interstitial that the voucher list later shows, and asks the
 * backend for the user. A good answer is copied field by field into Application.preferences, and
 * the stored balance is then shown. onResume shows the stored balance again, so a balance changed
 * by another screen while this one was hidden appears on return. The three buttons share one
 * onClick, which picks the screen by view id.
 */
package com.galtevel.moneypaid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtevel.moneypaid.activity.GiftvoucherReedem;
import com.galtevel.moneypaid.activity.QuizActivity;
import com.galtevel.moneypaid.math_quiz.QuestionActivity;
import com.galtevel.moneypaid.utils.ApiClient;
import com.galtevel.moneypaid.utils.Preferences;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: loads the user's details from the backend into Preferences, shows the point
 * balance and opens the gift vouchers and the two quizzes.
 */
public class MainActivity extends Activity {
    /** Loaded here; the gift voucher list shows it once. */
    public static PublisherInterstitialAd mInterstitialAd;

    TextView txtPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtPoint = findViewById(R.id.txtPoint);
        // Hands this instance to QuizActivity through its static field.
        QuizActivity.mainActivity = this;

        mInterstitialAd = new PublisherInterstitialAd(this);
        mInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // Asynchronous, and the callback runs on the main thread, so it may touch views directly;
        // onResume will already have shown the stored balance, empty on first run.
        ApiClient.get(this).user().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject user = response.body();
                // Retrofit leaves the body null for a non-2xx reply; the HTTP reason phrase is
                // toasted and the stored details stay as they were.
                if (user == null) {
                    Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Preferences preferences = Application.preferences;
                // The body must carry all seven keys; gk_limit and gk are read as ints, the others
                // as strings, matching the setters' types.
                preferences.setLogin_MBnumber(user.get("mobile").getAsString());
                preferences.setNetBalance(user.get("balance").getAsString());
                preferences.setTodayRedeemTask(user.get("todayRedeemTask").getAsString());
                preferences.setAppInstallVerify(user.get("appInstallVerify").getAsString());
                preferences.setinstallApplicationlimit(user.get("installApplicationlimit").getAsString());
                preferences.setgk_limit(user.get("gk_limit").getAsInt());
                preferences.setgk(user.get("gk").getAsInt());
                // Reads the balance back from Preferences rather than the JSON, so the screen
                // shows exactly what was stored.
                updatePoint(preferences.getNetBalance());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ApiClient.Answer stores a new balance after a granted redeem or credit, and this picks
        // it up on return.
        updatePoint(Application.preferences.getNetBalance());
    }

    public void updatePoint(String point) {
        txtPoint.setText(point);
    }

    /** The three buttons' onClick. */
    public void open(View view) {
        // Any id other than the voucher and quiz buttons falls through to the math quiz, so a new
        // button needs its own branch here.
        Class<?> screen = view.getId() == R.id.btnGiftVoucher ? GiftvoucherReedem.class
                : view.getId() == R.id.btnQuiz ? QuizActivity.class : QuestionActivity.class;
        startActivity(new Intent(this, screen));
    }
}
