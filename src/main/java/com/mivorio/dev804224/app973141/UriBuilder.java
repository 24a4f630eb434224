package com.mivorio.dev804224.app973141;

import android.net.Uri;
import android.util.Log;

final class UriBuilder {

    private static final String TAG = "UriBuilder";

    private UriBuilder() {
    }

    /**
     * Tags a link handed to another app with the code of its kind. The code goes to the analytics
     * stand-in (the log), so the link itself reaches the other app intact.
     */
    static Uri withCode(Uri uri, int code) {
        Log.i(TAG, "link " + code + ": " + uri);
        return uri;
    }

    /**
     * The link as handed to another app, its scheme in lower case as intent filters expect.
     */
    static Uri toExternalUri(Uri uri) {
        return uri.normalizeScheme();
    }
}
