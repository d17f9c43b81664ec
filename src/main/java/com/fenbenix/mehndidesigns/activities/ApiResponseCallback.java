/*
 * Handles the reply to a network request that reports through ResponseListener, with the behaviour
 * chosen by kind. For kind 0, a response whose "status" field is true is saved whole, as a string,
 * in the "whatsapp_pref" preferences under "adminpanelapidata". SplashScreen.continueLaunch is
 * called only after that, so the stored data is in place before the launch goes on. Other kinds
 * only log the response, and every error is only logged.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import network.ResponseListener;

public final class ApiResponseCallback implements ResponseListener {

    public final Context context;
    // 0 stores the admin panel data and continues the launch, any other value only logs
    public final int kind;

    public ApiResponseCallback(final Context context,int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onResponse(final JSONObject jsonObject) {
        switch (this.kind){
            case 0:
                try {
                    System.out.println("Apidata datais  " + jsonObject.toString());
                    // The response is parsed again from its string form. getBoolean throws if
                    // "status" is missing or not a boolean, and that lands in the catch below. So
                    // the launch continues only for a well-formed reply whose status is true.
                    if (new JSONObject(jsonObject.toString()).getBoolean("status")) {
                        final SharedPreferences sharedPreferences = this.context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                        prefsEditor.putString("adminpanelapidata",jsonObject.toString());
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. Code reached through continueLaunch that reads the same
                        // preferences file therefore already sees the new value.
                        prefsEditor.apply();
                        SplashScreen.continueLaunch(this.context);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    androidx.work.StaticHelpers.printWithMessage(ex, new StringBuilder("Apidata error "), System.out);
                }
                return;
            default:
                try {
                    System.out.println("Apidata datais 44 " + jsonObject.toString());
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    androidx.work.StaticHelpers.printWithMessage(ex2, new StringBuilder("Apidata error 44 "), System.out);
                }
                return;
        }

    }

    @Override
    public void onError(final ANError anError) {
        // Neither branch stores data or calls continueLaunch, so a failed request never moves the
        // launch forward from here.
        switch (kind){
            case 0:
                anError.printStackTrace();
                System.out.println("Apidata error " + anError.getMessage());
                return;
            default:
                anError.printStackTrace();
                System.out.println("Apidata error 444" + anError.getMessage());
                return;
        }

    }
}
