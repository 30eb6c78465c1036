/*
 * Wraps a list of ExchangeDefinition objects in one field, so the whole list travels as a single
 * object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.List;

/**
 * List of currency definitions; carried only through its Parcelable wrapper.
 */
public class ExchangeDefinitionList {
    List<ExchangeDefinition> exchangeDefinitionList;
}
