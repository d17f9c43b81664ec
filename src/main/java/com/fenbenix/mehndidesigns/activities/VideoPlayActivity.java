/*
 * Plays the video at the local file path passed in the "videourl" extra. One listener type,
 * VideoPlayClickListener, serves three buttons, with code 0 for share, 1 for back and 2 for play.
 * Sharing turns the same path into a content URI, so the receiving app reads the file through the
 * app's provider rather than by path.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import provider.BaseFileProvider;

import com.fenbenix.mehndidesigns.R;
import com.universalvideoview.UniversalVideoView;

import java.io.File;

/** Plays one downloaded video ("videourl"): play, back and share buttons (VideoPlayClickListener). */
public class VideoPlayActivity extends AppCompatActivity {
    /** The views of activity_video_play. */
    public static final class Binding {
        public final ImageButton playButton;
        public final UniversalVideoView videoView;

        Binding(AppCompatActivity activity) {
            playButton = activity.findViewById(R.id.video_play_button);
            videoView = activity.findViewById(R.id.video_view);
        }
    }

    public Binding binding;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        binding = new Binding(this);
        videoPath = getIntent().getStringExtra("videourl");
        // videoPath is used as given; a missing extra leaves it null here and in sharing.
        binding.videoView.setVideoPath(videoPath);
        findViewById(R.id.btn_video_share).setOnClickListener(new VideoPlayClickListener(this, 0));
        findViewById(R.id.btn_video_back).setOnClickListener(new VideoPlayClickListener(this, 1));
        binding.playButton.setOnClickListener(new VideoPlayClickListener(this, 2));
    }

    /** Shares the video file. */
    public static void onActionClicked(VideoPlayActivity activity) {
        // The authority is the package name plus ".provider", so it has to match the provider this
        // app declares.
        Uri uri = BaseFileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.videoPath));
        // The read grant lets whichever app is picked open the URI without its own file
        // permission.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
