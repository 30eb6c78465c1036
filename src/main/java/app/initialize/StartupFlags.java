/*
 * Holds the switches that initSteps in AppInitializeHelper reads to decide which startup steps
 * must report back before startup continues. By default only the my-page defaults step is
 * required; the symbol list, notification and labels steps are off. The with methods return this,
 * so calls can be chained.
 */
package app.initialize;

public class StartupFlags {
    private boolean myPageDefaults = true;
    private boolean symbolList = false;
    private boolean notification = false;
    private boolean labels;

    public void setMyPageDefaults(boolean myPageDefaults) {
        this.myPageDefaults = myPageDefaults;
    }

    public boolean isLabels() {
        return labels;
    }

    public boolean isNotification() {
        return notification;
    }

    public StartupFlags withSymbolList(boolean value) {
        this.symbolList = value;
        return this;
    }

    public StartupFlags withNotification(boolean notification) {
        this.notification = notification;
        return this;
    }

    public StartupFlags withLabelsFlag(boolean labels) {
        return this;
    }

    public boolean isMyPageDefaults() {
        return myPageDefaults;
    }

    public void setLabels(boolean labels) {
        this.labels = labels;
    }

    public boolean isSymbolList() {
        return symbolList;
    }
}
