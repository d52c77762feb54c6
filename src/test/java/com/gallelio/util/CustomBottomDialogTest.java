/*
 * Checks that CustomBottomDialog shows and places a plain content view directly inside the
 * Material bottom sheet container.
 */
package com.gallelio.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomBottomDialogTest {
    @Test
    public void showsItsContentInABottomSheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomBottomDialog dialog = new CustomBottomDialog(activity);
        TextView content = new TextView(activity);
        dialog.setContentView(content);
        dialog.show();
        assertTrue(dialog.isShowing());
        // R here is the Material library's R, not the app's, because the design_bottom_sheet id
        // belongs to that library.
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        assertSame(sheet, content.getParent());
    }
}
