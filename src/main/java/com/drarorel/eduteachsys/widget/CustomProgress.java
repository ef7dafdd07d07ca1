/*
 * A loading dialog that uses the loading style to show a rotating image centred over a dimmed
 * screen. Whether back or outside taps dismiss it is fixed by the constructor flag.
 */
package com.drarorel.eduteachsys.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drarorel.eduteachsys.R;


public class CustomProgress extends Dialog {


    public CustomProgress(Context context, boolean isCancelable) {
        super(context, R.style.loading_dialog_style);
        setContentView(R.layout.dialog_loading);
        startAnimotion();
        setCancelable(isCancelable);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.6 dims the content behind the dialog to 60 percent, and the attributes are written
        // back with setAttributes so the window applies them.
        lp.dimAmount = 0.6f;
        getWindow().setAttributes(lp);
    }


    @Override
    public void show() {
        super.show();
        // Restarted on every show so the image rotates each time the dialog reappears, not only
        // after construction.
        startAnimotion();
    }

    /**
     * Loads a fresh rotate animation on each call and starts it on the image, replacing any
     * animation already running there.
     */
    private void startAnimotion() {
        ImageView loadingIv = (ImageView) findViewById(R.id.custom_iv_loading);
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        loadingIv.startAnimation(loadingAnim);
    }
}
