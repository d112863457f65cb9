/*
 * Screen side of a task credit: progress, a generic error, and the backend's message with its
 * type.
 */
package com.galtevel.moneypaid.fragment.taskbanner_mvp;

public interface TaskannerView {
    void showProgressDialog();

    void hideProgressDialog();

    void showSomethingWrong();

    void checkApplication();

    void refreshToken();

    void showMessge(String message, String MsgType);
}
