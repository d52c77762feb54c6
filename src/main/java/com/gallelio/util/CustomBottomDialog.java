/*
 * Subclasses the Material BottomSheetDialog and only passes the context to its constructor.
 */
package com.gallelio.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CustomBottomDialog extends BottomSheetDialog {
    public CustomBottomDialog(@NonNull Context context) {
        super(context);
    }
}
