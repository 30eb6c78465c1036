/*
 * Single-field holder for a list of Exchange values, with no constructor logic or accessors.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.List;

/**
 * List of currency pair values; carried only through its Parcelable wrapper.
 */
public class ExchangeList {
    List<Exchange> exchangeList;
}
