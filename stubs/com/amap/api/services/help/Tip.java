// Stand-in for the AMap search SDK (com.amap.api.services.help.Tip): an input suggestion.
package com.amap.api.services.help;

public class Tip {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
