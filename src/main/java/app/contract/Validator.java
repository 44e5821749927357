package app.contract;

import ch.qos.logback.core.boolex.EvaluationException;

import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * Names a component whose check may throw EvaluationException and which inherits logback's context
 * access and start/stop lifecycle.
 */
public interface Validator<E> extends ContextAware, LifeCycle {
    public boolean check() throws NullPointerException, EvaluationException;
    public String getName();
}
