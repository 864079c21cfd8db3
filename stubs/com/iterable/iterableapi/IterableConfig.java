// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves.
// Holds the settings that the app gives the SDK.
package com.iterable.iterableapi;

public class IterableConfig {
    public final String[] allowedProtocols;

    private IterableConfig(Builder builder) {
        this.allowedProtocols = builder.allowedProtocols;
    }

    public static class Builder {
        private String[] allowedProtocols = new String[0];

        public Builder setAllowedProtocols(String[] allowedProtocols) {
            this.allowedProtocols = allowedProtocols;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
