/*
 * Route between two points, asked from the directions server of the setting
 * R.string.directions_url.
 *
 * Request: GET <directions_url>?origin=<lat>,<lng>&destination=<lat>,<lng>&mode=<mode>
 *          (decimal degrees with a dot; mode as given by the caller, e.g. "driving").
 * Answer:  HTTP 200 with a JSON body; the fields read are
 *   {"status": "OK",
 *    "routes": [{"overview_polyline": {"points": "<encoded polyline>"},
 *                "legs": [{"distance": {"text": "12.3 km", "value": 12300},
 *                          "duration": {"text": "18 mins", "value": 1080},
 *                          "steps": [{"start_location": {"lat": 26.21, "lng": 50.58},
 *                                     "end_location": {"lat": 26.22, "lng": 50.59},
 *                                     "polyline": {"points": "<encoded polyline>"}}]}]}]}
 * The route is the decoded "polyline" of each step of routes[0].legs[0] in order (a step without
 * one contributes its start_location and end_location), or routes[0].overview_polyline when the
 * leg has no steps. Polylines use the standard encoded polyline algorithm (1e5 precision).
 * Distance and duration shown are routes[0].legs[0].distance.text and .duration.text. Any other
 * HTTP status or a body that is not a JSON object is logged and the listener is not called.
 */
package com.rendavik.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.rendavik.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Asks the directions server for a route in the background and hands the answer to the listener
 * on the main thread. The JSON answer is handed over as a DOM Document of the same shape (each key
 * an element, each array entry a repeated element named after its key, values as text), which
 * getDirection, getTotalDistanceText and getTotalDurationText read.
 */
public class GoogleDirection {

    private static final String TAG = "GoogleDirection";

    public interface OnDirectionResponseListener {
        void onResponse(String status, Document doc, GoogleDirection gd);
    }

