package app.work.store;

import androidx.work.ForegroundInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/** The foreground information of the works running in the foreground, by work spec id. */
public final class WorkStore {
    private final Map<String, ForegroundInfo> foreground = new LinkedHashMap<>();

    public synchronized void putResult(String workSpecId, ForegroundInfo info) {
        foreground.put(workSpecId, info);
    }

    public synchronized ForegroundInfo get(String workSpecId) {
        return foreground.get(workSpecId);
    }
}
