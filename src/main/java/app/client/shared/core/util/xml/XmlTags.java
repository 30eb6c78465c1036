/*
 * Builds XML text fragments from names and values, escaping values with escapeXml; toXml joins one
 * element per map entry, in the map's iteration order.
 */
package app.client.shared.core.util.xml;

import java.util.Map;

import static com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters.escapeXml;

public class XmlTags {
  public static String toXml(Map<String, String> propertyMap) {
    StringBuilder ret = new StringBuilder();
    for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
      ret.append(element(entry.getKey(), entry.getValue()));
    }
    return ret.toString();
  }

  public static String element(String name, Object value) {
    if (value == null) {
      // A null value produces no element at all, so toXml drops such entries without notice.
      return "";
    }
    // Angle brackets in the name become spaces and outer spaces are trimmed; for example, name
    // "<a>" becomes "a", and value 5 then gives <a>5</a>.
    name = name.replace('<', ' ');
    name = name.replace('>', ' ').trim();

    return "<" + name + ">" + escapeXml(String.valueOf(value)) + "</" + name + ">";
  }

  public static String elementWithAttribute(
      String name, Object value, String attName, Object attValue) {
    if (value == null) {
      return "";
    }
    name = name.replace('<', ' ');
    name = name.replace('>', ' ').trim();

    return "<" + name + " " + attName + "=\"" + escapeXml(String.valueOf(attValue)) + "\">" + escapeXml(String.valueOf(value)) + "</" + name + ">";
  }
}
