package app.client.shared.core.util.xml;

import java.util.Map;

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
      return "";
    }
    name = name.replace('<', ' ');
    name = name.replace('>', ' ').trim();

    return "<" + name + ">" + escape(value) + "</" + name + ">";
  }

  public static String elementWithAttribute(
      String name, Object value, String attName, Object attValue) {
    if (value == null) {
      return "";
    }
    name = name.replace('<', ' ');
    name = name.replace('>', ' ').trim();

    return "<" + name + " " + attName + "=\"" + escape(attValue) + "\">" + escape(value) + "</" + name + ">";
  }

  /** The value's text with the XML special characters as entities: a<b&c gives a&lt;b&amp;c. */
  private static String escape(Object value) {
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;");
  }
}
