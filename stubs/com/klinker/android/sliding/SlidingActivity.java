// Small replacement for the sliding-activity library's SlidingActivity: an AppCompatActivity whose
// content (set by init through setContent) sits in a MultiShrinkScroller.
package com.klinker.android.sliding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SlidingActivity extends AppCompatActivity {
    private MultiShrinkScroller scroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scroller = new MultiShrinkScroller(this);
        init(savedInstanceState);
        configureScroller(scroller);
    }

    public abstract void init(Bundle savedInstanceState);

    public void setContent(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, scroller, true);
        setContentView(scroller);
    }

    protected void configureScroller(MultiShrinkScroller scroller) {
    }
}
