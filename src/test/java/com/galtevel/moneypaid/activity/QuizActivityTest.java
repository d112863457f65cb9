/*
 * Robolectric tests of the general-knowledge quiz opened from MainActivity, checking the verdicts,
 * the progress and question number kept in Application.preferences, and the credit when a round
 * completes. Each test sets its starting preferences before openQuiz, because the activity reads
 * them at setup. Time moves by advancing the main looper, and each answer call leaves the next
 * question on screen.
 */
package com.galtevel.moneypaid.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtevel.moneypaid.AppTest;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.MainActivity;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizActivityTest extends AppTest {
    /**
     * Kept so a test can read the launcher's txtPoint after the quiz has closed.
     */
    private MainActivity main;

    /** Opens the quiz from the launcher, once the backend's details (gk_limit 5) are stored. */
    private QuizActivity openQuiz() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        // The stored gk_limit reaching 5 shows the details have arrived; the last test expects
        // this 5 as the progress bar's max.
        waitFor(() -> Application.preferences.getgk_limit() == 5);
        click(main.findViewById(R.id.btnQuiz));
        // Builds QuizActivity from the intent that the click started, then runs it through create,
        // start and resume.
        return Robolectric.buildActivity(QuizActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void idleFor(int seconds) {
        // Advancing the main looper's clock runs each delayed task due in that span, so timers
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits out the choose button's 15 s, chooses the answer and waits out the verdict's 5 s. */
    private static String answer(QuizActivity quiz, View choice) {
        idleFor(15);
        click(choice);
        click(quiz.chooseBtn);
        // Read before the 5 s pass, because the next question then replaces the verdict.
        String verdict = quiz.txtRightAns.getText().toString();
        idleFor(5);
        return verdict;
    }

    @Test
    public void lastRightAnswerCreditsOfferSevenAndClosesTheQuiz() throws Exception {
        // With progress 4 of limit 5, the wrong answer keeps it at 4 and the right one reaches 5,
        // closing the quiz with a credit of 20, from 500 to 520.
        Application.preferences.setIsQuiZTem(4);
        QuizActivity quiz = openQuiz();
        assertEquals("Which planet is known as the Red Planet?", quiz.textQuestion.getText().toString());
        assertEquals("Your Ans is Wrong : ", answer(quiz, quiz.AnsA));
        assertFalse(quiz.isFinishing());
        assertEquals(4, Application.preferences.getIsQuiZTem());
        assertEquals("Your Ans is : Right ", answer(quiz, quiz.AnsC));
        assertTrue(quiz.isFinishing());
        // The credit arrives asynchronously, so the balance and the label are polled rather than
        // read once.
        waitFor(() -> backend.balance() == 520);
        TextView txtPoint = main.findViewById(R.id.txtPoint);
        waitFor(() -> txtPoint.getText().toString().equals("520"));
        assertEquals("520", Application.preferences.getNetBalance());
        assertEquals("You have earned 20 points", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseWaitsFifteenSecondsAndNeedsAnAnswer() throws Exception {
        QuizActivity quiz = openQuiz();
        assertFalse(quiz.chooseBtn.isEnabled());
        // At 14 s the button is still off and one more second enables it, so the delay is exactly
        // 15 s.
        idleFor(14);
        assertFalse(quiz.chooseBtn.isEnabled());
        idleFor(1);
        assertTrue(quiz.chooseBtn.isEnabled());
        // With no answer picked, choose only shows a toast and disables itself again.
        click(quiz.chooseBtn);
        assertEquals("Select your Ans", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.chooseBtn.isEnabled());
    }

    @Test
    public void onlyRightAnswersRaiseProgressAndTheQuestionNumberIsKept() throws Exception {
        QuizActivity quiz = openQuiz();
        assertEquals("Your Ans is Wrong : ", answer(quiz, quiz.AnsA));
        // A wrong answer keeps progress at 0 but still advances the question; two answers leave
        // the stored number at "2".
        assertEquals(0, Application.preferences.getIsQuiZTem());
        assertEquals("What is the largest planet in our solar system?", quiz.textQuestion.getText().toString());
        assertEquals("Your Ans is : Right ", answer(quiz, quiz.AnsC));
        assertEquals(1, Application.preferences.getIsQuiZTem());
        assertEquals("2", Application.preferences.getIsQustionNo());

        // A fresh activity with no launcher intent resumes from the stored number and progress.
        QuizActivity again = Robolectric.setupActivity(QuizActivity.class);
        assertEquals("Which planet is closest to the Sun?", again.textQuestion.getText().toString());
        assertEquals(1, again.simpleProgressBar.getProgress());
    }

    @Test
    public void question135IsGradedAsShownThenTheQuizGoesBackToTheFirst() throws Exception {
        // The answer to question 135 is graded, and then the number wraps to "0", showing the
        // first question again.
        Application.preferences.setIsQustionNo("135");
        QuizActivity quiz = openQuiz();
        assertEquals("Which country has the most time zones?", quiz.textQuestion.getText().toString());
        assertEquals("Your Ans is : Right ", answer(quiz, quiz.AnsC));
        assertEquals(1, Application.preferences.getIsQuiZTem());
        assertEquals("Which planet is known as the Red Planet?", quiz.textQuestion.getText().toString());
        assertEquals("0", Application.preferences.getIsQustionNo());
    }

    @Test
    public void progressAtTheLimitStartsANewRound() throws Exception {
        Preferences preferences = Application.preferences;
        // Progress already at the limit of 5 is reset to 0 when the quiz opens.
        preferences.setIsQuiZTem(5);
        QuizActivity quiz = openQuiz();
        assertEquals(0, preferences.getIsQuiZTem());
        assertEquals(5, quiz.simpleProgressBar.getMax());
    }
}
