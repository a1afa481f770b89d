/*
 * Shows LanguagePicker in a bare FragmentActivity with the platform language list, adds "de-DE" to
 * it and marks "de-DE" as the current language. The test then lays out the dialog's list and
 * checks that only the current row shows the selected mark. It taps the first row and expects the
 * listener to receive that tag and the dialog to be dismissed. After each test, tearDown calls
 * InstanceForApp.endActivities.
 */
package com.zennetec.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguagePickerTest {

    @After
    public void tearDown() throws Exception {
        InstanceForApp.endActivities();
    }

    @Test
    public void tappingALanguageMarksNoneButTheCurrentAndReturnsTheTappedTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> languages = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.platform_languages)));
        // "de-DE" is appended last and also passed as the current language, so the last row should
        // show the mark and the first should not.
        languages.add("de-DE");
        List<String> chosen = new ArrayList<>();
        LanguagePicker picker = LanguagePicker.Companion.newInstance(languages, "de-DE");
        picker.setListener(chosen::add);

        picker.show(activity.getSupportFragmentManager(), "languages");
        // Idling the main looper runs the pending show transaction so the dialog's views exist
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.getRecyclerView();
        // The list is measured and laid out by hand at 1000 by 1000 pixels so the RecyclerView
        // creates its rows; the child count check assumes every language fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);

        assertEquals(languages.size(), list.getChildCount());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.selected).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(languages.size() - 1).findViewById(R.id.selected).getVisibility());
        list.getChildAt(0).performClick();
        // Idling again lets the click's work, including the dismissal, finish before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(languages.get(0)), chosen);
        assertFalse(picker.isAdded());
    }
}
