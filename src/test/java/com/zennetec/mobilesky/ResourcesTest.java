/*
 * Checks the app's resources under a plain Application, so the app itself does not start: id
 * numbers that the SDK's constant classes hold, the tags a data-binding layout carries, and two
 * attributes of an app theme. Each test reads resources straight from the application context or a
 * themed wrapper of it.
 */
package com.zennetec.mobilesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.zennetec.requestor.R;
import com.zennetec.sdk.ActionBarResourceIds;
import com.zennetec.sdk.FontResourceIds;
import com.zennetec.sdk.IntegerResources;
import com.zennetec.sdk.RawResources;
import com.zennetec.sdk.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Config line puts the platform Application in place of the app's own, so these tests need
 * neither the app's component nor an instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** The numbers that the code holds for resources; ResourceIds (mobilesky) holds the same id numbers as ViewIds. */
    @Test
    public void pinnedNumbersHold() {
        // The SDK's constants must equal the numbers in the generated R; the two literal ids must
        // also stay as written, so resource changes that renumber them fail here.
        assertEquals(ViewIds.ALT, R.id.ALT);
        assertEquals(ViewIds.container, R.id.container);
        assertEquals(0x7f0a057f, R.id.tvEdit);
        assertEquals(0x7f0a05fb, R.id.zxing_viewfinder_view);
        assertEquals(IntegerResources.status_success, R.integer.status_success);
        // The integer resource read through the SDK's constant must give 200.
        assertEquals(200, app.getResources().getInteger(IntegerResources.status_success));
        assertEquals(ActionBarResourceIds.isTablet, R.bool.isTablet);
        assertEquals(FontResourceIds.roboto, R.font.roboto);
        assertEquals(RawResources.zxing_beep, R.raw.zxing_beep);
        assertEquals(RawResources.youtube_player, R.raw.youtube_player);
    }

    /** A binding layout carries the root tag the mapper checks and the tags and ids mapBindings reads. */
    @Test
    public void bindingLayoutHasTheTagsItsBindingReads() {
        // Inflates on a context with the app theme so the layout's theme attributes resolve; a
        // null parent leaves the root without layout params.
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.fragment_document_grid, null);
        assertEquals("layout/fragment_document_grid_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof SwipeRefreshLayout);
        assertTrue(root.findViewById(R.id.recyclerView) instanceof RecyclerView);
    }

    @Test
    public void appThemeResolves() {
        // The status-bar theme must still resolve colorPrimary to the app's primary colour and the
        // chip choice style attribute to the material chip choice style.
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme_PrimaryColorStatusBar);
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(R.attr.colorPrimary, value, true));
        assertEquals(app.getColor(R.color.primary_color), value.data);
        assertTrue(themed.getTheme().resolveAttribute(R.attr.BarFilterChipChoiceStyle, value, true));
        assertEquals(R.style.Widget_MaterialComponents_Chip_Choice, value.resourceId);
    }
}
