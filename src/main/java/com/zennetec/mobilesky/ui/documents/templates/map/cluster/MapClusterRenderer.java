/*
 * Draws clusters and single items of MapClusterItem on a GoogleMap with bitmap icons from four
 * generators. The generator is chosen by whether any item is focused and whether all items sit at
 * one position. The onBefore hooks set icons when markers are created, and the refresh methods
 * redraw an existing marker's icon after a focus or color change without reclustering.
 * onClustersChanged rebuilds clusterByItem so a refresh can find the cluster marker for an item
 * that has no marker of its own.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.maps.android.clustering.Cluster;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.zennetec.requestor.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<MapClusterItem> {

    private final Context context;
    private ClusterIconGenerator defaultIconGenerator;
    private ClusterIconGenerator sharedLocationIconGenerator;

    private ClusterIconGenerator focusedIconGenerator;

    private ClusterIconGenerator focusedSharedLocationIconGenerator;

    /**
     * Rebuilt from scratch in each onClustersChanged call, so it holds only the latest clustering
     * result.
     */
    private Map<MapClusterItem, Cluster<MapClusterItem>> clusterByItem = new HashMap<>();

    public MapClusterRenderer(Context context, com.google.android.gms.maps.GoogleMap map,
            com.google.maps.android.clustering.ClusterManager<MapClusterItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        defaultIconGenerator = new DefaultClusterIconGenerator(context);
        focusedIconGenerator = new FocusedClusterIconGenerator(context);
        sharedLocationIconGenerator = new SharedLocationIconGenerator(context);
        focusedSharedLocationIconGenerator = new FocusedSharedLocationIconGenerator(context);
    }

    private void setMarkerIcon(Marker marker, Bitmap icon) {
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    private int getClusterColor(Cluster<MapClusterItem> cluster) {
        // Takes the color of the first item the cluster's iterator returns, or 0 for an empty
        // cluster. When items differ in color, the result follows the collection's iteration
        // order.
        int color = 0;
        Iterator<MapClusterItem> itemIterator = cluster.getItems().iterator();
        if (itemIterator.hasNext()) {
            MapClusterItem item = itemIterator.next();
            color = item.getColor();
        }
        return color;
    }

    private boolean allItemsAtSamePosition(Cluster<MapClusterItem> cluster) {
        // Each item's LatLng is compared to the cluster position with equals, so only exact
        // matches count. An empty cluster counts as shared.
        boolean allSame = true;
        for (MapClusterItem item : cluster.getItems()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                allSame = false;
                break;
            }
        }
        return allSame;
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapClusterItem> cluster, MarkerOptions markerOptions) {
        // For example, with three items, one focused and all at the cluster position, the text is
        // "3" and focusedSharedLocationIconGenerator draws it in the first item's color.
        String markerText = String.valueOf(cluster.getSize());
        int clusterColor = getClusterColor(cluster);
        boolean focused = false;
        for (MapClusterItem item : cluster.getItems()) {
            if (item.isFocused()) {
                focused = true;
                break;
            }
        }
        boolean sharedLocation = allItemsAtSamePosition(cluster);
        ClusterIconGenerator iconGenerator;

        if (focused) {
            if (sharedLocation) {
                iconGenerator = focusedSharedLocationIconGenerator;
            } else {
                iconGenerator = focusedIconGenerator;
            }
        } else {
            if (sharedLocation) {
                iconGenerator = sharedLocationIconGenerator;
            } else {
                iconGenerator = defaultIconGenerator;
            }
        }
        Bitmap clusterIcon = iconGenerator.makeIcon(markerText, clusterColor);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIcon));
        // The count is formatted into a string resource and used as the marker title.
        markerOptions.title(String.format(context.getString(R.string.map_multiple_item_talkback_description), markerText));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Groups of two or more get a cluster marker, while a lone item is drawn through
        // onBeforeClusterItemRendered.
        return cluster.getSize() > 1;
    }

    public void refreshClusterMarker(Marker marker, int clusterColor) {
        // When getCluster yields null, the text stays empty and the default generator draws an
        // icon-only marker.
        Cluster<MapClusterItem> cluster = getCluster(marker);
        String markerText = "";
        if (cluster != null) {
            markerText = String.valueOf(cluster.getSize());
            if (allItemsAtSamePosition(cluster)) {
                Bitmap clusterIcon = sharedLocationIconGenerator.makeIcon(markerText, clusterColor);
                setMarkerIcon(marker, clusterIcon);
                return;
            }
        }
        Bitmap clusterIcon = defaultIconGenerator.makeIcon(markerText, clusterColor);
        setMarkerIcon(marker, clusterIcon);
    }

    public void refreshClusterItem(MapClusterItem item) {
        Marker marker = getMarker(item);
        // Falls back to the cluster cached for this item by the last onClustersChanged call; an item absent from
        // the cache passes null to getMarker.
        if (marker == null) {
            marker = getMarker(clusterByItem.get(item));
        }
        refreshClusterMarker(marker, item.getColor());
    }

    /**
     * Same steps as refreshClusterMarker, but with the two focused generators.
     */
    public void refreshFocusedClusterMarker(Marker marker, int clusterColor) {
        Cluster<MapClusterItem> cluster = getCluster(marker);
        String markerText = "";
        if (cluster != null) {
            markerText = String.valueOf(cluster.getSize());
            if (allItemsAtSamePosition(cluster)) {
                Bitmap clusterIcon = focusedSharedLocationIconGenerator.makeIcon(markerText, clusterColor);
                setMarkerIcon(marker, clusterIcon);
                return;
            }
        }
        Bitmap clusterIcon = focusedIconGenerator.makeIcon(markerText, clusterColor);
        setMarkerIcon(marker, clusterIcon);
    }

    public void refreshFocusedClusterItem(MapClusterItem item) {
        // Same fallback lookup through clusterByItem as in refreshClusterItem.
        Marker marker = getMarker(item);
        if (marker == null) {
            marker = getMarker(clusterByItem.get(item));
        }
        refreshFocusedClusterMarker(marker, item.getColor());
    }

    @Override
    protected void onBeforeClusterItemRendered(MapClusterItem item, MarkerOptions markerOptions) {
        int color = item.getColor();
        // Empty text makes either generator show its icon view in place of a count.
        ClusterIconGenerator iconGenerator = item.isFocused() ? focusedIconGenerator : defaultIconGenerator;
        Bitmap clusterIcon = iconGenerator.makeIcon("", color);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIcon));
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<MapClusterItem>> clusters) {
        super.onClustersChanged(clusters);
        // Cache cluster results by item to quickly determine which cluster contains an item
        clusterByItem.clear();
        // Every item in the new result maps to the cluster that holds it.
        for (Cluster<MapClusterItem> cluster : clusters) {
            for (MapClusterItem item : cluster.getItems()) {
                clusterByItem.put(item, cluster);
            }
        }
    }
}
