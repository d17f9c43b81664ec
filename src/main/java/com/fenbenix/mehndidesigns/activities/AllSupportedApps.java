package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.RecDisplayAllWebsitesModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The supported sites: the list the admin panel sent ("allwebsites" in the stored
 * "adminpanelapidata"), shown as rows (ContentListAdapter 0); the button shows all names in one
 * dialog (ClickActionListener 0).
 */
public class AllSupportedApps extends AppCompatActivity {
    public ArrayList<RecDisplayAllWebsitesModel> websites = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        websites = loadWebsites();
        RecyclerView recyclerView = findViewById(R.id.supported_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ContentListAdapter(this, this, websites));
        findViewById(R.id.btn_show_all_supported).setOnClickListener(new ClickActionListener(this, 0));
    }

    /** The stored list's listed sites; none before the admin panel has answered. */
    public ArrayList<RecDisplayAllWebsitesModel> loadWebsites() {
        String stored = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("adminpanelapidata", "");
        try {
            ArrayList<RecDisplayAllWebsitesModel> list = new Gson().fromJson(new JSONObject(stored).getJSONArray("allwebsites").toString(),
                    new TypeToken<ArrayList<RecDisplayAllWebsitesModel>>() { }.getType());
            // Only the sites marked as listed get a row (ContentListAdapter leaves other rows blank).
            list.removeIf(site -> !"true".equals(site.getWebsitesshowtatue()));
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /** The names of the listed sites, one per line; a site marked down says so. */
    public CharSequence buildSupportedList() {
        StringBuilder text = new StringBuilder();
        for (RecDisplayAllWebsitesModel site : websites) {
            text.append(site.getWebsitename());
            if ("false".equals(site.getWebsitestatue())) {
                text.append(" (").append(getString(R.string.not_working_now)).append(")");
            }
            text.append("\n");
        }
        return text.toString().trim();
    }
}
