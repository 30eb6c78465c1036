/*
 * Checked exception XmlElement throws when parsing, a lookup or number conversion fails.
 */
package app.client.shared.core.util.xml;

public class XmlException extends Exception {

  public XmlException() {}

  public XmlException(String message) {
    super(message);
  }
}
