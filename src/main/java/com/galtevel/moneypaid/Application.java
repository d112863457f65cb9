/*
 * Builds the shared Preferences at process start, before any activity's onCreate reads
 * Application.preferences.
 */
package com.galtevel.moneypaid;

import com.galtevel.moneypaid.utils.Preferences;

public class Application extends android.app.Application {
    public static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new Preferences(this);
    }
}
