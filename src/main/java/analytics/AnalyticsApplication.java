/*
 * Lazily creates one Google Analytics Tracker from the ga_trackingId string, then hands that same
 * instance to every caller. The getter is synchronized so two first calls at once cannot each
 * create a tracker.
 */
package analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.brironia.dashdiet.R;

/**
 * The app's Application: holds the one Tracker that every screen shares.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Gets the default Tracker for this Application, creating it on the first call.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(getString(R.string.ga_trackingId));
        }
        return mTracker;
    }
}
