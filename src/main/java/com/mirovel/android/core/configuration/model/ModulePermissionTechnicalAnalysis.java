/*
 * Permission entry for the technical analysis panel. Every constructor that takes explicit values,
 * and createFromJSON, fixes the type to TECHNICAL_ANALYSIS. Extra accessors read feature switches
 * and a delay from the inherited params map, falling back to false or 0 whenever a value is
 * missing or cannot be parsed.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionTechnicalAnalysis extends ModulePermission {

  protected ModulePermissionTechnicalAnalysis() {
    super();
  }

  public static ModulePermissionTechnicalAnalysis create(boolean isPermitted, boolean fromCloud,
      String warning, Map<String, NameValue> params,
      List<ModulePermissionFilter> modulePermissionFilterList) {
    // This overload always passes isShow as true.
    return create(isPermitted, fromCloud, warning, true, params, modulePermissionFilterList);
  }

  public static ModulePermissionTechnicalAnalysis create(boolean isPermitted, boolean fromCloud,
      String warning, boolean isShow, Map<String, NameValue> params,
      List<ModulePermissionFilter> modulePermissionFilterList) {
    return new ModulePermissionTechnicalAnalysis(isPermitted, fromCloud, warning, isShow, params,
        modulePermissionFilterList);
  }

  public static ModulePermissionTechnicalAnalysis createEmpty() {
    // The empty variant is not permitted, not from the cloud, has an empty warning, is shown, and
    // has empty but non-null params and filter list.
    return new ModulePermissionTechnicalAnalysis(false, false, "", true, new HashMap<String, NameValue>(),
        new ArrayList<ModulePermissionFilter>());
  }

  public static ModulePermissionTechnicalAnalysis createFromJSON(final JSONObject jsonObject)
      throws JSONException {
    ModulePermissionTechnicalAnalysis modulePermission = new ModulePermissionTechnicalAnalysis();
    modulePermission.fromJSON(jsonObject);
    // The type is assigned after fromJSON has run, so the parsed object ends up with
    // TECHNICAL_ANALYSIS as its type.
    modulePermission.setModulePermissionType(PanelType.TECHNICAL_ANALYSIS);
    return modulePermission;
  }

  public static ModulePermissionTechnicalAnalysis createFromModulePermission(
      final ModulePermission modulePermission) {
    return new ModulePermissionTechnicalAnalysis(modulePermission);
  }

  protected ModulePermissionTechnicalAnalysis(final ModulePermission modulePermission) {
    super(modulePermission);
  }

  protected ModulePermissionTechnicalAnalysis(boolean isPermitted, boolean fromCloud, String warning,
      boolean isShow, Map<String, NameValue> params,
      List<ModulePermissionFilter> modulePermissionFilterList) {
    super(PanelType.TECHNICAL_ANALYSIS, isPermitted, fromCloud, warning, isShow, params,
        modulePermissionFilterList);
  }

  public boolean isDrawTrend() {
    try {
      // An absent entry, null params or a null value ends in an exception that is caught as false.
      // parseBoolean gives true only for "true" in any letter case, so "yes" or "1" also yield
      // false.
      return Boolean.parseBoolean(getParams().get("drawTrend").getValue());
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isSelectDate() {
    try {
      // The same fallback as isDrawTrend, applied to the "selectDate" entry.
      return Boolean.parseBoolean(getParams().get("selectDate").getValue());
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isAddSymbol() {
    try {
      // The same fallback, applied to the "addSymbol" entry.
      return Boolean.parseBoolean(getParams().get("addSymbol").getValue());
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isShowVolume() {
    try {
      // The same fallback, applied to the "showVolume" entry.
      return Boolean.parseBoolean(getParams().get("showVolume").getValue());
    } catch (Exception e) {
      return false;
    }
  }

  public int getDelay() {
    try {
      // Integer.parseInt turns "250" into 250, while "1.5", an empty string or a missing entry
      // throw and fall back to 0.
      return Integer.parseInt(getParams().get("delay").getValue());
    } catch (Exception e) {
      return 0;
    }
  }
}
