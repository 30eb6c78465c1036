/*
 * Works out which field definitions are available and which one sits at each column position, then
 * passes both to a callback as a ColumnSelection. run first picks the available fields from the
 * quotes. It then fills positions in three passes, each overwriting the one before: default order,
 * then the given or fallback keys, then the columns the user stored in UserCache for the current
 * key. Instances come from create and the Builder; the callback and any new quotes or key are set
 * afterward through setters, before run is called.
 */
package app.settings.request;

import app.client.shared.core.util.collection.DefaultHashMap;
import app.client.shared.core.util.collection.IndexedItemList;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.ScreenColumns;

import java.util.List;
import java.util.Map;

public class WatchlistLoader implements Runnable {
    /**
     * Set only through setCallback, not the Builder; if it is still null when run finishes, the
     * result is discarded.
     */
    private ResultCallback callback;
    private UserCache settings;
    private IndexedItemList<FieldDefinition> quotes;
    private String key;
    private List<String> keys;
    private List<String> symbols;
    private List<String> fallbackKeys;
    private List<String> fallbackSymbols;

    public static WatchlistLoader.Builder create(UserCache settings, IndexedItemList<FieldDefinition> quotes) {
        return new WatchlistLoader.Builder(settings, quotes);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // run dereferences quotes and settings on every path, so both must be non-null; the four
        // lists may be null or empty.
        IndexedItemList<FieldDefinition> items = new IndexedItemList<>(FieldDefinition.EMPTY);
        DefaultHashMap<Integer, FieldDefinition> map = new DefaultHashMap<>(FieldDefinition.EMPTY);
        int index;
        FieldDefinition item;
        // available fields: the given symbols, else the fallback symbols, else all quotes
        if (this.symbols != null && this.symbols.size() > 0) {
            for(index = 0; index < this.symbols.size(); ++index) {
                // Symbols with no matching quote are skipped, so items can be shorter than the
                // list and later fields move up.
                item = this.quotes.getByKey(this.symbols.get(index));
                if (!FieldDefinition.isNullOrEmpty(item)) {
                    items.add(item);
                }
            }
        } else if (this.fallbackSymbols != null && this.fallbackSymbols.size() > 0) {
            for(index = 0; index < this.fallbackSymbols.size(); ++index) {
                item = this.quotes.getByKey(this.fallbackSymbols.get(index));
                if (!FieldDefinition.isNullOrEmpty(item)) {
                    items.add(item);
                }
            }
        } else {
            items.addAll(this.quotes.getItems());
        }

        // Baseline: each available field sits at its own position, so a setup without keys still
        // yields a full map.
        for(index = 0; index < items.count(); ++index) {
            map.put(index, items.getAt(index));
        }

        // column positions: the given keys, else the fallback keys
        if (this.keys != null && this.keys.size() > 0) {
            // Lookups use items, not quotes, so a key for a quote filtered out above is skipped
            // and its position keeps the baseline field. For example, items A, C give 0→A, 1→C,
            // and keys C, X turn this into 0→C, 1→C, since X is not found.
            for(index = 0; index < this.keys.size(); ++index) {
                item = items.getByKey(this.keys.get(index));
                if (!FieldDefinition.isNullOrEmpty(item)) {
                    map.put(index, item);
                }
            }
        } else if (this.fallbackKeys != null && this.fallbackKeys.size() > 0) {
            for(index = 0; index < this.fallbackKeys.size(); ++index) {
                item = items.getByKey(this.fallbackKeys.get(index));
                if (!FieldDefinition.isNullOrEmpty(item)) {
                    map.put(index, item);
                }
            }
        }

        // columns stored by the user for this key take precedence
        ScreenColumns columns = this.settings.getSelectedColumnMap().getOrCreate(this.key);
        if (!ScreenColumns.isNullOrEmpty(columns) && columns.getColumnCount() > 0) {
            for (Map.Entry<Integer, String> entry : columns.getSelectedColumns().entrySet()) {
                item = items.getByKey(entry.getValue());
                if (!FieldDefinition.isNullOrEmpty(item)) {
                    map.put(entry.getKey(), item);
                }
            }
        }

        if (this.callback != null) {
            this.callback.onResult(ColumnSelection.of(items, map));
        }

    }

    private WatchlistLoader(WatchlistLoader.Builder builder) {
        this.settings = builder.settings;
        this.quotes = builder.quotes;
        this.key = builder.key;
        this.keys = builder.keys;
        this.symbols = builder.symbols;
        this.fallbackKeys = builder.fallbackKeys;
        this.fallbackSymbols = builder.fallbackSymbols;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the source for the next run; the lists and key set at build time stay in force.
     */
    public void setQuotes(IndexedItemList<FieldDefinition> items) {
        this.quotes = items;
    }

    public interface ResultCallback {
        void onResult(ColumnSelection selection);
    }

    public static class Builder {
        private UserCache settings;
        private IndexedItemList<FieldDefinition> quotes;
        private String key;
        private List<String> keys;
        private List<String> symbols;
        private List<String> fallbackKeys;
        private List<String> fallbackSymbols;

        private Builder(UserCache settings, IndexedItemList<FieldDefinition> quotes) {
            this.settings = settings;
            this.quotes = quotes;
        }

        public WatchlistLoader.Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public WatchlistLoader.Builder withKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        public WatchlistLoader.Builder withFallbackSymbols(List<String> symbols) {
            this.fallbackSymbols = symbols;
            return this;
        }

        public WatchlistLoader.Builder withFallbackKeys(List<String> keys) {
            this.fallbackKeys = keys;
            return this;
        }

        public WatchlistLoader.Builder withSymbols(List<String> symbols) {
            this.symbols = symbols;
            return this;
        }

        /**
         * settings and quotes come from create; every other Builder value is optional.
         */
        public WatchlistLoader build() {
            return new WatchlistLoader(this);
        }
    }
}
