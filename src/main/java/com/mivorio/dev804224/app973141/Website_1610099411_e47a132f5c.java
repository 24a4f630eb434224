/*
 * Hosts one WebView in an activity and decides, for each navigation the WebView offers to it,
 * whether the page loads in place or goes to another app through an intent. onCreate configures
 * the view, attaches ChromeClient and WebClient, and picks the first page from an intent extra,
 * saved state or a string resource. WebClient and the activity share currentUrl, loading and
 * resumed: page start and finish events write them, and refresh, the connection-error dialog and
 * the loading indicator read them. Geolocation prompts park the WebView callback in
 * pendingGeoCallback and pendingGeoOrigin until the rationale dialog or the runtime permission
 * result answers it.
 */
package com.mivorio.dev804224.app973141;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1610099411_e47a132f5c extends MivorioActivity {

    /**
     * Answers the WebView's storage-quota and geolocation requests, reading and writing the outer
     * activity's geolocation fields.
     */
    final class ChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the page's estimate whatever the current or total usage, so an estimate
            // of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // With geolocation off, every origin is denied at once and the user is never asked.
            if (geolocationEnabled) {
                // Both fine and coarse location must already be granted to allow at once; the
                // final false tells the WebView not to remember the decision.
                if ((ContextCompat.checkSelfPermission(Website_1610099411_e47a132f5c.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(Website_1610099411_e47a132f5c.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
                    callback.invoke(origin, true, false);
                } else {
                    // Kept so the dialog listeners or onRequestPermissionsResult can answer later;
                    // a second prompt before the first is answered replaces this pair.
                    pendingGeoCallback  = callback;
                    pendingGeoOrigin = origin;
                    // The explanation dialog appears if the system wants a rationale for either of
                    // the two permissions.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1610099411_e47a132f5c.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Website_1610099411_e47a132f5c.this, Manifest.permission.ACCESS_COARSE_LOCATION)){
                        String rationale = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case Dialog.BUTTON_POSITIVE:
                                        // Request code 1 must match the check in
                                        // onRequestPermissionsResult, otherwise the result goes to
                                        // super and the stored callback is never answered.
                                        ActivityCompat.requestPermissions(Website_1610099411_e47a132f5c.this, locationPermissions, 1);
                                        break;
                                    case Dialog.BUTTON_NEGATIVE:
                                        // Only the negative button answers here; the positive
                                        // button leaves the answer to the permission result.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog with back or an outside tap also denies,
                                // so the page is not left waiting for an answer.
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        new AlertDialog.Builder(Website_1610099411_e47a132f5c.this)
                                .setMessage(rationale)
                                .setPositiveButton(android.R.string.ok, buttonListener)
                                .setNegativeButton(android.R.string.cancel, buttonListener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    } else {
                        // Don't need permission rationale
                        ActivityCompat.requestPermissions(Website_1610099411_e47a132f5c.this, locationPermissions, 1);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Tracks page loading and routes navigations; lastUrl remembers the last URL handled or opened
     * so an about:blank navigation can be turned back into it.
     */
    final class WebClient extends WebViewClient {

        /**
         * Written by most branches of handleUrlOverride and by both start helpers, and read only
         * by the about:blank branch.
         */
        String lastUrl = "";

        private void showConnectionError(final WebView webView, String url) {
            // Only a failure of the main page, the one recorded in currentUrl, blanks the view and
            // asks to retry; failed resources with other URLs are ignored.
            if ((currentUrl != null) && currentUrl.equals(url)) {
                // Replacing the error page with about:blank does not touch currentUrl, because
                // onPageStarted skips that address, so Retry and refresh still target the failed
                // page.
                webView.loadUrl("about:blank");
                // Present a dialog if we're "running".
                if (resumed && !Website_1610099411_e47a132f5c.this.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1610099411_e47a132f5c.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (null != currentUrl) webView.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // This clears the activity's field, not the view argument. Returning true reports the
            // render crash as handled. Afterwards webView is null, which the null checks in
            // onSaveInstanceState, refresh, onKeyDown and callWebViewLifecycle allow for.
            if (null != webView) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Excluding about:blank keeps the error page from overwriting the address that refresh
            // and Retry reload.
            if (!url.equals("about:blank")) currentUrl = url;
            // Lets onCreateOptionsMenu restart the indicator if the menu is built in the middle of
            // a load.
            loading = true;
            startLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            // Collapsing the refresh action view ends the indicator that startLoadingIndicator
            // expanded.
            if (null != Website_1610099411_e47a132f5c.this.refreshItem) MenuItemCompat.collapseActionView(Website_1610099411_e47a132f5c.this.refreshItem);
            // Flushes cookies after every finished page.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Once the blank error page finishes, history is cleared, so the back key in
                // onKeyDown falls through to the activity instead of stepping into older pages.
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older callback; both overloads funnel into showConnectionError, which filters by
            // currentUrl.
            showConnectionError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload also fires for subresources, which is why showConnectionError compares
            // the failing URL against currentUrl.
            String failingUrl = request.getUrl().toString();
            showConnectionError(view, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Null or empty URLs are swallowed: returning true stops the WebView from loading
            // them.
            if (null != url && !url.equals("")) {
                return handleUrlOverride(view, Uri.parse(url));
            } else {
                lastUrl = url;
                return true;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based variant has no empty check and goes straight to the shared
            // routing.
            return handleUrlOverride(view, request.getUrl());
        }

        /**
         * Returns true once an activity starts; any exception is caught and shows the given toast
         * unless errResId is 0. The callers in this class ignore the result.
         */
        private boolean startActivityForUrl(String action, Uri uri, int errResId) {
            boolean success = false;
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                success = true;
            } catch (Exception e) {
                if (0 != errResId) Toast.makeText(getApplicationContext(), errResId, Toast.LENGTH_SHORT).show();
            }
            return success;
        }

        /**
         * Same pattern as startActivityForUrl, but the intent comes from
         * IntentLauncher.createIntent and a failure always shows the generic no-app toast.
         */
        private boolean startActivityForUri(Uri uri, String scheme) {
            boolean success = false;
            lastUrl = uri.toString();
            try {
                Intent intent = IntentLauncher.createIntent(uri, scheme);
                startActivity(intent);
                success = true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return success;
        }

        /**
         * Returns true when the WebView must not load the URI itself and false to let it load.
         * Checks run in a fixed order: app URIs, tel, sms and smsto only while external schemes
         * are off, mailto, geo, market, vnd.youtube, the external-schemes branch, the webkit asset
         * page, about:blank, and finally ordinary loading. For example a mailto link fails the
         * first three checks, matches mailto, launches ACTION_VIEW and returns true.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            final String scheme = uri.getScheme();
            String url = uri.toString();
            // App URIs are handled before any scheme test; a failed launch only shows a toast and
            // the WebView still does not load the URI.
            if (UriChecks.isAppUri(uri)) {
                if (!IntentLauncher.openAppUri(Website_1610099411_e47a132f5c.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.displayText(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // tel links go to ACTION_DIAL, so the number is shown in a dialer rather than
                // called.
                startActivityForUrl(Intent.ACTION_DIAL, UriBuilder.withCode(UriChecks.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            // sms and smsto are caught here only while externalSchemesEnabled is false; when it is
            // true they fall into the external branch below.
            if (!externalSchemesEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                startActivityForUri(UriBuilder.withCode(uri, 5432), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                startActivityForUrl(Intent.ACTION_VIEW, UriBuilder.withCode(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                startActivityForUrl(Intent.ACTION_VIEW, UriBuilder.withCode(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                startActivityForUrl(Intent.ACTION_VIEW, UriBuilder.withCode(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                startActivityForUrl(Intent.ACTION_VIEW, UriBuilder.withCode(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }
            // With external schemes on, every URI that reaches this point leaves the WebView
            // unless UriChecks.isInternalUri accepts it, and the method returns true either way
            // except for that internal case.
            if (externalSchemesEnabled) {
                Uri newUri = null;
                String newUrl = null;
                try {
                    if (UriChecks.isInternalUri(uri)) {
                        // Let the WebView load it itself.
                        lastUrl = url;
                        return false;
                    }
                    newUri = UriBuilder.toExternalUri(uri);
                    newUrl = newUri.toString();
                    try {
                        IntentLauncher.openUrl(view.getContext(), newUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = newUrl;
                }  catch (Exception e) {
                    if (UriChecks.isInternalUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.shortenForDisplay(UriChecks.displayText(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else if (null != newUri) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.displayText(newUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = newUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.displayText(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                }
                return true;
            }
            // The bundled webkit asset page always loads inside the WebView.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }
            // A navigation to about:blank is replaced by another go at lastUrl: the listed schemes
            // run through this routing again, anything else is loaded in the view. For example,
            // after an ordinary page set lastUrl at the end of this method, a blank navigation
            // reloads that page and returns true.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri parsedUri = Uri.parse(lastUrl);
                String lastScheme = (null != parsedUri) ? parsedUri.getScheme() : "";
                if ("mivorio".equals(lastScheme)
                        || "tel".equals(lastScheme)
                        || "mailto".equals(lastScheme)
                        || "geo".equals(lastScheme)
                        || "market".equals(lastScheme)
                        || "vnd.youtube".equals(lastScheme)
                        || "sms".equals(lastScheme)
                        || "smsto".equals(lastScheme)) {
                    handleUrlOverride(view, parsedUri);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            // Default case: remember the URL and let the WebView load it.
            lastUrl = url;
            return false;
        }
    }

    /**
     * Package-visible, and set to null by onRenderProcessGone, so every later use is guarded.
     */
    WebView webView;

    /**
     * Null until onCreateOptionsMenu runs; every use checks for null first.
     */
    MenuItem refreshItem;
    /**
     * Last non-blank page that started loading; read by refresh and by the Retry button.
     */
    private String currentUrl;
    private boolean resumed;

    /**
     * Both permissions are requested together with request code 1.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Static, so one checker is shared by all instances of this activity.
     */
    private static MivorioActivity.NavigationChecker navigationChecker = new MivorioActivity.NavigationChecker();

    /**
     * -1 means not yet resolved; onCreate fills it in only while it is still -1.
     */
    int appIndex = -1;
    private int unusedCode = -1;

    /**
     * Decides in handleUrlOverride whether sms links are launched directly and whether
     * non-internal URIs are sent outside.
     */
    private boolean externalSchemesEnabled = false;
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    /**
     * One flag drives five zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * Non-null only while a geolocation prompt waits for the permission result; cleared once that
     * result is delivered.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;


    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1610099411_e47a132f5c_activity_title);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (-1 == appIndex) appIndex = CategoryResolver.getIndex(this);
        setToolbarTitle(R.string.Website_1610099411_e47a132f5c_activity_title);
        // The CookieSyncManager instance must exist before getInstance is called in
        // onPageFinished, onPause and onResume.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so package "a.b" gives "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie settings exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugins are switched on from API 8, the one after ECLAIR_MR1.
        if (Build.VERSION_CODES.ECLAIR_MR1 < Build.VERSION.SDK_INT) webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads pass the URL and MIME type to any app that handles ACTION_VIEW; if none does,
        // the URL goes to IntentLauncher.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentLauncher.openUrl(webView.getContext(), url);
                }
            }
        });
        Intent intent = getIntent();
        String page = "";
        // Priority is the navigation-page extra, then saved state, then the default address from
        // resources.
        if (intent != null) page = intent.getStringExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE");
        if ((page != null) && ! page.equals("")) {
            // The page is appended with no separator, so it must begin with one, for example
            // "/index.html".
            String url = "file:///android_asset/Website_1610099411_e47a132f5c" + page;
            webView.loadUrl(url);
        } else if (savedInstanceState != null){
            // Saved history is restored only when no page extra was given.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website_1610099411_e47a132f5c_webview_content));
        }
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout),AdPosition.Placement.NONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Skipped after a render-process crash has nulled the view.
        if (null != webView) webView.saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, or a result with nothing pending, go to super.
        if (requestCode != 1 || null == pendingGeoCallback || null == pendingGeoOrigin) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Granted only if every requested permission was granted.
        boolean granted = 0 < grantResults.length;
        // An empty grantResults, as when the request is cancelled, stays denied; [GRANTED, DENIED]
        // stops at the second entry with granted false.
        for (int result : grantResults) {
            if (PackageManager.PERMISSION_GRANTED != result) {
                granted = false;
                break;
            }
        }
        pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
        // Clearing the pair makes a later code-1 result go to super rather than answer an already
        // answered callback.
        pendingGeoCallback = null;
        pendingGeoOrigin = null;
    }

    /**
     * The expanded refresh action view serves as the loading indicator; before the menu exists
     * this does nothing.
     */
    protected final void startLoadingIndicator() {
        if (null != refreshItem) MenuItemCompat.expandActionView(refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and only reaches the activity when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // The menu can be built after a load has started, so the loading flag replays the
        // indicator.
        if (loading) startLoadingIndicator();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (null != webView) {
                    // Loading currentUrl rather than reloading means refresh after an error brings
                    // back the failed page instead of the blank one.
                    if (null != currentUrl) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and cookie syncing; resumed false then suppresses the
        // connection-error dialog.
        callWebViewLifecycle("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause in reverse, and resumed true lets error dialogs show again.
        callWebViewLifecycle("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isParentReachable() {
        // Parent reachability is delegated to the shared checker with the key "material".
        return navigationChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Repeats the ad load from onCreate when a delayed load is triggered.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout),AdPosition.Placement.NONE);
    }

    // Calls the WebView's no-argument lifecycle method of the given name via reflection.
    private void callWebViewLifecycle(String name) {
        // A null view, as after a render crash, skips the call, and reflection failures are
        // ignored, so a missing method leaves the lifecycle step undone without an error.
        if (null != webView) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

}
