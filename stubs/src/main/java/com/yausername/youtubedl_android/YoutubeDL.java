// Stand-in for youtubedl-android's YoutubeDL: reads a page's info JSON (its formats) over HTTP and downloads the chosen format.
package com.yausername.youtubedl_android;

import android.content.Context;

import com.google.gson.Gson;
import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YoutubeDL {
    private static final YoutubeDL INSTANCE = new YoutubeDL();

    public static class CanceledException extends Exception {
        public CanceledException() {
            super("Download canceled");
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> running = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<String> canceled = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    /** The extractor is built in, so there is nothing to unpack. */
    public void init(Context context) {
    }

    /** The extractor is built in, so there is nothing to fetch. */
    public void updateYoutubeDL(Context context) {
    }

    /** Asks the page for its info JSON (youtube-dl's -J fields: id, title, fulltitle, duration, formats). */
    public VideoInfo getInfo(String url) throws YoutubeDLException, InterruptedException {
        // The URL's own reply is parsed as the info JSON, whereas the library runs youtube-dl on
        // the page to extract it.
        Request request = new Request.Builder().url(url).header("Accept", "application/json").build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new YoutubeDLException("ERROR: HTTP " + response.code() + " for " + url);
            }
            VideoInfo info = new Gson().fromJson(body, VideoInfo.class);
            if (info == null || info.getFormats() == null || info.getFormats().isEmpty()) {
                throw new YoutubeDLException("ERROR: no formats found for " + url);
            }
            return info;
        } catch (IOException | RuntimeException e) {
            throw new YoutubeDLException("ERROR: unable to extract info from " + url, e);
        }
    }

    /** Downloads format -f (the last, best one when absent) to the -o path; destroyProcessById(processId) stops it. */
    public void execute(YoutubeDLRequest request, String processId, DownloadProgressCallback callback)
            throws YoutubeDLException, InterruptedException, CanceledException {
        if (!running.add(processId)) {
            throw new YoutubeDLException("Process ID already exists");
        }
        try {
            VideoInfo info = getInfo(request.getUrl());
            VideoFormat format = chooseFormat(info, request.getOption("-f"));
            download(format, new File(request.getOption("-o")), processId, callback);
        } finally {
            running.remove(processId);
            canceled.remove(processId);
        }
    }

    public boolean destroyProcessById(String processId) {
        if (!running.contains(processId)) {
            return false;
        }
        // Only marks the id, so the download stops at its next buffer read; the library kills the
        // process.
        canceled.add(processId);
        return true;
    }

    private static VideoFormat chooseFormat(VideoInfo info, String selector) throws YoutubeDLException {
        // Any selector beginning with best, such as bestvideo+bestaudio, yields the single last
        // format, with no merging as youtube-dl would do.
        if (selector == null || selector.startsWith("best")) {
            return info.getFormats().get(info.getFormats().size() - 1);
        }
        // For 137+140/22 the first of 137, 140, 22 found is downloaded alone; youtube-dl would
        // merge 137 with 140 or fall back to 22.
        for (String wanted : selector.split("[+/]")) {
            for (VideoFormat format : info.getFormats()) {
                if (wanted.equals(format.getFormatId())) {
                    return format;
                }
            }
        }
        throw new YoutubeDLException("ERROR: requested format not available: " + selector);
    }

    private void download(VideoFormat format, File output, String processId, DownloadProgressCallback callback)
            throws YoutubeDLException, CanceledException {
        Request.Builder builder = new Request.Builder().url(format.getUrl());
        if (format.getHttpHeaders() != null) {
            for (Map.Entry<String, String> header : format.getHttpHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        boolean done = false;
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new YoutubeDLException("ERROR: HTTP " + response.code() + " for " + format.getUrl());
            }
            long total = response.body().contentLength();
            long started = System.currentTimeMillis();
            long read = 0;
            int lastPercent = -2;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[32768];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled.contains(processId)) {
                        throw new CanceledException();
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long elapsed = Math.max(1, System.currentTimeMillis() - started);
                        long eta = total > 0 ? (total - read) * elapsed / read / 1000 : -1;
                        callback.onProgressUpdate(percent, eta, String.format(Locale.US,
                                "[download] %5.1f%% of %d bytes ETA %ds %s", (float) percent, total, eta, output.getPath()));
                    }
                }
            }
            done = true;
        } catch (IOException e) {
            throw new YoutubeDLException("ERROR: download failed: " + e.getMessage(), e);
        } finally {
            if (!done) {
                output.delete();
            }
        }
    }
}
