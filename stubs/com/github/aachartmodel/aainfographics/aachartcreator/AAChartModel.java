// Stand-in for AAChartCore's AAChartModel (not served by any registry): the chart description
// handed to AAChartView, built with fluent setters.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    public AAChartType chartType;
    public String[] categories;
    public AASeriesElement[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
