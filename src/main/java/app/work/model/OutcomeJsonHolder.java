package app.work.model;

import org.json.JSONArray;

/**
 * Two roles: an outcome source body (the notification or in-app-message ids behind an outcome,
 * primary and secondary), and the splash screen's holder that the ad countdown reaches it through.
 */
public final class OutcomeJsonHolder {
    public JSONArray primaryIds;
    public JSONArray secondaryIds;
    public final Object screen;

    public OutcomeJsonHolder() {
        this.screen = null;
    }

    public OutcomeJsonHolder(Object screen) {
        this.screen = screen;
    }
}
