/*
 * Shows BottomSheetFragment over a bare activity and checks two things. Its dialog window must sit
 * at the bottom, and dragging the top bar must set the height of the main layout.
 */
package com.gallelio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest {
    @Test
    public void showsAtTheBottomAndDraggingTheTopBarResizesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomSheetFragment fragment = new BottomSheetFragment();
        fragment.show(activity.getSupportFragmentManager(), "sheet");
        // show commits its fragment transaction asynchronously, so idling the main looper runs it
        // and getDialog then returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);

        // A down at y 100 followed by a move to y 250 is a drag of 150 pixels, and the assertion
        // below expects rlMain's height to be exactly that distance.
        dialog.findViewById(R.id.rlTopBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        dialog.findViewById(R.id.rlTopBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 250, 0));
        assertEquals(150, dialog.findViewById(R.id.rlMain).getLayoutParams().height);
    }
}
