/*
 * Keeps work spec records in memory by id; find goes through getWorkSpec, so both lookups take the
 * object's lock and give null for an unknown id.
 */
package model;

import app.work.model.WorkSpecRecord;

import java.util.LinkedHashMap;
import java.util.Map;

/** The work spec store: specs by id. */
public final class WorkSpecDao {
    private final Map<String, WorkSpecRecord> specs = new LinkedHashMap<>();

    public synchronized WorkSpecRecord getWorkSpec(String id) {
        return specs.get(id);
    }

    public WorkSpecRecord find(String id) {
        return getWorkSpec(id);
    }
}
