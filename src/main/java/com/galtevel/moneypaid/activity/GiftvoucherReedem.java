/*
 * Lists the available gift cards in a two-column grid and decides, when one is tapped, whether the
 * user may go on to the redemption form. A GiftCardImpl presenter is created with this activity as
 * its GiftCardView and asked for the list. It hands results back through showList and toggles the
 * progress dialog through the show and hide callbacks. The inner adapter binds each GiftCard to a
 * row and runs the eligibility checks on tap, using balance and task values from
 * Application.preferences. Eligible taps start GiftvoucherActivty with the card's id, type, points
 * and image URL as extras, while other taps get a dialog or a toast.
 */
package com.galtevel.moneypaid.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.MainActivity;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.fragment.gift_card.GiftCardImpl;
import com.galtevel.moneypaid.fragment.gift_card.GiftCardView;
import com.galtevel.moneypaid.models.GiftCard;

import java.util.ArrayList;
import java.util.Random;

public class GiftvoucherReedem extends AppCompatActivity implements GiftCardView {
    private static final String TAG = "GiftCrdFragment";
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    private boolean mAdIsLoading;
    private PublisherInterstitialAd mInterstitialAd;

    /**
     * The two-column grid manager is set once in onCreate, while the adapter is replaced each time
     * showList delivers a list.
     */
    RecyclerView.LayoutManager layoutManager;

    RecyclerView.Adapter adapter;
    GiftCardImpl giftCardPresenter;
    /**
     * Created by showProgressDialog, then dismissed and reset to null by hideProgressDialog.
     */
    ProgressDialog progressDialog;

