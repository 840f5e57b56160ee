// Stand-in for Highcharts' HIYAxis: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HIYAxis {

    private HILabels labels;
    private HITitle title;
    private Number lineWidth;
    private HIColor lineColor;
    private Boolean opposite;

    /**
     * Setters only store; the real class also notifies observers on each change.
     */
    public void setLabels(HILabels labels) { this.labels = labels; }
    public HILabels getLabels() { return labels; }
    public void setTitle(HITitle title) { this.title = title; }
    public HITitle getTitle() { return title; }
    public void setLineWidth(Number lineWidth) { this.lineWidth = lineWidth; }
    public void setLineColor(HIColor lineColor) { this.lineColor = lineColor; }
    public void setOpposite(Boolean opposite) { this.opposite = opposite; }
}
