/*
 * Shows a redemption form for one gift voucher chosen on the previous screen, reading the card id,
 * card type, point cost and image URL from the launching Intent's extras. The card type string
 * picks which contact field is shown and checked: "2" is a UPI ID entry, "0" is the registered
 * mobile number, and anything else is an email entry. A valid tap on the redeem button passes id,
 * type, names and that contact value to a GiftcardVoucharImpl presenter. The presenter is given
 * this activity as its GiftCardVoucharView and reports back through the progress and message
 * callbacks. A randomly chosen banner ad is loaded into the layout on creation.
 */
package com.galtevel.moneypaid.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.activity.giftcard_voucher.GiftCardVoucharView;
import com.galtevel.moneypaid.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.galtevel.moneypaid.utils.Preferences;

import java.util.Random;

public class GiftvoucherActivty extends Activity implements GiftCardVoucharView {
    private static final String TAG = "GiftvoucherActivty";

    /**
     * ButterKnife.bind in onCreate assigns these view fields, so they are null until that call and
     * must not be touched earlier.
     */
    @BindView(R.id.txtFirstNname)
    EditText txtFirstNname;
    @BindView(R.id.txtLastNname)
    EditText txtLastNname;

    @BindView(R.id.txtMobileNo)
    EditText txtMobileNo;
    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtReddem)
    TextView txtReddem;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.imgPaytmPaypal)
    ImageView imgPaytmPaypal;
    @BindView(R.id.mobileNo)
    TextView mobileNo;
    @BindView(R.id.img_info)
    ImageView img_info;



    @BindView(R.id.txt_upin)
    TextView txt_upin;
    @BindView(R.id.et_upin)
    EditText et_upin;


    /**
     * These are filled from the Intent extras in onCreate and read again in onclcikRedeem, so
     * display and validation branch on the same cardType value.
     */
    String cardType = "", giftcardId = "", point = "", imgUrl = "";
    GiftcardVoucharImpl presenter;
    /**
     * Holds the dialog from the latest showProgressDialog call; hideProgressDialog dismisses it
     * and resets it to null.
     */
    ProgressDialog progressDialog;

    /**
     * Dismisses only a dialog that is still showing, and the finally block clears the field even
     * if dismiss throws, so a repeated call finds null and does nothing.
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
        // Window features must be requested before setContentView, which is why these window calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gift_woucher_activity);
        // Binding looks views up in the inflated layout, so it must follow setContentView; every
        // @BindView field below is read only after this.
        ButterKnife.bind(this);

        // The mobile field is prefilled with the logged-in number and made non-focusable, so for
        // card type "0" the value sent is that stored number rather than typed input.
        txtMobileNo.setText(Application.preferences.getLogin_MBnumber());
        txtMobileNo.setFocusable(false);
        // The presenter receives this activity both as its Context and as the view it reports
        // results to.
        presenter = new GiftcardVoucharImpl(this, this);

        txtAppbarList.setText(R.string.gift_voucher);

        Random rand = new Random();
        // nextInt(4) yields 0 to 3, so only banners 1 to 4 are ever picked here and the final else
        // branch is not reached.
        int randSelectadds = rand.nextInt(4);
        // The banner is built in code, and its ad unit id is set from the chosen preference before
        // it is added to layoutViewAdd and its request is loaded.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layoutViewAdd = findViewById(R.id.layoutViewAdd);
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

        layoutViewAdd.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("923C1F7C6097AB8C96724D049C2A431E") .build();
        mAdView.loadAd(adRequest);

        // These keys match the extras GiftvoucherReedem puts when a card is tapped.
        giftcardId = getIntent().getStringExtra("giftcardId");
        cardType = getIntent().getStringExtra("cardType");
        imgUrl = getIntent().getStringExtra("imgurl");
        point = getIntent().getStringExtra("point");
        // With point "50" this reads "It will cost 50 credits to redeem this Gift Voucher".
        txtDescription.setText("It will cost " + point + " credits to redeem this Gift Voucher");
        // An empty URL uses the bt_loading drawable as both placeholder and error image; otherwise
        // the URL is loaded with the same fallbacks.
        if (imgUrl.length() == 0) {
            Picasso.with(this).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading))).placeholder(
                    getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        } else {
            Picasso.with(this).load(imgUrl).placeholder(getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        }
        // Shows one contact input per card type and relabels mobileNo to match, and onclcikRedeem
        // validates the same field for the same type.
        if (cardType.equalsIgnoreCase("2")) {
            txt_upin.setVisibility(View.GONE);
            et_upin.setVisibility(View.VISIBLE);
            txtEmail.setVisibility(View.GONE);
            txtMobileNo.setVisibility(View.GONE);
            img_info.setVisibility(View.GONE);
            mobileNo.setText("UPI ID");


        } else if (cardType.equalsIgnoreCase("0")) {
            txtEmail.setVisibility(View.GONE);
            txt_upin.setVisibility(View.GONE);
            et_upin.setVisibility(View.GONE);
            txtMobileNo.setVisibility(View.VISIBLE);
            img_info.setVisibility(View.VISIBLE);
            mobileNo.setText("Mobile Number");
        } else {
            txtEmail.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
            img_info.setVisibility(View.GONE);
            txt_upin.setVisibility(View.GONE);
            et_upin.setVisibility(View.GONE);
            mobileNo.setText("EmailId");
        }

    }

    /**
     * Requires both names and the type's contact field to be non-empty before calling the
     * presenter, and shows a toast otherwise. The fourth value passed is the UPI ID, the mobile
     * number or the email, depending on cardType.
     */
    @OnClick(R.id.txtReddem)
    public void onclcikRedeem() {

        if (cardType.equalsIgnoreCase("2")) {
            if (!txtFirstNname.getText().toString().isEmpty() && !txtLastNname.getText().toString().isEmpty() &&
                    !et_upin.getText().toString().isEmpty()) {
                presenter.redeemGiftCardVoucher(giftcardId, cardType,  txtFirstNname.getText().toString(), txtLastNname.getText().toString(),et_upin.getText().toString() );
            } else {
                Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
            }
        } else if (cardType.equalsIgnoreCase("0")) {
            if (!txtFirstNname.getText().toString().isEmpty() && !txtLastNname.getText().toString().isEmpty() &&
                    !txtMobileNo.getText().toString().isEmpty()) {
                // Only the length is checked here: a 9- or 11-character value is rejected, and any
                // 10 characters pass.
                if (txtMobileNo.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.redeemGiftCardVoucher(giftcardId, cardType,  txtFirstNname.getText().toString(), txtLastNname.getText().toString(), txtMobileNo.getText().toString());
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
            }

        } else {
            if (!txtFirstNname.getText().toString().isEmpty() && !txtLastNname.getText().toString().isEmpty() &&
                    !txtEmail.getText().toString().isEmpty()) {
                // The pattern needs a local part of letters, digits, dots, underscores or hyphens,
                // then an @, then one or more label-and-dot groups and a letters-only ending. A
                // domain with no dot, or one that ends in digits, is rejected.
                if (txtEmail.getText().toString().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {
                    presenter.redeemGiftCardVoucher(giftcardId, cardType,  txtFirstNname.getText().toString(), txtLastNname.getText().toString(), txtEmail.getText().toString());
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid EmailId", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * txtMobileNo is not focusable, so a tap reaches this handler and explains why the number
     * cannot be edited.
     */
    @OnClick(R.id.txtMobileNo)
    public void onclick() {
        Toast.makeText(this, "This number is your Registered Number", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    /**
     * On success the static Preferences.isRedeem flag is set before the activity closes; on
     * failure the form stays open with its input so the user can retry.
     */
    @Override
    public void showMessge(boolean status, String msg) {
        if (status == true) {
            Preferences.isRedeem = true;
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog() {
        // Each call replaces the field with a new dialog that back and outside touches cannot
        // cancel, so it stays until hideProgressDialog runs.
        progressDialog = new ProgressDialog(GiftvoucherActivty.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


}
