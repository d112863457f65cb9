/*
 * Runs a timed quiz screen that shows one stored question at a time, grades the checked answer,
 * and counts right answers in preferences toward a limit. onCreate binds views, loads the
 * questions from DatabasehelperNew, restores the saved question position and progress, and
 * schedules the choose button to unlock after 15 seconds. A click grades the answer and shows the
 * result, then a Handler runs a runnable 5 seconds later that advances the question, updates
 * progress and rebuilds the native ad. The question index and right-answer count live in
 * Application.preferences, so they carry over between visits; a right answer that reaches the
 * limit reports offer "7" through the TodayOfferImpl presenter and closes the screen.
 */
package com.galtevel.moneypaid.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.galtevel.moneypaid.Application;
import com.galtevel.moneypaid.MainActivity;
import com.galtevel.moneypaid.R;
import com.galtevel.moneypaid.activity.todayOffer.TodayOfferImpl;
import com.galtevel.moneypaid.activity.todayOffer.TodayOfferView;
import com.galtevel.moneypaid.utils.DatabasehelperNew;
import com.galtevel.moneypaid.utils.QuizQuestionlist;

import java.util.ArrayList;
import java.util.Random;

public class QuizActivity  extends Activity implements TodayOfferView {

    /**
     * Created in onCreate, where createDataBase runs before getQuizQuestionlists reads the
     * question list.
     */
    DatabasehelperNew databaseHelper;
    /**
     * Presenter built with this activity as both context and view; linkOpend("7") is called on it
     * when the right-answer count reaches the limit.
     */
    TodayOfferImpl todayOfferPresenter;
    /**
     * Static reference read by showMessge to call updatePoint; it is never assigned in this class,
     * so whoever starts this screen must set it before showMessge runs.
     */
    public static MainActivity mainActivity;

    @BindView(R.id.txtCurruntProgrss)
    TextView txtCurruntProgrss;

    @BindView(R.id.txtquiznote)
    TextView txtquiznote;

    @BindView(R.id.simpleProgressBar)
    ProgressBar simpleProgressBar;

    @BindView(R.id.txtMax)
    TextView txtMax;

    @BindView(R.id.textQuestion)
    TextView textQuestion;

    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;

    @BindView(R.id.AnsA)
    RadioButton AnsA;

    @BindView(R.id.AnsB)
    RadioButton AnsB;

    @BindView(R.id.AnsC)
    RadioButton AnsC;

    @BindView(R.id.AnsD)
    RadioButton AnsD;

    @BindView(R.id.chooseBtn)
    TextView chooseBtn;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    private AdRequest mAdmobAdRequest;

    /**
     * Current native ad; each initialiseNativeAd call destroys the previous one before creating a
     * new one, and onDestroy destroys the last.
     */
    private NativeExpressAdView mAdmobAdView;
    private static final String TAG = "QuizActivity";
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    @BindView(R.id.layoutSlide)
    LinearLayout layoutSlide;

    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;

    @BindView(R.id.txtRightAns)
    TextView txtRightAns;

    @BindView(R.id.txtQue)
    TextView txtQue;

    /**
     * Position in quizQuestions of the question on screen; starts at 0, may be restored from the
     * saved question number in onCreate, and advances by one in the next-question runnable, which
     * stores it back to preferences as a string.
     */
    int questionIndex;
    /**
     * Created on the main thread in onCreate, so both the button unlock and the next-question
     * runnables run on the UI thread; onDestroy removes everything posted here.
     */
    Handler handler;
    ArrayList<QuizQuestionlist> quizQuestions;
    /**
     * Loaded once and replayed on layoutSlide each time a new question is shown.
     */
    Animation slideAnimation;

    /**
     * Rebuilds the native ad in layoutMain: destroys any existing ad view, empties the container,
     * adds a new view as wide as the screen in dp and 250 high, picks a stored ad unit id at
     * random and loads it.
     */
    private void initialiseNativeAd() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts pixels to density-independent units for AdSize; for example 1080 px at density
        // 3.0 gives 360.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);

