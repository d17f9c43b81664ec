// Stand-in for Facebook Audience Network's internal.api.AudienceNetworkActivityApi (the activity's forwarded calls).
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void finish(int reason);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle state);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle state);

    void onStart();

    void onStop();

    boolean onTouchEvent(MotionEvent event);
}
