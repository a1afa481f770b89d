/*
 * Runs one location upload end to end. The app is started against a stub instance, and the device
 * is given fine-location permission and a last known GPS fix. An uploader built from the location
 * client, the location helper and a fixed token then posts the fix. The test reads the first
 * mobile device record on the instance and checks the fix's coordinates and time.
 */
package com.zennetec.mobilesky.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.utils.LocationHelper;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Single;

/** The device's location, posted by the app's geolocation upload, is kept by the instance. */
@RunWith(RobolectricTestRunner.class)
public class GeolocationUploaderTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        // Ends the app process that the test started.
        AppOnInstance.endProcess(on);
    }

    @Test
    public void theUploadStoresTheDevicesLocationOnTheInstance() throws Exception {
        on = new AppOnInstance();
        on.startMain();
        // The device knows where it is (the location service is a host).
        shadowOf(on.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These values are compared exactly, with a zero delta, against the record below.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5);
        here.setLongitude(13.4);
        here.setTime(1_700_000_000_000L);
        shadowOf(on.app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // FCM (a host) hands its token in.
        GeolocationUploaderFactory.newInstance(ServiceNowSdk.getInstance().getPushRegistrar().getLocationClient(),
                new LocationHelper(on.app), Single.just("fcm-token")).upload();

        // Nothing is awaited: the record is read as soon as upload returns, so the test relies on
        // the post having reached the instance by then.
        JsonObject device = on.instance.server.records().first("sys_mobile_device", null);
        assertEquals(52.5, device.get("location_lat").getAsDouble(), 0);
        assertEquals(13.4, device.get("location_long").getAsDouble(), 0);
        assertEquals(1_700_000_000_000L, device.get("location_timestamp").getAsLong());
    }
}