    private final Context context;
    /**
     * Answers are posted here so the listener runs on the main thread and may touch views and the
     * map.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnDirectionResponseListener listener;

    public GoogleDirection(Context context) {
        // Application context, so a pending request keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void setOnDirectionResponseListener(OnDirectionResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the request; mode is the travel mode, e.g. "driving".
     */
    public void request(LatLng start, LatLng end, String mode) {
        // Locale.US keeps a dot as the decimal separator. %f gives six decimals, e.g. 26.21
        // becomes 26.210000.
        final String url = context.getString(R.string.directions_url)
                + "?origin=" + String.format(Locale.US, "%f,%f", start.latitude, start.longitude)
                + "&destination=" + String.format(Locale.US, "%f,%f", end.latitude, end.longitude)
                + "&mode=" + mode;
        // One new thread per request. The listener is read only when the answer arrives, so one
        // set after request() still gets it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject answer = new JSONObject(get(url));
                    final Document doc = toDocument(answer);
                    // An answer without status gives "".
                    final String status = answer.optString("status", "");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onResponse(status, doc, GoogleDirection.this);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network, HTTP, JSON and DOM errors all end here, and the listener is not
                    // called.
                    Log.e(TAG, "request " + url + ": " + e);
                }
            }
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 30 s to connect, 60 s between reads.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        try {
            int code = connection.getResponseCode();
            // Any non-200 answer becomes an exception, so request() logs it and skips the
            // listener.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the server names.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static Document toDocument(JSONObject answer) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // The readers start from the document element and never use its name.
        Element root = doc.createElement("DirectionsResponse");
        doc.appendChild(root);
        addObject(doc, root, answer);
        return doc;
    }

    private static void addObject(Document doc, Element parent, JSONObject object) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            addValue(doc, parent, key, object.opt(key));
        }
    }

    private static void addValue(Document doc, Element parent, String name, Object value) {
        // Arrays get no wrapper element. Each entry becomes its own element named after the key,
        // so routes[0] is the first <routes> child.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                addValue(doc, parent, name, array.opt(i));
            }
            return;
        }
        // The JSON key is used as the element name unchanged. A key that is no valid XML name
        // makes createElement throw, which request() logs.
        Element element = doc.createElement(name);
        if (value instanceof JSONObject) {
            addObject(doc, element, (JSONObject) value);
        } else if (value != null && value != JSONObject.NULL) {
            // Numbers and booleans become their text, e.g. 12300 gives "12300".
            element.setTextContent(String.valueOf(value));
        }
        parent.appendChild(element);
    }

    /**
     * The route points of the answer, in order; empty when the answer has no route.
     */
    public ArrayList<LatLng> getDirection(Document doc) {
        ArrayList<LatLng> points = new ArrayList<>();
        // child() takes the first match, so only routes[0] and legs[0] are read. Either may be
        // null; child() passes null through.
        Element route = child(doc.getDocumentElement(), "routes");
        Element leg = child(route, "legs");
        if (leg != null) {
            for (Node node = leg.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (!(node instanceof Element) || !"steps".equals(node.getNodeName())) {
                    continue;
                }
                Element step = (Element) node;
                // A step without a polyline reads as "" and falls back to its two locations.
                String encoded = text(child(step, "polyline"), "points");
                if (encoded.length() > 0) {
                    points.addAll(decodePolyline(encoded));
                } else {
                    addLocation(points, child(step, "start_location"));
                    addLocation(points, child(step, "end_location"));
                }
            }
        }
        // The overview is used only when no step gave a point, including when there are no legs.
        if (points.isEmpty()) {
            String overview = text(child(route, "overview_polyline"), "points");
            if (overview.length() > 0) {
                points.addAll(decodePolyline(overview));
            }
        }
        return points;
    }

    public String getTotalDistanceText(Document doc) {
        // Gives "" when any level is missing.
        return text(child(child(child(doc.getDocumentElement(), "routes"), "legs"), "distance"), "text");
    }

    public String getTotalDurationText(Document doc) {
        return text(child(child(child(doc.getDocumentElement(), "routes"), "legs"), "duration"), "text");
    }

    /**
     * Puts the route on the map (nothing without a map). drawLine adds the points to polylineOptions and draws it;
     * drawMarker puts markerOptions (flat when flatMarker) at the start of the route. cameraLock
     * moves the camera to the route's centre, zoomed to show the whole route when isCameraZoom
     * and tilted by 45 degrees when isCameraTilt; the camera move takes 2000 / speed ms.
     */
    public void animateDirection(GoogleMap map, ArrayList<LatLng> direction, int speed,
                                 boolean cameraLock, boolean isCameraTilt, boolean isCameraZoom,
                                 boolean drawMarker, MarkerOptions markerOptions, boolean flatMarker,
                                 boolean drawLine, PolylineOptions polylineOptions) {
        // An empty route draws nothing and leaves the camera still; LatLngBounds.Builder.build()
        // throws when no point was included.
        if (map == null || direction == null || direction.isEmpty()) {
            return;
        }
        if (drawLine && polylineOptions != null) {
            // polylineOptions is changed in place. Reusing it for another route keeps the old
            // points too.
            polylineOptions.addAll(direction);
            map.addPolyline(polylineOptions);
        }
        if (drawMarker && markerOptions != null) {
            // The first point is the route's start.
            map.addMarker(markerOptions.position(direction.get(0)).flat(flatMarker));
        }
        if (cameraLock) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : direction) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            CameraPosition current = map.getCameraPosition();
            // Built from the current position, so bearing carries over. Zoom stays unless
            // isCameraZoom, and tilt goes to 0 unless isCameraTilt.
            CameraPosition position = new CameraPosition.Builder(current)
                    .target(bounds.getCenter())
                    .zoom(isCameraZoom ? zoomFor(bounds) : current.zoom)
                    .tilt(isCameraTilt ? 45 : 0)
                    .build();
            // Speed below 1 counts as 1, which also avoids dividing by zero. Speed 4 gives 500 ms.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position),
                    2000 / Math.max(1, speed), null);
        }
    }

    /**
     * A zoom level at which the bounds fit on a phone screen, with a level to spare.
     */
    private static float zoomFor(LatLngBounds bounds) {
        // At zoom z the map is about 2^z tiles wide, so a span fits at log2(360 / span). A 0.5
        // degree span gives about 9.5, and 8.5 after the spare level.
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        // A route crossing the 180th meridian has northeast west of southwest. Adding 360 gives
        // the real width: 170 to -170 is 20.
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        // A zero span, such as a single point, gives 17, the upper clamp.
        double zoomLat = latSpan > 0 ? Math.log(180 / latSpan) / Math.log(2) : 17;
        double zoomLng = lngSpan > 0 ? Math.log(360 / lngSpan) / Math.log(2) : 17;
        double zoom = Math.min(zoomLat, zoomLng) - 1;
        // Clamped to 2..17.
        return (float) Math.max(2, Math.min(17, zoom));
    }

    /**
     * Standard encoded polyline algorithm, 1e5 precision.
     */
    private static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        int length = encoded.length();
        while (index < length) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0, result = 0, b;
                do {
                    // A truncated string ends the decode with the points complete so far.
                    if (index >= length) {
                        return points;
                    }
                    // Each character carries 5 bits plus 63. A set 0x20 bit means more chunks
                    // follow for this value.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The lowest bit is the sign: 3 gives -2 and 4 gives 2.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are deltas from the previous point, summed in 1e5 units; 2615000 gives 26.15.
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    private static void addLocation(ArrayList<LatLng> points, Element location) {
        String lat = text(location, "lat");
        String lng = text(location, "lng");
        // A step missing either coordinate adds nothing.
        if (lat.length() > 0 && lng.length() > 0) {
            // Text that is not a number throws NumberFormatException out of getDirection.
            points.add(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        }
    }

    /**
     * The first direct child element of parent named name, or null.
     */
    private static Element child(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * The text of parent's child element name, or "".
     */
    private static String text(Element parent, String name) {
        Element element = child(parent, name);
        return element != null ? element.getTextContent().trim() : "";
    }
}
