/*
 * Holds one math quiz question as read from SQLite: its text, three options and the answer, all
 * strings fixed at construction.
 */
package com.galtevel.moneypaid.math_quiz;

public class Question {
    private final String QUESTION, OPTA, OPTB, OPTC, ANSWER;

    /**
     * Argument order matches the table's columns, which QuizHelper reads by index.
     */
    public Question(String QUESTION, String OPTA, String OPTB, String OPTC, String ANSWER) {
        this.QUESTION = QUESTION;
        this.OPTA = OPTA;
        this.OPTB = OPTB;
        this.OPTC = OPTC;
        this.ANSWER = ANSWER;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public String getANSWER() {
        return ANSWER;
    }
}
