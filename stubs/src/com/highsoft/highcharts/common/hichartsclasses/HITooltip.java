// Stand-in for Highcharts' HITooltip: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HITooltip {

    private String headerFormat, pointFormat, footerFormat;
    private Boolean shared, useHTML;

    /**
     * Setters only store; the real class also notifies observers.
     */
    public void setHeaderFormat(String headerFormat) { this.headerFormat = headerFormat; }
    public void setPointFormat(String pointFormat) { this.pointFormat = pointFormat; }
    public void setFooterFormat(String footerFormat) { this.footerFormat = footerFormat; }
    public void setShared(Boolean shared) { this.shared = shared; }
    public void setUseHTML(Boolean useHTML) { this.useHTML = useHTML; }
}
