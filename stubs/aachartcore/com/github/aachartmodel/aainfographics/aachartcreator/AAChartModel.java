// Stand-in for AAChartCore-Kotlin's AAChartModel, which no registry here serves: the chart options the
// app sets. The chart view draws the series, the default kind, the background and the minimum width;
// titles, labels and markers are kept but not drawn.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea;

public class AAChartModel {
    public AAChartType chartType;
    public String title, subtitle, yAxisTitle, axesTextColor;
    public String[] categories;
    public AAChartSymbolStyleType markerSymbolStyle;
    public Boolean dataLabelsEnabled, xAxisLabelsEnabled, yAxisVisible, yAxisLabelsEnabled;
    public Float markerRadius;
    public Object backgroundColor;
    public AAScrollablePlotArea scrollablePlotArea;
    public Object[] series;

    public AAChartModel chartType(AAChartType t) {
        chartType = t;
        return this;
    }

    public AAChartModel title(String s) {
        title = s;
        return this;
    }

    public AAChartModel subtitle(String s) {
        subtitle = s;
        return this;
    }

    public AAChartModel categories(String[] c) {
        categories = c;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType s) {
        markerSymbolStyle = s;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean b) {
        dataLabelsEnabled = b;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean b) {
        xAxisLabelsEnabled = b;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean b) {
        yAxisVisible = b;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean b) {
        yAxisLabelsEnabled = b;
        return this;
    }

    public AAChartModel yAxisTitle(String s) {
        yAxisTitle = s;
        return this;
    }

    public AAChartModel markerRadius(Float r) {
        markerRadius = r;
        return this;
    }

    public AAChartModel backgroundColor(Object c) {
        backgroundColor = c;
        return this;
    }

    public AAChartModel axesTextColor(String c) {
        axesTextColor = c;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea a) {
        scrollablePlotArea = a;
        return this;
    }

    public AAChartModel series(Object[] s) {
        series = s;
        return this;
    }
}
