/*
 * Covers the gift voucher list and its redeem form against the test backend, whose user starts
 * with 500 points and whose catalogue has four cards. openList goes through the launcher so the
 * balance is loaded first; tap reports what a card tap did; openForm builds the form directly from
 * intent extras. The tests check the list's layout, the tap rules, the redeem's effect on both
 * balances and each card type's field checks.
 */
package com.galtevel.moneypaid.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtevel.moneypaid.AppTest;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.MainActivity;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftVoucherTest extends AppTest {
    private GiftvoucherReedem openList() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The list's tap rules read the stored balance, so the test waits for the launcher's user
        // answer before opening it.
        waitFor(() -> "500".equals(Application.preferences.getNetBalance()));
        click(main.findViewById(R.id.btnGiftVoucher));
        GiftvoucherReedem list = Robolectric.buildActivity(GiftvoucherReedem.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // adapter is set only once the catalogue answer arrives.
        waitFor(() -> list.adapter != null);
        // Robolectric does not lay out views by itself; without measure and layout no view holders
        // exist and card would get null. 1000 by 2000 is enough room for all four cards.
        list.recycler_view1.measure(0, 0);
        list.recycler_view1.layout(0, 0, 1000, 2000);
        return list;
    }

    private static View card(GiftvoucherReedem list, int position) {
        return list.recycler_view1.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the tap showed no dialog, else clicks OK and returns the dialog's message.
     * The isShowing check matters because getLatestDialog keeps returning an earlier, dismissed
     * dialog.
     */
    private static String tap(GiftvoucherReedem list, int position) {
        click(card(list, position).findViewById(R.id.cardview1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        click(dialog.findViewById(R.id.txtOk));
        assertFalse(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), R.id.taxtMessage);
    }

    @Test
    public void listShowsTheCatalogueInTwoColumnsAndTheInterstitialOnce() throws Exception {
        GiftvoucherReedem list = openList();
        assertEquals(4, list.adapter.getItemCount());
        // Two cards per row.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) list.layoutManager).getSpanCount());
        assertEquals("100", text(card(list, 0), R.id.txtPoint));
        // Card 0 is priced in rupees and card 1 in dollars, so the currency follows the card.
        assertEquals("₹ 10", text(card(list, 0), R.id.txtRupees));
        assertEquals("$ 5", text(card(list, 1), R.id.txtRupees));
        // After the list opens, MainActivity's interstitial field is null.
        assertNull(MainActivity.mInterstitialAd);
        click(list.findViewById(R.id.imgBackList));
        assertTrue(list.isFinishing());
    }

    @Test
    public void tapOpensTheFormWithTheFourExtras() throws Exception {
        GiftvoucherReedem list = openList();
        // Card 2 costs 300, within the 500 balance, so the tap opens the form with no dialog.
        assertNull(tap(list, 2));
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(GiftvoucherActivty.class.getName(), form.getComponent().getClassName());
        assertEquals("3", form.getStringExtra("giftcardId"));
        assertEquals("2", form.getStringExtra("cardType"));
        assertEquals("300", form.getStringExtra("point"));
        assertEquals("", form.getStringExtra("imgurl"));
    }

    @Test
    public void tapRulesCheckBalanceTodaysTaskAndInstalls() throws Exception {
        GiftvoucherReedem list = openList();
        Preferences preferences = Application.preferences;
        // With the stored 500 points, card 3 is refused for balance.
        assertEquals("You have not enough balance", tap(list, 3));

        // With today's task at "1", an install count of "2" is refused, "3" lets the form open,
        // and an empty count gives the generic error.
        preferences.setTodayRedeemTask("1");
        preferences.setAppInstallVerify("2");
        assertEquals(list.getString(R.string.your_today_task_finished), tap(list, 0));
        preferences.setAppInstallVerify("3");
        assertNull(tap(list, 0));
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("giftcardId"));
        preferences.setAppInstallVerify("");
        assertEquals("Something went wrong pleasetry again later", tap(list, 0));

        // An empty stored balance gives a toast instead of a dialog, and no form starts.
        preferences.setNetBalance("");
        assertNull(tap(list, 0));
        assertEquals("Something went wrong Please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private GiftvoucherActivty openForm(String giftcardId, String cardType) {
        // The form fills its mobile field from the stored login number, so openForm sets it first.
        Application.preferences.setLogin_MBnumber("9876543210");
        Intent intent = new Intent().putExtra("giftcardId", giftcardId).putExtra("cardType", cardType)
                .putExtra("point", "100").putExtra("imgurl", "");
        GiftvoucherActivty form = Robolectric.buildActivity(GiftvoucherActivty.class, intent).setup().get();
        form.txtFirstNname.setText("Asha");
        form.txtLastNname.setText("Rao");
        return form;
    }

    @Test
    public void redeemDeductsThePointsAndClosesTheForm() throws Exception {
        // isRedeem is static and outlives each test, so it is reset before checking that this
        // redeem sets it.
        Preferences.isRedeem = false;
        GiftvoucherActivty form = openForm("1", "0");
        assertEquals("9876543210", form.txtMobileNo.getText().toString());
        // The redeem is asynchronous; the form finishes once the backend grants it.
        click(form.txtReddem);
        waitFor(form::isFinishing);
        // The backend deducted card 1's 100 points from 500, and ApiClient.Answer stored the new
        // balance locally.
        assertEquals(400, backend.balance());
        assertEquals("400", Application.preferences.getNetBalance());
        assertTrue(Preferences.isRedeem);
        assertEquals("Your gift voucher request is received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemThatTheBackendRefusesToastsAndStays() throws Exception {
        GiftvoucherActivty form = openForm("4", "1");
        // An email with digits and a multi-part domain passes the form's check, so the request
        // reaches the backend.
        form.txtEmail.setText("asha.rao@Mail2.example.co.in");
        click(form.txtReddem);
        // Card 4 is refused by the backend; the form stays open and the backend balance is
        // unchanged.
        waitFor(() -> "You have not enough points".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(500, backend.balance());
    }

    @Test
    public void formShowsTheFieldsOfEachCardTypeAndChecksThem() {
        // Card type 2 shows only the UPI field; submitting it empty is caught before any request.
        GiftvoucherActivty upi = openForm("3", "2");
        assertEquals(View.VISIBLE, upi.et_upin.getVisibility());
        assertEquals(View.GONE, upi.txtMobileNo.getVisibility());
        assertEquals(View.GONE, upi.txtEmail.getVisibility());
        click(upi.txtReddem);
        assertEquals("Please Fill All Field", ShadowToast.getTextOfLatestToast());

        GiftvoucherActivty mobile = openForm("1", "0");
        assertEquals(View.VISIBLE, mobile.txtMobileNo.getVisibility());
        // Clicking the prefilled mobile field only toasts, and a five-digit number then fails the
        // form's check.
        click(mobile.txtMobileNo);
        assertEquals("This number is your Registered Number", ShadowToast.getTextOfLatestToast());
        mobile.txtMobileNo.setText("98765");
        click(mobile.txtReddem);
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());

        GiftvoucherActivty email = openForm("2", "1");
        assertEquals(View.VISIBLE, email.txtEmail.getVisibility());
        assertEquals(View.GONE, email.txtMobileNo.getVisibility());
        // The form rejects this address before sending anything.
        email.txtEmail.setText("asha.rao@example");
        click(email.txtReddem);
        assertEquals("Please Enter Valid EmailId", ShadowToast.getTextOfLatestToast());
        assertFalse(email.isFinishing());
        // None of these three forms sent a request, so the backend balance is still 500.
        assertEquals(500, backend.balance());
    }
}
