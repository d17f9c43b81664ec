package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;

/** The intro shown on the first start; its button marks the intro as seen and opens the home selection. */
public class GetStartedActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        findViewById(R.id.btn_get_started).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putBoolean(SplashScreen.KEY_STARTED, true).apply();
        startActivity(new Intent(this, SelectionMainActivity.class));
        finish();
    }
}
