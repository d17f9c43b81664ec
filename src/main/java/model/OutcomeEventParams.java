package model;

/** The parameters of an outcome event to send: its name, value and source. */
public final class OutcomeEventParams {
    public final String name;
    public final float weight;
    public final OutcomeEventHolder source;

    public OutcomeEventParams(String name, float weight, OutcomeEventHolder source) {
        this.name = name;
        this.weight = weight;
        this.source = source;
    }
}
