/*
 * Constructor takes a flag, response info and a message but keeps none of them.
 */
package app.alarm.model;

import app.http.request.body.ResponseInfo;

public class AlarmMessage {
    public AlarmMessage(boolean b, ResponseInfo responseInfo, String message) {

    }
}
