/*
 * Holds the market rows for a list of symbols and keeps them in step with server data. Rows live
 * in an IndexedItemList of SymbolDataItem, reachable by position and by code. The list is built
 * from a Symbol list or a SymbolGroup2. updateFromJson then either merges rows from a JSONArray
 * keyed on "tke" or rebuilds the list from it, and reorderBySymbols reshapes the list to follow a
 * symbol group. Each row's priority equals its source position. updatePercentages, which
 * updateFromJson can run after a refresh, derives a relative rate and a signed tier from each
 * row's daily change.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolGroup2;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.logging.LogFacade;
import e.a.a.a.y.label.di.Labels;
import app.client.shared.core.util.collection.IndexedItemList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SymbolDataCollection {

    private IndexedItemList<SymbolDataItem> items;

    protected SymbolDataCollection() {
        items = new IndexedItemList<>(SymbolDataItem.EMPTY);
    }

    /**
     * Each row's priority is its index in the list; a null or empty list yields an empty
     * collection rather than null.
     */
    public static SymbolDataCollection fromSymbols(List<Symbol> symbols) {
        SymbolDataCollection collection = new SymbolDataCollection();
        if (symbols != null && symbols.size() > 0) {
            Symbol tmp;
            for (int i = 0; i < symbols.size(); i++) {
                tmp = symbols.get(i);
                collection.items.add(SymbolDataItem.createFromSymbol(tmp, i));
            }
        }
        return collection;
    }

    public static SymbolDataCollection fromSymbolData(SymbolGroup2 symbols) {
        return new SymbolDataCollection(symbols);
    }

    public static SymbolDataCollection createEmpty() {
        return new SymbolDataCollection();
    }


    /**
     * Scales each daily change against the largest move on its own side, using two passes over the
     * rows. Example with changes +2, +1, 0, -1, -4: the maxima are 2 and 4. So +2 gets rate 1.0
     * and tier 5, +1 gets 0.5 and tier 3, -1 gets -0.25 and tier -2, -4 gets -1.0 and tier -5, and
     * 0 gets rate 0 and tier 0.
     */
    public void updatePercentages() {

        double maxNegativePercentage = 0, maxPositivePercentage = 0;
        for (int i = 0; i < items.count(); i++) {
            double percentage = items.getAt(i).getDailyChange();
            if (percentage > 0) {
                if (percentage > maxPositivePercentage)
                    maxPositivePercentage = items.getAt(i).getDailyChange();
            } else if (percentage < 0) {
                if (Math.abs(percentage) > maxNegativePercentage)
                    maxNegativePercentage = Math.abs(percentage);
            }
        }

        for (int i = 0; i < items.count(); i++) {
            double percentage = items.getAt(i).getDailyChange();

            // A positive change was seen by the first pass, so maxPositivePercentage is at least
            // this value and the ratio lies in (0, 1]; the tiers cut that range in steps of 0.2.
            if (percentage > 0) {
                float fPercentage = (float) (percentage / maxPositivePercentage);
                items.getAt(i).percentageRate = fPercentage;
                if (fPercentage < 0.2) {
                    items.getAt(i).percentageTier = 1;
                } else if (fPercentage >= 0.2 && fPercentage < 0.4) {
                    items.getAt(i).percentageTier = 2;
                } else if (fPercentage >= 0.4 && fPercentage < 0.6) {
                    items.getAt(i).percentageTier = 3;
                } else if (fPercentage >= 0.6 && fPercentage < 0.8) {
                    items.getAt(i).percentageTier = 4;
                } else if (fPercentage >= 0.8) {
                    items.getAt(i).percentageTier = 5;
                }

            } else if (percentage < 0) {
                // The ratio is built from magnitudes and then negated, so negative changes get
                // rates in [-1, 0) and tiers -1 to -5.
                float fPercentage = (float) (Math.abs(percentage) / maxNegativePercentage);
                items.getAt(i).percentageRate = -1f * fPercentage;


                if (fPercentage < 0.2) {
                    items.getAt(i).percentageTier = -1;
                } else if (fPercentage >= 0.2 && fPercentage < 0.4) {
                    items.getAt(i).percentageTier = -2;
                } else if (fPercentage >= 0.4 && fPercentage < 0.6) {
                    items.getAt(i).percentageTier = -3;
                } else if (fPercentage >= 0.6 && fPercentage < 0.8) {
                    items.getAt(i).percentageTier = -4;
                } else if (fPercentage >= 0.8) {
                    items.getAt(i).percentageTier = -5;
                }
            } else {
                // Reached for zero and also for NaN, since NaN fails both comparisons above.
                items.getAt(i).percentageRate = 0f;
                items.getAt(i).percentageTier = 0;
            }
        }

    }

    public int size() {
        return items.count();
    }


    /**
     * Chains to the no-argument constructor so the list exists before rows are added; rows follow
     * the group's order with priorities 0, 1, 2 and so on.
     */
    protected SymbolDataCollection(SymbolGroup2 symbols) {
        this();
        if (symbols != null && symbols.size() > 0) {
            Symbol tmp;
            for (int i = 0; i < symbols.size(); i++) {
                tmp = symbols.getSymbol(i);
                items.add(SymbolDataItem.createFromSymbol(tmp, i));
            }
        }
    }

    /**
     * Every current row is first marked as having no data, so rows the array leaves out stay in
     * that state. Without force, known codes are updated in place and new codes are appended after
     * the existing rows. With force, the list is replaced by the array's rows in array order. A
     * failure on one element is logged and skips only that element.
     */
    public synchronized List<SymbolDataItem> updateFromJson(SymbolCatalog catalog, JSONArray array, boolean force, boolean includePercentages, Labels labels) {

        //Set first items as no data

        for (int i = 0; i < items.count(); i++) {
            items.getAt(i).updateNoData();
        }


        SymbolDataItem tmpItem;
        JSONObject obj;
        if (!force) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    obj = array.getJSONObject(i);
                    // optString does not throw on a missing key, unlike the getString used in the
                    // force branch.
                    String code = obj.optString("tke");
                    if (items.hasKey(code)) {
                        // Existing rows keep their old priority in this branch; only the force
                        // branch renumbers them.
                        items.getByKey(code).updateDataFromJSONObject(obj);
                    } else {
                        // New rows take the array index as priority and are filled from the
                        // catalog entry for their code. They fall back to labels only when the
                        // catalog has no such symbol and the row asks for it. Rows whose code ends
                        // up empty are not added.
                        SymbolDataItem symbol = SymbolDataItem.createFromJSONObject(obj, i);
                        Symbol foundSymbol = catalog.findStockSymbol(code);
                        symbol.updateFromSymbol(foundSymbol);
                        if (Symbol.isEmpty(foundSymbol) && symbol.needsLabelUpdate()) {
                            symbol.updateFromLabel(labels);
                        }
                        if (!symbol.getCode().isEmpty()) {
                            this.items.add(symbol);
                        }
                    }
                } catch (Exception e) {
                    LogFacade.logStackTrace(e);
                }
            }
        } else {

            List<SymbolDataItem> newItems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    obj = array.getJSONObject(i);
                    // getString throws when "tke" is missing, so that element is logged and left
                    // out of the rebuilt list.
                    String code = obj.getString("tke");
                    if (items.hasKey(code)) {
                        tmpItem = items.getByKey(code);
                        tmpItem.updateDataFromJSONObject(obj);
                        // Reused rows take their new array position as priority, so priorities
                        // match the rebuilt order.
                        tmpItem.setPriority(i);
                    } else {
                        tmpItem = SymbolDataItem.createFromJSONObject(obj, i);
                        Symbol foundSymbol = catalog.findStockSymbol(code);
                        tmpItem.updateFromSymbol(foundSymbol);
                        if (Symbol.isEmpty(foundSymbol) && tmpItem.needsLabelUpdate()) {
                            tmpItem.updateFromLabel(labels);
                        }
                    }
                    if (!tmpItem.getCode().isEmpty()) {
                        newItems.add(tmpItem);
                    }
                } catch (Exception e) {
                    LogFacade.logStackTrace(e);
                }
            }
            // Rows absent from the array are discarded here, since only newItems is put back.
            items.clear();
            items.addAll(newItems);
        }

        if (includePercentages) {
            updatePercentages();
        }

        return items.getItems();
    }

    /**
     * Rebuilds the list in the group's order, matching rows by each symbol's mobile code. Known
     * rows are reused with their new index as priority, unknown codes get fresh rows, and rows
     * whose code is not in the group are dropped. The group must not be null.
     */
    public List<SymbolDataItem> reorderBySymbols(SymbolGroup2 symbols) {

        List<SymbolDataItem> temp = new ArrayList<>();

        SymbolDataItem tmp;

        for (int i = 0; i < symbols.size(); i++) {

            Symbol symbol = symbols.getSymbol(i);

            if (items.hasKey(symbol.getMobileCode())) {
                tmp = items.getByKey(symbol.getMobileCode());
                tmp.setPriority(i);
            } else {
                tmp = SymbolDataItem.createFromSymbol(symbol, i);
            }
            temp.add(tmp);
        }

        // Priorities equal the indices just assigned, so this sort keeps the group order;
        // Collections.sort is stable, so equal priorities keep their relative order.
        Collections.sort(temp, (o1, o2) -> {
            if (o1.getPriority() < o2.getPriority()) {
                return -1;
            } else if (o1.getPriority() == o2.getPriority()) {
                return 0;
            } else {
                return 1;
            }
        });

        items.clear();
        items.addAll(temp);

        return items.getItems();
    }

    public void updateLabels(LabelData labelData) {

        if (items == null || items.count() <= 0) {
            return;
        }

        for (int i = 0; i < items.count(); i++) {
            items.getAt(i).updateFromLabel(labelData.getLabels());
        }
    }

    public void clear() {
        items.clear();
    }

    public SymbolDataItem getItem(int index) {
        return items.getAt(index);
    }

    public SymbolDataItem getItemByCode(String code) {
        return items.getByKey(code);
    }

    @Override
    public String toString() {
        return "";
    }
}
