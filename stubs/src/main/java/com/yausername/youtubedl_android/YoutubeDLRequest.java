// Stand-in for youtubedl-android's YoutubeDLRequest: a URL and command-line options (-f format, -o output).
package com.yausername.youtubedl_android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

    public YoutubeDLRequest addOption(String option, Number argument) {
        return addOption(option, String.valueOf(argument));
    }

    public YoutubeDLRequest addOption(String option) {
        return addOption(option, (String) null);
    }

    public String getOption(String option) {
        return options.get(option);
    }

    public boolean hasOption(String option) {
        return options.containsKey(option);
    }

    public List<String> buildCommand() {
        List<String> command = new ArrayList<>();
        for (Map.Entry<String, String> e : options.entrySet()) {
            command.add(e.getKey());
            if (e.getValue() != null) {
                command.add(e.getValue());
            }
        }
        command.add(url);
        return command;
    }
}
