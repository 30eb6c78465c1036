/*
 * Models one symbol detail as a Symbol subclass that is built from a JSON response and refreshed
 * in place by later responses. The constructor runs super(response) and fills in defaults. It then
 * parses the "d" rows into RalriRaData and updates the basic price data, first from those rows and
 * then from the top-level response. Last, it copies the scalar top-level values into dataMap.
 * Accessors read these fields, the shared basic data, or group settings looked up through
 * MirovelCore. updateFromJSON repeats most of this parsing on the same instance, and the protected
 * no-argument constructor lets RalriRa$$Parcelable fill the fields directly.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import androidx.annotation.NonNull;

import com.mirovel.android.core.configuration.model.DetailConfig;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.model.NameValue;

import app.mirovel.core.MirovelCore;
import app.logging.CompareResult;
import app.logging.LogFacade;
import e.a.a.a.y.label.di.Labels;
import app.util.StringUtils;
import e.a.a.a.a0.number.FNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RalriRa extends Symbol {

    protected RalriRaBasicData ralriRaBasicData;
    protected boolean showColor;
    protected String color;
    protected String percentageDailyDifferenceLabel;
    protected List<RalriRaData> ralriRaDataList;
    protected List<SymbolNewsType> symbolNewsTypeList;
    protected String underlyingSecurityDesc; // Bu normalde hisseneden türemişse o hissenin adını tafşır.
    protected boolean isRealTime;
    protected String licenseDesc;

    protected ModulePermissionMap modulePermissionMap;

    protected boolean hasNews;
    protected boolean hasGraph;
    protected boolean isGraphDelayed;
    protected RalriRaData belowGraphData;
    protected boolean hasAnalysis;

    /**
     * Initialized here so that updateMainData can add to it on the JSON path. It is never cleared
     * between updates, so keys missing from a later response keep their earlier values.
     */
    protected Map<String, String> dataMap = new HashMap<>();

    /**
     * Used by RalriRa$$Parcelable.read, which then sets every field, dataMap included, from the
     * parcel.
     */
    protected RalriRa() {
    }

    protected RalriRa(@NonNull final JSONObject response, DetailConfig detailConfig) throws JSONException {
        super(response);
        ralriRaBasicData = new RalriRaBasicData();
        // Only the exact string "1" turns colour on; a missing key falls back to "0", which leaves
        // it false.
        showColor = "1".equals(response.optString("sco", "0"));
        color = response.optString("col", "");
        percentageDailyDifferenceLabel = response.optString("lla", "");
        ralriRaDataList = new ArrayList<>();
        symbolNewsTypeList = new ArrayList<>();
        modulePermissionMap = ModulePermissionMap.createEmpty();
        isRealTime = response.optBoolean("rtp", false);
        underlyingSecurityDesc = response.optString("underlyingDescription", "");
        // These defaults may be changed by the optional "newsTypes" and "graph" blocks below.
        // isGraphDelayed starts true, so a detail without graph data counts as delayed.
        hasNews = false;
        hasGraph = false;
        isGraphDelayed = true;

        // Rows are parsed before the top-level update, so values given at the top level of the
        // response override those taken from a row.
        updateRalriRaData(response.getJSONArray("d"), detailConfig); // contains last and dd items
        ralriRaBasicData.update(response);

        if (response.has("belowgraph")) {
            belowGraphData = RalriRaData.createFromJSON(response.getJSONObject("belowgraph"), detailConfig);
        }
        if (response.has("newsTypes")) {
            JSONArray newsTypes = response.getJSONArray("newsTypes");
            for (int i = 0; i < newsTypes.length(); i++) {
                symbolNewsTypeList.add(SymbolNewsType.createFromJSON(newsTypes.getJSONObject(i)));

            }
            // An empty "newsTypes" array leaves hasNews false.
            if (symbolNewsTypeList.size() > 0) {
                hasNews = true;
            }
        }
        // A "graph" object that is present but empty is treated like a missing one. Example:
        // {"del":"0"} gives hasGraph true and isGraphDelayed false, while {"x":1} with no "del"
        // gives a delayed graph.
        if (response.has("graph") && response.getJSONObject("graph").length() > 0) {
            isGraphDelayed = response.getJSONObject("graph").optString("del", "1").equals("1");
            hasGraph = true;
        }
        // Without a non-empty "permissions" object the empty map from createEmpty stays, so the
        // alarm lookups below find nothing.
        if (response.has("permissions") && response.getJSONObject("permissions").length() > 0) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(response.getJSONObject("permissions"));
        }
        if (response.has("licenseDesc")) {
            licenseDesc = response.getJSONObject("licenseDesc").optString("desc");
        }
        // This must run after super(response) and after the permissions parse, because it reads
        // the alarm permission's params and falls back to priceAlarmCode or cloudCode from the
        // base Symbol. If a param is absent, the base value of newsAlarmCode or fcmNewsAlarmCode
        // is left as it was.
        if (modulePermissionMap.get(PanelType.ALARM) != null) {
            if (modulePermissionMap.get(PanelType.ALARM).getParams().get("nac") != null) {
                newsAlarmCode = ((NameValue) modulePermissionMap.get(PanelType.ALARM).getParams().get("nac")).getValue();
                if (newsAlarmCode == null || newsAlarmCode.length() == 0) {
                    newsAlarmCode = priceAlarmCode;
                }
            }

            if (modulePermissionMap.get(PanelType.ALARM).getParams().get("nak") != null) {
                fcmNewsAlarmCode = ((NameValue) modulePermissionMap.get(PanelType.ALARM).getParams().get("nak")).getValue();
                if (fcmNewsAlarmCode == null || fcmNewsAlarmCode.length() == 0) {
                    fcmNewsAlarmCode = cloudCode;
                }
            }
        }

        // This runs last so that the key scan covers the whole response.
        updateMainData(response);

    }

    public static RalriRa createFromJSON(@NonNull final JSONObject response, DetailConfig detailConfig) throws JSONException {
        return new RalriRa(response, detailConfig);
    }

    /**
     * Copies each top-level scalar as its String.valueOf text. For example,
     * {"las":"12,5","rtp":true,"d":[…]} adds "las"→"12,5" and "rtp"→"true" but skips the array
     * "d". JSONObject.NULL and nested objects are skipped too. An exception is only logged, and
     * whatever was copied before it stays in the map.
     */
    private void updateMainData(@NonNull final JSONObject response) {
        try {
            Iterator<String> itr = response.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                Object object = response.get(key);
                if (object instanceof String || object instanceof Integer || object instanceof Double || object instanceof Float || object instanceof Boolean || object instanceof Long) {
                    dataMap.put(key, String.valueOf(object));
                }
            }
        } catch (Exception e) {
            LogFacade.error("RalriRaHelper", (Object) e.getMessage());
        }
    }

    /**
     * Rebuilds the row list and drops rows without a value through the iterator, which avoids
     * ConcurrentModificationException. When several rows carry both "las" and "pdd", each one
     * updates the basic data in turn, so the last such row wins until the caller's top-level
     * update.
     */
    private void updateRalriRaData(@NonNull final JSONArray response, DetailConfig detailConfig) throws JSONException {
        ralriRaDataList.clear();
        for (int i = 0; i < response.length(); i++) {
            JSONObject data1 = response.getJSONObject(i);
            ralriRaDataList.add(RalriRaData.createFromJSON(data1, detailConfig));
        }
        for (Iterator<RalriRaData> iterator = ralriRaDataList.iterator(); iterator.hasNext(); ) {
            RalriRaData data = iterator.next();
            if (!data.hasValue()) {
                iterator.remove();
            } else {
                if (data.contains("las") && data.contains("pdd")) { // last and dd value
                    ralriRaBasicData.update(data);
                }
            }
        }


    }

    /**
     * Looks up this symbol's group in the label data by groupId. The result of getGroup is
     * dereferenced, so the group must exist; canBuySell below does the same.
     */
    public boolean canAddToMyPage() {

        return MirovelCore.getLabelData().getGroupList().getGroup(groupId).isCanAddToMyPage();
    }

    public boolean canBuySell() {
        return MirovelCore.getLabelData().getGroupList().getGroup(groupId).isCanBuySell();
    }

    public RalriRaData getBelowGraphData() {
        return belowGraphData;
    }

    public String getBuyPrice() {
        return ralriRaBasicData.getBuyPrice();
    }

    public String getColor() {
        return color;
    }

    public CompareResult getDailyChangeDirection() {
        return ralriRaBasicData.getDailyChangeDirection();
    }

    public String getDailyDifference() {
        return ralriRaBasicData.getDailyDifference();
    }


    public double getDailyDifferenceAsDouble() {
        return FNumber.of(getDailyDifference()).getDouble();
    }

    public String getLastPrice() {
        return ralriRaBasicData.getLastPrice();
    }

    /**
     * Parsed with the TR separators, unlike the other two AsDouble getters, which use FNumber's
     * default.
     */
    public double getLastPriceAsDouble() {
        return FNumber.of(getLastPrice(), FNumber.Separators.TR).getDouble();
    }

    public String getLicenseDesc() {
        return licenseDesc;
    }

    public String getPercentageDailyDifference() {
        return ralriRaBasicData.getDailyDifferencePercentage();
    }

    public double getPercentageDailyDifferenceAsDouble() {
        // Strips every "%" and the surrounding spaces first, so " 1,25%" becomes "1,25" before
        // FNumber parses it.
        return FNumber.of(getPercentageDailyDifference().replace("%", "").trim()).getDouble();
    }

    public String getPercentageDailyDifferenceLabel() {
        return percentageDailyDifferenceLabel;
    }

    public ModulePermission getPermission(PanelType panelType) {
        return modulePermissionMap.get(panelType);
    }

    public String getSellPrice() {
        return ralriRaBasicData.getSellPrice();
    }

    public List<RalriRaData> getRalriRaDataList() {
        return ralriRaDataList;
    }

    public List<SymbolNewsType> getSymbolNewsTypeList() {
        return symbolNewsTypeList;
    }

    public String getTime() {
        return ralriRaBasicData.getTime();
    }

    public String getUnderlyingSecurityDesc() {
        return underlyingSecurityDesc;
    }

    public CompareResult getUpdateDirection() {
        return ralriRaBasicData.getUpdateDirection();
    }

    /**
     * Looks first in the top-level scalars and then in each row in list order. It returns the
     * first value that StringUtils.hasValue accepts, and "-" when none does.
     */
    public String getValue(String key) {
        if (StringUtils.hasValue(dataMap.get(key))) {
            return dataMap.get(key);
        }

        for (int i = 0; i < ralriRaDataList.size(); i++) {
            if (StringUtils.hasValue(ralriRaDataList.get(i).getValue(key)))
                return ralriRaDataList.get(i).getValue(key);
        }
        return "-";
    }

    /**
     * Taken from the permission map, true when at least one module is allowed, and not from the
     * hasAnalysis field that the parcel carries.
     */
    public boolean hasAnalysis() {
        return modulePermissionMap.allowedSize() > 0;
    }

    public boolean hasDepth() {
        // Each get result is dereferenced, so the map must hold entries for DEPTH, DEPTH_1P and
        // DEPTH_2. The result is true if any of them is shown.
        return (modulePermissionMap.get(PanelType.DEPTH).isShow() || modulePermissionMap.get(PanelType.DEPTH_1P).isShow() || modulePermissionMap.get(PanelType.DEPTH_2).isShow());
    }

    public boolean hasGraph() {
        return hasGraph;
    }

    public boolean hasNews() {
        // For a BIST symbol with an underlying security, news follows the underlying symbol's
        // group, and the catalog must find that symbol. An empty group id there gives false even
        // when this detail has its own news types.
        if (Group.BIST.getId().equals(groupId) && StringUtils.isNotEmpty(getUnderlyingSecurity())) {
            Symbol symbol = MirovelCore.getSymbolCatalog().findSymbol(getUnderlyingSecurity());
            return StringUtils.isNotEmpty(symbol.getGroupId()) && (hasNews || MirovelCore.getLabelData().getGroupList().getGroup(symbol.getGroupId()).isHasNews());
        }
        // Otherwise either this detail's own news types or the group's news setting is enough.
        return (hasNews || MirovelCore.getLabelData().getGroupList().getGroup(groupId).isHasNews());

    }

    public boolean isGraphDelayed() {
        return isGraphDelayed;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    public boolean isShowColor() {
        return showColor;
    }

    public int type() {
        return ralriRaBasicData.getType();
    }

    /**
     * Refreshes an existing detail. News types, graph flags, colour and the real-time flag keep
     * their first values. A "belowgraph" block creates the below-graph data when the first
     * response lacked one.
     */
    public void updateFromJSON(@NonNull JSONObject response, DetailConfig detailConfig) throws JSONException {
        underlyingSecurityDesc = response.optString("underlyingDescription", "");
        showColor = "1".equals(response.optString("sco", "0"));
        percentageDailyDifferenceLabel = response.optString("lla", "");
        // This clear is repeated inside updateRalriRaData. The top-level update runs after
        // the rows here, as in the constructor, so the response's own price values win.
        ralriRaDataList.clear();
        updateRalriRaData(response.getJSONArray("d"), detailConfig);
        ralriRaBasicData.update(response);
        LogFacade.logNext("RalriRa", "BelowGraph");
        if (response.has("belowgraph")) {
            LogFacade.logNext("RalriRa", "BelowGraph update: " + response.getJSONObject("belowgraph").toString());
            if (belowGraphData == null) {
                belowGraphData = RalriRaData.createFromJSON(response.getJSONObject("belowgraph"), detailConfig);
            } else {
                belowGraphData.updateFromJSON(response.getJSONObject("belowgraph"), detailConfig);
            }
        }
        if (response.has("licenseDesc")) {
            licenseDesc = response.getJSONObject("licenseDesc").optString("desc");
        }
        // As in the constructor, an empty or missing permissions object keeps the current map
        // rather than clearing it.
        if (response.has("permissions") && response.getJSONObject("permissions").length() > 0) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(response.getJSONObject("permissions"));
        }

        // Adds or overwrites scalar keys but never removes old ones.
        updateMainData(response);
    }

    @Override
    public void updateFromLabel(@NonNull Labels labels) {
        super.updateFromLabel(labels);
        // Passes the same labels on to the permission map, after the Symbol fields have taken
        // them.
        modulePermissionMap.updateFromLabel(labels);

    }
}
