/*
 * Each getter and setter pair maps one value to a fixed key in the private "moneypaid" file;
 * strings read as "" and ints as 0 when the key is absent. MainActivity fills the user fields from
 * the backend, and ApiClient.Answer rewrites the balance after a granted credit or redeem. Values
 * live in the file, so they outlast the process.
 */
package com.galtevel.moneypaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's details from the backend and the quizzes' progress, kept in SharedPreferences. Ad
 * unit ids are read here but nothing stores them, so they stay empty.
 */
public class Preferences {
    /** Set when a voucher redeem succeeds, so earlier screens can react to it. */
    public static boolean isRedeem;

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("moneypaid", Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as "", such as the balance before the first backend answer.
     */
    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Int values use separate getInt reads; reading one of these keys as a string would throw
     * ClassCastException.
     */
    private void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getLogin_MBnumber() {
        return get("login_mbnumber");
    }

    public void setLogin_MBnumber(String value) {
        set("login_mbnumber", value);
    }

    public String getNetBalance() {
        return get("net_balance");
    }

    public void setNetBalance(String value) {
        set("net_balance", value);
    }

    public String getTodayRedeemTask() {
        return get("today_redeem_task");
    }

    public void setTodayRedeemTask(String value) {
        set("today_redeem_task", value);
    }

    public String getAppInstallVerify() {
        return get("app_install_verify");
    }

    public void setAppInstallVerify(String value) {
        set("app_install_verify", value);
    }

    public String getinstallApplicationlimit() {
        return get("install_application_limit");
    }

    public void setinstallApplicationlimit(String value) {
        set("install_application_limit", value);
    }

    /**
     * Reads 0 until MainActivity stores the backend's limit.
     */
    public int getgk_limit() {
        return preferences.getInt("gk_limit", 0);
    }

    public void setgk_limit(int value) {
        set("gk_limit", value);
    }

    public int getgk() {
        return preferences.getInt("gk", 0);
    }

    public void setgk(int value) {
        set("gk", value);
    }

    /**
     * The key, not the method name, is what persists, so renaming a key leaves saved values
     * unread.
     */
    public int getIsQuiZTem() {
        return preferences.getInt("quiz_progress", 0);
    }

    public void setIsQuiZTem(int value) {
        set("quiz_progress", value);
    }

    /**
     * The question number is stored as a string, unlike the int progress beside it.
     */
    public String getIsQustionNo() {
        return get("quiz_question_no");
    }

    public void setIsQustionNo(String value) {
        set("quiz_question_no", value);
    }

    /**
     * Stored under "math_quiz_score", apart from the GK quiz's keys.
     */
    public int getIsmathQuiZTem() {
        return preferences.getInt("math_quiz_score", 0);
    }

    public void setIsmathQuiZTem(int value) {
        set("math_quiz_score", value);
    }

    public String getAdMobBanner1() {
        return get("admob_banner1");
    }

    public String getAdMobBanner2() {
        return get("admob_banner2");
    }

    public String getAdMobBanner3() {
        return get("admob_banner3");
    }

    public String getAdMobBanner4() {
        return get("admob_banner4");
    }

    public String getAdMobBanner5() {
        return get("admob_banner5");
    }

    public String getAdmobNative1() {
        return get("admob_native1");
    }

    public String getAdmobNative2() {
        return get("admob_native2");
    }

    public String getAdmobNative3() {
        return get("admob_native3");
    }

    public String getAdmobNative4() {
        return get("admob_native4");
    }

    public String getAdmobNative5() {
        return get("admob_native5");
    }
}
