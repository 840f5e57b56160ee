// Stand-in for Highcharts' HIPlotOptions: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPlotOptions {

    private HIColumn column;
    private HISeries series;

    public void setColumn(HIColumn column) { this.column = column; }
    public HIColumn getColumn() { return column; }
    public void setSeries(HISeries series) { this.series = series; }
    public HISeries getSeries() { return series; }
}
