package com.crashlytics.android.core;

/**
 * Stand-in for the discontinued, closed Crashlytics SDK: the core settings (whether reports are kept).
 */
public final class CrashlyticsCore {

    final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static final class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
