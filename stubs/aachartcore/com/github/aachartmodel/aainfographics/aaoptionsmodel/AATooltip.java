// Stand-in for AAChartCore-Kotlin's AATooltip, which no registry here serves. The stand-in shows no
// tooltips; it keeps the suffix it is given.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AATooltip {
    public String valueSuffix;

    public AATooltip valueSuffix(String suffix) {
        valueSuffix = suffix;
        return this;
    }
}
