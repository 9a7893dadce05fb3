/*
 * Finds every generated view-binding class in two databinding packages by listing class files on
 * the test classpath, then calls each class's static inflate with an inflater themed by
 * R.style.AppTheme. Failures are collected rather than thrown, so one run reports every layout
 * that fails. A floor on the count makes the test fail if the scan finds too few classes.
 */
package com.mirotro.a30seconds.jobs;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates through its generated binding class under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void everyBindingInflates() throws Exception {
        // The themed context lets layouts resolve theme attributes while they inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Host.app(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int n = 0;
        for (String pkg : new String[]{"com.mirotro.a30seconds.databinding", "com.mirotro.common.databinding"}) {
            Set<String> names = new TreeSet<>();
            // getResources may return several roots for one package; their names merge into a
            // sorted set, which also drops duplicates. new File(u.toURI()) needs a directory URL,
            // not one inside a jar.
            for (URL u : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                String[] files = new File(u.toURI()).list();
                // Cutting 6 characters removes ".class", so FooBinding.class becomes FooBinding.
                if (files != null) for (String f : files) if (f.endsWith("Binding.class")) names.add(f.substring(0, f.length() - 6));
            }
            assertTrue(pkg, !names.isEmpty());
            for (String name : names) {
                n++;
                try {
                    Class<?> c = Class.forName(pkg + "." + name);
                    try {
                        // inflate is static, hence the null receiver.
                        c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (NoSuchMethodException merge) { // a <merge> layout inflates only into a parent
                        c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(inflater.getContext()));
                    }
                } catch (Throwable t) {
                    // invoke wraps an error thrown inside inflate in InvocationTargetException, so
                    // its cause is the real error; errors without a cause are kept as they are.
                    Throwable c = t.getCause() != null ? t.getCause() : t;
                    failed.add(name + ": " + c);
                }
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // At least 228 bindings must be found across both packages, or the test fails even when
        // every found layout inflated.
        assertTrue("bindings found: " + n, n >= 228);
    }
}
