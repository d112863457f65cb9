/*
 * Displays the score passed in the intent and closes on the back control.
 */
package com.galtevel.moneypaid.math_quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtevel.moneypaid.R;

/** Shows the math quiz's score after a wrong answer. */
public class ResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        TextView txtScore = findViewById(R.id.txtScore);
        // A missing "score" extra shows as 0.
        txtScore.setText("Score : " + getIntent().getIntExtra("score", 0));
    }

    /**
     * Called by the layout's onClick; finishing returns to whichever screen started this one.
     */
    public void onclickBack(View view) {
        finish();
    }
}
