/*
 * Operations a LogTask can run; LogTask.run switches on them.
 */
package trade.logger.action;

public enum Action {
    SAVE,
    READ,
    CLEAR
}
