// Stand-in for AAChartCore-Kotlin's AAScrollablePlotArea, which no registry here serves: the plot's
// minimum width (the chart view widens to it) and the scroll positions the app gives.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAScrollablePlotArea {
    public Integer minWidth;
    public Float scrollPositionX, scrollPositionY;

    public AAScrollablePlotArea minWidth(Integer width) {
        minWidth = width;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Float x) {
        scrollPositionX = x;
        return this;
    }

    public AAScrollablePlotArea scrollPositionY(Float y) {
        scrollPositionY = y;
        return this;
    }
}
