/*
 * Immutable value that records whether an app is installed; equality, hashing and the text form
 * all depend on that single flag.
 */
package ru.rustore.sdk.pay.internal.bank.data;

import androidx.core.view.m;

public final class AppInstallationStatus {
    public final boolean installed;

    public AppInstallationStatus(boolean installed) {
        this.installed = installed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInstallationStatus)) {
            return false;
        }
        AppInstallationStatus appInstallationStatus = (AppInstallationStatus) obj;
        boolean ownInstalled = this.installed;
        boolean otherInstalled = appInstallationStatus.installed;
        return ownInstalled == otherInstalled;
    }

    @Override
    public final int hashCode() {
        boolean isInstalled = this.installed;
        if (isInstalled) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal
            // statuses always hash alike.
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return m.c(new StringBuilder("AppInstallationStatus(installed="), this.installed, ')');
    }
}
