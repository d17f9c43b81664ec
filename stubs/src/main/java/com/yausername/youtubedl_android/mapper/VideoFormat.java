// Stand-in for youtubedl-android's mapper.VideoFormat: one entry of the "formats" list of an info JSON.
package com.yausername.youtubedl_android.mapper;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Maps only these fields; the library's VideoFormat also reads size, bitrate and dimension fields.
 */
public class VideoFormat {
    @SerializedName("format_id") private String formatId;
    @SerializedName("format_note") private String formatNote;
    private String ext;
    private String acodec;
    private String vcodec;
    private String url;
    @SerializedName("http_headers") private Map<String, String> httpHeaders;

    public String getFormatId() {
        return formatId;
    }

    public String getFormatNote() {
        return formatNote;
    }

    public String getExt() {
        return ext;
    }

    public String getAcodec() {
        return acodec;
    }

    public String getVcodec() {
        return vcodec;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }
}
