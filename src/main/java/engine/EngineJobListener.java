package engine;

/** The listener a load job reports to when it has finished. */
public interface EngineJobListener {
}
