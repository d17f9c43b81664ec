package model;

import app.work.model.OutcomeJsonHolder;

/** The direct and indirect sources of an outcome event. */
public final class OutcomeEventHolder {
    public OutcomeJsonHolder direct;
    public OutcomeJsonHolder indirect;

    public OutcomeEventHolder(OutcomeJsonHolder direct, OutcomeJsonHolder indirect) {
        this.direct = direct;
        this.indirect = indirect;
    }
}
