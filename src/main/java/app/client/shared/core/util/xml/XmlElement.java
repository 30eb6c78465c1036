/*
 * Wraps one DOM element and reads values from it by tag name. parse builds a document from a UTF-8
 * string and keeps the first element with the given tag. of wraps an existing element, and
 * getChild and XmlNodeList hand out nested elements through it. Every lookup except childNames
 * uses getElementsByTagName, so it matches descendants at any depth and takes the first in
 * document order. A null element, as when parse finds no matching tag, makes text lookups act as
 * if each key were missing, and getChild and getNodeList throw XmlException.
 */
package app.client.shared.core.util.xml;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.logging.LogFacade;

public class XmlElement {
  private Element element;

  private XmlElement(String xml, String tagName) throws XmlException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      try {
        // Turns off external entity resolution where the parser supports it; a parser without
        // these features keeps its own defaults.
        f.setFeature("http://xml.org/sax/features/external-general-entities", false);
        f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException ignored) {
        // not every parser implementation supports these features
      }
      DocumentBuilder b = f.newDocumentBuilder();
      Document doc = b.parse(new InputSource(new ByteArrayInputStream(xml.getBytes("utf-8"))));
      // item(0) is null when no element has tagName, which leaves element null rather than
      // failing.
      this.element = (Element) doc.getElementsByTagName(tagName).item(0);
    } catch (Exception e) {
      LogFacade.logStackTrace(e);
      // Any failure, whether encoding, parsing or I/O, is logged and rethrown as an XmlException
      // with no message or cause.
      throw new XmlException();
    }
  }

  private XmlElement(Element element) {
    this.element = element;
  }

  public static XmlElement parse(String xml, String tagName) throws XmlException {
    return new XmlElement(xml, tagName);
  }

  public static XmlElement of(Element element) {
    return new XmlElement(element);
  }

  public String getText(String key) {
    return this.readText(key, null, false);
  }

  public String getTextOr(String key, String defValue) {
    return this.readText(key, defValue, true);
  }

  public int getInt(String key) throws XmlException {
    return this.readInt(key, 0, false);
  }

  public int getIntOr(String key, int defValue) throws XmlException {
    return this.readInt(key, defValue, true);
  }

  public double getDouble(String key) throws XmlException {
    return this.readDouble(key, 0, false);
  }

  public double getDoubleOr(String key, double defValue) throws XmlException {
    return this.readDouble(key, defValue, true);
  }

  /**
   * Finds the first parentTagName element and lists its childTagName descendants; a missing parent
   * throws here, while findNodeList returns null instead.
   */
  public XmlNodeList getNodeList(String parentTagName, String childTagName)
      throws XmlException {
    if (this.element != null) {
      NodeList nodeList = this.element.getElementsByTagName(parentTagName);
      if (nodeList.getLength() > 0) {
        Node node = nodeList.item(0);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          Element subElement = (Element) node;
          return XmlNodeList.of(subElement, childTagName);
        }
      }
    }
    throw new XmlException("Array cannot be null");
  }

  public XmlNodeList findNodeList(String parentTagName, String childTagName)
      {
    if (this.element != null) {
      NodeList nodeList = this.element.getElementsByTagName(parentTagName);
      if (nodeList.getLength() > 0) {
        Node node = nodeList.item(0);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          Element subElement = (Element) node;
          return XmlNodeList.of(subElement, childTagName);
        }
      }
    }
    return null;
  }

  public XmlElement getChild(String tagName) throws XmlException {
    if (this.element != null) {
      NodeList nodeList = this.element.getElementsByTagName(tagName);
      if (nodeList.getLength() > 0) {
        Node node = nodeList.item(0);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          Element subElement = (Element) node;
          return XmlElement.of(subElement);
        }
      }
    }
    throw new XmlException("Object cannot be null");
  }

  public boolean hasChild(String tagName) {
    if (this.element == null) {
      return false;
    }
    NodeList n = this.element.getElementsByTagName(tagName);
    return n.getLength() > 0;
  }

  /**
   * Unlike the other lookups, this looks only at direct child nodes, so text and comment nodes add
   * names such as #text; the set drops duplicates.
   */
  public Set<String> childNames() {
    Set<String> ret = new HashSet<String>();
    if (this.element != null) {
      for (int i = 0; i < this.element.getChildNodes().getLength(); i++) {
        ret.add(this.element.getChildNodes().item(i).getNodeName());
      }
    }
    return ret;
  }

  private String readText(String key, String defaultValue, boolean hasDefault) {
    if (this.element != null) {
      NodeList nodeList = this.element.getElementsByTagName(key);
      if (nodeList.getLength() > 0) {
        Node node = nodeList.item(0);
        // getTextContent joins the text of all descendants, so a key that names a nested element
        // returns their combined text.
        return node.getTextContent();
      }
    }
    // A missing key gives null when no default was asked for.
    return hasDefault ? defaultValue : null;
  }

  private int readInt(String key, int defaultValue, boolean hasDefault) throws XmlException {
    // The default is passed as text so a missing key parses back to it; without a default, a
    // missing key gives null, which parseInt rejects, and that becomes an XmlException.
    String txt = this.readText(key, String.valueOf(defaultValue), hasDefault);
    try {
      return Integer.parseInt(txt);
    } catch (NumberFormatException e) {
      // Only an explicit default absorbs unparseable text; for example, getIntOr on "abc" with
      // default 7 returns 7.
      if (!hasDefault) {
        throw new XmlException(txt + " is not an integer");
      }
      return defaultValue;
    }
  }

  private double readDouble(String key, double defaultValue, boolean hasDefault) throws XmlException {
    String txt = this.readText(key, String.valueOf(defaultValue), hasDefault);
    try {
      return Double.parseDouble(txt);
    } catch (NumberFormatException e) {
      if (!hasDefault) {
        throw new XmlException(txt + " is not a double");
      }
      return defaultValue;
    }
  }
}
