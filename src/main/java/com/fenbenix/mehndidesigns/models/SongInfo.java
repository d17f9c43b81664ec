package com.fenbenix.mehndidesigns.models;

/** A saved audio file in the audio gallery: its title, artist line and path. */
public class SongInfo {
    private final String songName;
    private final String artistName;
    private final String songUrl;

    public SongInfo(String songName, String artistName, String songUrl) {
        this.songName = songName;
        this.artistName = artistName;
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getSongUrl() {
        return songUrl;
    }
}
