// Stand-in for Highcharts' HIExporting: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIExporting {

    private Boolean enabled;

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
}
