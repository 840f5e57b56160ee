// Stand-in for Highcharts' HIXAxis: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

public class HIXAxis {

    private Number lineWidth;
    private HIColor lineColor;
    private ArrayList<String> categories;
    private HICrosshair crosshair;
    private Boolean zoomEnabled;

    /**
     * Setters only store; the real class also notifies observers and has getters.
     */
    public void setLineWidth(Number lineWidth) { this.lineWidth = lineWidth; }
    public void setLineColor(HIColor lineColor) { this.lineColor = lineColor; }
    public void setCategories(ArrayList<String> categories) { this.categories = categories; }
    public void setCrosshair(HICrosshair crosshair) { this.crosshair = crosshair; }
    public void setZoomEnabled(Boolean zoomEnabled) { this.zoomEnabled = zoomEnabled; }
}
