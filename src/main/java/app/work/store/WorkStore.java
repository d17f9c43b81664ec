package app.work.store;

import androidx.work.CoYr4_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** The foreground information of the works running in the foreground, by work spec id. */
public final class WorkStore {
    private final Map<String, CoYr4_2> foreground = new LinkedHashMap<>();

    public synchronized void putResult(String workSpecId, CoYr4_2 info) {
        foreground.put(workSpecId, info);
    }

    public synchronized CoYr4_2 get(String workSpecId) {
        return foreground.get(workSpecId);
    }
}
