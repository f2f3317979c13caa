/*
 * Inflates every XML file found in src/main/res/layout, looking each one up by file name in
 * R.layout. Names in PLAIN are only checked to put children into a fresh FrameLayout. Every other
 * layout must come back through DataBindingUtil with a binding whose class name className derives
 * from the layout name. Each public final view or nested binding field of that binding must be
 * non-null. Two activities are set up first as hosts and are torn down after the loop.
 */
package com.bratanor.dudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratanor.dudu.ui.home.BabyLoginActivity;
import com.bratanor.dudu.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** Every layout inflates in a themed activity; each mapped one gives its binding with all views. */
public class LayoutsTest extends AppTest {
    /**
     * Layouts that have no generated binding, so they are checked for inflating at all and nothing
     * more.
     */
    private static final List<String> PLAIN = Arrays.asList("activity_baby_login", "activity_baby_wechat",
            "activity_fragment", "activity_fragment_collect", "banner_layout", "view_search_bar",
            "viewholder_page_loading");

    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        String[] files = new File("src/main/res/layout").list();
        // Pins the number of layout files, so adding or removing one fails here until this count
        // is updated.
        assertEquals(61, files.length);
        // activity_home's fragments need a HomeActivity: it is checked through the one that inflated it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        // The other fragments (BaseFragment) need a BaseActivity as host.
        ActivityController<BabyLoginActivity> host = Robolectric.buildActivity(BabyLoginActivity.class, new Intent()).setup();
        // The inflater of a set-up activity carries that activity's theme, so themed attributes in
        // the layouts resolve.
        LayoutInflater inflater = host.get().getLayoutInflater();
        for (String file : files) {
            // "activity_home.xml" becomes "activity_home", the name of the matching R.layout
            // field.
            String name = file.replace(".xml", "");
            // A file with no matching R.layout field throws NoSuchFieldException here.
            int id = R.layout.class.getField(name).getInt(null);
            // A fresh parent each pass keeps children from earlier layouts out of the child count
            // checked below.
            ViewGroup parent = new FrameLayout(host.get());
            if (PLAIN.contains(name)) {
                // banner_layout and view_search_bar are <merge>s: attached to their parent.
                inflater.inflate(id, parent, true);
                assertTrue(name, parent.getChildCount() > 0);
                continue;
            }
            // activity_home is not inflated again. The first child of HomeActivity's content frame
            // is its root, and the binding created when it was inflated is read from it.
            ViewDataBinding binding = name.equals("activity_home")
                    ? DataBindingUtil.getBinding(((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0))
                    : DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            assertEquals(className(name), binding.getClass().getSimpleName());
            // getFields returns public fields only, inherited ones included. The filter keeps
            // instance final fields that hold a view or an included binding.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Both hosts are torn down, so their lifecycles end before the next test.
        host.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /** The binding class name DataBinderMapper gives a layout: its name in CamelCase + "Binding". */
    private static String className(String layout) {
        // Each underscore-separated part gets an upper-case first letter. For example
        // "view_search_bar" gives View, Search and Bar, then "ViewSearchBarBinding".
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
