/*
 * Checks the Website screen under Robolectric: what it loads and shows at start, and how it
 * handles page errors, refresh, Back, web permission and quota prompts, lifecycle calls and a
 * crashed renderer. Each test starts from a screen built from the launcher intent, with the main
 * looper run idle, and works on the WebView shadow and the WebViewClient saved from it.
 * ShadowWebView records loads, history and lifecycle calls instead of rendering, so the asserts
 * read the last loaded URL and those records. ChildScreen shows that a parent listed in the screen
 * list decides whether Up is offered and where it leads.
 */
package com.mivorio.dev804224.app973141;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    /**
     * The page whose load is started, fails, is retried and is refreshed in the tests below.
     */
    static final String PAGE = "https://example.com/page";

    /** A screen whose list of screens names the Website screen, so that it has a parent to go Up to. */
    public static class ChildScreen extends Website_1610099411_e47a132f5c {
        @Override
        public String[] getParentClassNamesArray() {
            return new String[] {Website_1610099411_e47a132f5c.class.getName()};
        }
    }

    Application app;
    ActivityController<Website_1610099411_e47a132f5c> controller;
    Website_1610099411_e47a132f5c activity;
    ShadowWebView webView;
    WebViewClient client;

    /**
     * Resolves this package's launcher activity; LinksTest also builds its screen from this
     * intent.
     */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Before
    public void startFromLauncher() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(Website_1610099411_e47a132f5c.class, launchIntent()).setup();
        activity = controller.get();
        // Runs work that setup() posted to the main looper, so the tests see the screen in its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        webView = shadowOf(activity.webView);
        client = webView.getWebViewClient();
    }

    @Test
    public void opensTheSite() {
        // At start the screen shows the title Website, loads index.html from its asset folder,
        // enables JavaScript and DOM storage, and hides the ad slot.
        assertEquals("Website", activity.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Website_1610099411_e47a132f5c/index.html", webView.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());

        // Two history entries make Back possible, and canGoBack on the recreated screen shows that
        // the history survives recreation.
        webView.pushEntryToHistory("https://example.com/");
        webView.pushEntryToHistory(PAGE);
        assertTrue(controller.recreate().get().webView.canGoBack());

        // A NAVIGATION_PAGE of /about.html loads that page from the same asset folder in place of
        // index.html.
        Intent intent = launchIntent().putExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE", "/about.html");
        Website_1610099411_e47a132f5c page = Robolectric.buildActivity(Website_1610099411_e47a132f5c.class, intent).setup().get();
        assertEquals("file:///android_asset/Website_1610099411_e47a132f5c/about.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void connectionErrorOfTheShownPageOffersRetry() {
        // Once PAGE has started, an error for another URL such as an image on it shows no dialog.
        client.onPageStarted(activity.webView, PAGE, null);
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "", "https://example.com/image.png");
        assertNull(ShadowDialog.getLatestDialog());

        // An error for the page itself replaces it with about:blank and opens a dialog; its
        // positive button, after the looper runs, loads PAGE again.
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "", PAGE);
        assertEquals("about:blank", webView.getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your connection and try again.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, webView.getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsThePageAndShowsLoading() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The refresh item shows its action view while a page loads and collapses it when the load
        // finishes.
        client.onPageStarted(activity.webView, PAGE, null);
        assertTrue(activity.refreshItem.isActionViewExpanded());
        client.onPageFinished(activity.webView, PAGE);
        assertFalse(activity.refreshItem.isActionViewExpanded());

        // Refresh loads PAGE, the last page started, and not about:blank, which was loaded
        // directly.
        activity.webView.loadUrl("about:blank");
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.refresh, 0));
        assertEquals(PAGE, webView.getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        webView.pushEntryToHistory("https://example.com/");
        webView.pushEntryToHistory(PAGE);
        // With history, the first Back calls goBack exactly once and keeps the screen open; the
        // second Back finishes it.
        pressBack();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full key press, down then up, as the Back key would.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void locationIsDeniedAndQuotaDoubled() {
        WebChromeClient chrome = webView.getWebChromeClient();
        // The flag starts true, so a false value proves the callback was called and denied the
        // request.
        boolean[] allowed = {true};
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        // The request is denied without showing a dialog or asking for a runtime permission.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        long[] quota = {0};
        // Quota 0 with an estimated size of 5000 gives the updater 10000, twice the estimate.
        chrome.onExceededDatabaseQuota(PAGE, "db", 0, 5000, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10000, quota[0]);
    }

    @Test
    public void lifecycleReachesTheWebViewAndSurvivesARendererCrash() {
        // Pause and resume of the screen reach the WebView.
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
        controller.resume();
        assertTrue(webView.wasOnResumeCalled());

        // Returning true keeps the app alive after the renderer is lost. The WebView is destroyed
        // and its field set to null, and refresh, saving state and Back must then all work without
        // it.
        assertTrue(client.onRenderProcessGone(activity.webView, null));
        assertTrue(webView.wasDestroyCalled());
        assertNull(activity.webView);
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.refresh, 0));
        controller.pause().saveInstanceState(new Bundle());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upIsOfferedOnlyWithAParentScreen() {
        // The launched screen lists no parent, so the Up flag is clear.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        ChildScreen child = Robolectric.buildActivity(ChildScreen.class, launchIntent()).setup().get();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, child.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Up starts the parent Website screen and finishes the child.
        assertTrue(child.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(Website_1610099411_e47a132f5c.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(child.isFinishing());
    }
}
