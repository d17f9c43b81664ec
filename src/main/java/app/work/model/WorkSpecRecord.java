package app.work.model;

import androidx.work.impl.model.WorkSpec;

/** A stored work spec with the device conditions it waits for and its generation. */
public class WorkSpecRecord extends WorkSpec {
    public int generation;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresNetwork;
    public boolean requiresStorageNotLow;

    public WorkSpecRecord(String id, String workerClassName) {
        super(id, workerClassName);
    }
}
