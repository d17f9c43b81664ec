package autoscroll;

/**
 * The speed ramp of an auto-scroll: it ramps up from startTime and, from stopTime on, down over
 * rampDownDuration. getValueAt gives the ramp value (0 to 1) at a time.
 */
public final class ScrollAnimator {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float velocity;

    public float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.max(0f, Math.min(1f, (now - startTime) / (float) rampUpDuration));
        }
        float down = rampDownDuration == 0 ? 1f : Math.max(0f, Math.min(1f, (now - stopTime) / (float) rampDownDuration));
        return (1f - stopValue) + stopValue * down;
    }
}
