// Stand-in for AAChartCore-Kotlin's AASeriesElement, which no registry here serves: one series (kind,
// name, values, colour, line width, fill opacity) as the chart view draws it.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip;

public class AASeriesElement {
    public AAChartType type;
    public String name;
    public Object[] data;
    public Object color;
    public Float fillOpacity, lineWidth;
    public Boolean allowPointSelect, showInLegend;
    public AATooltip tooltip;

    public AASeriesElement type(AAChartType t) {
        type = t;
        return this;
    }

    public AASeriesElement name(String n) {
        name = n;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean b) {
        allowPointSelect = b;
        return this;
    }

    public AASeriesElement data(Object[] d) {
        data = d;
        return this;
    }

    public AASeriesElement fillOpacity(Float f) {
        fillOpacity = f;
        return this;
    }

    public AASeriesElement lineWidth(Float w) {
        lineWidth = w;
        return this;
    }

    public AASeriesElement color(Object c) {
        color = c;
        return this;
    }

    public AASeriesElement tooltip(AATooltip t) {
        tooltip = t;
        return this;
    }

    public AASeriesElement showInLegend(Boolean b) {
        showInLegend = b;
        return this;
    }
}
