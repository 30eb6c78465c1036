/*
 * Holds the outcome of a trade call: status and info messages, error id, cookie, token, hash,
 * client IP and two delay figures, plus a typed payload set after construction. Success is fixed
 * when the object is built. The invalid-session, password-change and expired-SMS checks can only
 * be true for a failed response.
 */
package com.mirovel.android.core.modulestrade.model.traderequest;

import app.client.shared.core.util.xml.XmlElement;

public class TradeResponse<T> {

	private String statusMessage, infoMessage, cookie;
	private String errorId, token, hash, clientIp;
	private boolean success;
	private double backOfficeDelay,totalDelay;
	/**
	 * Stays null until setResponse is called; the factory never sets it.
	 */
	private T response;

	protected TradeResponse(String statusMessage, String infoMessage, String errorId, String cookie, String clientIp, String token, String hash, double backOfficeDelay, double totalDelay) {
		this.statusMessage = statusMessage;
		this.infoMessage = infoMessage;
		this.errorId = errorId;
		this.cookie = cookie;
		this.clientIp = clientIp;
		this.token = token;
		this.hash = hash;
		this.backOfficeDelay = backOfficeDelay;
		this.totalDelay = totalDelay;

		// Only the exact, case-sensitive text SUCCESS counts; null, the lowercase word success, or
		// any other status gives false.
		success = "SUCCESS".equals(statusMessage);
	}

	public static <T> TradeResponse<T> create(String statusMessage, String infoMessage, String errorId, String cookie, String clientIp, String token, String hash, double backOfficeDelay, double totalDelay) {
		return new TradeResponse<T>(statusMessage, infoMessage, errorId, cookie, clientIp, token, hash, backOfficeDelay, totalDelay);
	}

	public String getErrorId() {
		return errorId;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public T getResponse() {
		return response;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Matches on infoMessage, as isSmsExpired does, while isChangePass matches on errorId; a
	 * successful response reports none of these three states.
	 */
	public boolean isInvalidSession() {
		return !isSuccess() && "InvalidSessionID".equals(infoMessage);
	}

	public boolean isChangePass() {
		return !isSuccess() && "ChangePass".equals(errorId);
	}

	public boolean isSmsExpired() {
		return !isSuccess() && "SmsExpired".equals(infoMessage);
	}

	public boolean isSuccess() {
		return success;
	}

	@Override
	public String toString() {
		return "TradeResponse{" +
				"isSuccess=" + success +
				", statusMessage='" + statusMessage + '\'' +
				", infoMessage='" + infoMessage + '\'' +
				", errorId='" + errorId + '\'' +
				", cookie='" + cookie + '\'' +
				", token='" + token + '\'' +
				", hash='" + hash + '\'' +
				", clientIp='" + clientIp + '\'' +
				", backOfficeDelay=" + backOfficeDelay +
				", totalDelay=" + totalDelay +
				", response=" + response +
				'}';
	}

	public void attachCallback(XmlElement element) {

	}

	public void setResponse(T response) {
		this.response = response;
	}

	public String getCookie(){
		return cookie;
	}

}
