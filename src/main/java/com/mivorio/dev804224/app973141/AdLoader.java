package com.mivorio.dev804224.app973141;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service, which is not rebuilt. This app places no ads, so the ad slot is
 * left empty and takes no room.
 */
final class AdLoader {

    private AdLoader() {
    }

    static void loadAd(Activity activity, LinearLayout layout, AdPosition.Placement placement) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }
}
