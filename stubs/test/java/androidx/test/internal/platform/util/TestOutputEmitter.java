/* Stand-in for androidx.test's TestOutputEmitter (androidx.test:monitor):
 * dumps the threads' stacks when Robolectric times out. */
package androidx.test.internal.platform.util;

import java.util.Map;

/**
 * Writes diagnostics of a failing test.
 */
public final class TestOutputEmitter {
    private TestOutputEmitter() {
    }

    /**
     * Writes every live thread's state and stack to standard error, headed by the given name.
     */
    public static void dumpThreadStates(String outputFileName) {
        StringBuilder dump = new StringBuilder("Thread states (" + outputFileName + "):\n");
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            dump.append('"').append(thread.getName()).append("\" ")
                    .append(thread.getState()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                dump.append("    at ").append(element).append('\n');
            }
        }
        System.err.print(dump);
    }
}
