/*
 * A media route button that can be switched off: when disabled, a click shows a short toast
 * instead of running the normal route-button click.
 */
package com.qualarel.zumba.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.meldetor.zinplay.R;

public class CustomCastButton extends MediaRouteButton {

    /**
     * Defaults to true, so the button behaves as a plain MediaRouteButton until
     * setCastEnable(false) is called.
     */
    public boolean isCastEnable = true;

    @Override
    public boolean performClick() {
        if(isCastEnable){
            return super.performClick();
        } else {
            Toast.makeText(getContext(), R.string.error_chromecast_not_supported, Toast.LENGTH_SHORT).show();
            // Returns false to report that the click ran no default action.
            return false;
        }
    }

    public CustomCastButton(Context context) {
        super(context);
    }

    public CustomCastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCastButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCastEnable(boolean castEnable) {
        isCastEnable = castEnable;
    }
}
