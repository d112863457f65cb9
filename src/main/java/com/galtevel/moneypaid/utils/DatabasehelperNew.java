/*
 * Opening the helper the first time creates gk_quiz.db, and onCreate builds its table from the
 * asset through fill, which QuizHelper also uses for the math quiz. getQuizQuestionlists reads
 * every row back in file order.
 */
package com.galtevel.moneypaid.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The GK quiz's question database, built once from assets/gk_questions.txt, a question a line:
 * "question|A|B|C|D|right answer".
 */
public class DatabasehelperNew extends SQLiteOpenHelper {
    private final Context context;

    public DatabasehelperNew(Context context) {
        super(context, "gk_quiz.db", null, 1);
        this.context = context;
    }

    /**
     * Opening for writing is what triggers onCreate on first run; on later runs it only opens the
     * existing file.
     */
    public void createDataBase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        fill(context, db, "gk_questions.txt", "question", "ans_a", "ans_b", "ans_c", "ans_d", "right_ans");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the table "questions" with these text columns and inserts the asset's lines into it. */
    public static void fill(Context context, SQLiteDatabase db, String asset, String... columns) {
        // For the math quiz's five columns this runs "CREATE TABLE questions (question TEXT, opta
        // TEXT, optb TEXT, optc TEXT, answer TEXT)".
        db.execSQL("CREATE TABLE questions (" + TextUtils.join(" TEXT, ", columns) + " TEXT)");
        // One placeholder per column, so five columns give "VALUES (?, ?, ?, ?, ?)".
        SQLiteStatement insert = db.compileStatement("INSERT INTO questions VALUES ("
                + TextUtils.join(", ", Collections.nCopies(columns.length, "?")) + ")");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // The pipe is escaped because split takes a regex. Each line must yield one field
                // per column, and split drops trailing empty fields, so a line's last field must
                // not be empty.
                insert.bindAllArgsAsStrings(line.split("\\|"));
                insert.executeInsert();
            }
        } catch (IOException e) {
            // onCreate runs inside SQLiteOpenHelper's transaction, so a missing or unreadable
            // asset rolls back the table, the exception reaches the opener, and the next open
            // tries again.
            throw new IllegalStateException(e);
        }
    }

    public ArrayList<QuizQuestionlist> getQuizQuestionlists() {
        ArrayList<QuizQuestionlist> questions = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM questions ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 5 follow the GK column order passed to fill above.
                questions.add(new QuizQuestionlist(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return questions;
    }
}
