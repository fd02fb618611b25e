// Stand-in for XCL-Charts' PieData (org.xclcharts.chart), not served by any registry here: one pie slice's label,
// percentage and colour, read by the app's own PieChart02View.
package org.xclcharts.chart;

public class PieData {

    private final String label;
    private final double percentage;
    private final int sliceColor;

    public PieData(String label, double percentage, int sliceColor) {
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getLabel() {
        return label;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getSliceColor() {
        return sliceColor;
    }
}
