// Stand-in for AAChartCore-Kotlin's AAChartType (com.github.aachartmodel.aainfographics), which no
// registry here serves: the series kinds the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Column, Areaspline
}
