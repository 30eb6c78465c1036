/*
 * Enumerates build environments whose enabled flag is read through isEnabled; only that flag is
 * stored, and RELEASE is the one constant built with it false.
 */
package com.mirovel.android.core.configuration.model;

public enum BuildEnvironment {

    DEV("Acme: mobiledev.acme.example", true),
    TEST("Acme: mobiletest.acme.example", true),
    PROD("Release mode, debuggable", true),
    RELEASE("Release Mode:", false),
    CUSTOM("", true);

    private boolean enabled;

    BuildEnvironment(String name, boolean enabled) {
        this.enabled = enabled;
        }

    public boolean isEnabled() {
        return enabled;
    }

    }
