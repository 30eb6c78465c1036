/*
 * Extends Symbol with the state a search result list needs: a group name, selected and my-page
 * flags, and an int priority that holds a MatchType score. Items start with an empty group name,
 * both flags false and MatchType.NONE's -1 priority, unless create() supplies every value
 * directly. SymbolSearchItem$$Parcelable uses the no-argument constructor before filling in the
 * fields.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolSearchItem extends Symbol {

    /**
     * EMPTY wraps Symbol.EMPTY with the default group name, flags and priority.
     */
    public static final SymbolSearchItem EMPTY = new SymbolSearchItem(Symbol.EMPTY);

    protected String groupName;
    protected boolean isSelected;
    protected boolean isInMyPage;
    protected int priority;

    /**
     * Scores fall strictly in declaration order, from EXACT_MATCH at 100 to LIST_ONLY at 0 and
     * NONE at -1, so a higher score always means an earlier constant.
     */
    public enum MatchType {
        EXACT_MATCH(100),
        STARTS_WITH_CODE(90),
        STARTS_WITH_DESC(80),
        STARTS_WITH_GROUP(79),
        CONTAINS_CODE_AND_GROUP(78),
        CONTAINS_CODE_AND_DESCRIPTION(77),
        CONTAINS_CODE(76),
        CONTAINS_DESCRIPTION(60),
        CONTAINS_DESCRIPTION_BOTH(55),
        CONTAINS_DESCRIPTION_AND_GROUP(50),
        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE(49),
        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC(48),
        CONTAINS_CODE_SINGLE(45),
        EXACT_UNDERLYING_SECURITY_CODE(44),
        STARTS_WITH_UNDERLYING_SECURITY_CODE(43),
        CONTAINS_UNDERLYING_SECURITY_CODE(42),
        STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION(41),
        CONTAINS_UNDERLYING_SECURITY_DESCRIPTION(40),
        CONTAINS_GROUP(39),
        CONTAINS_GROUP_BOTH(38),
        CONTAINS_GROUP_SINGLE(35),
        CONTAINS_DESCRIPTION_SINGLE(30),
        LIST_ONLY(0),
        NONE(-1);

        private int score;

        MatchType(int score) {
            this.score = score;
        }

        public int getScore() {
            return this.score;
        }
    }

    protected SymbolSearchItem() {
        this.groupName = "";
        this.isSelected = false;
        this.isInMyPage = false;
        this.priority = MatchType.NONE.getScore();
    }

    /**
     * isInMyPage comes before isSelected in the argument list; both are booleans, so passing them
     * in swapped order still compiles.
     */
    public static SymbolSearchItem create(Symbol symbol, String groupName, boolean isInMyPage, boolean isSelected, int priority) {
        return new SymbolSearchItem(symbol, groupName, isInMyPage, isSelected, priority);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isInMyPage() {
        return this.isInMyPage;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setInMyPage(boolean isInMyPage) {
        this.isInMyPage = isInMyPage;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected SymbolSearchItem(Symbol symbol) {
        super(symbol);
        this.groupName = "";
        this.isSelected = false;
        this.isInMyPage = false;
        this.priority = MatchType.NONE.getScore();
    }

    protected SymbolSearchItem(Symbol symbol, String groupName, boolean isInMyPage, boolean isSelected, int priority) {
        super(symbol);
        this.groupName = groupName;
        this.isSelected = isSelected;
        this.isInMyPage = isInMyPage;
        this.priority = priority;
    }
}