    /**
     * The finally block nulls the field whatever happens, so a second hide finds null and does
     * nothing.
     */
    @Override
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            // Do nothing.
        } finally {
            progressDialog = null;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gift_card_fragmnet);

        ButterKnife.bind(this);
        txtAppbarList.setText("Gift Voucher");

        giftCardPresenter = new GiftCardImpl(this, this);
        // The list is requested before the layout manager is attached; rows appear only once
        // showList sets an adapter.
        giftCardPresenter.getGiftCardsList();
        layoutManager = new GridLayoutManager(this, 2);
        recycler_view1.setLayoutManager(layoutManager);


        Random rand = new Random();
        // The bound of 4 gives values 0 to 3, so one of banners 1 to 4 is chosen and the final
        // else is not taken.
        int randSelectadds = rand.nextInt(4);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // This view is cast to LinearLayout when the banner is added below, so layoutViewAdd must
        // be a LinearLayout in this layout.
        View layoutViewAdd = findViewById(R.id.layoutViewAdd);
        if (randSelectadds == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());

        } else if (randSelectadds == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());

        } else if (randSelectadds == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());

        } else if (randSelectadds == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());

        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        ((LinearLayout) layoutViewAdd).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the interstitial held in MainActivity's static field only once it has loaded, then
        // nulls the field so later resumes skip it until a new ad is assigned.
        if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
            MainActivity.mInterstitialAd.show();
            MainActivity.mInterstitialAd = null;
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    /**
     * Each call builds a fresh adapter over the given list and swaps it in; the adapter keeps that
     * list reference rather than a copy.
     */
    @Override
    public void showList(ArrayList<GiftCard> giftCards) {
        adapter = new RecyclerViewAdapter(this, giftCards);
        recycler_view1.setAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(GiftvoucherReedem.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * The item count is the list size, so an empty list shows no rows.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<GiftCard> giftCards;
        Context context;

        public RecyclerViewAdapter(Context context, ArrayList<GiftCard> giftCards) {
            this.giftCards = giftCards;
            this.context = context;

        }

        @Override
        public int getItemCount() {
            return giftCards.size();
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {
            // Strips a trailing ".0" from the point value, so 50.0 shows as "50" and 10.05 stays.
            holder.txtPoint.setText(String.valueOf(giftCards.get(position).getPoint()).replaceAll("\\.0$", ""));

            // An empty URL uses bt_loading as both placeholder and error image; otherwise the
            // card's URL is loaded with the same fallbacks.
            if (giftCards.get(position).getImgUrl().length() == 0) {
                Picasso.with(GiftvoucherReedem.this).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading))).placeholder(
                        getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(holder.imgCardType);

            } else {
                Picasso.with(GiftvoucherReedem.this).load(giftCards.get(position).getImgUrl()).placeholder(
                        getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(holder.imgCardType);
            }
            // Only the currency prefix depends on the card type: "1" gives "$ " and any other
            // value gives "₹ ", so a price of 100 shows as "$ 100" or "₹ 100". The image is made
            // visible either way.
            if (giftCards.get(position).getCardType().equalsIgnoreCase("1")) {
                holder.imgCardType.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("$ " + giftCards.get(position).getPrice());
            } else {
                holder.imgCardType.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("₹ " + giftCards.get(position).getPrice());
            }
            // The eligibility checks read the preference values at tap time, not when the row was
            // bound.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty net balance ends with a toast before any parsing, since
                    // Double.parseDouble cannot read an empty string.
                    if (Application.preferences.getNetBalance() != null && !Application.preferences.getNetBalance().equalsIgnoreCase("")) {
                        // The balance is compared as a double against the card's points. For
                        // example, a balance of "120" against 100.0 passes, while "80" falls
                        // through to the not-enough-balance dialog.
                        if (Double.parseDouble(Application.preferences.getNetBalance()) >= giftCards.get(position).getPoint()) {
                            // The install count is checked only when today's redeem task value is
                            // "1"; any other value goes straight to the form below.
                            if (Application.preferences.getTodayRedeemTask().equalsIgnoreCase("1")) {
                                if (Application.preferences.getAppInstallVerify() != null && !Application.preferences.getAppInstallVerify().equalsIgnoreCase("")
                                        && Application.preferences.getinstallApplicationlimit() != null && !Application.preferences.getinstallApplicationlimit().equalsIgnoreCase("")) {
                                    // Redemption is blocked while verified installs are below the
                                    // limit. For example, "2" against "3" shows the task-finished
                                    // dialog, while "3" against "3" opens the form.
                                    if (Integer.parseInt(Application.preferences.getAppInstallVerify()) < Integer.parseInt(Application.preferences.getinstallApplicationlimit())) {
                                        // A full-screen translucent dialog with one OK button that
                                        // only dismisses it; the other refusals below use the same
                                        // pattern.
                                        final Dialog dialog = new Dialog(GiftvoucherReedem.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                        dialog.setContentView(R.layout.layout_dialog);
                                        TextView txtMessage = dialog.findViewById(R.id.taxtMessage);
                                        txtMessage.setText(R.string.your_today_task_finished);
                                        dialog.show();


                                        // The OK view is looked up after show, and it only
                                        // dismisses the dialog, leaving the user on the grid.
                                        TextView txtOk = dialog.findViewById(R.id.txtOk);
                                        txtOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        Intent intent = new Intent(GiftvoucherReedem.this, GiftvoucherActivty.class);
                                        // The extras use the keys GiftvoucherActivty reads with
                                        // getStringExtra. The id is prefixed with "" to make it a
                                        // String, and the point value loses a trailing ".0", so
                                        // the form shows "50" rather than "50.0".
                                        intent.putExtra("giftcardId", "" + giftCards.get(position).getId());
                                        intent.putExtra("cardType", giftCards.get(position).getCardType());
                                        intent.putExtra("point", String.valueOf(giftCards.get(position).getPoint()).replaceAll("\\.0$", ""));
                                        intent.putExtra("imgurl", giftCards.get(position).getImgUrl());

                                        startActivity(intent);
                                    }
                                } else {
                                    // Reached when the install count or limit is null or empty, so
                                    // the comparison above cannot be made.
                                    final Dialog dialog = new Dialog(GiftvoucherReedem.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                    dialog.setContentView(R.layout.layout_dialog);
                                    TextView txtMessage = dialog.findViewById(R.id.taxtMessage);
                                    txtMessage.setText("Something went wrong pleasetry again later");
                                    dialog.show();


                                    TextView txtOk = dialog.findViewById(R.id.txtOk);
                                    txtOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                // The same extras as above, sent when today's redeem task value is
                                // not "1".
                                Intent intent = new Intent(GiftvoucherReedem.this, GiftvoucherActivty.class);
                                intent.putExtra("giftcardId", "" + giftCards.get(position).getId());
                                intent.putExtra("cardType", giftCards.get(position).getCardType());
                                intent.putExtra("point", String.valueOf(giftCards.get(position).getPoint()).replaceAll("\\.0$", ""));
                                intent.putExtra("imgurl", giftCards.get(position).getImgUrl());
                                startActivity(intent);
                            }


                        } else {
                            // A balance below the card's points ends here.
                            final Dialog dialog = new Dialog(GiftvoucherReedem.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            dialog.setContentView(R.layout.layout_dialog);
                            TextView txtMessage = dialog.findViewById(R.id.taxtMessage);
                            txtMessage.setText("You have not enough balance");
                            dialog.show();


                            TextView txtOk = dialog.findViewById(R.id.txtOk);
                            txtOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        Toast.makeText(GiftvoucherReedem.this, "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        /**
         * Inflating with the parent but attachToRoot false gives the row the parent's layout
         * params while leaving RecyclerView to attach it.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Finds the row's views once when the holder is created, so onBindViewHolder reuses them
         * instead of searching the row on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPoint, txtRupees;
            ImageView imgCardType;
            public RelativeLayout cardview1;
            LinearLayout layoutImage;

            public ViewHolder(View view) {
                super(view);
                txtPoint = view.findViewById(R.id.txtPoint);
                txtRupees = view.findViewById(R.id.txtRupees);
                imgCardType = view.findViewById(R.id.imgCardTypepaytm);
                cardview1 = view.findViewById(R.id.cardview1);
                layoutImage = view.findViewById(R.id.layoutImage);


            }
        }
    }
}
