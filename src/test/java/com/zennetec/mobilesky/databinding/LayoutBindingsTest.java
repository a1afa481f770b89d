/*
 * Inflates the app's data-binding layouts inside a real launcher activity and checks how a few
 * bindings behave. Before each test the launcher is built and set up, and every test inflates
 * through that activity's inflater. After each test the activities are ended and every Firebase
 * app is deleted. The broad test gathers layout ids by reflection from the root mapper and,
 * recursively, from its dependencies. It then inflates each layout and reports all failures at
 * once.
 */
package com.zennetec.mobilesky.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.zennetec.mobilesky.LayoutDataBinderMapper;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/** The app as its manifest names it; layouts inflate in its launcher screen (the app's theme). */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    private EnvironmentsActivity launcher;
    private LayoutInflater inflater;

    @BeforeClass
    public static void device() {
        // Runs once for the class, before openLauncher creates the first launcher activity.
        InstanceForApp.installKeyStore();
    }

    @Before
    public void openLauncher() {
        // The intent matches a launcher's: MAIN with the LAUNCHER category, naming the activity
        // class explicitly. setup drives the activity through its lifecycle up to resumed.
        launcher = Robolectric.buildActivity(EnvironmentsActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(), EnvironmentsActivity.class.getName())).setup().get();
        // Inflating through the activity's inflater gives each layout the activity's context
        // rather than the bare application's.
        inflater = LayoutInflater.from(launcher);
    }

    @After
    public void tearDown() throws Exception {
        // The process ends: its activities end, and the next test's app initializes Firebase again.
        InstanceForApp.endActivities();
        for (FirebaseApp firebase : FirebaseApp.getApps(ApplicationProvider.getApplicationContext())) {
            firebase.delete();
        }
    }

    /** Every layout a mapper registers (app, sdk, voice, cabrillo) inflates into a binding. */
    @Test
    public void everyMappedLayoutInflatesToABinding() throws Exception {
        // Sorted by layout name, so failures come out in a stable order. A layout registered by
        // more than one mapper keeps a single entry, holding the last id put.
        TreeMap<String, Integer> layouts = new TreeMap<>();
        collect(new LayoutDataBinderMapper(), layouts, new HashSet<>());
        // A lower bound on the count, so the test cannot pass by collecting no layouts and
        // inflating nothing.
        assertTrue(layouts.size() > 290);
        List<String> failures = new ArrayList<>();
        for (String name : layouts.keySet()) {
            if (name.equals("fragment_global_search")) {
                // Its panels are child fragments of its host, GlobalSearchFragment, which inflates it (SearchOfflineInboxTest).
                continue;
            }
            try {
                // A fresh parent, attached, so that <merge> roots inflate too.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.get(name), new FrameLayout(launcher), true);
                if (binding == null) {
                    failures.add(name + ": no binding");
                }
            } catch (Throwable e) {
                // Walks down to the innermost cause. The report adds that cause after an arrow
                // only when it differs from the thrown exception, so a wrapper with a nested cause
                // reads as "wrapper <- cause".
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e + (cause != e ? " <- " + cause : ""));
            }
        }
        // Every failing layout is listed in the message, one per line, instead of the test
        // stopping at the first failure.
        assertTrue(failures.size() + " of " + layouts.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Reads every static SparseIntArray field declared by the mapper's class; the keys are layout
     * resource ids, and each id is stored under its resource entry name. It then recurses into the
     * mapper's dependencies.
     */
    private void collect(DataBinderMapper mapper, TreeMap<String, Integer> layouts, Set<Class<?>> seen) throws Exception {
        // The set of mapper classes already seen keeps a mapper reached through two dependency
        // paths from being read twice, and it ends the recursion.
        if (!seen.add(mapper.getClass())) {
            return;
        }
        for (Field field : mapper.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == SparseIntArray.class) {
                // The fields need not be public; being static, they are read with null as the
                // receiver.
                field.setAccessible(true);
                SparseIntArray ids = (SparseIntArray) field.get(null);
                for (int i = 0; i < ids.size(); i++) {
                    layouts.put(launcher.getResources().getResourceEntryName(ids.keyAt(i)), ids.keyAt(i));
                }
            }
        }
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            collect(dependency, layouts, seen);
        }
    }

    /** The launcher's environment list row shows the model's name (taken from the host when unset) and URL. */
    @Test
    public void predefinedEnvironmentRowBindsTheModel() {
        PredefinedEnvironmentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_environment_predefined, null, false);
        // With an empty name, the title comes from the URL's host: dev.example.com gives dev.
        binding.setEnvironment(new EnvironmentModel("", "https://dev.example.com", null));
        // Pending bindings are applied only when run, so the views are read after forcing them
        // here.
        binding.executePendingBindings();
        assertEquals("dev", binding.titleView.getText().toString());
        assertEquals("https://dev.example.com", binding.subtitleView.getText().toString());
    }

    /** The filter value and reference lists run their included search toolbar and hand it their lifecycle owner. */
    @Test
    public void filterListsBindTheirIncludedToolbar() {
        FragmentFilterValueListBinding values = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_value_list, null, false);
        ParameterFilterReferenceBinding references = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_reference_list, null, false);
        // Each pair is an outer binding and its included toolbar binding. Both checks act only
        // through the outer binding, so they show what it passes on to the include.
        for (ViewDataBinding[] outerAndToolbar : new ViewDataBinding[][] {{values, values.buttonBar}, {references, references.includedBinding}}) {
            outerAndToolbar[0].executePendingBindings();
            assertFalse(outerAndToolbar[1].hasPendingBindings());
            outerAndToolbar[0].setLifecycleOwner(launcher);
            assertSame(launcher, outerAndToolbar[1].getLifecycleOwner());
        }
    }

    /** A date row given another param shows that param's title. */
    @Test
    public void dateRowRebindsToAnotherParam() {
        RowParamDateBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_param_date, null, false);
        binding.setParam(new Param(new ParamFieldModel("a", "a", "Start"), null));
        binding.executePendingBindings();
        // Rebinding the same row to a second param must replace the first title, Start, with End.
        binding.setParam(new Param(new ParamFieldModel("b", "b", "End"), null));
        binding.executePendingBindings();
        assertEquals("End", binding.subtitleView.getText().toString());
    }
}
