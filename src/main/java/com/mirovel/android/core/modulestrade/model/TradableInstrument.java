package com.mirovel.android.core.modulestrade.model;

/**
 * Base Interface of trade able model. Creator and Maker of order would need a specific Instrument that can be via subscribed data can be displayed.
 * So this {@link TradableInstrument} need to be inherited by classes that subscribe instruments.
 * It will help to create classes that uses instruments. So instead of using specific object model as parameter in CreatorModel or MakerModel.
 * An abstract way.
 */


public interface TradableInstrument {
    /**
     * Just find unique element. Some cases it would not be same with {@link #getSerialCode()}.
     *
     * @return {@link String} Code of Instrument.
     */
    String getCode();

    /**
     * Used for subscribed Data returns.
     *
     * @return {@link String} SerialCode.
     */
    String getSerialCode();

    /**
     * Equivalent buy price that subscribed data provide.
     *
     * @return {@link TradePrice}
     */
    TradePrice getBuyTradePrice();

    /**
     * Equivalent sell price that subscribed data provide.
     *
     * @return {@link TradePrice}
     */
    TradePrice getSellTradePrice();

    /**
     * Equivalent last price that subscribed data provide.
     *
     * @return {@link TradePrice}
     */
    TradePrice getLastTradePrice();
}