        if (mAdmobAdView !=null){
            mAdmobAdView.clearAnimation();
            mAdmobAdView.destroy();
        }
        // Emptying the container first keeps repeated calls from stacking ad views in layoutMain.
        layoutMain.removeAllViews();
        mAdmobAdView = new NativeExpressAdView(this);
        mAdmobAdView.setAdSize(new AdSize(width, 250));
        layoutMain.addView(mAdmobAdView);
        // nextInt(4) yields 0, 1, 2 or 3, each matching one of the branches below.
        int randomNum = new Random().nextInt(4);
        if (randomNum == 0){
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative1());
        }
        else if (randomNum == 1){
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative2());
        }
        else if (randomNum == 2){
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative3());
        }
        else if (randomNum == 3){
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative4());
        }
        else {
            mAdmobAdView.setAdUnitId(Application.preferences.getAdmobNative5());
        }
        mAdmobAdRequest = new AdRequest.Builder().build();
        mAdmobAdView.loadAd(mAdmobAdRequest);
        mAdmobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }
    /**
     * Back arrow handler wired by QuizActivity_ViewBinding; finishing leads to onDestroy, which
     * cancels the pending runnables.
     */
    @OnClick({R.id.imgBackList})
    public void onclickBack(){
          finish();
    }

    /**
     * Pushes the current net balance to mainActivity and toasts the message; isRemOffer is not
     * read.
     */
    @Override
    public void showMessge(String msg, boolean isRemOffer) {
        mainActivity.updatePoint(Application.preferences.getNetBalance());
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the text of the first checked button in A to D order, or null when none is checked;
     * the click handler compares this text with the question's right answer, ignoring case.
     */
    private String getSelection() {

        String ans = null;

        if (AnsA.isChecked()) {
             ans = AnsA.getText().toString();
        }
        else if (AnsB.isChecked()) {
             ans = AnsB.getText().toString();
        }
        else if (AnsC.isChecked()) {
            ans = AnsC.getText().toString();
        }
        else if (AnsD.isChecked()) {
            ans = AnsD.getText().toString();
        }

        return  ans;
    }

    /**
     * The bar's max and the max label come from the gk limit, and the bar position and progress
     * label from the saved right-answer count.
     */
    private void setvalueOfProgress() {

        simpleProgressBar.setMax(Application.preferences.getgk_limit());

        txtMax.setText(String.valueOf(Application.preferences.getgk_limit()));
        txtCurruntProgrss.setText("Current Progress.. "+String.valueOf(Application.preferences.getIsQuiZTem()));

        simpleProgressBar.setProgress(Application.preferences.getIsQuiZTem());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.quiz_activity);

        // Must follow setContentView so the views exist; it fills every bound field and attaches
        // the back click.
        ButterKnife.bind(this);

        todayOfferPresenter = new TodayOfferImpl(this,this);

        txtAppbarList.setText("Quiz");
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        layout_progress.setVisibility(View.VISIBLE);
        // The choose button starts greyed and disabled; the runnable posted below unlocks it after
        // 15 seconds.
        chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
        chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
        chooseBtn.setEnabled(false);
        // A count that already reached the limit starts a new round; for example limit 10 and
        // count 10 resets to 0 before progress is drawn.
        if (Application.preferences.getIsQuiZTem() >= Application.preferences.getgk_limit()){
            Application.preferences.setIsQuiZTem(0);
        }

        databaseHelper = new DatabasehelperNew(QuizActivity.this);
        // A failure here is only printed; the question list is still read below.
        try {
            databaseHelper.createDataBase();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        setvalueOfProgress();
        initialiseNativeAd();
        quizQuestions = databaseHelper.getQuizQuestionlists();
        // A missing or empty saved number is stored as "0" and questionIndex keeps its default 0;
        // otherwise the saved string is parsed, so it must hold digits.
        if (Application.preferences.getIsQustionNo() == null || Application.preferences.getIsQustionNo().equalsIgnoreCase("")){
            Application.preferences.setIsQustionNo("0");
        }
        else{
            if (quizQuestions.size() == questionIndex) {
               Application.preferences.setIsQustionNo("0");
            }
            else {
                questionIndex = Integer.parseInt(Application.preferences.getIsQustionNo());
            }
        }

        // Shows the question at questionIndex; the list must hold an entry at that position.
        textQuestion.setText(quizQuestions.get(questionIndex).getStrQuestion());
        AnsA.setText(quizQuestions.get(questionIndex).getStrAns_A());
        AnsB.setText(quizQuestions.get(questionIndex).getStrAns_B());
        AnsC.setText(quizQuestions.get(questionIndex).getStrAns_C());
        AnsD.setText(quizQuestions.get(questionIndex).getStrAns_D());

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

            }
        });

        handler=new Handler();
        final Runnable enableChooseBtn = new Runnable() {
            public void run() {
                chooseBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorPerrot));
                chooseBtn.setEnabled(true);
            }
        };
        // 15000 ms after the screen opens, the button switches to its enabled colours and accepts
        // clicks.
        handler.postDelayed(enableChooseBtn,15000);

        // Each press greys and disables the button, hides the progress views, re-posts the 15
        // second unlock, and grades the selection if there is one.
        chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkId = myRadioGroup.getCheckedRadioButtonId();
                if (checkId == AnsA.getId()) {
                }
                else if (checkId == AnsB.getId()) {
                }
                else if (checkId == AnsC.getId()) {
                }
                else if (checkId == AnsD.getId()) {
                }

                // Disable the choose button; it is re-enabled after 15 seconds
                chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                chooseBtn.setEnabled(false);
                layout_progress.setVisibility(View.GONE);
                txtquiznote.setVisibility(View.GONE);
                txtCurruntProgrss.setVisibility(View.GONE);
                // Earlier unlock posts still pending are not removed, so an older one can enable
                // the button sooner than 15 seconds after this press.
                handler.postDelayed(enableChooseBtn, 15000);

                // With nothing checked only a toast is shown; the question stays and the progress
                // views stay hidden until the next graded answer.
                final String userSelectedAns = getSelection();
                if (userSelectedAns == null){
                    Toast.makeText(QuizActivity.this, "Select your Ans", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Clearing the checks means getSelection returns null until the user picks
                    // again for the next question.
                    AnsA.setChecked(false);
                    AnsB.setChecked(false);
                    AnsC.setChecked(false);
                    AnsD.setChecked(false);
                    myRadioGroup.clearCheck();
                    layoutQuestion.setVisibility(View.GONE);
                    txtRightAns.setVisibility(View.VISIBLE);
                    txtQue.setVisibility(View.GONE);

                    // Graded once, against the question on screen; the next question's runnable
                    // uses the same result.
                    final boolean isRightAns = userSelectedAns.equalsIgnoreCase(quizQuestions.get(questionIndex).getRightAns());
                    if (isRightAns){
                        txtRightAns.setText("Your Ans is : Right ");
                    }
                    else{
                        txtRightAns.setText("Your Ans is Wrong : ");
                    }

                    // Restores the question layout, then, while the limit is above getgk(), moves
                    // to the next question, saves the position, counts a right answer and rebuilds
                    // the ad.
                    final Runnable showNextQuestion = new Runnable() {
                        public void run() {
                            layout_progress.setVisibility(View.VISIBLE);
                            txtquiznote.setVisibility(View.VISIBLE);
                            txtCurruntProgrss.setVisibility(View.VISIBLE);
                            layoutQuestion.setVisibility(View.VISIBLE);
                            txtRightAns.setVisibility(View.GONE);
                            txtQue.setVisibility(View.GONE);

                            // When getgk_limit is not above getgk the runnable only restores the
                            // layout and the same question stays on screen.
                            if (Application.preferences.getgk_limit() > Application.preferences.getgk()){

                                questionIndex = questionIndex + 1;
                                // Wraps the question index back to 0 once it passes 135, the last
                                // question asked. Before that point, the index advances one step
                                // per answered question.
                                if (questionIndex == 136){
                                    Application.preferences.setIsQustionNo("0");
                                    questionIndex = Integer.parseInt(Application.preferences.getIsQustionNo());
                                }
                                textQuestion.setText(quizQuestions.get(questionIndex).getStrQuestion());
                                AnsA.setText(quizQuestions.get(questionIndex).getStrAns_A());
                                AnsB.setText(quizQuestions.get(questionIndex).getStrAns_B());
                                AnsC.setText(quizQuestions.get(questionIndex).getStrAns_C());
                                AnsD.setText(quizQuestions.get(questionIndex).getStrAns_D());
                                layoutSlide.startAnimation(slideAnimation);

                                // Stored after any wrap, so reopening the screen resumes at this
                                // question.
                                Application.preferences.setIsQustionNo(String.valueOf(questionIndex));
                                // A right answer that reaches the limit reports offer "7" and
                                // closes the screen. The rest of the runnable still runs on the
                                // finishing activity.
                                if (isRightAns && Application.preferences.getgk_limit() == (Application.preferences.getIsQuiZTem() +1)){
                                    todayOfferPresenter.linkOpend("7");
                                    finish();
                                }

                                // Only right answers raise the saved count and the bar; for
                                // example count 4 becomes 5 and the label reads "Current Progress
                                // :- 5".
                                if (isRightAns){
                                    Application.preferences.setIsQuiZTem(Application.preferences.getIsQuiZTem()+1);
                                    simpleProgressBar.setProgress(Application.preferences.getIsQuiZTem());

                                    txtMax.setText(String.valueOf(Application.preferences.getgk_limit()));
                                    txtCurruntProgrss.setText("Current Progress :- "+String.valueOf(Application.preferences.getIsQuiZTem()));
                                }
                                // A fresh ad is built for every question shown.
                                initialiseNativeAd();
                                // When one right answer remains, for example limit 10 and count 9,
                                // the button label changes to "FInish".
                                if (Application.preferences.getgk_limit()-1 == Application.preferences.getIsQuiZTem()){
                                    chooseBtn.setText("FInish");
                                }
                            }

                        }
                    };
                    // The result stays on screen for 5 seconds before this runnable shows the next
                    // question.
                    handler.postDelayed(showNextQuestion, 5000);
                }
            }
        });

    }

    /**
     * Removing all callbacks keeps the unlock and next-question runnables from touching views
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mAdmobAdView.destroy();
        super.onDestroy();
    }
}
