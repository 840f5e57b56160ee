// Stand-in for Highcharts' HIColumn: the column options (a series type).
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stores values only; the real class also notifies observers.
 */
public class HIColumn extends HISeries {

    private Number pointPadding, borderWidth, depth, pointWidth, borderRadius;

    public void setPointPadding(Number pointPadding) { this.pointPadding = pointPadding; }
    public void setBorderWidth(Number borderWidth) { this.borderWidth = borderWidth; }
    public void setDepth(Number depth) { this.depth = depth; }
    public void setPointWidth(Number pointWidth) { this.pointWidth = pointWidth; }
    public void setBorderRadius(Number borderRadius) { this.borderRadius = borderRadius; }
}
