// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): only a parameter type
// of the app's listener; the stand-in never answers a forward geocode.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
