/*
 * Carries one search's answer: the query it belongs to, the result item strings and a completion
 * flag. The constructor is private, so instances come only from create.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import java.util.List;

public class SearchResult {
    private boolean complete;
    private List<String> items;
    private String query;

    /**
     * Names where a result came from: suggestions, history or the full list.
     */
    public enum Origin {
        FROM_SUGGESTIONS,
        FROM_HISTORY,
        FROM_ALL
    }

    private SearchResult(String query, boolean halfComplete, boolean complete, List<String> items, Origin reason) {
        this.query = query;
        this.complete = halfComplete;
        this.items = items;
    }

    public static SearchResult create(String query, boolean halfComplete, boolean complete, List<String> items, Origin reason) {
        return new SearchResult(query, halfComplete, complete, items, reason);
    }

    public List<String> getItems() {
        return this.items;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public String getQuery() {
        return this.query;
    }
}
