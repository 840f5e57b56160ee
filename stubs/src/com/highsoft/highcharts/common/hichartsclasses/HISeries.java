// Stand-in for Highcharts' HISeries: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

public class HISeries {

    private String name;
    private ArrayList data;
    private HITooltip tooltip;
    private HIColor color;
    private HIStates states;
    private HIMarker marker;
    private Boolean enableMouseTracking;

    /**
     * Setters only store here; the real class also notifies observers so a shown chart updates.
     */
    public void setName(String name) { this.name = name; }
    public void setData(ArrayList data) { this.data = data; }
    public ArrayList getData() { return data; }
    public void setTooltip(HITooltip tooltip) { this.tooltip = tooltip; }
    public void setColor(HIColor color) { this.color = color; }
    public void setStates(HIStates states) { this.states = states; }
    public void setMarker(HIMarker marker) { this.marker = marker; }
    public void setEnableMouseTracking(Boolean enableMouseTracking) { this.enableMouseTracking = enableMouseTracking; }
}
