// Stand-in for Highcharts' HIOptions: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIOptions {

    private HIChart chart;
    private HITitle title;
    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HIYAxis> yAxis;
    private HIExporting exporting;
    private HICredits credits;
    private HITooltip tooltip;
    private HILegend legend;
    private HIPlotOptions plotOptions;
    private ArrayList<? extends HISeries> series;

    /**
     * Each setter only stores its value; the real class also tells its observers, so a shown chart
     * updates.
     */
    public void setChart(HIChart chart) { this.chart = chart; }
    public void setTitle(HITitle title) { this.title = title; }
    public void setXAxis(ArrayList<HIXAxis> xAxis) { this.xAxis = xAxis; }
    public void setYAxis(ArrayList<HIYAxis> yAxis) { this.yAxis = yAxis; }
    public void setExporting(HIExporting exporting) { this.exporting = exporting; }
    public void setCredits(HICredits credits) { this.credits = credits; }
    public void setTooltip(HITooltip tooltip) { this.tooltip = tooltip; }
    public void setLegend(HILegend legend) { this.legend = legend; }
    public void setPlotOptions(HIPlotOptions plotOptions) { this.plotOptions = plotOptions; }
    public void setSeries(ArrayList<? extends HISeries> series) { this.series = series; }
    public ArrayList<? extends HISeries> getSeries() { return series; }
}
