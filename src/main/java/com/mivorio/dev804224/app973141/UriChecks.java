package com.mivorio.dev804224.app973141;

import android.net.Uri;

final class UriChecks {

    private static final int DISPLAY_LENGTH = 40;

    private UriChecks() {
    }

    /**
     * A link of the app's own scheme, which opens one of its screens.
     */
    static boolean isAppUri(Uri uri) {
        return "mivorio".equals(uri.getScheme());
    }

    /**
     * The tel: link as a dial URI that holds just the number, whether the page wrote tel:NUMBER or
     * tel://NUMBER.
     */
    static Uri toDialUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        if (number.startsWith("//")) number = number.substring(2);
        return Uri.fromParts("tel", number, null);
    }

    /**
     * The link as a person reads it, with escaped characters decoded.
     */
    static String displayText(Uri uri) {
        return Uri.decode(uri.toString());
    }

    static String shortenForDisplay(String text) {
        return (text.length() <= DISPLAY_LENGTH) ? text : text.substring(0, DISPLAY_LENGTH - 1) + "\u2026";
    }

    /**
     * A link the WebView keeps for itself: one of the app's own asset pages.
     */
    static boolean isInternalUri(Uri uri) {
        return "file".equals(uri.getScheme()) && null != uri.getPath() && uri.getPath().startsWith("/android_asset/");
    }
}
