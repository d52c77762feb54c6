/*
 * Shows the web-view layout as a dialog pinned to the bottom of the screen, and dragging its top
 * bar resizes the main content. onCreate records the screen height. onCreateDialog inflates the
 * layout, builds the Dialog in dialogDisplayDimensions and routes top-bar touches to onTouch.
 * onCreateView then adjusts that same Dialog, so it depends on onCreateDialog having run first.
 * ACTION_DOWN stores initialY and mYDelta, and ACTION_MOVE reads them.
 */
package com.gallelio.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gallelio.R;

public class BottomSheetFragment extends DialogFragment implements View.OnTouchListener {
    ImageView ivCancel;
    RelativeLayout rlMain,rlTopBar,rlWebView;
    View view;
    private Dialog mRootView;
    private int height;
    private int movingval;
    private ProgressBar pbWebView;
    /**
     * Raw screen Y of the finger when the drag began.
     */
    int initialY;
    /**
     * Gap between initialY and rlMain's height at ACTION_DOWN.
     */
    private int mYDelta;
    /**
     * The framework recreates fragments through this constructor, so data cannot be passed in
     * through it.
     */
    public BottomSheetFragment( ) {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // view has to exist before dialogDisplayDimensions runs, because that method makes it the
        // Dialog's content.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_web_view, null);
        dialogDisplayDimensions();
        rlMain = view.findViewById(R.id.rlMain);
        rlTopBar = view.findViewById(R.id.rlTopBar);
        rlTopBar.setOnTouchListener(this);

        pbWebView = view.findViewById(R.id.pbWebView);
        // Returning the Dialog built here makes DialogFragment show it in place of its default
        // dialog.
        return mRootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is already set here because onCreateDialog runs before onCreateView.
        mRootView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mRootView.setCanceledOnTouchOutside(true);
        return super.onCreateView(inflater, container, savedInstanceState);

    }
    public void dialogDisplayDimensions() {
        mRootView = new Dialog(getContext(), R.style.MyAlertDialog);
        mRootView.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialog;
        mRootView.getWindow().setGravity(Gravity.BOTTOM);
        mRootView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, and a height that wraps the content.
        mRootView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Attaches the view that onCreateDialog inflated.
        mRootView.setContentView(view);
    }


    class BaseWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    // Resizes rlMain while the top bar is dragged
    @Override
    public boolean onTouch(View viewTouch, MotionEvent event) {
        int actionMasked = event.getActionMasked();

            switch (actionMasked) {

                case MotionEvent.ACTION_DOWN:
                    // Kept from the touch that starts the drag; mYDelta keeps the height then.
                    initialY = (int) event.getRawY();
                    Log.e("@@3333##", initialY+"  ,  "+event.getRawY());
                    // The cast requires rlMain's parent to be a FrameLayout, otherwise it throws
                    // ClassCastException.
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) rlMain.getLayoutParams();
                    // Example: a touch at Y 1500 with height 600 gives mYDelta 900.
                    mYDelta = initialY - lParams.height;
                break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("@@initialY", initialY +" , "+ mYDelta);
                    movingval = (int) event.getRawY();
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rlMain.getLayoutParams();
                    // The height at ACTION_DOWN plus how far the bar has moved up since.
                    int newHeight =  ( initialY + initialY - movingval) - mYDelta;
                    // Worked example: with initialY 1500 and mYDelta 900, moving the finger to
                    // 1400 gives 1500 + 1500 - 1400 - 900 = 700, which is 600 plus the 100 px
                    // moved up. Moving down lowers the height in the same way.
                    layoutParams2.height = newHeight;
                    Log.e("@@initialY", initialY +" , ," + (initialY  - movingval));
                    Log.e("@@newHeight", ""+layoutParams2.height);

                    // Setting the params again triggers a relayout at the new height.
                    rlMain.setLayoutParams(layoutParams2);
                      rlMain.invalidate();
                    break;
            }
        // Consuming every event, including ACTION_DOWN, makes the bar own the gesture so that
        // ACTION_MOVE events keep arriving.
        return true;
    }
}
