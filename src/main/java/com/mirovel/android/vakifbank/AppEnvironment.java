/*
 * Holds the build environment, RELEASE, which selects the core's settings URL.
 */
package com.mirovel.android.vakifbank;

import com.mirovel.android.core.configuration.model.BuildEnvironment;

public final class AppEnvironment {
   public static final BuildEnvironment environment = BuildEnvironment.RELEASE;
}
