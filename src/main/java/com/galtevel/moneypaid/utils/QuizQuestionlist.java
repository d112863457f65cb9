/*
 * Holds one GK quiz question as read from SQLite: the text, four answers and the right answer,
 * fixed at construction.
 */
package com.galtevel.moneypaid.utils;

public class QuizQuestionlist {
    /**
     * Field order matches DatabasehelperNew's column order, which its reader passes by index.
     */
    private final String strQuestion, strAns_A, strAns_B, strAns_C, strAns_D, rightAns;

    public QuizQuestionlist(String strQuestion, String strAns_A, String strAns_B, String strAns_C, String strAns_D,
                            String rightAns) {
        this.strQuestion = strQuestion;
        this.strAns_A = strAns_A;
        this.strAns_B = strAns_B;
        this.strAns_C = strAns_C;
        this.strAns_D = strAns_D;
        this.rightAns = rightAns;
    }

    public String getStrQuestion() {
        return strQuestion;
    }

    public String getStrAns_A() {
        return strAns_A;
    }

    public String getStrAns_B() {
        return strAns_B;
    }

    public String getStrAns_C() {
        return strAns_C;
    }

    public String getStrAns_D() {
        return strAns_D;
    }

    public String getRightAns() {
        return rightAns;
    }
}
