/*
 * Holds one named entry of a ranked list, with its value and its share in percent. Instances start
 * at zero and are filled through the setters after create.
 */
package app.portfolio.performance;

/**
 * Gainer or loser entry.
 */
public class Contributor {
    private String name;
    private double value;
    private double percent;

    private Contributor(String name) {
        this.name = name;
        this.value = 0.0;
        this.percent = 0.0;
    }

    /**
     * This is the only way to build an entry; value and percent stay 0.0 until they are set.
     */
    public static Contributor create(String name) {
        return new Contributor(name);
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public double getPercent() {
        return percent;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return  "";
    }
}
