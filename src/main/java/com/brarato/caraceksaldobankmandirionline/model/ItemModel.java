/*
 * Gson writes each private field whose name matches a JSON key, so renaming a field silently drops
 * its setting. Keys that are missing leave the initial values: empty strings, zero and false.
 * Nothing here changes a field after parsing, so new settings need a new instance in ITEM_MODEL,
 * which is how the tests switch them.
 */
package com.brarato.caraceksaldobankmandirionline.model;

/**
 * The app's settings, filled by Gson from res/raw/item_model.json.
 */
public class ItemModel {
    /**
     * HelperTest checks that an empty or non-URL value sends goNextApp to this app's own store
     * page.
     */
    private String more_app = "";
    private String redirect_url = "";
    private String redirect_image_url = "";
    private String redirect_title = "";
    private String redirect_content = "";
    private String redirect_button = "";
    private String unity_game_id = "";
    private String unity_banner = "";
    private String unity_interstitial = "";
    private String startapp_app_id = "";
    private int android_latest_version_code;
    /**
     * AdsTest sets 2 and sees the next two interstitial calls skipped after one is shown.
     */
    private int interstitial_interval;
    private boolean redirect_cancelable;
    private boolean unity_test_mode;
    private boolean startapp_return_ad;
    private boolean startapp_splash_ad;
    /**
     * False, as when the key is absent, sends the banner on to the next order, as AdsTest's logs
     * show.
     */
    private boolean startapp_banner;
    private boolean startapp_native;
    private boolean startapp_interstitial;

    public String getMore_app() {
        return more_app;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getRedirect_image_url() {
        return redirect_image_url;
    }

    public String getRedirect_title() {
        return redirect_title;
    }

    public String getRedirect_content() {
        return redirect_content;
    }

    public String getRedirect_button() {
        return redirect_button;
    }

    public String getUnity_game_id() {
        return unity_game_id;
    }

    public String getUnity_banner() {
        return unity_banner;
    }

    public String getUnity_interstitial() {
        return unity_interstitial;
    }

    public String getStartapp_app_id() {
        return startapp_app_id;
    }

    public int getAndroid_latest_version_code() {
        return android_latest_version_code;
    }

    public int getInterstitial_interval() {
        return interstitial_interval;
    }

    public boolean getRedirect_cancelable() {
        return redirect_cancelable;
    }

    public boolean getUnity_test_mode() {
        return unity_test_mode;
    }

    public boolean getStartapp_return_ad() {
        return startapp_return_ad;
    }

    public boolean getStartapp_splash_ad() {
        return startapp_splash_ad;
    }

    public boolean getStartapp_banner() {
        return startapp_banner;
    }

    public boolean getStartapp_native() {
        return startapp_native;
    }

    public boolean getStartapp_interstitial() {
        return startapp_interstitial;
    }
}
