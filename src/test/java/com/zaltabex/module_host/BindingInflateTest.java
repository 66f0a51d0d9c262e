/*
 * Inflates FragmentHomeBinding under Theme.AppCompat and checks that the generated fields point
 * into the inflated tree.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.zaltabex.module_host.databinding.FragmentHomeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void fragmentHomeBindingFindsItsViews() {
        // The application context is wrapped in Theme.AppCompat before the layout is inflated.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater);
        // With no parent given, the root view of rlFitst is the binding root, so the field was
        // found inside this tree.
        assertSame(binding.getRoot(), binding.rlFitst.getRootView());
        assertNotNull(binding.rvData);
        assertNotNull(binding.ivKssy);
    }
}
