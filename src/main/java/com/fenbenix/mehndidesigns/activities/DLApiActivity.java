/*
 * Sets its layout, then runs one DownloadInfoRunnable in mode 0 on a new single-thread executor,
 * so that work runs off the main thread.
 */
package com.fenbenix.mehndidesigns.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DLApiActivity extends AppCompatActivity {
    public String lastUrl = "";
    public static final int INITIAL_MODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlapi);

        // Initialize executor
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // shutdown right after submit still lets the queued task run; it only makes the executor
        // refuse new tasks.
        executor.submit(new DownloadInfoRunnable(this, INITIAL_MODE));
        // The thread ends once the submitted task is done.
        executor.shutdown();

    }

}
