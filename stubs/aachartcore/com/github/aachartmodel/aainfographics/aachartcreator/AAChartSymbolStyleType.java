// Stand-in for AAChartCore-Kotlin's AAChartSymbolStyleType, which no registry here serves: the marker
// style the app names (the stand-in draws no markers).
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolStyleType {
    Normal
}
