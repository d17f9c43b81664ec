package com.fenbenix.mehndidesigns.models;

/** A saved audio file in the audio gallery: its title and path (the list shows no artist line). */
public class SongInfo {
    private final String songName;
    private final String songUrl;

    public SongInfo(String songName, String artistName, String songUrl) {
        this.songName = songName;
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongUrl() {
        return songUrl;
    }
}
