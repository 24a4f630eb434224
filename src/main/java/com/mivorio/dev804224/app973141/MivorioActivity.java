package com.mivorio.dev804224.app973141;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

public abstract class MivorioActivity extends AppCompatActivity {

    private static final String TAG = "MivorioActivity";

    /**
     * Tells whether a screen has a parent screen to go Up to.
     */
    public static class NavigationChecker {

        public boolean isReachable(MivorioActivity activity, String style) {
            return null != getParentClass(activity);
        }
    }

    /**
     * The first screen of this app, other than the activity itself, that getParentClassNamesArray()
     * names, or null when there is none.
     */
    static Class<?> getParentClass(MivorioActivity activity) {
        for (String name : activity.getParentClassNamesArray()) {
            try {
                Class<?> parentClass = Class.forName(name);
                if (parentClass != activity.getClass() && Activity.class.isAssignableFrom(parentClass)) return parentClass;
            } catch (ClassNotFoundException e) {
            }
        }
        return null;
    }

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract void setContentView();

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    /**
     * Called when an ad that was held back may be loaded. The base class has nothing to load.
     */
    public void onDelayedAdLoad() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        if (isToolbarEnabled()) {
            setSupportActionBar(findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stand-in for the analytics service, which is not rebuilt: the shown screen is logged.
        Log.i(TAG, "screen shown: " + getActivityTypeForAnalytics() + " " + getActivityTitleForAnalytics());
    }

    protected void setToolbarTitle(int resId) {
        if (null != getSupportActionBar()) getSupportActionBar().setTitle(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> parentClass = getParentClass(this);
        if (android.R.id.home == item.getItemId() && null != parentClass) {
            startActivity(new Intent(this, parentClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
