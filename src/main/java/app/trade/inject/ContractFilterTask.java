/*
 * Runnable that filters a contract list and reports three lists to a callback. A run first keeps
 * the dictionary entries of the chosen kind, then walks the contracts once, gathering the distinct
 * underlyings that pass the board, kind and exclusion checks. It also keeps the contracts that
 * pass those checks and match the underlying and search text. The underlyings are then sorted as
 * strings, and the matches by match-type score. Nothing happens unless both the contract list and
 * the callback are present.
 */
package app.trade.inject;

import platform.base.core.common.utils.compare.Comparators;
import app.util.StringUtils;

import com.mirovel.android.core.configuration.model.ContractDictionary;
import com.mirovel.android.core.configuration.model.ContractInfo;
import com.mirovel.android.core.configuration.model.ContractKind;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem.MatchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContractFilterTask implements Runnable {

    /**
     * A search text shorter than this is ignored, so every contract passes the text check.
     */
    protected int minLength;
    protected ContractDictionary contractDictionary;
    /**
     * Contracts on these boards are left out of both the underlying list and the matches; the list
     * must be non-null, since isNotExcluded calls contains on it.
     */
    protected List<String> excludedBoards;
    protected String underlyingCode;

    /**
     * Sorts by MatchType score, lowest first; Collections.sort is stable, so ties keep list order.
     * Example: scores 3, 1, 3 sort to 1, 3, 3.
     */
    private Comparator<ContractMatch> comparator = (o1, o2) -> {
        int f1 = o1.matchType.getScore();
        int f2 = o2.matchType.getScore();

        if (f1 < f2) {
            return -1;
        } else if (f1 == f2) {
            return 0;
        }

        return 1;

    };
    protected ContractInfo board;
    protected ContractKind futureOptionType;
    protected String searchText;

    protected TradeContractList tradeData;

    protected ContractFilterCallback callback;

    public ContractFilterTask(ContractDictionary contractDictionary, List<String> excludedBoards,
            String underlyingCode,
            ContractKind futureOptionType,
            ContractInfo board,
            String searchText,
            TradeContractList tradeData, ContractFilterCallback callback, int minLength) {
        this.minLength = 0;
        this.contractDictionary = contractDictionary;
        this.excludedBoards = excludedBoards;
        this.underlyingCode = underlyingCode;
        this.board = board;
        this.futureOptionType = futureOptionType;
        // The search text is normalized once here, while each contract's search code is compared
        // exactly as the contract returns it.
        this.searchText = StringUtils.normalize(searchText);
        this.tradeData = tradeData;
        this.callback = callback;
        this.minLength = minLength;
    }

    /**
     * A null board means no board filter; otherwise the board's code must equal the contract's
     * board.
     */
    protected boolean matchesBoard(TradeContract data) {
        return board == null || board.getCode()
                .equals(data.getBoard());
    }

    /**
     * A null or UNKNOWN kind means no kind filter; otherwise the kind's code must equal the
     * contract's future/option type string.
     */
    protected boolean matchesFutureOptionType(TradeContract c) {
        return futureOptionType == null || ContractKind.UNKNOWN == futureOptionType
                || futureOptionType.getCode()
                .equals(c.getFutureOpsiyonType());
    }

    protected boolean isNotExcluded(TradeContract c) {
        return c != null && !excludedBoards.contains(c.getBoard());
    }

    @Override
    public void run() {
        if (tradeData != null && callback != null) {

            List<ContractMatch> matches = new ArrayList<>();
            List<String> boards = new ArrayList<>();
            List<ContractInfo> filters = new ArrayList<>();

            // Dictionary entries are matched on kind identity, whereas contracts are matched on
            // kind code.
            for (int i = 0; i < contractDictionary.getEntries()
                    .size(); i++) {
                if (futureOptionType == null || futureOptionType == ContractKind.UNKNOWN
                        || contractDictionary.getEntries()
                        .get(i)
                        .getKind() == futureOptionType) {
                    filters.add(contractDictionary.getEntries()
                            .get(i));
                }
            }

            for (int i = 0; i < tradeData.getContracts()
                    .size(); i++) {

                TradeContract contract = tradeData.getContracts()
                        .get(i);

                // This list applies neither underlyingCode nor the search text, so it holds every
                // underlying left after the board, kind and exclusion checks.
                if (!boards.contains(contract.getUnderlyingSecurity()) && matchesBoard(contract) && matchesFutureOptionType(
                        contract) && isNotExcluded(contract)) {
                    boards.add(contract.getUnderlyingSecurity());
                }

                if (matchesUnderlying(contract) && matchesBoard(contract) && matchesFutureOptionType(
                        contract) && isNotExcluded(contract)) {

                    // Each candidate starts as LIST_ONLY, and matchesSearchText replaces that type
                    // only on a real text hit.
                    ContractMatch match = new ContractMatch();
                    match.contract = contract;

                    if (matchesSearchText(match)) {
                        matches.add(match);
                    }
                }
            }

            // Example: underlyings seen as B, A, B are collected as [B, A] and sorted to [A, B].
            Collections.sort(boards, Comparators.STRING_COMPARATOR);
            Collections.sort(matches, comparator);

            List<TradeContract> filteredResult = new ArrayList<>();

            for (ContractMatch match : matches) {
                filteredResult.add(match.contract);
            }

            callback.onFilterResult(filteredResult, boards, filters);
        }
    }

    protected boolean matchesUnderlying(TradeContract c) {
        return underlyingCode == null || underlyingCode.equals(c.getUnderlyingSecurity());
    }

    /**
     * Runs the checks from strictest to loosest and records the first one that hits. Example: the
     * text AB gives STARTS_WITH_CODE against the code ABC and CONTAINS_CODE against XABC. If only
     * the underlying contains AB, the result is CONTAINS_GROUP.
     */
    protected boolean matchesSearchText(ContractMatch match) {

        // Empty or too short search text lets every contract through
        if (searchText == null || searchText.length() == 0 || searchText.length() < minLength) {
            // The match keeps LIST_ONLY, so every result ties in the sort and keeps its list
            // order.
            return true;
        }

        if (match.contract.getSearchCode()
                .equals(searchText)) {
            match.matchType = MatchType.EXACT_MATCH;
            return true;
        }

        if (match.contract.getSearchCode()
                .startsWith(searchText)) {
            match.matchType = MatchType.STARTS_WITH_CODE;
            return true;
        }

        if (match.contract.getSearchCode()
                .contains(searchText)) {
            match.matchType = MatchType.CONTAINS_CODE;
            return true;
        }

        if (match.contract.getUnderlyingSecurity()
                .contains(searchText)) {
            match.matchType = MatchType.CONTAINS_GROUP;
            return true;
        }

        // A contract whose code and underlying both miss the text is dropped from the results.
        return false;
    }

    /**
     * Pairs a contract with how it matched, for sorting within one run.
     */
    private class ContractMatch {

        private MatchType matchType = MatchType.LIST_ONLY;
        private TradeContract contract;
    }
}
