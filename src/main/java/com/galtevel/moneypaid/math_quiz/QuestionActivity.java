/*
 * Runs a math quiz screen. onCreate loads the questions once from QuizHelper and shows one at a
 * time. Each tap on an option passes that button's text to getAnswer, which compares it with the
 * stored answer. The count of correct answers lives in Application.preferences rather than in the
 * activity, so the score and progress carry across launches. A correct answer adds one to it,
 * while a wrong one opens ResultActivity with that count and finishes this screen. Reaching 10
 * shows a full-screen reward dialog whose button reports through taskBanner and resets the count
 * to 0.
 */
package com.galtevel.moneypaid.math_quiz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.fragment.taskbanner_mvp.TaskBannerImpl;
import com.galtevel.moneypaid.fragment.taskbanner_mvp.TaskannerView;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class QuestionActivity extends Activity implements TaskannerView {

    int count = 0;
    List<Question> questions;
    /**
     * Static, so the index outlives this activity instance: onCreate opens on whatever index a
     * previous screen last drew, and on 0 only on the first launch in the process.
     */
    static int questionIndex = 0;
    Question currentQuestion;
    TextView questionText, scoreText;
    Button optionAButton, optionBButton, optionCButton, skipButton;
    ProgressDialog progressDialog;
    @BindView(R.id.txtCurruntProgrss)
    TextView txtCurruntProgrss;
    @BindView(R.id.txtquiznote)
    TextView txtquiznote;
    @BindView(R.id.simpleProgressBar)
    ProgressBar simpleProgressBar;
    @BindView(R.id.txtMax)
    TextView txtMax;
    TaskBannerImpl taskBanner;
    CounterClass timer;

    /**
     * Fills the question and the three option buttons from currentQuestion, so callers must set
     * currentQuestion first; it then already draws the index that getAnswer will load next.
     */
    private void setQuestionView() {


        questionText.setText(currentQuestion.getQUESTION());
        optionAButton.setText(currentQuestion.getOPTA());
        optionBButton.setText(currentQuestion.getOPTB());
        optionCButton.setText(currentQuestion.getOPTC());

        // pick the index of the next question at random
        Random rand = new Random();
        int maxNumber = 66;
        int minNumber = 0;
        // nextInt(66) yields 0 to 65, so questions must hold at least 66 entries for
        // questions.get(questionIndex) not to throw.
        questionIndex = rand.nextInt(maxNumber) + minNumber;

    }

    /**
     * Shows the stored count against a fixed goal of 10; for example, a stored 4 sets the bar to 4
     * of 10.
     */
    private void setvalueOfProgress() {
        simpleProgressBar.setMax(10);

        txtMax.setText(String.valueOf(10));
        txtCurruntProgrss.setText("Current Progress.. " + String.valueOf(Application.preferences.getIsmathQuiZTem()));

        simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());
    }


    /**
     * AnswerString is the label of the tapped button, so a match needs the stored answer to equal
     * the option text exactly.
     */
    public void getAnswer(String AnswerString) {

        if (currentQuestion.getANSWER().equals(AnswerString)) {

            // The increment is written to preferences, which makes the persisted count the only
            // score kept.
            Application.preferences.setIsmathQuiZTem(Application.preferences.getIsmathQuiZTem() + 1);

            scoreText.setText("Score : " + Application.preferences.getIsmathQuiZTem());
            simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());

            txtMax.setText(String.valueOf(10));
            txtCurruntProgrss.setText("Current Progress :- " + String.valueOf(Application.preferences.getIsmathQuiZTem()));

        } else {

            // A wrong answer passes the stored count to ResultActivity under the key "score" and
            // does not reset it.
            simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());

            Intent intent = new Intent(QuestionActivity.this, ResultActivity.class);
            Bundle b = new Bundle();
            b.putInt("score", Application.preferences.getIsmathQuiZTem());
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }
        // This runs after both branches: below 10 it loads the question drawn in setQuestionView,
        // and at 10 or more it shows the reward dialog instead.
        if (Application.preferences.getIsmathQuiZTem() < 10) {
            currentQuestion = questions.get(questionIndex);
            setQuestionView();
        } else {

            final Dialog dialog = new Dialog(QuestionActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_spin_dialog);

            TextView txtPoint = dialog.findViewById(R.id.txtPoint);
            TextView txtCool = dialog.findViewById(R.id.txtCool);
            // The dialog is shown only while the activity is not finishing, but its texts and
            // listener are still set below.
            if (!isFinishing())
                dialog.show();

            txtPoint.setText(Application.preferences.getIsmathQuiZTem()+" Points");
            txtCool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBanner.shareSuccess("6");
                    // Resetting to 0 starts a new round of 10; until this is tapped the count
                    // stays at 10 or more, so every further correct answer reaches the dialog
                    // branch again.
                    Application.preferences.setIsmathQuiZTem(0);
                    dialog.dismiss();
                }
            });

        }
    }


    /**
     * Counts down and prints the remaining time as hh:mm:ss on each tick; onFinish does nothing,
     * so the countdown never affects the quiz.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //this is when the counter is finished
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Subtracting whole hours and minutes leaves the remainders: 3723000 ms gives 1 hour,
            // 62-60=2 minutes and 3723-3720=3 seconds, printed as 01:02:03.
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(hms);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.math_main);
        ButterKnife.bind(this);
        taskBanner = new TaskBannerImpl(getApplicationContext(), this);

        // The full list is loaded once, and every later question is taken from it by index.
        questions = (new QuizHelper(this)).getAllQuestions();

        // Uses the static index, which is 0 on first launch or the index a previous screen left
        // behind.
        currentQuestion = questions.get(questionIndex);

        questionText = findViewById(R.id.txtQuestion);
        optionAButton = findViewById(R.id.button1);
        optionBButton = findViewById(R.id.button2);
        optionCButton = findViewById(R.id.button3);
        skipButton = findViewById(R.id.btskip);
        scoreText = findViewById(R.id.score);


        setQuestionView();


        // A one-minute countdown (60000 ms) that ticks every 1000 ms; onDestroy cancels it.
        timer = new CounterClass(60000, 1000);
        timer.start();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer(optionAButton.getText().toString());
            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer(optionBButton.getText().toString());
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer(optionCButton.getText().toString());
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping draws a fresh index and shows that question at once without changing
                // the score; setQuestionView then draws yet another index for the next answer.
                Random rand = new Random();
                int maxNumber = 66;
                int minNumber = 0;
                questionIndex = rand.nextInt(maxNumber) + minNumber;

                currentQuestion = questions.get(questionIndex);
                setQuestionView();
            }
        });

        // Shows the count stored from earlier sessions before any answer is given.
        scoreText.setText("Score : " + Application.preferences.getIsmathQuiZTem());
        setvalueOfProgress();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.please_wait));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        try {

            // The dialog is dismissed only if one exists and is still on screen.
            if (this.progressDialog != null && this.progressDialog.isShowing())
                this.progressDialog.dismiss();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // Nulling in finally, even after an exception, makes the next showProgressDialog build
            // a new dialog and leaves a second hide with nothing to dismiss.
            this.progressDialog = null;
        }
    }

    @Override
    public void showSomethingWrong() {

    }

    @Override
    public void checkApplication() {

    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void showMessge(String message, String MsgType) {
        // Any message closes the screen and is shown as a long toast; MsgType is not read.
        finish();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }
}
