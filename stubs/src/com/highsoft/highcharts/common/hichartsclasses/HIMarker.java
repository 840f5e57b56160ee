// Stand-in for Highcharts' HIMarker: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIMarker {

    private Boolean enabled;

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
}
