/*
 * Reports a finished task to the backend for a TaskannerView, showing progress until the answer
 * arrives.
 */
package com.galtevel.moneypaid.fragment.taskbanner_mvp;

import android.content.Context;

import com.galtevel.moneypaid.utils.ApiClient;

public class TaskBannerImpl {
    private final Context context;
    private final TaskannerView view;

    public TaskBannerImpl(Context context, TaskannerView view) {
        this.context = context;
        this.view = view;
    }

    /** Asks the backend to credit the finished task's points; the message type is the status. */
    public void shareSuccess(String taskId) {
        view.showProgressDialog();
        ApiClient.get(context).task(taskId).enqueue(new ApiClient.Answer() {
            @Override
            public void done(boolean status, String message) {
                view.hideProgressDialog();
                // status becomes the text "true" or "false" for the view's message type.
                view.showMessge(message, String.valueOf(status));
            }

            // Overridden so that an HTTP error or a network failure shows the generic error
            // instead of reaching done as a refusal.
            @Override
            public void failed(String message) {
                view.hideProgressDialog();
                view.showSomethingWrong();
            }
        });
    }
}
