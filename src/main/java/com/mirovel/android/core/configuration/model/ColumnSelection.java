/*
 * Pairs an ordered list of column definitions with a map from each list key to that list's
 * selected column, and turns a selection into its position in the list.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import app.client.shared.core.util.collection.DefaultHashMap;
import app.client.shared.core.util.collection.IndexedItemList;

public class ColumnSelection {

    private IndexedItemList<FieldDefinition> columns;
    private DefaultHashMap<Integer, FieldDefinition> selectedColumns;

    private ColumnSelection(IndexedItemList<FieldDefinition> columnList, DefaultHashMap<Integer, FieldDefinition> selectedColumnList) {
        columns = columnList;
        selectedColumns = selectedColumnList;
    }

    public static ColumnSelection of(IndexedItemList<FieldDefinition> columnList, DefaultHashMap<Integer, FieldDefinition> selectedColumnList) {
        return new ColumnSelection(columnList, selectedColumnList);
    }

    /**
     * Looks up the selection for listKey, then scans the columns with equals and returns the first
     * matching position. A null-or-empty selection, or one that is not among the columns, also
     * yields 0. A result of 0 therefore cannot tell the first column apart from no match.
     */
    public int indexOfSelected(int listKey) {
        FieldDefinition selectedColumn = selectedColumns.get(listKey);
        if (FieldDefinition.isNullOrEmpty(selectedColumn)) {
            return 0;
        }
        for (int i = 0; i < columns.count(); ++i) {
            FieldDefinition column = columns.getAt(i);
            if (column.equals(selectedColumn)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ColumnList{" +
                "columnList=" + columns +
                ", selectedColumnList=" + selectedColumns +
                '}';
    }

    public List<FieldDefinition> getColumns() {
        return columns.getItems();
    }

    /**
     * Returns the map value as stored, without checking that it is one of the columns.
     */
    public FieldDefinition getSelectedColumn(int listKey) {
        return selectedColumns.get(listKey);
    }
}
