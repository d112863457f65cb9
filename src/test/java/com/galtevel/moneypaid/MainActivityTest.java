/*
 * Opens the launcher, waits until the backend's user answer has set the balance text, checks the
 * stored details, then clicks each button and checks which screen it started.
 */
package com.galtevel.moneypaid;

import android.content.Intent;
import android.widget.TextView;

import com.galtevel.moneypaid.activity.GiftvoucherReedem;
import com.galtevel.moneypaid.activity.QuizActivity;
import com.galtevel.moneypaid.math_quiz.QuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void launcherShowsTheBackendsBalanceAndOpensEachScreen() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView txtPoint = main.findViewById(R.id.txtPoint);
        // The balance arrives asynchronously, so the test polls the view instead of asserting
        // right after setup.
        waitFor(() -> txtPoint.getText().toString().equals("500"));
        assertEquals("9876543210", Application.preferences.getLogin_MBnumber());
        assertEquals(5, Application.preferences.getgk_limit());

        // buttons and screens pair up by index.
        int[] buttons = {R.id.btnGiftVoucher, R.id.btnQuiz, R.id.btnMathQuiz};
        Class<?>[] screens = {GiftvoucherReedem.class, QuizActivity.class, QuestionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            // Each call removes the oldest started intent, so every click is checked against its
            // own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
