/*
 * Holds the childTagName descendants of an element and wraps each one as an XmlElement on request.
 */
package app.client.shared.core.util.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodeList {
  private NodeList nodes;
  /**
   * Fixed at construction, although the DOM list itself stays live.
   */
  private int count = 0;

  private XmlNodeList(Element element, String childTagName) {
    this.nodes = element.getElementsByTagName(childTagName);
    this.count = this.nodes.getLength();
  }

  public static XmlNodeList of(Element element, String childTagName) {
    return new XmlNodeList(element, childTagName);
  }

  public int getCount() {
    return this.count;
  }

  public XmlElement getElement(int index) {
    if (index < 0) {
      throw new IllegalArgumentException("Index cannot be lower than 0");
    }
    Node node = this.nodes.item(index);
    // An index at or past the list length yields null rather than an exception.
    return node != null ? XmlElement.of((Element) node) : null;
  }
}
