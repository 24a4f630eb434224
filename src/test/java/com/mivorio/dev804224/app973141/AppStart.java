package com.mivorio.dev804224.app973141;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start. Robolectric is the host here: this builds the Website screen from its launcher
 * intent, as the launcher would, and prints what it shows and logs. With -Dpage=/some.html it sends the
 * NAVIGATION_PAGE extra; with -Dlink=URL it then hands that link to the screen's WebViewClient
 * as a tap in the page would, and prints what came of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (null != System.getProperty("page")) {
            intent.putExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE", System.getProperty("page"));
        }
        Website_1610099411_e47a132f5c activity = Robolectric.buildActivity(Website_1610099411_e47a132f5c.class, intent).setup().get();
        WebView webView = activity.webView;
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
        String link = System.getProperty("link");
        if (null == link) return;
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        Intent started = shadowOf(app).getNextStartedActivity();
        if (!handled) {
            System.out.println("the WebView loads: " + link);
        } else if (null != started) {
            System.out.println("intent: " + started.getAction() + " " + started.getData()
                    + (null != started.getComponent() ? " " + started.getComponent().getShortClassName() + " " + started.getExtras() : ""));
        } else if (null != ShadowToast.getTextOfLatestToast()) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
