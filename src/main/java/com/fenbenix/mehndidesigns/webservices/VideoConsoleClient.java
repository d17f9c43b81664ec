/*
 * WebChromeClient that watches a WebView's console output for MP4 links and saves one through
 * FileDownloader.saveVideo under the name given at construction. Both modes log each message and
 * HTML-unescape it. Mode 0 scans with its own URL regex, and every other mode uses
 * AppUtils.extractLinks. The static DownloadVideosMain.mediaFound flag is shared with the rest of
 * the download flow: it is checked before a save and set right after. Any exception hands control
 * to DownloadVideosMain.handleDownloadFailure.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

import downloads.FileDownloader;

public final class VideoConsoleClient extends WebChromeClient {

    public final int mode;
    /**
     * Passed to saveVideo unchanged; the .mp4 extension goes in as a separate argument.
     */
    public final String fileName;

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        switch (mode) {
            case 0:

                try {
                    Log.d("chromium-A-WebView", consoleMessage.message());
                    // Console text is HTML-unescaped first, so "&amp;" inside a URL is matched as
                    // "&".
                    String msg = StringEscapeUtils.unescapeHtml4(consoleMessage.message());

                    ArrayList<String> allMatches = new ArrayList<>();
                    // Matches a scheme such as http or https, one or more // or \\ separators,
                    // then a run of word characters and URL punctuation; CASE_INSENSITIVE also
                    // admits HTTP:. Only matches that contain .mp4 anywhere are kept.
                    Matcher matcher = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
                            Pattern.CASE_INSENSITIVE).matcher(msg);
                    while (matcher.find()) {
                        String urlStr = msg.substring(matcher.start(0),
                                matcher.end(0));
                        if (urlStr.contains(".mp4")) {
                            allMatches.add(urlStr);
                        }
                    }
                    // The first message containing an .mp4 URL starts the save of its first match;
                    // a message with no match is only logged.
                    if (!allMatches.isEmpty() && !DownloadVideosMain.mediaFound) {
                        FileDownloader.saveVideo(DownloadVideosMain.activity, allMatches.get(0), fileName, ".mp4");
                        DownloadVideosMain.mediaFound = true;
                    }

                } catch (Exception e) {
                    DownloadVideosMain.handleDownloadFailure();
                    e.printStackTrace();
                }
                // Returning true marks the message as handled by this client in both modes, even
                // when the save failed.
                return true;
            default:

                try {
                    Log.d("chromium-A-WebView", consoleMessage.message());
                    String msg = StringEscapeUtils.unescapeHtml4(consoleMessage.message());
                    // The flag, reset when the download starts, limits this mode to one save. A
                    // message without any .mp4 link is not treated as a failure.
                    ArrayList<String> allMatches = com.bumptech.glide.AppUtils.extractLinks(msg);

                    // Because mediaFound is tested inside the loop, only the first .mp4 link in
                    // list order is saved; later ones are skipped once the flag turns true.
                    for (int i = 0; i < allMatches.size(); i++) {
                        if (allMatches.get(i).contains(".mp4") && !DownloadVideosMain.mediaFound) {

                            FileDownloader.saveVideo(DownloadVideosMain.activity, allMatches.get(i), fileName, ".mp4");
                            DownloadVideosMain.mediaFound = true;

                        }
                    }

                } catch (Exception e) {

                    DownloadVideosMain.handleDownloadFailure();
                    e.printStackTrace();
                }
                return true;
        }
    }


    public VideoConsoleClient(String fileName, int mode) {
        this.mode = mode;
        this.fileName = fileName;
    }
}
