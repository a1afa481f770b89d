package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;

import b.d.b.a.f.a;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.b_2;
import com.google.android.gms.maps.model.c_2;
import com.zennetec.requestor.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Chooses among four icon generators by focus and by whether a cluster's items share one position;
 * generators are created once and reused for every marker.
 */
public class MapClusterRenderer extends b.d.b.a.f.e.b_2<MapClusterItem> {

    private final Context context;
    private ClusterIconGenerator defaultIconGenerator;
    private ClusterIconGenerator sharedLocationIconGenerator;

    private ClusterIconGenerator focusedIconGenerator;

    private ClusterIconGenerator focusedSharedLocationIconGenerator;

    private Map<MapClusterItem, a<MapClusterItem>> clusterByItem = new HashMap<>();

    public MapClusterRenderer(Context context, com.google.android.gms.maps.c_2 map,
            b.d.b.a.f.c_2<MapClusterItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        defaultIconGenerator = new DefaultClusterIconGenerator(context);
        focusedIconGenerator = new FocusedClusterIconGenerator(context);
        sharedLocationIconGenerator = new SharedLocationIconGenerator(context);
        focusedSharedLocationIconGenerator = new FocusedSharedLocationIconGenerator(context);
    }

    private void setMarkerIcon(c_2 marker, Bitmap icon) {
        if (marker != null) {
            marker.c(b_2.a(icon));
        }
    }

    private int getClusterColor(a<MapClusterItem> cluster) {
        // The first item's colour stands for the whole cluster; with no items it stays 0, a
        // transparent tint.
        int color = 0;
        Iterator<MapClusterItem> itemIterator = cluster.c().iterator();
        if (itemIterator.hasNext()) {
            MapClusterItem item = itemIterator.next();
            color = item.getColor();
        }
        return color;
    }

    /**
     * Exact LatLng equality against the cluster position; a cluster with no items counts as
     * shared.
     */
    private boolean allItemsAtSamePosition(a<MapClusterItem> cluster) {
        boolean allSame = true;
        for (MapClusterItem item : cluster.c()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                allSame = false;
                break;
            }
        }
        return allSame;
    }

    @Override
    protected void J(a<MapClusterItem> cluster, MarkerOptions markerOptions) {
        String markerText = String.valueOf(cluster.b());
        int clusterColor = getClusterColor(cluster);
        // One focused item is enough to draw the whole cluster as focused.
        boolean focused = false;
        for (MapClusterItem item : cluster.c()) {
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
        markerOptions.m0(b_2.a(clusterIcon));
        // The talkback text is formatted with the same text shown on the icon.
        markerOptions.G0(String.format(context.getString(R.string.map_multiple_item_talkback_description), markerText));
    }

    @Override
    protected boolean M(a cluster) {
        return cluster.b() > 1;
    }

    public void refreshClusterMarker(c_2 marker, int clusterColor) {
        a<MapClusterItem> cluster = B(marker);
        // Without a cluster the text stays empty and the default generator is used, which then
        // shows its icon instead of text.
        String markerText = "";
        if (cluster != null) {
            markerText = String.valueOf(cluster.b());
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
        c_2 marker = F(item);
        // Falls back to the cluster cached for this item by the last d call; an item absent from
        // the cache passes null to E.
        if (marker == null) {
            marker = E(clusterByItem.get(item));
        }
        refreshClusterMarker(marker, item.getColor());
    }

    public void refreshFocusedClusterMarker(c_2 marker, int clusterColor) {
        a<MapClusterItem> cluster = B(marker);
        String markerText = "";
        if (cluster != null) {
            markerText = String.valueOf(cluster.b());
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
        c_2 marker = F(item);
        if (marker == null) {
            marker = E(clusterByItem.get(item));
        }
        refreshFocusedClusterMarker(marker, item.getColor());
    }

    @Override
    protected void I(MapClusterItem item, MarkerOptions markerOptions) {
        int color = item.getColor();
        ClusterIconGenerator iconGenerator = item.isFocused() ? focusedIconGenerator : defaultIconGenerator;
        // Empty text makes the default and focused generators show their icon instead of text.
        Bitmap clusterIcon = iconGenerator.makeIcon("", color);
        markerOptions.m0(b_2.a(clusterIcon));
    }

    @Override
    public void d(Set<? extends a<MapClusterItem>> clusters) {
        super.d(clusters);
        // Cache cluster results by item to quickly determine which cluster contains an item
        clusterByItem.clear();
        for (a<MapClusterItem> cluster : clusters) {
            for (MapClusterItem item : cluster.c()) {
                clusterByItem.put(item, cluster);
            }
        }
    }
}
