// Stand-in for the StartApp SDK's native ad content (see StartAppSDK).
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final float rating;
    private final boolean app;
    private final Bitmap imageBitmap;

    public NativeAdDetails(String title, String description, float rating, boolean app, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.app = app;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public boolean isApp() {
        return app;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Clicks only log in this stub, whereas the StartApp SDK tracks the view and opens the ad on
     * click.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> Log.d("StartApp", "native ad clicked: " + title));
    }
}
