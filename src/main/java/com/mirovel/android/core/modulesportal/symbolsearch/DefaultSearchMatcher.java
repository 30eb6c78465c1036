/*
 * Scores how well one symbol fits a search by returning the score of the first matching MatchType
 * in a fixed order of precedence. rank first tests the whole query against the symbol's code,
 * display code, descriptions, group name and underlying symbol. When split terms are given,
 * two-term rules may then replace that result. The private helpers do the string tests with plain
 * case-sensitive equals, startsWith and contains.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.StockType;
import com.mirovel.android.core.configuration.model.Symbol;

import app.util.StringUtils;

public class DefaultSearchMatcher implements SearchMatcher {

    /**
     * True when at least one of the first two terms occurs in text. Only terms[0] and terms[1] are
     * read, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private boolean containsEither(String text, String[] terms) {
        return text.contains(terms[0]) || text.contains(terms[1]);
    }

    /**
     * Compares for equality with either the search code or the display code. A null or empty code
     * is skipped rather than compared, so an empty query never matches a missing code.
     */
    private boolean matchesCode(Symbol symbol, String text) {
        return (StringUtils.isNotEmpty(symbol.getSearchCode()) && symbol.getSearchCode().equals(text)) || (StringUtils.isNotEmpty(symbol.getSearchDisplayCode()) && symbol.getSearchDisplayCode().equals(text));
    }

    private boolean startsWithCode(Symbol symbol, String text) {
        return (StringUtils.isNotEmpty(symbol.getSearchCode()) && symbol.getSearchCode().startsWith(text)) || (StringUtils.isNotEmpty(symbol.getSearchDisplayCode()) && symbol.getSearchDisplayCode().startsWith(text));
    }

    /**
     * Unlike the code helpers, this reads the search description without a check, so a symbol
     * passed here needs a non-null description. The display description is optional.
     */
    private boolean startsWithDescription(Symbol symbol, String text) {
        return symbol.getSearchDescription().startsWith(text) || (StringUtils.isNotEmpty(symbol.getSearchDisplayDescription()) && symbol.getSearchDisplayDescription().startsWith(text));
    }

    /**
     * Returns NONE's score for a null query or one shorter than minLength, for example query "A"
     * with minLength 2. Otherwise the first matching branch wins, so a symbol with code "ABC"
     * scores STARTS_WITH_CODE for "AB" even if its description also contains "AB". group must be
     * non-null because its search name is read unconditionally.
     */
    @Override
    public int rank(String query, String[] terms, Symbol symbol, Symbol underlyingSymbol, Group group, int minLength) {
        SymbolSearchItem.MatchType type = SymbolSearchItem.MatchType.NONE;
        if (query != null) {
            if (query.length() < minLength) {
                return type.getScore();
            }
            String code = symbol.getSearchCode();
            String description = symbol.getSearchDescription();
            String groupName = group.getSearchName();
            String displayCode = symbol.getSearchDisplayCode();
            String displayDescription = symbol.getSearchDisplayDescription();
            // With no underlying symbol both values fall back to an empty string. The underlying
            // branches below check for a non-empty code before they touch underlyingSymbol.
            String underlyingCode = Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchCode();
            String underlyingDesc = Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchDescription();
            // For the BIST group the stock type label of the symbol's serial code is appended to
            // the group name. A query naming that label then scores CONTAINS_GROUP, and the label
            // also feeds the two-term group rules.
            if (Group.BIST.equals(group)) {
                groupName = groupName + StockType.fromCode(symbol.getSerialCode()).getLabel();
            }
            if (matchesCode(symbol, query)) {
                type = SymbolSearchItem.MatchType.EXACT_MATCH;
            } else if (startsWithCode(symbol, query)) {
                type = SymbolSearchItem.MatchType.STARTS_WITH_CODE;
            } else if (startsWithDescription(symbol, query)) {
                type = SymbolSearchItem.MatchType.STARTS_WITH_DESC;
            } else if (containsCode(symbol, query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_CODE;
            } else if (containsDescription(symbol, query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION;
            } else if (groupName.contains(query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_GROUP;
            } else if (StringUtils.isNotEmpty(underlyingCode) && startsWithCode(underlyingSymbol, query)) {
                type = SymbolSearchItem.MatchType.STARTS_WITH_UNDERLYING_SECURITY_CODE;
            } else if (StringUtils.isNotEmpty(underlyingCode) && startsWithDescription(underlyingSymbol, query)) {
                type = SymbolSearchItem.MatchType.STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION;
            } else if (StringUtils.isNotEmpty(underlyingCode) && containsCode(underlyingSymbol, query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_UNDERLYING_SECURITY_CODE;
            } else if (StringUtils.isNotEmpty(underlyingCode) && containsDescription(underlyingSymbol, query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_UNDERLYING_SECURITY_DESCRIPTION;
            } else if (groupName.contains(query)) {
                type = SymbolSearchItem.MatchType.CONTAINS_GROUP;
            }
            // A two-term query overrides the single-query match type
            if (terms != null) {
                // Rules run from cross-field pairs down to single-field hits. containsTermsAcross
                // accepts the terms either way round, so terms {"GOLD","X"} match code "XGD" with
                // group "GOLD FUND".
                if (containsTermsAcross(code, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_AND_GROUP;
                } else if (containsTermsAcross(displayCode, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_AND_GROUP;
                } else if (containsTermsAcross(code, description, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_AND_DESCRIPTION;
                } else if (containsTermsAcross(displayCode, displayDescription, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_AND_DESCRIPTION;
                } else if (containsBothTerms(description, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_BOTH;
                } else if (containsBothTerms(displayDescription, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_BOTH;
                } else if (containsTermsAcross(description, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_AND_GROUP;
                } else if (containsTermsAcross(displayDescription, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_AND_GROUP;
                } else if (StringUtils.isNotEmpty(underlyingCode) && containsTermsAcross(underlyingCode, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE;
                } else if (StringUtils.isNotEmpty(underlyingDesc) && containsTermsAcross(underlyingDesc, groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC;
                } else if (containsEither(code, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_SINGLE;
                } else if (containsEither(displayCode, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_CODE_SINGLE;
                } else if (containsBothTerms(groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_GROUP_BOTH;
                } else if (containsEither(description, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_SINGLE;
                } else if (containsEither(displayDescription, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_DESCRIPTION_SINGLE;
                } else if (containsEither(groupName, terms)) {
                    type = SymbolSearchItem.MatchType.CONTAINS_GROUP_SINGLE;
                }
            }
            // If no two-term rule matched, the type from the single-query chain stays, and it may
            // still be NONE.
            return type.getScore();
        }
        return type.getScore();
    }

    private boolean containsDescription(Symbol symbol, String text) {
        return symbol.getSearchDescription().contains(text) || (StringUtils.isNotEmpty(symbol.getSearchDisplayDescription()) && symbol.getSearchDisplayDescription().contains(text));
    }

    /**
     * Symmetric test. With text "ABC", other "BANK" and terms {"BA","AB"}, the first check fails
     * and the second succeeds.
     */
    private boolean containsTermsAcross(String text, String other, String[] terms) {
        if (text.contains(terms[0]) && other.contains(terms[1])) {
            return true;
        }
        return text.contains(terms[1]) && other.contains(terms[0]);
    }

    /**
     * Both terms must occur in the same string, in any order and possibly overlapping.
     */
    private boolean containsBothTerms(String text, String[] terms) {
        return text.contains(terms[0]) && text.contains(terms[1]);
    }

    private boolean containsCode(Symbol symbol, String text) {
        return (StringUtils.isNotEmpty(symbol.getSearchCode()) && symbol.getSearchCode().contains(text)) || (StringUtils.isNotEmpty(symbol.getSearchDisplayCode()) && symbol.getSearchDisplayCode().contains(text));
    }
}
