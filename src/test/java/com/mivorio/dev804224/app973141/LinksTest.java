/*
 * Drives the Website screen's WebViewClient and DownloadListener the way taps in a page would, and
 * checks where each link ends up. Before each test a fresh screen is built from the launcher
 * intent, and links are tapped through the client it registered. Started intents are read from the
 * Robolectric application shadow and toasts from ShadowToast. A link stays in the WebView or goes
 * to another app by intent; once checkActivities(true) makes unresolved intents fail, the tap
 * shows a toast that names the kind of app that is missing.
 */
package com.mivorio.dev804224.app973141;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    Application app;
    WebView webView;
    WebViewClient client;

    /**
     * Runs before every test, so no started intent or toast carries over from an earlier test.
     */
    @Before
    public void startFromLauncher() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the screen through create, start and resume, so its WebView and client
        // are in place.
        webView = Robolectric.buildActivity(Website_1610099411_e47a132f5c.class, WebsiteTest.launchIntent()).setup().get().webView;
        client = shadowOf(webView).getWebViewClient();
    }

    /**
     * True when the client takes the link itself, whether or not anything starts; false when the
     * WebView loads it.
     */
    private boolean tap(String url) {
        return client.shouldOverrideUrlLoading(webView, url);
    }

    /** Installs another app that views https links, of the given MIME type or of none. */
    private static void addViewer(String name, String type) throws Exception {
        ComponentName component = new ComponentName("other.app", name);
        // The filter needs CATEGORY_DEFAULT, because startActivity adds that category to implicit
        // intents and a filter without it would not match them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // With no data type, the filter matches only intents that carry no type; with a type, it
        // matches only intents of that type.
        if (null != type) filter.addDataType(type);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void linksGoToTheWebViewOrTheirApps() {
        // An https link stays in the WebView, while an empty link is taken by the client yet
        // starts nothing, as the null below confirms.
        assertFalse(tap("https://example.com/"));
        assertTrue(tap(""));
        assertNull(shadowOf(app).getNextStartedActivity());

        String[][] links = {
                // link, action, data handed on, toast with no app for it
                {"tel://5551234", Intent.ACTION_DIAL, "tel:5551234", "No phone app is available to dial this number"},
                {"sms:5551234", Intent.ACTION_VIEW, "sms:5551234", "No app found to open this link"},
                {"smsto:5551234", Intent.ACTION_SENDTO, "smsto:5551234", "No app found to open this link"},
                {"mailto:a@b.example", Intent.ACTION_VIEW, "mailto:a@b.example", "No email app is set up"},
                {"geo:0,0?q=Paris", Intent.ACTION_VIEW, "geo:0,0?q=Paris", "No app found to show this place on a map"},
                {"market://details?id=x.y", Intent.ACTION_VIEW, "market://details?id=x.y", "No app store found to open this link"},
                {"vnd.youtube:abc", Intent.ACTION_VIEW, "vnd.youtube:abc", "No app found to open this link"},
        };
        // Activities are not checked yet, so every intent is recorded as started and can be read
        // back in order.
        for (String[] link : links) {
            assertTrue(link[0], tap(link[0]));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(link[0], link[1], started.getAction());
            assertEquals(link[0], link[2], started.getDataString());
        }
        // From here on, an intent that no installed app resolves throws ActivityNotFoundException,
        // and none of these links has an app, so each tap must end in its toast.
        shadowOf(app).checkActivities(true);
        for (String[] link : links) {
            assertTrue(link[0], tap(link[0]));
            assertEquals(link[0], link[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void appLinksOpenTheirScreenAndReplayOnBlank() {
        // The host names the screen class and the path /about.html becomes the NAVIGATION_PAGE
        // extra, as IntentLauncher.openAppUri builds it.
        assertTrue(tap("mivorio://Website_1610099411_e47a132f5c/about.html"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Website_1610099411_e47a132f5c.class.getName(), started.getComponent().getClassName());
        assertEquals("/about.html", started.getStringExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE"));

        // Tapping about:blank starts the last app link's screen again with the same page.
        assertTrue(tap("about:blank"));
        assertEquals("/about.html", shadowOf(app).getNextStartedActivity().getStringExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE"));

        // No class named Nothing exists, so nothing starts, yet the tap is still taken and a toast
        // names the link.
        assertTrue(tap("mivorio://Nothing/x.html"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Could not open mivorio://Nothing/x.html", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsGoToAnAppForTheirTypeElseTheBrowser() throws Exception {
        DownloadListener downloads = shadowOf(webView).getDownloadListener();
        // With activities checked, only the two viewers added below can resolve an intent.
        shadowOf(app).checkActivities(true);
        addViewer("other.app.PdfViewer", "application/pdf");
        addViewer("other.app.Browser", null);

        // The PDF viewer declares application/pdf, so the started intent keeps that type.
        downloads.onDownloadStart("https://example.com/a.pdf", "", "", "application/pdf", 1);
        assertEquals("application/pdf", shadowOf(app).getNextStartedActivity().getType());
        // No app declares application/zip, so the started intent carries only the URL with no
        // type, which matches the typeless browser filter.
        downloads.onDownloadStart("https://example.com/a.zip", "", "", "application/zip", 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/a.zip", started.getDataString());
        assertNull(started.getType());
    }
}
