package app.contract;

import ch.qos.logback.core.boolex.EvaluationException;

import app.core.Component;
import app.core.Stateful;

public interface Validator<E> extends Component, Stateful {
    /**
     * Callers must handle the checked EvaluationException as well as NullPointerException.
     */
    public boolean check() throws NullPointerException, EvaluationException;
    public String getName();
}
