package source;

/** A data source that can be told its data changed. */
public interface InvalidatableSource extends Invalidatable {
}
