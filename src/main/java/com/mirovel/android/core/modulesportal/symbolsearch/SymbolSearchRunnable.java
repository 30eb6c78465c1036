/*
 * Runs one symbol search on whatever thread executes it and reports the outcome through a
 * SearchListener: onStart comes first, then onResults or onCancelled. The caller sets the query,
 * listener, text and search id before calling run, because run dereferences the query and listener
 * without null checks. run picks one of five paths from the query's result mode and the text
 * length. The text and list paths take candidates from selectSymbols, filter them with the query,
 * wrap them as SymbolSearchItem and sort them; the suggestion and history paths read lists held in
 * the user cache. Every path ends in deliver, which drops results whose search id is no longer
 * current.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.logging.LogFacade;
import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.Symbol;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SymbolSearchRunnable implements Runnable {
    private SearchListener listener;
    private UserCache symbolStates;
    private LabelData dataProvider;
    private SymbolCatalog symbolRepository;
    private SortModeComparator sortComparator;
    private PriorityComparator matchComparator;
    private SearchMatcher matcher;
    /**
     * Id of the newest requested search. Setting a new id while run is active makes the text and
     * list loops stop early, and makes deliver report a cancellation instead of results.
     */
    private int searchId;
    private String searchText;

    private SearchOptions searchQuery;

    protected SymbolSearchRunnable(LabelData dataProvider, SymbolCatalog symbolRepository,
                                   UserCache symbolStates, SearchMatcher symbolSearchMatcher,
                                   SortModeComparator sortComparator, PriorityComparator matchComparator) {
        this.dataProvider = dataProvider;
        this.symbolRepository = symbolRepository;
        this.symbolStates = symbolStates;
        this.matcher = symbolSearchMatcher;
        this.sortComparator = sortComparator;
        this.matchComparator = matchComparator;
    }

    public static SymbolSearchRunnable create(LabelData dataProvider, SymbolCatalog symbolRepository,
                                              UserCache symbolStates, SearchMatcher symbolSearchMatcher,
                                              SortModeComparator sortComparator, PriorityComparator matchComparator) {

        return new SymbolSearchRunnable(dataProvider, symbolRepository, symbolStates, symbolSearchMatcher, sortComparator, matchComparator);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Cancellation works only by comparison. run copies this value when it starts, and any later
     * call with a different id makes the running search end in onCancelled.
     */
    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    /**
     * Also passes the query's page size to the sort comparator as its sort mode. It must therefore
     * be called before run, and with a non-null query.
     */
    public void setSearchQuery(SearchOptions searchQuery) {

        this.searchQuery = searchQuery;
        this.sortComparator.setSortMode(searchQuery.getPageSize());

    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LogFacade.error("SymbolSearchRunnable", (Object) "run");

        listener.onStart();

        // The local copy is the id this run answers for; comparing it with the field later detects
        // a newer search.
        int searchId = this.searchId;
        // Trimming here also changes the text that deliver reports, so a result for "  ab "
        // carries "ab".
        this.searchText = searchText != null ? searchText.trim() : "";
        // Text that is long enough overrides every mode except SUGGESTIONS. With minimum length 2,
        // RETURN_ALL with "ap" runs a text search, while RETURN_ALL with "a" lists everything. If
        // no branch matches, onStart is the only callback.
        if (searchQuery.getResultMode() != SearchResultMode.SUGGESTIONS && searchText.length() >= searchQuery.getMinLength()) {
            searchByText(searchId);
        } else if (searchQuery.getResultMode() == SearchResultMode.RETURN_ALL) {
            publishAll(searchId);
        } else if (searchQuery.getResultMode() == SearchResultMode.RETURN_EMPTY) {
            publishEmpty(searchId);
        } else if (searchQuery.getResultMode() == SearchResultMode.SUGGESTIONS) {
            publishSuggestions();
        } else if (searchQuery.getResultMode() == SearchResultMode.SEARCH_HISTORY) {
            publishHistory();
        }

    }

    /**
     * Tags the result as coming from the full symbol set; of the callers shown, only publishAll
     * passes isRun as true.
     */
    private void publish(int searchId, List<SymbolSearchItem> searchItems, boolean isPartialResult, boolean isRun) {
        deliver(searchId, searchItems, isPartialResult, isRun, SearchResult.Origin.FROM_ALL);
    }

    private void publishHistory() {
        SearchHistory searchHistory = symbolStates.getSymbolSearchHistory();
        List<SymbolSearchItem> searchItems = new ArrayList<>();

        // With permission filters, a history entry is kept only if the filtered symbol list
        // contains it by equals and the query also matches it. Items keep history order and are
        // not sorted. The contains check scans the filtered list once per history entry.
        if (searchQuery.getPermissionFilters() != null && searchQuery.getPermissionFilters().size() > 0) {
            List<Symbol> filteredSymbols = getFilteredSymbols();
            for (String itemId : searchHistory.getItems()) {
                Symbol symbol = searchHistory.findSymbol(symbolRepository, itemId);
                if (filteredSymbols.contains(symbol) && searchQuery.matches(symbol)) {
                    boolean isFavorite = symbolStates.getMyPageSettings().containsSymbol(symbol);
                    Group group = this.dataProvider.getGroupList().getGroup(symbol.getGroupId());
                    SymbolSearchItem searchItem = SymbolSearchItem.create(symbol, group.getName(), isFavorite, searchQuery.applyFilter(symbol),
                            SymbolSearchItem.MatchType.LIST_ONLY.getScore());
                    searchItems.add(searchItem);
                }
            }
        } else {
            for (String itemId : searchHistory.getItems()) {
                Symbol symbol = searchHistory.findSymbol(symbolRepository, itemId);
                if (searchQuery.matches(symbol)) {
                    boolean isFavorite = symbolStates.getMyPageSettings().containsSymbol(symbol);
                    Group group = this.dataProvider.getGroupList().getGroup(symbol.getGroupId());
                    SymbolSearchItem searchItem = SymbolSearchItem.create(symbol, group.getName(), isFavorite, searchQuery.applyFilter(symbol),
                            SymbolSearchItem.MatchType.LIST_ONLY.getScore());

                    searchItems.add(searchItem);
                }
            }
        }
        // Delivered against the field searchId, which always equals itself, so this path never
        // ends in onCancelled.
        deliver(searchId, searchItems, false, false, SearchResult.Origin.FROM_HISTORY);
    }

    /**
     * Collects the symbols allowed by the query's permission filters. Each filter names a group: a
     * non-empty serial code list keeps only that group's symbols whose serial code is listed,
     * while an empty list keeps the whole group. Filters whose group resolves to Group.EMPTY are
     * skipped, and overlapping filters can add the same symbol more than once.
     */
    private List<Symbol> getFilteredSymbols() {
        List<Symbol> symbols = new ArrayList<>();
        for (int i = 0; i < searchQuery.getPermissionFilters().size(); i++) {
            ModulePermissionFilter permissionItem = searchQuery.getPermissionFilters().get(i);
            Group group = Group.getById(permissionItem.getGroupId());
            if (Group.EMPTY.equals(group)) {
                continue;
            }
            List<Symbol> filterSymbols = symbolRepository.getSymbolsOfGroup(group);
            if (permissionItem.getSerialCodeList().size() > 0) {
                for (int j = 0; j < filterSymbols.size(); j++) {
                    Symbol symbol = filterSymbols.get(j);
                    if (permissionItem.getSerialCodeList().contains(symbol.getSerialCode())) {
                        symbols.add(symbol);
                    }
                }
            } else {
                symbols.addAll(filterSymbols);
            }
        }
        return symbols;
    }

    private void searchByText(int searchId) {
        // The query starts as the whole normalized text; the word split below may replace it or
        // set subQueries instead.
        String query = StringUtils.normalize(searchText);
        String[] subQueries = null;
        // Two long enough words are matched together; otherwise only the first long enough word is used
        if (searchText.trim().contains(" ")) {
            String[] items = searchText.split(" ");
            if (items.length > 1) {
                // Only the first two words are examined. With minimum length 2, "ab cd" sets
                // subQueries to both words, "ab c" sets query to "ab", "a cd" sets it to "cd", and
                // "a c" keeps the whole normalized text as the query.
                if (items[0].length() >= searchQuery.getMinLength() && items[1].length() >= searchQuery.getMinLength()) {
                    subQueries = new String[2];
                    subQueries[0] = StringUtils.normalize(items[0]);
                    subQueries[1] = StringUtils.normalize(items[1]);
                } else if (items[0].length() >= searchQuery.getMinLength()) {
                    query = StringUtils.normalize(items[0]);
                } else if (items[1].length() >= searchQuery.getMinLength()) {
                    query = StringUtils.normalize(items[1]);
                }
            }
        }
        List<? extends Symbol> symbols = selectSymbols();
        boolean isPartialResult = false;
        List<SymbolSearchItem> searchItems = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        // The loop stops as soon as a newer search id is set; the partial list still reaches
        // publish, where deliver turns it into onCancelled.
        for (int i = 0; i < symbols.size() && this.searchId == searchId; i++) {
            Symbol symbol = symbols.get(i);
            if (searchQuery.matches(symbol)) {
                Group group = this.dataProvider.getGroupList().getGroup(symbol.getGroupId());
                // When the symbol has no underlying security id, rank receives Symbol.EMPTY here
                // rather than the result of a repository lookup.
                Symbol underlyingSymbol = Symbol.EMPTY;
                if (StringUtils.isNotEmpty((CharSequence) symbol.getUnderlyingSecurity())) {
                    underlyingSymbol = symbolRepository.findSymbolById(symbol.getUnderlyingSecurity());
                }

                // rank decides the match. A score equal to MatchType.NONE's score drops the
                // symbol; any other score is stored on the item and later orders the list through
                // matchComparator.
                int matchScore = matcher.rank(query, subQueries, symbol, underlyingSymbol, group, searchQuery.getMinLength());
                if (matchScore != SymbolSearchItem.MatchType.NONE.getScore()) {
                    boolean isFavorite = symbolStates.getMyPageSettings().containsSymbol(symbol);
                    SymbolSearchItem searchItem = SymbolSearchItem.create(symbol, group.getName(), isFavorite, searchQuery.applyFilter(symbol), matchScore);
                    searchItems.add(searchItem);
                }
            }
        }
        if (searchItems.size() > 0) {
            Collections.sort(searchItems, matchComparator);
        }
        // A limit of -1 means no cap. With limit 10 and 25 matches, the 10 best-ranked items are
        // kept as a subList view and the result is flagged as partial.
        if (searchQuery.getLimit() != -1 && searchItems.size() > searchQuery.getLimit()) {
            searchItems = searchItems.subList(0, searchQuery.getLimit());
            isPartialResult = true;
        }
        publish(searchId, searchItems, isPartialResult, false);

    }

    /**
     * Suggestions are neither checked against the query nor sorted. Every stored id is looked up
     * and listed in stored order with the LIST_ONLY score. As with history, they are delivered
     * against the field searchId and so are never cancelled.
     */
    private void publishSuggestions() {
        RecentSearches suggestionsList = symbolStates.getSymbolSuggestion();
        List<SymbolSearchItem> list = new ArrayList<>();
        for (String itemId : suggestionsList.getSymbolIds()) {
            Symbol symbol = suggestionsList.findSymbol(symbolRepository, itemId);
            boolean isFavorite = symbolStates.getMyPageSettings().containsSymbol(symbol);
            SymbolSearchItem searchItem = SymbolSearchItem.create(symbol, this.dataProvider.getGroupList().getGroup(symbol.getGroupId()).getName(),
                    isFavorite, searchQuery.applyFilter(symbol), SymbolSearchItem.MatchType.LIST_ONLY.getScore());
            list.add(searchItem);
        }
        deliver(searchId, list, false, false, SearchResult.Origin.FROM_SUGGESTIONS);
    }

    /**
     * Lists every candidate the query matches, each with the LIST_ONLY score. It then resets the
     * sort comparator's mode from the page size and orders the items with it.
     */
    private void publishAll(int searchId) {
        List<? extends Symbol> symbolList = selectSymbols();
        List<SymbolSearchItem> searchItems = new DefaultArrayList<>(SymbolSearchItem.EMPTY);

        for (int i = 0; i < symbolList.size() && this.searchId == searchId; i++) {
            Symbol symbol = symbolList.get(i);
            if (searchQuery.matches(symbol)) {
                Group group = this.dataProvider.getGroupList().getGroup(symbol.getGroupId());

                boolean isFavorite = symbolStates.getMyPageSettings().containsSymbol(symbol);
                SymbolSearchItem item = SymbolSearchItem.create(symbol, group.getName(), isFavorite,
                        searchQuery.applyFilter(symbol), SymbolSearchItem.MatchType.LIST_ONLY.getScore());
                searchItems.add(item);
            }
        }
        if (searchItems.size() > 0) {
            sortComparator.setSortMode(searchQuery.getPageSize());
            Collections.sort(searchItems, sortComparator);
        }
        publish(searchId, searchItems, false, true);
    }

    /**
     * Sends an empty list under this run's id, so a newer search still turns it into onCancelled.
     */
    private void publishEmpty(int searchId) {
        List<SymbolSearchItem> searchItems = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        publish(searchId, searchItems, false, false);
    }

    // Narrows the searched symbols by the query's options; falls back to all symbols
    private List<? extends Symbol> selectSymbols() {
        // The checks run in this order and the first that applies wins: both allow flags give
        // stocks followed by contracts, allowAll alone gives stocks, allowHistory alone gives
        // contracts, then permission filters, then a single group with a non-empty id. More than
        // one group, or none, falls through to all symbols.
        if (searchQuery != null) {
            if (searchQuery.isAllowHistory() && searchQuery.isAllowAll()) {
                List<Symbol> list = new ArrayList<>();
                list.addAll(symbolRepository.getStockList().getItems());
                list.addAll(symbolRepository.getContractList().getItems());
                return list;
            }
            if (searchQuery.isAllowAll()) {
                return symbolRepository.getStockList().getItems();
            }
            if (searchQuery.isAllowHistory()) {
                return symbolRepository.getContractList().getItems();
            }
            if (searchQuery.getPermissionFilters() != null && searchQuery.getPermissionFilters().size() > 0) {
                return getFilteredSymbols();
            }
            if (searchQuery.getGroups().size() == 1) {
                Group group = searchQuery.getGroups().iterator().next();
                if (group != null && group.getId().length() > 0) {
                    return symbolRepository.getSymbolsOfGroup(group);
                }
            }
        }
        return symbolRepository.getSymbols();
    }

    private void deliver(int searchId, List<SymbolSearchItem> searchItems, boolean isPartialResult, boolean isRun, SearchResult.Origin origin) {
        // Compares against the field at delivery time, so a search overtaken after its loop has
        // finished is still cancelled rather than delivered.
        if (this.searchId == searchId) {
            SearchResult result = SearchResult.create(this.searchText, isRun, isPartialResult, searchQuery.getSearchNames(), origin);
            LogFacade.info("SymbolSearchRunnable", "Search Complete: size: " + searchItems.size());
            listener.onResults(searchItems, result);
        } else {
            LogFacade.info("SymbolSearchRunnable", "Search Cancel");
            listener.onCancelled();
        }
    }

    /**
     * Callbacks run on the thread executing run. The listener is told onStart once per run,
     * followed by at most one of onResults and onCancelled.
     */
    public interface SearchListener {
        void onCancelled();

        void onResults(List<SymbolSearchItem> results, SearchResult searchResult);

        void onStart();
    }
}
