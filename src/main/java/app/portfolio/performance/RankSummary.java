/*
 * Holds gain, loss and net totals, each with a percent, for one top-N group of holdings. All
 * fields start at zero and are set from outside.
 */
package app.portfolio.performance;

public class RankSummary {
    private double gain;
    private double gainPercent;
    /**
     * When filled by the report's summary computation, loss and lossPercent are zero or negative.
     */
    private double loss;
    private double lossPercent;
    /**
     * The report sets net to gain plus loss, and netPercent to that net over the same positive
     * total used for gainPercent.
     */
    private double net;
    private double netPercent;

    private RankSummary(int rank) {
        gain = 0.0;
        loss = 0.0;
        net = 0.0;
        gainPercent = 0.0;
        lossPercent = 0.0;
        netPercent = 0.0;
    }

    public static RankSummary of(int rank) {
        return new RankSummary(rank);
    }

    public double getGainPercent() {
        return gainPercent;
    }

    public double getNet() {
        return net;
    }

    public double getLoss() {
        return loss;
    }

    public double getLossPercent() {
        return lossPercent;
    }

    public double getNetPercent() {
        return netPercent;
    }

    public double getGain() {
        return gain;
    }

    public void setGainPercent(double gainPercent) {
        this.gainPercent = gainPercent;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public void setLossPercent(double lossPercent) {
        this.lossPercent = lossPercent;
    }

    public void setNetPercent(double netPercent) {
        this.netPercent = netPercent;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }
}
