/*
 * Collects depth (order book) and recent-transaction poll responses for one symbol and hands both
 * to a SeldaLixCallback as a single snapshot. onDepthResponse and onTransactionResponse update
 * per-channel outcome counters, parse successful bodies into the levels and transactions lists,
 * and then call process. process decides, at most every 500 ms, whether to report an error code or
 * a success snapshot. The lock guards the list swaps in the parse methods and the snapshot copy in
 * process. The callback has to be set before any response handler runs.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolInfo;
import com.mirovel.android.core.modulestrade.model.OrderAction;

import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.util.StringUtils;
import app.logging.LogFacade;
import app.trade.config.LabelData;
import app.seldalix.request.SeldaLixCallback;

import okhttp3.Headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeldaLixParser {

    private LabelData requester;
    private Symbol symbol;
    private SeldaLixCallback callback;
    /**
     * Level entries keyed by the JSON key (for example "b1" for buy, "a1" for sell). They are kept
     * across polls so parseDepth can compare old and new values, and are cleared only by reset.
     */
    private Map<String, SeldaLixLevelSingle> levelsByKey;

    /**
     * Rebuilt on each accepted depth parse, with one row per depth index pairing the buy and sell
     * entry.
     */
    private List<SeldaLixLevel> levels;
    /**
     * Newest first by sortKey, capped at 100 entries.
     */
    private List<SymbolTransaction> transactions;

    /**
     * needDepth, needAkd and delayPiteWarning hold the header flags of the last accepted response;
     * delayPiteWarning is copied into every snapshot.
     */
    private boolean needDepth;
    private boolean needAkd;
    private boolean delayPiteWarning;

    /**
     * Last-modified value of the last successful parse on each channel.
     */
    private String depthMessage;
    private String transactionMessage;

    /**
     * -1 until the first depth parse, then 1 (single row) or Integer.MAX_VALUE (all rows). It
     * survives reset.
     */
    private int maxLevel;
    /**
     * Highest numeric suffix seen in depth keys. It only grows until reset.
     */
    private int maxDepth;
    /**
     * Consecutive-outcome counters: each response increments its own kind and zeroes the others on
     * that channel, so a value of 4 means four failures of the same kind in a row.
     */
    private int depthAuthFailures;
    private int transactionAuthFailures;
    private int depthConnectionFailures;
    private int transactionConnectionFailures;
    private int depthParseFailures;
    private int transactionParseFailures;
    private int depthSuccessCount;
    private int transactionSuccessCount;
    /**
     * Consecutive depth parses with need-depth true or false respectively. They drive the maxLevel
     * switch and survive reset.
     */
    private int depthNeededStreak;
    private int depthSkipStreak;


    private final Object lock = new Object();
    /**
     * Time of the last completed process pass, used to throttle it; 0 lets the next call run
     * immediately.
     */
    private long lastSyncTime;


    // CONSTRUCTOR
    public SeldaLixParser(Symbol symbol, LabelData requester) {
        this.maxLevel = -1;
        this.maxDepth = 0;
        this.depthAuthFailures = 0;
        this.transactionAuthFailures = 0;
        this.depthConnectionFailures = 0;
        this.transactionConnectionFailures = 0;
        this.depthParseFailures = 0;
        this.transactionParseFailures = 0;
        this.depthSuccessCount = 0;
        this.transactionSuccessCount = 0;
        this.depthNeededStreak = 0;
        this.depthSkipStreak = 0;
        this.levels = new ArrayList<>();
        this.transactions = new ArrayList<>();

        this.needDepth = false;
        this.needAkd = false;
        this.delayPiteWarning = false;
        this.depthMessage = "";
        this.transactionMessage = "";
        this.lastSyncTime = 0;

        this.requester = requester;
        this.symbol = symbol;
        this.levelsByKey = new HashMap<>();
    }

    // GETTER & SETTER
    public void setCallback(SeldaLixCallback callback) {
        // process calls callback.onData without a null check, so this must be called before the
        // first response handler.
        this.callback = callback;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    // MAIN PURPOSE FOR THIS CLASS IS TO BECOME A SYNC POINT FOR TRANSACTION AND DEPTH
    public void process() {
        LogFacade.debug("SeldaLixRequestParser", (Object) "Process Start");

        // NO MORE THAN 2 PROCESS PER SECOND IS ALLOWED
        if (System.currentTimeMillis() - this.lastSyncTime < 500) {
            return;
        }

        // FLUSH DATA AFTER REPEATED AUTH FAILURES
        if (depthAuthFailures > 3) {
            this.levels.clear();
        }
        if (transactionAuthFailures > 3) {
            this.transactions.clear();
        }

        synchronized (lock) {
            LogFacade.error("SeldaLixRequestParser", (Object) "Process Sync Start");
            SeldaLixSnapshot snapshot = new SeldaLixSnapshot();
            // Copies, so the callback's lists are not changed by later parses.
            snapshot.levels = new ArrayList<>(this.levels);
            snapshot.extras = new ArrayList<>(this.transactions);
            snapshot.delayed = this.delayPiteWarning;

            // Error priority is auth, then connection, then parse; any channel reaching four
            // consecutive failures of a kind wins over success.
            if (depthAuthFailures >= 4 || transactionAuthFailures >= 4) {
                callback.onData(ErrorCode.NOT_AUTHORIZED, snapshot);
            } else if (depthConnectionFailures >= 4 || transactionConnectionFailures >= 4) {
                callback.onData(ErrorCode.FAIL_CONNECTION, snapshot);
            } else if (depthParseFailures >= 4 || transactionParseFailures >= 4) {
                callback.onData(ErrorCode.FAIL_PARSE, snapshot);
            } else {
                // A success is reported only with data, or after two consecutive good results
                // (SUCCESS or NOT_MODIFIED) on either channel. So a single empty first response
                // reports nothing.
                if (!snapshot.isEmpty() || transactionSuccessCount >= 2 || depthSuccessCount >= 2) {
                    callback.onData(ErrorCode.SUCCESS, snapshot);
                }
            }

            // Updated even when no callback fired, so the throttle applies regardless.
            lastSyncTime = System.currentTimeMillis();
            LogFacade.error("SeldaLixRequestParser", (Object) "Process Sync End");
        }
        LogFacade.debug("SeldaLixRequestParser", (Object) "Process End");
    }

    /**
     * Marks every cached entry unchanged. It runs before each accepted depth parse and on every
     * failed or unmodified depth response, so change highlights last only one poll.
     */
    public void clearUpdatedFlags() {
        for (Map.Entry<String, SeldaLixLevelSingle> entry : this.levelsByKey.entrySet()) {
            SeldaLixLevelSingle single = entry.getValue();
            single.isUpdated = false;
        }
    }

    /**
     * maxLevel and the streak counters survive a reset, so the chosen level mode carries over to
     * the new symbol.
     */
    public void reset(Symbol symbol) {
        this.depthAuthFailures = 0;
        this.transactionAuthFailures = 0;
        this.depthConnectionFailures = 0;
        this.transactionConnectionFailures = 0;
        this.depthParseFailures = 0;
        this.transactionParseFailures = 0;
        this.depthSuccessCount = 0;
        this.transactionSuccessCount = 0;
        this.depthMessage = "";
        this.transactionMessage = "";
        this.lastSyncTime = 0;

        // Clearing maxDepth with the map lets the next depth parse size the rows for the new
        // symbol from scratch; callback and requester are kept.
        this.levels.clear();
        this.transactions.clear();
        this.levelsByKey.clear();
        this.maxDepth = 0;

        this.symbol = symbol;
    }

    /**
     * Each outcome resets the other counters on the transaction channel and bumps its own, then
     * process runs so the caller sees the new state.
     */
    public void onTransactionResponse(ResponseInfo info, Headers headers, String response) {
        if (info.getRequestResult() == ErrorCode.SUCCESS) {
            this.transactionAuthFailures = 0;
            this.transactionConnectionFailures = 0;

            boolean needAkd = false;
            // Only the exact header value "true" sets the flag; a missing header or a null headers
            // object leaves it false.
            if (headers != null && "true".equals(headers.get("need-akd"))) {
                needAkd = true;
            }

            try {
                JSONArray root = new JSONArray(response);
                this.parseTransactions(root, needAkd);
                // Set only after parsing completed without throwing.
                this.transactionMessage = info.getLastModified();
                this.transactionParseFailures = 0;
                this.transactionSuccessCount++;
            } catch (Exception ex) {
                this.transactionParseFailures++;
                this.transactionSuccessCount = 0;
            }
        } else {
            if (info.getRequestResult() == ErrorCode.NOT_AUTHORIZED) {
                this.transactionConnectionFailures = 0;
                this.transactionParseFailures = 0;
                this.transactionAuthFailures++;
                this.transactionSuccessCount = 0;
            } else if (info.getRequestResult() == ErrorCode.NOT_MODIFIED) {
                this.transactionConnectionFailures = 0;
                this.transactionAuthFailures = 0;
                this.transactionParseFailures = 0;
                this.transactionSuccessCount++;
            } else {
                this.transactionAuthFailures = 0;
                this.transactionParseFailures = 0;
                this.transactionSuccessCount = 0;
                this.transactionConnectionFailures++;
            }
        }

        this.process();
    }

    public String getDepthMessage() {
        return depthMessage;
    }

    /**
     * Mirrors onTransactionResponse for the depth channel. It also reads the need-depth and
     * delay-pite-warning headers, and every non-success outcome clears the updated flags so
     * nothing stays highlighted.
     */
    public void onDepthResponse(ResponseInfo info, Headers headers, String response) {
        if (info.getRequestResult() == ErrorCode.SUCCESS) {
            this.depthAuthFailures = 0;
            this.depthConnectionFailures = 0;

            boolean needDepth = false;
            if (headers != null && "true".equals(headers.get("need-depth"))) {
                needDepth = true;
            }

            boolean delayPiteWarning = false;
            if (headers != null && "true".equals(headers.get("delay-pite-warning"))) {
                delayPiteWarning = true;
            }

            try {
                JSONObject root = new JSONObject(response);
                this.parseDepth(root, needDepth, delayPiteWarning);
                this.depthMessage = info.getLastModified();
                this.depthParseFailures = 0;
                this.depthSuccessCount++;
            } catch (Exception ex) {
                this.depthParseFailures++;
                this.depthSuccessCount = 0;
            }
        } else {
            if (info.getRequestResult() == ErrorCode.NOT_AUTHORIZED) {
                this.clearUpdatedFlags();
                this.depthConnectionFailures = 0;
                this.depthParseFailures = 0;
                this.depthSuccessCount = 0;
                this.depthAuthFailures++;
            } else if (info.getRequestResult() == ErrorCode.NOT_MODIFIED) {
                this.clearUpdatedFlags();
                this.depthConnectionFailures = 0;
                this.depthAuthFailures = 0;
                this.depthParseFailures = 0;
                this.depthSuccessCount++;
            } else {
                this.clearUpdatedFlags();
                this.depthAuthFailures = 0;
                this.depthParseFailures = 0;
                this.depthSuccessCount = 0;
                this.depthConnectionFailures++;
            }
        }

        this.process();
    }

    /**
     * Expects an object keyed like "b1" or "a1", each value holding pr, cl, qt and am, plus an
     * optional "delay" object with per-key qt, am and cl. Throws JSONException if a key's value is
     * not an object, which the caller counts as a parse failure; entries already processed stay in
     * levelsByKey.
     */
    public void parseDepth(JSONObject root, boolean needDepth, boolean delayPiteWarningEnabled) throws JSONException {
        LogFacade.debug("SeldaLixRequestParser", (Object) "ParseDepthStart");

        // With no symbol, the response changes nothing, not even the streaks.
        if (Symbol.isEmpty(this.symbol)) {
            return;
        }

        if (needDepth) {
            this.depthSkipStreak = 0;
            this.depthNeededStreak++;
        } else {
            this.depthNeededStreak = 0;
            this.depthSkipStreak++;
        }

        // The first parse fixes the mode from its header. Afterwards the mode flips only after
        // four consecutive contrary responses. For example, with maxLevel at MAX_VALUE, need-depth
        // true three times is ignored, and the fourth sets maxLevel to 1.
        if (this.maxLevel == -1 && needDepth) {
            this.maxLevel = 1;
        } else if (this.maxLevel == -1) {
            this.maxLevel = Integer.MAX_VALUE;
        } else if (this.depthNeededStreak >= 4 && this.maxLevel != 1) {
            this.maxLevel = 1;
            this.depthMessage = "";
        } else if (this.depthSkipStreak >= 4 && this.maxLevel == 1) {
            this.maxLevel = Integer.MAX_VALUE;
            this.depthMessage = "";
        }

        // Responses whose need-depth flag disagrees with the current mode are dropped here,
        // leaving levels and flags untouched; onDepthResponse still counts them as successes.
        if (this.maxLevel == 1 && !needDepth) {
            return;
        } else if (this.maxLevel > 1 && needDepth) {
            return;
        }

        // DELAYED VALUES PER LEVEL, IF PRESENT
        JSONObject delay = null;
        if (root.has("delay")) {
            delay = root.optJSONObject("delay");
        }

        this.needDepth = needDepth;
        this.delayPiteWarning = delayPiteWarningEnabled;

        Iterator<String> iterator = root.keys();
        // Cleared before the loop so entries absent from this response end up not updated.
        this.clearUpdatedFlags();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!StringUtils.isNotEmpty((CharSequence) key)) {
                continue;
            }

            JSONObject main = root.getJSONObject(key);

            SeldaLixLevelSingle single;
            // The existing entry is reused so oldHash reflects the previous poll's values.
            if (this.levelsByKey.containsKey(key)) {
                single = this.levelsByKey.get(key);
            } else {
                single = new SeldaLixLevelSingle(key);
            }

            int oldHash = single.hashCode();

            // CALCULATE FIELD
            single.price = main.optDouble("pr", 0);
            single.updateTime = main.optString("cl", "");
            // Prices at or below 0.00001 display as "-"; others use the symbol's digit count.
            if (single.price > 0.00001) {
                FNumber number1 = FNumber.of(single.price);
                number1.withMaximumFractionDigits(this.symbol.getDigitCount());
                single.priceDisplay = number1.toString();
            } else {
                single.priceDisplay = "-";
            }

            // org.json's optInt truncates fractional qt or am values to int; zero or negative
            // values display as "-".
            single.quantity = main.optInt("qt", 0);
            single.amount = main.optInt("am", 0);
            if (single.amount > 0) {
                FNumber number1 = FNumber.of(single.amount);
                number1.withMaximumFractionDigits(0);
                single.amountDisplay = number1.toIntegerString();
            } else {
                single.amountDisplay = "-";
            }

            if (single.quantity > 0) {
                FNumber number1 = FNumber.of(single.quantity);
                number1.withMaximumFractionDigits(0);
                single.quantityDisplay = number1.toIntegerString();
            } else {
                single.quantityDisplay = "-";
            }

            // CALCULATE DELAY FIELD
            if (delay != null && delay.has(key)) {
                JSONObject piteNode = delay.getJSONObject(key);
                single.isDelayed = true;
                single.quantityDelayed = piteNode.optInt("qt", 0);
                single.amountDelayed = piteNode.optInt("am", 0);
                single.updateTimeDelayed = piteNode.optString("cl", "");

                if (single.amountDelayed > 0) {
                    FNumber number1 = FNumber.of(single.amountDelayed);
                    number1.withMaximumFractionDigits(0);
                    single.amountDisplayDelayed = number1.toIntegerString();
                } else {
                    single.amountDisplayDelayed = "-";
                }

                if (single.quantityDelayed > 0) {
                    FNumber number1 = FNumber.of(single.quantityDelayed);
                    number1.withMaximumFractionDigits(0);
                    single.quantityDisplayDelayed = number1.toIntegerString();
                } else {
                    single.quantityDisplayDelayed = "-";
                }
            } else {
                single.isDelayed = false;
            }

            // The depth index is the digits of the key; for example "b12" gives 12, raising
            // maxDepth to at least 12.
            int depthValue = NumberUtilities.parseInt(key.replaceAll("[^0-9]", ""));
            if (depthValue > this.maxDepth) {
                this.maxDepth = depthValue;
            }

            int newHash = single.hashCode();
            // An entry first seen in this response is never flagged; only a known key whose hash
            // changed is marked updated.
            if (oldHash == newHash || !this.levelsByKey.containsKey(key)) {
                single.isUpdated = false;
            } else {
                single.isUpdated = true;
            }

            this.levelsByKey.put(key, single);
        }

        synchronized (lock) {
            LogFacade.error("SeldaLixRequestParser", (Object) "ParseTransaction Sync Start");
            this.levels.clear();
            // Row count is min(maxDepth, maxLevel). For example, maxDepth 5 with maxLevel 1 gives
            // only the b1/a1 row. A missing side gets a blank placeholder that is not stored in
            // the map.
            for (int i = 1; i <= maxDepth && i <= this.maxLevel; i++) {
                SeldaLixLevelSingle buyLevel = levelsByKey.get("b" + i);
                if (buyLevel == null) {
                    buyLevel = new SeldaLixLevelSingle("b" + i);
                }

                SeldaLixLevelSingle sellLevel = levelsByKey.get("a" + i);
                if (sellLevel == null) {
                    sellLevel = new SeldaLixLevelSingle("a" + i);
                }

                SeldaLixLevel level = new SeldaLixLevel(buyLevel, sellLevel);
                this.levels.add(level);
            }
            LogFacade.error("SeldaLixRequestParser", (Object) "ParseTransaction Sync End");
        }

        LogFacade.debug("SeldaLixRequestParser", (Object) "ParseDepthEnd");
    }

    /**
     * Expects an array of objects with clo, pri, amo, dir, buc and sec. Missing string fields
     * default to "-". New items are added to the existing list rather than replacing it.
     */
    public void parseTransactions(JSONArray root, boolean needAkd) throws JSONException {
        LogFacade.debug("SeldaLixRequestParser", (Object) "ParseTransactionStart");

        if (Symbol.isEmpty(this.symbol)) {
            return;
        }

        this.needAkd = needAkd;

        List<SymbolTransaction> list = new ArrayList<>();
        for (int i = 0; i < root.length(); i++) {
            JSONObject itemRoot = root.getJSONObject(i);

            SymbolTransaction item = new SymbolTransaction();
            item.closeTime = itemRoot.optString("clo", "-");
            FNumber pri = FNumber.of(itemRoot.optString("pri", "-"));
            pri.withMaximumFractionDigits(this.symbol.getDigitCount());
            item.price = pri.toString();

            FNumber amo = FNumber.of(itemRoot.optString("amo", "-"));
            amo.withMaximumFractionDigits(0);
            item.amount = amo.toIntegerString();

            item.direction = OrderAction.parse(itemRoot.optString("dir", "-"));
            item.bucket = itemRoot.optString("buc", "-");
            item.security = itemRoot.optString("sec", "-");
            // sortKey is the digits of closeTime; for example "10:15:30" gives 101530.
            item.sortKey = NumberUtilities.parseInt(item.closeTime.replaceAll("[^0-9]", ""));

            // Bucket and security codes are shown by their configured display name, falling back
            // to the raw code, then to "-" if that is empty.
            SymbolInfo dummy = this.requester.getSymbolInfo().findEntry(item.bucket);
            SymbolInfo dummy2 = this.requester.getSymbolInfo().findEntry(item.security);

            item.bucketName = dummy != null ? dummy.getDisplayName() : item.bucket;
            item.securityName = dummy2 != null ? dummy2.getDisplayName() : item.security;
            if (StringUtils.isEmpty(item.bucketName)) {
                item.bucketName = "-";
            }
            if (StringUtils.isEmpty(item.securityName)) {
                item.securityName = "-";
            }

            item.normalizeBlanks();
            list.add(item);
        }

        synchronized (lock) {
            LogFacade.error("SeldaLixRequestParser", (Object) "ParseTransaction Sync Start");
            this.transactions.addAll(list);
            // Descending by sortKey, so the latest trade comes first.
            Collections.sort(this.transactions, (o1, o2) -> NumberUtilities.compare(o2.getTimeKey(), o1.getTimeKey()));
            if (this.transactions.size() > 100) {
                // copy so the trimmed items are released instead of kept behind a view
                this.transactions = new ArrayList<>(this.transactions.subList(0, 100));
            }
            LogFacade.error("SeldaLixRequestParser", (Object) "ParseTransaction Sync End");
        }

        LogFacade.debug("SeldaLixRequestParser", (Object) "ParseTransactionEnd");
    }
}
