/*
 * Stateless singleton configuration value: callers share INSTANCE, since the private constructor
 * blocks creating others with new.
 */
package com.mirovel.android.core.configuration.model;

import java.io.Serializable;

import app.client.shared.core.util.collection.Persistable;

public final class NullConfiguration implements Persistable, Serializable {

  public static final NullConfiguration INSTANCE = new NullConfiguration();

  private NullConfiguration() {
  }
}
