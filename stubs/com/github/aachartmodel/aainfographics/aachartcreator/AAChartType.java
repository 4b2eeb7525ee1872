// Stand-in for AAChartCore's AAChartType (not served by any registry): the chart kinds the app uses.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType { Column, Pie }
