/*
 * Holds one news item: its text, source, tags, related symbols, sender, publish time, attachments
 * and links. The constructor fills almost every field with an empty string, empty list, fresh
 * sender or zero, so a new object rarely yields null. The exceptions are cookie and date, which
 * start null. The item implements Indexed with id as its key. News3Entity$$Parcelable copies every
 * field except the transient relatedSymbols into a Parcel.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.model.Symbol;

import app.client.shared.core.util.collection.Indexed;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for news
 * It keeps all the infos needed for news data
 */
public class News3Entity implements Indexed {
    //Must always have id field

    protected String id;
    protected String source;
    protected String sourceReference;
    protected List<String> relatedSymbolCodes;
    /**
     * Transient and left out of the Parcel layout, so after unparcelling it is the empty list from
     * the constructor until setRelatedSymbols is called.
     */
    protected transient List<Symbol> relatedSymbols;
    protected List<String> tags;
    protected News3Sender sender;
    protected String title;
    protected String summary;
    protected String contentUrl;
    protected long dateUnix;
    /**
     * getDateFormatted reads only this field, never dateUnix, and the constructor leaves it null.
     */
    protected CalendarDate date;
    protected List<String> attachments;

    /**
     * Not set by the constructor, so it is null until setCookie is called or a parcel supplies it.
     */
    protected String cookie;

    protected String imageURL;

    public News3Entity() {
        this.id = "";
        this.source = "";
        this.sourceReference = "";
        this.relatedSymbolCodes = new ArrayList<>();
        this.relatedSymbols = new ArrayList<>();
        this.tags = new ArrayList<>();
        this.sender = new News3Sender();
        this.title = "";
        this.summary = "";
        this.contentUrl = "";
        this.dateUnix = 0;
        this.date = null;
        this.attachments = new ArrayList<>();
        this.imageURL = "";
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCookie() {
        return cookie;
    }

    public String getDateFormatted() {
        return getDateFormatted("DD.MM.YYYY hh:mm:ss");
    }

    /**
     * Returns "-" when no CalendarDate is set; otherwise the pattern is handed unchanged to
     * CalendarDate.format.
     */
    public String getDateFormatted(String format) {
        if (date != null) {
            return this.date.format(format);
        }
        return "-";
    }

    public long getDateUnix() {
        return dateUnix;
    }

    public String getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * The key for Indexed collections is whatever id holds, an empty string by default, so
     * entities left without an id share one key.
     */
    @Override
    public String getIndex() {
        return id;
    }

    public List<String> getRelatedSymbolCodes() {
        return relatedSymbolCodes;
    }

    public List<Symbol> getRelatedSymbols() {
        return relatedSymbols;
    }

    public News3Sender getSender() {
        return sender;
    }

    public String getSource() {
        return source;
    }

    public String getSourceDisplay() {
        return NewsSource.displayNameFor(getSource());
    }

    public String getSourceReference() {
        return sourceReference;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }

    public void setDateUnix(long dateUnix) {
        this.dateUnix = dateUnix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setRelatedSymbolCodes(List<String> relatedSymbolCodes) {
        this.relatedSymbolCodes = relatedSymbolCodes;
    }

    public void setRelatedSymbols(List<Symbol> relatedSymbols) {
        this.relatedSymbols = relatedSymbols;
    }

    public void setSender(News3Sender sender) {
        this.sender = sender;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceReference(String sourceReference) {
        this.sourceReference = sourceReference;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
