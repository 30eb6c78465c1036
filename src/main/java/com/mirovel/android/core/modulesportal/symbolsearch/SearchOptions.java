/*
 * Mutable, chainable search settings handed to the search task. Groups, markets and stock serial
 * codes narrow which symbols pass matches, while minLength, limit, pageSize and the result mode
 * steer the search itself. An empty set places no restriction, so a fresh instance restricts
 * nothing by group, market or serial code. The getters return the live collections, not copies.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.StockType;
import com.mirovel.android.core.configuration.model.Symbol;

import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchOptions {
    private boolean allowAll = false;
    private boolean allowHistory = false;
    private SymbolFilter filter;
    private Set<Group> groups = new HashSet<>();
    private int limit = -1;
    /**
     * When DefaultSearchMatcher receives this value as its minLength, it scores shorter queries as
     * NONE.
     */
    private int minLength = 2;
    private List<ModulePermissionFilter> permissionFilters;
    private SearchResultMode resultMode = SearchResultMode.RETURN_EMPTY;
    private Set<SearchMarket> markets = new HashSet<>();
    private int pageSize = 1;
    /**
     * Consulted only for BIST symbols; see matches and addSerialCode.
     */
    private Set<StockType> serialCodes = new HashSet<>();

    protected SearchOptions() {
        new HashSet<>();
    }

    public static SearchOptions create() {
        return new SearchOptions();
    }

    public SearchOptions setResultMode(SearchResultMode mode) {
        this.resultMode = mode;
        return this;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public SearchResultMode getResultMode() {
        return this.resultMode;
    }

    /**
     * Market names come before group names, but both sources are HashSets, so the order within
     * each part is not fixed.
     */
    public List<String> getSearchNames() {
        List<String> names = new DefaultArrayList<>("");
        for (SearchMarket market : this.markets) {
            names.add(market.getName());
        }
        for (Group group : this.groups) {
            names.add(group.getName());
        }
        return names;
    }

    public Set<Group> getGroups() {
        return this.groups;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public List<ModulePermissionFilter> getPermissionFilters() {
        return this.permissionFilters;
    }

    public boolean isAllowHistory() {
        return this.allowHistory;
    }

    public boolean isAllowAll() {
        return this.allowAll;
    }

    /**
     * Matches by group id, so any Group with the symbol's id counts. The symbol's group id must be
     * non-null.
     */
    private boolean matchesGroup(Symbol symbol) {
        for (Group group : this.groups) {
            if (symbol.getGroupId().equals(group.getId())) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesSerialCode(Symbol symbol) {
        for (StockType serialCode : this.serialCodes) {
            if (symbol.getSerialCode().equals(serialCode.getCode())) {
                return true;
            }
        }
        return false;
    }

    public SearchOptions setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    /**
     * The non-short-circuit & means the market loop runs even after the group check fails. For
     * example, with groups {BIST}, no markets and no serial codes, every BIST symbol passes.
     */
    public boolean matches(Symbol symbol) {
        if (getPermissionFilters() != null) {
            return true;
        }
        boolean match = (this.groups.size() == 0 || matchesGroup(symbol)) & (this.markets.size() == 0 || matchesMarket(symbol));
        // BIST symbols must also match one of the selected serial codes, if any
        if (symbol != null && Group.BIST.getId().equals(symbol.getGroupId())) {
            return match & (this.serialCodes.size() == 0 || matchesSerialCode(symbol));
        }
        return match;
    }

    public SearchOptions addMarket(SearchMarket market) {
        if (market != null) {
            this.markets.add(market);
        }
        return this;
    }

    public SearchOptions addGroup(Group group) {
        if (group != null) {
            this.groups.add(group);
        }
        return this;
    }

    /**
     * Adding a serial code also adds Group.BIST to groups, so on a fresh instance only BIST
     * symbols then pass matches. Null is ignored, as in addMarket and addGroup.
     */
    public SearchOptions addSerialCode(StockType serialCode) {
        if (serialCode != null) {
            this.groups.add(Group.BIST);
            this.serialCodes.add(serialCode);
        }
        return this;
    }

    private boolean matchesMarket(Symbol symbol) {
        for (SearchMarket market : this.markets) {
            if (symbol.getSearchMarketId().equals(market.getId())) {
                return true;
            }
        }
        return false;
    }

    public SearchOptions clearMarkets() {
        this.markets.clear();
        return this;
    }

    /**
     * Returns the filter's verdict, or false when no filter is set.
     */
    public boolean applyFilter(Symbol symbol) {
        if (this.filter != null) {
            return this.filter.accept(symbol);
        }
        return false;
    }
}
