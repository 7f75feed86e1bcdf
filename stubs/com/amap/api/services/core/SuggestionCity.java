// Stand-in for the AMap search SDK (com.amap.api.services.core.SuggestionCity): the stand-in search
// suggests no other city, so none is ever made; the getters are those the app reads.
package com.amap.api.services.core;

public class SuggestionCity {
    private String cityName;
    private String cityCode;
    private String adCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
