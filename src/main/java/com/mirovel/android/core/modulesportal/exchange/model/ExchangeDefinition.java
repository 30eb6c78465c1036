/*
 * Plain holder of a currency code and its description, with package-private fields and no methods.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

/**
 * Code and description of one currency; carried only through its Parcelable wrapper.
 */
public class ExchangeDefinition {
    String code;
    String description;
}
