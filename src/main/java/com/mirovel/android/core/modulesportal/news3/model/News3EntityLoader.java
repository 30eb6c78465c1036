/*
 * Parses JSON arrays of news items into News3Entity objects and merges them into one list keyed by
 * entity id, kept newest first by publish date. For each item, parseEntities updates an entity
 * whose id is already held in place and collects only the new ones, then appends them, sorts, and
 * updates the flag that hasMore reports. That flag compares the list size with maxCount.
 * getFirstDateUnix and getLastDateUnix read the newest and oldest dates, or 0 when the list is
 * empty.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.model.StockType;

import app.client.shared.core.util.collection.IndexedItemList;
import app.trade.config.SymbolCatalog;
import app.client.shared.core.util.date.CalendarDate;
import e.a.a.a.a0.number.NumberUtilities;
import app.util.StringUtils;
import news3.request.News3ListMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News3EntityLoader {

    private SymbolCatalog config;
    private IndexedItemList<News3Entity> entities;
    /**
     * Largest list size reached since the list was last restarted; a merge must exceed it to keep
     * hasMore true.
     */
    private int maxCount = 0;
    private boolean moreAvailable = true;
    private int sizeDivisor;

    public News3EntityLoader(SymbolCatalog config) {
        this.config = config;
        entities = new IndexedItemList<>(new News3Entity());
    }

    /**
     * Clears the list and its size mark but leaves moreAvailable as it was.
     */
    public void reset() {
        entities.clear();
        maxCount = 0;
    }

    public long getFirstDateUnix() {
        if (entities != null && entities.count()>0)
            return entities.getAt(0).getDateUnix();
        return 0;
    }

    public long getLastDateUnix() {
        if (entities != null && entities.count()>0)
            return entities.getAt(entities.count()-1).getDateUnix();
        return 0;
    }

    public IndexedItemList<News3Entity> getEntities() {
        return entities;
    }

    public boolean hasMore() {
        return moreAvailable;
    }

    public void setSizeDivisor(int sizeDivisor) {
        this.sizeDivisor = sizeDivisor;
    }

    public List<News3Entity> parseEntities(JSONArray rawData, String languageCode, News3ListMode listMode) throws JSONException {
        // INITIAL discards earlier results, including the size mark, so paging starts over; other
        // modes merge into what is already held.
        if (listMode == News3ListMode.INITIAL || entities==null) {
            entities = new IndexedItemList<>(new News3Entity());
            maxCount = 0;
        }

        List<News3Entity> entitiesOfRequest = new ArrayList<>();
        if (rawData != null && rawData.length() > 0) {
            for (int i = 0; i < rawData.length(); i++) {
                // An id that is already held is not added again: its existing entity is
                // overwritten field by field from the new JSON, so each id has one entry.
                News3Entity parsedEntity = parseEntity(null, rawData.getJSONObject(i), languageCode);
                if (!entities.hasKey(parsedEntity.getId()))
                    entitiesOfRequest.add(parseEntity(null, rawData.getJSONObject(i), languageCode));
                else
                    parseEntity(entities.getByKey(parsedEntity.getId()), rawData.getJSONObject(i), languageCode);
            }
        }
        // With a divisor set, only that fraction of the new items is kept
        if (sizeDivisor > 1 && entitiesOfRequest.size() > 0) {
            // Rounded up, so with 7 new items and divisor 2 the first 4 are kept, and a single
            // item is kept; the rest come again with the next older page.
            entitiesOfRequest = entitiesOfRequest.subList(0, (entitiesOfRequest.size() + sizeDivisor - 1) / sizeDivisor);
        }

        entities.addAll(entitiesOfRequest);
        // The arguments are swapped (e2 before e1), so larger dateUnix values sort first.
        entities.sort((e1, e2) -> NumberUtilities.compare(e2.getDateUnix(), e1.getDateUnix()));
        int count = entities.count();
        // Example: 20 held and 10 new after the id check gives 30 > 20, so more may follow; a page
        // that adds nothing leaves count equal to maxCount.
        if (count > maxCount) {
            moreAvailable = true;
            maxCount = count;
        } else {
            // A refresh that brings nothing new keeps the previous paging state
            if (listMode != News3ListMode.REFRESH || !moreAvailable) {
                moreAvailable = false;
            }
        }

        return entities.getItems();
    }

    /**
     * Fills the given entity, or a new one when null, and returns it; absent text keys become
     * empty strings through optString, and a publishDate that is 0 or absent leaves date
     * untouched.
     */
    public News3Entity parseEntity(News3Entity entity, JSONObject jsonObject, String languageCode) throws JSONException {
        if (entity == null)
            entity = new News3Entity();
        entity.id = jsonObject.optString("_id");
        entity.source = jsonObject.optString("source");
        entity.sourceReference = jsonObject.optString("sourceRef");
        entity.title = jsonObject.optString("header");
        entity.summary = jsonObject.optString("summary");
        entity.contentUrl = jsonObject.optString("content");
        entity.dateUnix = jsonObject.optLong("publishDate", 0);
        entity.cookie = languageCode;
        if (entity.dateUnix != 0)
            entity.date = CalendarDate.ofMillis(entity.dateUnix);

        // The lists are rebuilt on every call, so reparsing an existing entity replaces its
        // symbols, tags and attachments rather than adding to them.
        entity.relatedSymbols = new ArrayList<>();
        entity.relatedSymbolCodes = new ArrayList<>();
        JSONArray relatedStockArray = jsonObject.optJSONArray("relatedStock");
        if (relatedStockArray != null && relatedStockArray.length() > 0) {
            for (int i = 0; i < relatedStockArray.length(); i++) {
                // Blank codes are skipped; relatedSymbolCodes and relatedSymbols grow together, so
                // index i in both refers to the same code.
                String code = relatedStockArray.getString(i);
                if (StringUtils.isNotBlank(code)) {
                    entity.relatedSymbolCodes.add(code);
                    entity.relatedSymbols.add(config.lookupSymbolByCodes(code, StockType.getDisplayCodes()));
                }
            }
        }

        entity.tags = new ArrayList<>();
        JSONArray tagArray = jsonObject.optJSONArray("tag");
        if (tagArray != null && tagArray.length() > 0) {
            for (int i = 0; i < tagArray.length(); i++)
                entity.tags.add(tagArray.getString(i));
        }

        // Only for the KAP source with a non-blank sender title is the title prefixed: a sender
        // titled A and a header B yield "A - B". The sender object is not kept on the entity.
        if (jsonObject.has("sender")) {
            JSONObject sender = jsonObject.optJSONObject("sender");
            News3Sender News3Sender = new News3Sender();
            News3Sender.title = sender != null ? sender.optString("title") : "";
            if (entity.source.equals(NewsSourceCode.KAP.getCode()) && StringUtils.isNotBlank(News3Sender.title)) {
                entity.title = News3Sender.title + " - " + entity.title;
            }
        }

        entity.attachments = new ArrayList<>();
        JSONArray attachmentArray = jsonObject.optJSONArray("attachments");
        if (attachmentArray != null && attachmentArray.length() > 0) {
            for (int i = 0; i < attachmentArray.length(); i++)
                entity.attachments.add(attachmentArray.getString(i));
        }

        if (jsonObject.optString("createdBy").equals("pictured-news") && entity.attachments.size() > 0)
            entity.imageURL = entity.attachments.get(0);
        else
            entity.imageURL = "";

        return entity;
    }

}
