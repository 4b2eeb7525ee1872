// Stand-in for AAChartCore's AASeriesElement (not served by any registry): one named data series.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    public String name;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
