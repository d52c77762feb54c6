// Small replacement for the sliding-activity library's MultiShrinkScroller: a FrameLayout that
// leaves a header of the given share of its height above its content.
package com.klinker.android.sliding;

import android.content.Context;
import android.widget.FrameLayout;

public class MultiShrinkScroller extends FrameLayout {
    private float headerRatio;

    public MultiShrinkScroller(Context context) {
        super(context);
    }

    public void setIntermediateHeaderHeightRatio(float ratio) {
        headerRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(0, (int) (MeasureSpec.getSize(heightMeasureSpec) * headerRatio), 0, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
