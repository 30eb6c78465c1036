/*
 * Orders search items with higher item priority first, then higher group search priority, then,
 * for two BIST items, higher stock type score, and finally ascending sortKey. Groups are looked up
 * by id in the injected LabelData whenever priorities tie.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.StockType;

import app.trade.config.LabelData;

import java.util.Comparator;

public class PriorityComparator implements Comparator<SymbolSearchItem> {
    protected LabelData repository;

    protected PriorityComparator(LabelData repository) {
        this.repository = repository;
    }

    /**
     * Subclasses can override this hook for the final tie-break; by default it uses the item code.
     */
    protected String sortKey(SymbolSearchItem item) {
        return item.getCode();
    }

    @Override
    public int compare(SymbolSearchItem item1, SymbolSearchItem item2) {
        // Returning 1 when item2 ranks at least as high puts item1 after it, giving descending
        // order; priorities 5 and 3 sort the 5 first.
        if (item2.getPriority() == item1.getPriority()) {
            Group group2 = this.repository.getGroupList().getGroup(item2.getGroupId());
            Group group1 = this.repository.getGroupList().getGroup(item1.getGroupId());
            if (group2.getSearchPriority() == group1.getSearchPriority()) {
                if (!group2.equals(Group.BIST) || !group1.equals(Group.BIST)) {
                    return sortKey(item1).compareTo(sortKey(item2));
                }
                StockType type1 = StockType.fromCode(item1.getSerialCode());
                StockType type2 = StockType.fromCode(item2.getSerialCode());
                if (type1.getScore() != type2.getScore()) {
                    return type2.getScore() >= type1.getScore() ? 1 : -1;
                }
                return sortKey(item1).compareTo(sortKey(item2));
            } else if (group2.getSearchPriority() >= group1.getSearchPriority()) {
                return 1;
            } else {
                return -1;
            }
        } else if (item2.getPriority() >= item1.getPriority()) {
            return 1;
        } else {
            return -1;
        }
    }
}
