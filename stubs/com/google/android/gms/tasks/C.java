package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Adapter: the app's short name for the Tasks library's task implementation, wrapping a real
 * {@link Task}. {@code b} is its queue of completion-listener entries and {@code u()} runs the
 * queued entries once the task is complete (it is also run when the task completes).
 */
public final class C {
    public final Task<Object> task;
    public final Entries b = new Entries();

    @SuppressWarnings("unchecked")
    public C(Task<?> task) {
        this.task = (Task<Object>) task;
        this.task.addOnCompleteListener(Runnable::run, completed -> u());
    }

    /** getResult(Class): the result, or the failure if it is of the given type. */
    public <X extends Throwable> Object i(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    /** Runs the queued entries once the task is complete. */
    public void u() {
        if (!task.isComplete()) {
            return;
        }
        r entry;
        while ((entry = b.poll()) != null) {
            entry.run(task);
        }
    }

    /** The queue of completion-listener entries. */
    public static final class Entries {
        private final Queue<r> queue = new ArrayDeque<>();

        public synchronized void a(r entry) {
            queue.add(entry);
        }

        synchronized r poll() {
            return queue.poll();
        }
    }
}
