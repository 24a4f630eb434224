package com.mivorio.dev804224.app973141;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class IntentLauncher {

    private IntentLauncher() {
    }

    /**
     * The intent that opens an sms: or smsto: link in a messaging app.
     */
    static Intent createIntent(Uri uri, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens the URL in another app. An ActivityNotFoundException is left to the caller.
     */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the screen that a mivorio://SCREEN/PAGE link names, with PAGE as the page it shows.
     * Returns false when the link names no screen of this app.
     */
    static boolean openAppUri(Context context, Uri uri) {
        try {
            Class<?> screen = Class.forName(IntentLauncher.class.getPackage().getName() + "." + uri.getHost());
            if (!MivorioActivity.class.isAssignableFrom(screen)) return false;
            context.startActivity(new Intent(context, screen).putExtra("com.mivorio.dev804224.app973141.NAVIGATION_PAGE", uri.getPath()));
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return false;
        }
    }
}
