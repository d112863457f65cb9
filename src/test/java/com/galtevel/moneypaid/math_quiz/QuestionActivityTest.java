/*
 * Robolectric tests of the math quiz opened from MainActivity's math button. They pick options by
 * comparing each button's text with currentQuestion's answer and read the right-answer count from
 * Application.preferences. A right answer raises the score, a skip changes the question without
 * scoring, and a wrong answer finishes the activity and starts ResultActivity with the score.
 */
package com.galtevel.moneypaid.math_quiz;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.galtevel.moneypaid.AppTest;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.MainActivity;
import com.galtevel.moneypaid.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionActivityTest extends AppTest {
    /**
     * Unlike the general-knowledge quiz test, it clicks without waiting for stored details.
     */
    private QuestionActivity openQuiz() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.btnMathQuiz));
        return Robolectric.buildActivity(QuestionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The option button whose text is (or is not) the shown question's answer. */
    private static Button option(QuestionActivity quiz, boolean right) {
        // The three buttons are checked in A, B, C order, and the first match is returned; for a
        // wrong option, that is the first button not showing the answer.
        for (Button button : new Button[]{quiz.optionAButton, quiz.optionBButton, quiz.optionCButton}) {
            if (button.getText().toString().equals(quiz.currentQuestion.getANSWER()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void tenthRightAnswerShowsThePointsAndCoolCreditsTaskSix() throws Exception {
        // A count of 9 makes the next right answer the tenth, which opens the points dialog; Cool
        // then credits 10 (500 to 510) and resets the count to 0.
        Application.preferences.setIsmathQuiZTem(9);
        QuestionActivity quiz = openQuiz();
        click(option(quiz, true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("10 Points", ((TextView) dialog.findViewById(R.id.txtPoint)).getText().toString());
        click(dialog.findViewById(R.id.txtCool));
        // Finishing follows the asynchronous credit, so the test polls for it.
        waitFor(quiz::isFinishing);
        assertEquals(510, backend.balance());
        assertEquals("510", Application.preferences.getNetBalance());
        assertEquals(0, Application.preferences.getIsmathQuiZTem());
        assertEquals("You have earned 10 points", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightAnswersScoreSkipsDoNotAndAWrongOneShowsTheResult() {
        QuestionActivity quiz = openQuiz();
        click(option(quiz, true));
        click(option(quiz, true));
        assertEquals(2, Application.preferences.getIsmathQuiZTem());
        assertEquals("Score : 2", quiz.scoreText.getText().toString());

        Set<String> shown = new HashSet<>();
        // Questions may repeat on skipping, so five skips only need to show more than one distinct
        // text, each matching currentQuestion.
        for (int i = 0; i < 5; i++) {
            click(quiz.skipButton);
            assertEquals(quiz.currentQuestion.getQUESTION(), quiz.questionText.getText().toString());
            shown.add(quiz.questionText.getText().toString());
        }
        assertTrue(shown.size() > 1);
        assertEquals("Score : 2", quiz.scoreText.getText().toString());

        click(option(quiz, false));
        assertTrue(quiz.isFinishing());
        // The intent that the wrong answer started carries the score, which ResultActivity then
        // shows.
        Intent result = shadowOf(quiz).getNextStartedActivity();
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Score : 2", ((TextView) activity.findViewById(R.id.txtScore)).getText().toString());
    }
}
