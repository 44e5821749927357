/*
 * Resumes a continuation with a value in one of three ways: through its dispatcher, by queuing it
 * on this thread's running event loop, or by running it in place. The dispatcher and queue paths
 * first store the wrapped state in d and set c_3 to 1. The in-place path marks the loop busy with
 * I(true), drains it, and releases it with C().
 */
package app.util;

import ba.c1_2;
import ba.f0_2;
import ba.n0_2;
import ba.q_2;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.internal.ThreadContextKt;

import l5.l_2;

public final class Dispatch implements l_2 {
    public static final t2.g_2 UNDEFINED = new t2.g_2("UNDEFINED", 5);
    public static final t2.g_2 REUSABLE_CLAIMED = new t2.g_2("REUSABLE_CLAIMED", 5);

    @Override
    public Object c() {
        return new ArrayDeque();
    }

    public static final void resumeCancellableWith(m9.c continuation, Object obj, r9.l_2 onCancellation) {
        if (continuation instanceof ga.d_2) {
            ga.d_2 dispatched = (ga.d_2) continuation;
            Object state = v4.c.J(obj, onCancellation);
            if (dispatched.g.isDispatchNeeded(dispatched.getContext())) {
                dispatched.d = state;
                dispatched.c_3 = 1;
                dispatched.g.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            c1_2 threadLocalLoop = c1_2.b;
            f0_2 eventLoop = c1_2.a();
            // An event loop is already running on this thread: queue instead of resuming in place
            if (eventLoop.K()) {
                dispatched.d = state;
                dispatched.c_3 = 1;
                eventLoop.H(dispatched);
                return;
            }
            eventLoop.I(true);
            try {
                n0_2 job = (n0_2) dispatched.getContext().get(n0_2.Q);
                boolean cancelled = true;
                // A missing or active job means no cancellation. Otherwise the q_2 handler in the
                // state, if any, runs with the job's exception, and the continuation resumes with
                // that failure instead of the value.
                if (job == null || job.isActive()) {
                    cancelled = false;
                } else {
                    CancellationException j = job.j();
                    if (state instanceof q_2) {
                        ((q_2) state).b.invoke(j);
                    }
                    dispatched.resumeWith(Result.constructor_impl(v4.c.k(j)));
                }
                if (!cancelled) {
                    kotlin.coroutines.a_2 context = dispatched.getContext();
                    // Installs the continuation's thread context for the resume and restores the
                    // previous one even if the resume throws.
                    Object oldValue = ThreadContextKt.b(context, dispatched.f);
                    try {
                        dispatched.h.resumeWith(obj);
                    } finally {
                        ThreadContextKt.a(context, oldValue);
                    }
                }
                do {
                } while (eventLoop.P());
            } catch (Throwable th) {
                try {
                    // If i itself throws, the loop is released before rethrowing, so C runs once
                    // on every exit path.
                    dispatched.i(th, null);
                } catch (Throwable th2) {
                    eventLoop.C();
                    throw th2;
                }
            }
            eventLoop.C();
        } else {
            // Other continuation types resume directly, and onCancellation goes unused.
            continuation.resumeWith(obj);
        }
    }
}
