// Stand-in for youtubedl-android's YoutubeDLRequest: a URL and command-line options (-f format, -o output).
package com.yausername.youtubedl_android;

import java.util.LinkedHashMap;
import java.util.Map;

public class YoutubeDLRequest {
    private final String url;
    private final Map<String, String> options = new LinkedHashMap<>();

    public YoutubeDLRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public YoutubeDLRequest addOption(String option, String argument) {
        options.put(option, argument);
        return this;
    }

    public String getOption(String option) {
        return options.get(option);
    }
}
