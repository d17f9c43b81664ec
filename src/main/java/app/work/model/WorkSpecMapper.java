package app.work.model;

/** Maps a work spec to the id of its current generation. */
public final class WorkSpecMapper {
    public static WorkGenerationId map(WorkSpecRecord spec) {
        return new WorkGenerationId(spec.id, spec.generation);
    }
}
