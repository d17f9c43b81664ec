/*
 * Application subclass that runs process-wide setup once in onCreate. It publishes itself and
 * shared state through static fields, records an ad flag from a stored premium state, starts the
 * Audience Network SDK, applies Remote Config settings and fetches, and registers a
 * download-complete receiver. It then subscribes to Firebase Messaging and starts OneSignal. The
 * two try blocks each catch Throwable, so a failure in the first skips its remaining steps but
 * still lets the messaging and push setup run.
 */
package com.fenbenix.mehndidesigns;

import app.listeners.BaseApplication;

import app.work.model.ExecutorHolder;

import app.dispatch.SerialExecutor;
import app.dispatch.SharedExecutor;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.appcompat.widget.j0_2;

import app.playlist.AppState;
import app.base.ResultHandler;

import callbacks.TaskCallback;

import com.fenbenix.mehndidesigns.receiver.DownloadBroadcastReceiver;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicSubscriptionChange;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.onesignal.OneSignal;

import java.util.concurrent.Executor;

import permissions.AppContextHolder;

import wrappers.BaseContextWrapper;

public class
Appcontroller extends BaseApplication {
    /**
     * These fields are static so any code can reach them; each stays null until onCreate assigns
     * it, and interstitialAd is not assigned in this class.
     */
    public static AppState helper;
    public FirebaseRemoteConfig remoteConfig;
    public static InterstitialAd interstitialAd;
    public static Appcontroller instance;
    public final ResultHandler resultHandler = new ResultHandler();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so that anything constructed later in this method can already reach the
        // application through the static field.
        instance = this;

        // The permission helper's preferences and context are filled before AppState is built, so
        // they are already set for everything created after this point.
        AppContextHolder.preferences = getSharedPreferences("pl.tajchert.runtimepermissionhelper", Context.MODE_PRIVATE);
        AppContextHolder.context = this;


        helper = new AppState(this);

        try {
            ExecutorHolder premiumPrefs = new ExecutorHolder(getApplicationContext(), 19);

            // Only a stored Premium value of 1 enters this branch; any other value leaves the
            // "inappads" entry and the premium state untouched.
            if (((SharedPreferences) premiumPrefs.preferences).getInt("Premium", 0) == 1) {

                // Premium is kept while the stored "time" still lies in the future: for example,
                // time = now + 60000 ms writes "ppp" and setPremium(1), while a time already
                // passed writes "nnn" and setPremium(0).
                if (System.currentTimeMillis() < premiumPrefs.getLong("time", System.currentTimeMillis())) {
                    Context applicationContext = getApplicationContext();
                    // Unused static reads; they only make sure these classes are initialized.
                    SerialExecutor executor = SharedExecutor.executor;
                    int initFlag = j0_2.aux;
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("whatsapp_pref", 0);
                    sharedPreferences.edit();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("inappads", "ppp");
                    editor.apply();
                    premiumPrefs.setPremium(1);
                } else {
                    Context applicationContext = getApplicationContext();
                    SerialExecutor executor = SharedExecutor.executor;
                    int initFlag = j0_2.aux;
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("whatsapp_pref", 0);
                    sharedPreferences.edit();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("inappads", "nnn");
                    editor.apply();
                    premiumPrefs.setPremium(0);

                }
            }
            AudienceNetworkAds.initialize(this);


            // Takes the Remote Config instance for the "firebase" namespace and calls
            // ensureInitialized on it before any settings are applied.
            remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
            remoteConfig.ensureInitialized();
            // The settings come from a fresh Builder with no options set, so they carry the
            // builder's defaults, and they are applied on the config's own executor.
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);
            Tasks.call(remoteConfig.executor,
                    new com.google.firebase.remoteconfig.SetConfigSettingsTask(0, remoteConfig, settings));
            // Fetch-and-activate runs asynchronously; completion and failure are each reported to
            // a TaskCallback built with its own code.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener((Executor) this, new TaskCallback(2))
                    .addOnFailureListener(new TaskCallback(3));

            // The receiver is registered on the application context and is not unregistered here,
            // so download-complete broadcasts reach it independently of any single screen.
            registerReceiver(new DownloadBroadcastReceiver(),
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            // Subscribes to the "all" topic.
            messaging.topicsSubscriberTask.onSuccessTask(new TopicSubscriptionChange("all", 0));

            // OneSignal is initialized with the context before its app id is read from resources
            // and set.
            OneSignal.initWithContext(this);
            OneSignal.setAppId(getString(R.string.onsignalappid));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped before it reaches the superclass, so later context calls on
        // the application go through the wrapper.
        super.attachBaseContext(BaseContextWrapper.wrap(base));
    }
}
