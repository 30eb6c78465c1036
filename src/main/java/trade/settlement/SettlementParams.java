package trade.settlement;

import app.http.request.RequestUrl;
import com.mirovel.android.core.configuration.model.Symbol;
import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

/**
 * Helper class for creating the settlement request parameters
 */
public class SettlementParams {
  /**
   * @param atTime Inquired date
   */
  private CalendarDate atTime;
  /**
   * @param from Inquired date
   */
  private CalendarDate from;
  /**
   * @param to Inquired date
   */
  private CalendarDate to;
  /**
   * @param symbol Symbol that the settlement report will be querying
   */
  private Symbol symbol;
  /**
   * @param range Time range that settlement report will be querying
   */
  private Range range;
  /**
   * Whether the delayed endpoint is used for the LAST range
   */
  private boolean delayed;

  /**
   * Creates the request url
   *
   * @param baseUrl : The base request url
   */
  public RequestUrl createRequest(String baseUrl) {
      // Without a symbol no URL is built, so the caller gets null.
      if(Symbol.isEmpty(symbol)) {
          return null;
      }
    // FROM_TO uses the consolidate path; LAST uses the delayed path only when delayed is set;
    // every other case, including a null range, uses the plain path.
    final RequestUrl.RequestUrlBuilder restBuilder = RequestUrl.restBuilder(baseUrl, Range.FROM_TO.equals(range) ? "historical-service/settlement/consolidate/" : Range.LAST.equals(range) && delayed ? "historical-service/settlement/delayed/" : "historical-service/settlement/");
    restBuilder.addParameter("code", symbol == null ? "" : symbol.getCloudCode());

    // AT without an atTime sends only the code parameter.
    if (Range.AT.equals(range) && atTime != null) {
      restBuilder.addParameter("at", DateUtils.format(atTime));
    } else if (Range.LAST.equals(range)) {
      // Asks for the single most recent entry.
      restBuilder.addParameter("last", 1);
    } else if (Range.FROM_TO.equals(range)) {
      // Both dates are passed straight to the formatter with no null check, so they should be set
      // for this range.
      restBuilder.addParameter("from", DateUtils.format(from));
      restBuilder.addParameter("to", DateUtils.format(to));
    }
    return restBuilder.build();
  }

  public SettlementParams setRange(Range range) {
    this.range = range;
    return this;
  }

  public SettlementParams setSymbol(Symbol symbol) {
    this.symbol = symbol;
    return this;
  }

  public SettlementParams setDelayed(boolean delayed) {
    this.delayed = delayed;
    return this;
  }

  public Range getRange() {
    return range;
  }

  public enum Range {
    AT,
    LAST,
    FROM_TO
  }
}
