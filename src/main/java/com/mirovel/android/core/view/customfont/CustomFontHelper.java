/*
 * Maps font ids to asset paths and integer positions to font ids, loads each registered font from
 * the app's assets on its first request, and caches the resulting Typeface by id. setTypeface with
 * an AttributeSet picks an id from the view's current bold or italic style, lets
 * getFontFromAttributes override it, then resolves the id through getTypeFace. A single shared
 * instance is held statically. It must be installed with setFontHelper before getInstance returns
 * anything but null.
 */
package com.mirovel.android.core.view.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.logging.LogFacade;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class CustomFontHelper {
    
    private static final String TAG = "CustomFontHelper";
    
    /**
     * Stays null until setFontHelper is called; nothing in this class creates it.
     */
    private static CustomFontHelper customFontHelper;
    
    /**
     * Font id to asset path, filled only by the add methods; getTypeFace returns null for any id
     * missing here.
     */
    private Map<String, String> customFontMap;
    /**
     * Typeface per font id, filled lazily. If add is called again for an id whose font is already
     * loaded, the path in customFontMap changes but this cached Typeface keeps being returned.
     */
    private Map<String, Typeface> typefaceCache;
    /**
     * Position to font id; a later add with the same position replaces the earlier id.
     */
    private Map<Integer, String> customFontEnumarationMap;
    
    public static CustomFontHelper getInstance() {
        return customFontHelper;
    }
    
    public static void setFontHelper(CustomFontHelper customFontHelper) {
        CustomFontHelper.customFontHelper = customFontHelper;
    }
    
    public CustomFontHelper() {
        customFontMap = new HashMap<>();
        typefaceCache = new HashMap<>();
        customFontEnumarationMap = new HashMap<>();
    }
    
    public CustomFontHelper add(String fontId, String assetPath) {
        customFontMap.put(fontId, assetPath);
        return this;
    }
    
    protected String getDefaultBold() {
        return "bold";
    }
    
    protected String getDefaultBoldItalic() {
        return "boldItalic";
    }
    
    protected String getDefaultItalic() {
        return "italic";
    }
    
    protected String getFontByEnum(int position) {
        return customFontEnumarationMap.get(position);
    }
    
    /**
     * Always null here, so getTypeFace(Context, AttributeSet) falls back to getRegular and
     * setTypeface(TextView, AttributeSet) keeps the style-based id; an overriding method can
     * supply an id read from the attributes.
     */
    protected String getFontFromAttributes(AttributeSet attrs, Context context) {
        return null;
    }
    
    protected String getRegular() {
        return "regular";
    }
    
    public Typeface getTypeFace(Context context, AttributeSet set) {
        String fontId = getFontFromAttributes(set, context);
        
        if (fontId == null) {
            // Reads the regular id from this instance.
            fontId = getRegular();
        }
        
        return getTypeFace(context, fontId);
    }
    
    protected String optFontByEnum(int position) {
        return optFontByEnum(position, getRegular());
    }
    
    /**
     * Null and empty ids both count as missing, so position 3 mapped to an empty id returns def.
     */
    protected String optFontByEnum(int position, String def) {
        String fontId = customFontEnumarationMap.get(position);
        
        if (fontId != null && fontId.length() != 0)
            return fontId;
        else
            return def;
    }
    
    public Typeface getTypeFace(Context context, String fontId) {
        // Unregistered ids yield null without touching the cache.
        if (customFontMap.containsKey(fontId)) {
            Typeface typeface;
            if (typefaceCache.containsKey(fontId))
                typeface = typefaceCache.get(fontId);
            else {
                // The asset is read only on the first request for this id; later calls are served
                // from typefaceCache.
                typeface = Typeface.createFromAsset(context.getAssets(), customFontMap.get(fontId));
                typefaceCache.put(fontId, typeface);
                LogFacade.debug(TAG, customFontMap.get(fontId) + " created.");
            }
            return typeface;
        }
        else
            return null;
    }
    
    public void setTypeface(TextView view, AttributeSet set) {
        
        // Skipped in the layout editor's preview mode, so no asset is loaded there.
        if (view.isInEditMode())
            return;
        
        String defaultFontId = getRegular();
        
        if (set != null) {
            
            // Style is only consulted when attributes are given: a bold, non-italic typeface picks
            // getDefaultBold(), and any id from getFontFromAttributes then replaces it. With set
            // null the regular id is used whatever the style.
            if (view.getTypeface() != null) {
                // Bold-and-italic is tested first because the single-style branches would
                // otherwise catch it.
                if (view.getTypeface().isBold() && view.getTypeface().isItalic())
                    defaultFontId = getDefaultBoldItalic();
                else if (view.getTypeface().isItalic())
                    defaultFontId = getDefaultItalic();
                else if (view.getTypeface().isBold())
                    defaultFontId = getDefaultBold();
            }
            
            String fontId = getFontFromAttributes(set, view.getContext());
            if (fontId != null)
                defaultFontId = fontId;
        }
        
        setTypeface(view, defaultFontId);
    }
    
    public void setTypeface(TextView view, String fontId) {
        view.setTypeface(getTypeFace(view.getContext(), fontId));
    }
    
    /**
     * Registers the path and also maps enumParameter to fontId, so getFontByEnum and optFontByEnum
     * can resolve it.
     */
    public CustomFontHelper add(String fontId, String assetPath, int enumParameter) {
        add(fontId, assetPath);
        customFontEnumarationMap.put(enumParameter, fontId);
        return this;
    }
    
}
