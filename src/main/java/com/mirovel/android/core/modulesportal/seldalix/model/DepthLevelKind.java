/*
 * Four depth level kinds, each constructed with a short code string.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

public enum DepthLevelKind {
    DUZEY_1("DUZEY_1"),
    DUZEY_1_PLUS("D1P"),
    DUZEY_2("D2"),
    EMPTY("");

    DepthLevelKind(String s) {

    }
}
