// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker kept by the stand-in map;
// showInfoWindow asks the map to show the view of its info-window adapter.
package com.amap.api.maps.model;

public final class Marker {
    /** What the marker's map does when its info window is shown or hidden. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private final String title;
    private String snippet;
    private final boolean visible;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public void remove() {
        host.remove(this);
    }
}
