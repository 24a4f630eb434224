/*
 * Stand-in for the support library's loading-indicator helper that the screen calls under its
 * shortened name; the served appcompat-v7 28.0.0 does not hold it. The refresh item carries an
 * indeterminate ProgressBar as a collapsible action view: b shows it, a hides it again.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class g {

    private g() {
    }

    /** Stops the item's loading indicator. */
    public static boolean a(MenuItem item) {
        return MenuItemCompat.collapseActionView(item);
    }

    /** Starts the item's loading indicator. */
    public static boolean b(MenuItem item) {
        return MenuItemCompat.expandActionView(item);
    }
}
