/*
 * Builds the query for a news request: language, categories, related stocks, requested fields,
 * sources, item count, date limits and a tag operator. The setters return this so calls can be
 * chained. Several setters also reset other settings: choosing categories clears the stocks,
 * choosing symbols clears the categories, and each sets the tag operator. getFirstDate and
 * getLastDate merge a caller's default date with the stored limit, and News3Options$$Parcelable
 * copies every field into a Parcel.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class News3Options {

    private static final String TAG_OPERATOR_OR = "or";
    private static final String TAG_OPERATOR_ALL = "all";

    protected String language;

    protected List<String> categories;
    protected List<String> relatedStocks;
    protected List<String> fields;
    protected List<String> sources;

    protected int count;

    protected long maxFirstDate;
    protected long maxLastDate;
    protected String tagOperator;

    /**
     * New options request 15 items with eight default field names, an "all" tag operator and both
     * date limits at -1. getFirstDate and getLastDate treat values of zero or below as unset.
     */
    public News3Options() {
        this.language = "tr";
        this.categories = new ArrayList<>();
        this.relatedStocks = new ArrayList<>();
        this.fields = new ArrayList<>();
        this.fields.add("_id");
        this.fields.add("publishDate");
        this.fields.add("header");
        this.fields.add("summary");
        this.fields.add("content");
        this.fields.add("tag");
        this.fields.add("sources");
        this.fields.add("relatedStock");

        this.sources = new ArrayList<>();
        this.count = 15;
        this.maxFirstDate = -1;
        this.maxLastDate = -1;
        this.tagOperator = TAG_OPERATOR_ALL;
    }

    public News3Options clearRelatedStocks() {
        this.relatedStocks.clear();
        return this;
    }

    /**
     * Copies language, sources, categories, related stocks, fields and count but not the dates or
     * tagOperator. The lists are taken by reference, so both objects then share them, and a
     * clearing setter on either changes both.
     */
    public void fillFromOptions(News3Options options) {
        this.language = options.language;
        this.sources = options.sources;
        this.categories = options.categories;
        this.relatedStocks = options.relatedStocks;
        this.fields = options.fields;
        this.count = options.count;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int getCount() {
        return count;
    }


    /**
     * Gives the earlier of the two dates when both are positive, otherwise whichever is positive,
     * otherwise 0. Example with maxFirstDate 100: a default of 150 gives 100, 80 gives 80, 0 gives
     * 100.
     */
    public long getFirstDate(long defFirstDate) {
        long firstDate;
        if(this.maxFirstDate > 0 && defFirstDate > 0) {
            if(defFirstDate >= this.maxFirstDate) {
                firstDate = this.maxFirstDate;
            }else{
                firstDate = defFirstDate;
            }
        } else if(defFirstDate > 0) {
            firstDate = defFirstDate;
        } else if(this.maxFirstDate > 0) {
            firstDate =this.maxFirstDate;
        } else {
            firstDate = 0;
        }
        return firstDate;
    }


    public String getLanguage() {
        return language;
    }

    /**
     * Gives the later of the two dates when both are positive, otherwise whichever is positive,
     * otherwise 0. Example with maxLastDate 100: a default of 80 gives 100, 150 gives 150, 0 gives
     * 100.
     */
    public long getLastDate(long defLastDate) {
        long lastDate;
        if(this.maxLastDate > 0 && defLastDate > 0) {
            if(defLastDate <= this.maxLastDate) {
                lastDate = this.maxLastDate;
            }else{
                lastDate = defLastDate;
            }
        } else if(defLastDate > 0) {
            lastDate = defLastDate;
        } else if(this.maxLastDate > 0) {
            lastDate =this.maxLastDate;
        } else {
            lastDate = 0;
        }
        return lastDate;
    }

    public long getMaxFirstDate() {
        return maxFirstDate;
    }

    public long getMaxLastDate() {
        return maxLastDate;
    }

    public List<String> getRelatedStocks() {
        return relatedStocks;
    }

    public List<String> getSources() {
        return sources;
    }

    public String getTagOperator() {
        return tagOperator;
    }

    /**
     * Also empties the related stocks and switches to the "or" operator. Blank entries are
     * skipped, so passing only blanks leaves no categories.
     */
    public News3Options setCategories(String... categories) {
        this.categories.clear();
        this.relatedStocks.clear();

        for(int i = 0; i < categories.length; i++) {
            if(StringUtils.isNotBlank(categories[i])) {
                this.categories.add(categories[i]);
            }
        }
        tagsOr();
        return this;
    }

    public News3Options setCount(int count) {
        this.count = count;
        return this;
    }

    public News3Options setLanguage(String language) {
        this.language = language;
        return this;
    }

    public News3Options setMaxFirstDate(long maxFirstDate) {
        this.maxFirstDate = maxFirstDate;
        return this;
    }

    public News3Options setMaxLastDate(long maxLastDate) {
        this.maxLastDate = maxLastDate;
        return this;
    }

    /**
     * Replaces all current sources with a single fixed source value.
     */
    public News3Options setSourceToNewsWithImages() {
        sources.clear();
        sources.add("PICNEWS");

        return this;
    }

    public News3Options setSources(String... sources) {
        return setSources(Arrays.asList(sources));
    }

    /**
     * Narrows the query to one stock and one category together, so the operator is set to "all"
     * rather than "or".
     */
    public News3Options setSymbolWithCategory(String symbol, String category) {
        this.relatedStocks.clear();
        this.relatedStocks.add(symbol);
        this.categories.clear();
        this.categories.add(category);
        this.tagsAll();
        return this;
    }

    public News3Options setSymbols(String... symbols) {
        return setSymbols(Arrays.asList(symbols));
    }

    public News3Options tagsAll() {
        this.tagOperator = TAG_OPERATOR_ALL;
        return this;
    }

    public News3Options tagsOr() {
        this.tagOperator = TAG_OPERATOR_OR;
        return this;
    }

    /**
     * Copies the given items into this object's own list, so later changes to the argument do not
     * reach it.
     */
    public News3Options setSources(List<String> sources) {
        this.sources.clear();
        this.sources.addAll(sources);
        return this;
    }

    /**
     * Clears categories as well as stocks, so a symbol query never carries categories left from an
     * earlier call, and uses the "or" operator.
     */
    public News3Options setSymbols(List<String> symbols) {
        this.categories.clear();
        this.relatedStocks.clear();
        this.relatedStocks.addAll(symbols);
        tagsOr();
        return this;
    }

}
