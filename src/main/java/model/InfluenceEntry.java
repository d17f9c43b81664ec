package model;

import influence.InfluenceType;

/** One id that influenced an outcome, with the kind of thing it names. */
public final class InfluenceEntry {
    public final String id;
    public final InfluenceType type;

    public InfluenceEntry(String id, InfluenceType type) {
        this.id = id;
        this.type = type;
    }
}
