/*
 * Dispatches on the kind fixed at construction: kind 7 builds a one-item popup menu and returns,
 * and all other kinds act on the player held by Appcontroller.helper or on views of
 * PlayVideoActivity, then note an interaction when the clicked view belongs to that activity. Any
 * kind without its own case, 6 or an unlisted number, seeks back.
 */
package com.fenbenix.mehndidesigns.activities;

import android.view.View;
import android.widget.PopupMenu;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * The player's buttons (kind 2 forward 10 s, 3 next, 4 previous, 5 close the playlist, 6 back
 * 10 s, 8 show the playlist, 9 open the speed bar) acting on the shared player, and kind 7, a
 * folder row's option button (menu with "Open").
 */
public final class PlaybackControlClickListener implements View.OnClickListener {
    public final int kind;

    public PlaybackControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // The option button sits inside the folder row, so choosing Open clicks the row and
            // its own listener opens the folder.
            View row = (View) view.getParent();
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.getMenu().add(R.string.open);
            menu.setOnMenuItemClickListener(item -> row.performClick());
            menu.show();
            return;
        }
        ExoPlayer player = Appcontroller.helper.getPlayer();
        switch (kind) {
            case 2: {
                long target = player.getCurrentPosition() + 10000;
                long duration = player.getDuration();
                // C.TIME_UNSET means the length is unknown and the target is used as is; otherwise
                // it is capped, e.g. at 55 s of a 60 s video the seek goes to 60 s, not 65 s.
                player.seekTo(duration != C.TIME_UNSET ? Math.min(target, duration) : target);
                break;
            }
            case 3:
                Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.next");
                break;
            case 4:
                Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.previous");
                break;
            // Kinds 5, 8 and 9 cast the button's context to PlayVideoActivity and throw
            // ClassCastException when it is anything else.
            case 5:
                ((PlayVideoActivity) view.getContext()).findViewById(R.id.layout_playlist).setVisibility(View.GONE);
                break;
            case 8:
                ((PlayVideoActivity) view.getContext()).findViewById(R.id.layout_playlist).setVisibility(View.VISIBLE);
                break;
            case 9:
                ((PlayVideoActivity) view.getContext()).speedLayout.setExpanded(true);
                break;
            default:
                // Clamped at 0: from 4 s the seek goes to 0, not to -6 s.
                player.seekTo(Math.max(0, player.getCurrentPosition() - 10000));
        }
        // Reached by every kind except 7; the interaction is noted only when the context is a
        // PlayVideoActivity.
        if (view.getContext() instanceof PlayVideoActivity) {
            ((PlayVideoActivity) view.getContext()).updateLastInteraction();
        }
    }
}
