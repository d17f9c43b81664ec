package influence;

/** How an outcome was influenced: directly, indirectly, or neither. */
public enum InfluenceChannel {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
}
