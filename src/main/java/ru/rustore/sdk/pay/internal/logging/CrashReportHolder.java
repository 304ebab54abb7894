/*
 * Holds one crash report reference, fixed at construction.
 */
package ru.rustore.sdk.pay.internal.logging;

import ru.ok.tracer.lite.crash.report.e;

public final class CrashReportHolder {
    public final e report;
    public CrashReportHolder(e report) {
        this.report = report;
    }
}
