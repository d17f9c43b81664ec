package session;

/** The current session: its influence channel and when it started. */
public final class SessionData {
    public final influence.InfluenceChannel channel;
    public final long startTime;

    public SessionData(influence.InfluenceChannel channel, long startTime) {
        this.channel = channel;
        this.startTime = startTime;
    }
}
