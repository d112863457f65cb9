/*
 * The first getReadableDatabase call creates math_quiz.db and runs onCreate, which builds the
 * table from the asset; later opens reuse the file. getAllQuestions then reads every row back in
 * file order as Question objects.
 */
package com.galtevel.moneypaid.math_quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtevel.moneypaid.utils.DatabasehelperNew;

import java.util.ArrayList;
import java.util.List;

/**
 * The math quiz's questions in SQLite, stored once from assets/math_questions.txt, a question a
 * line: "question|A|B|C|answer".
 */
public class QuizHelper extends SQLiteOpenHelper {
    private final Context context;

    public QuizHelper(Context context) {
        // onUpgrade runs only when this version number rises, so changing the asset alone leaves
        // existing installs with their old rows.
        super(context, "math_quiz.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabasehelperNew.fill(context, db, "math_questions.txt", "question", "opta", "optb", "optc", "answer");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Question> getAllQuestions() {
        List<Question> questions = new ArrayList<>();
        // rowid follows insertion order, which is the asset's line order; indexes 0 to 4 follow
        // the column order given to fill.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM questions ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                questions.add(new Question(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return questions;
    }
}
