/*
 * Holds a view paired with a sound effect id and an optional time. The view and id are fixed at
 * construction, while the time can be replaced later through setTime.
 */
package com.qualarel.zumba.widget.soundeffect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.annotation.Nonnull;

public class Pointer {
    @Nonnull
    private final View view;
    @Nonnull
    private final String effectId;
    /**
     * This is the only mutable field, and it may be null, as getTime's annotation allows.
     */
    private Integer time;

    Pointer(@NonNull View view, @NonNull String effectId, Integer time) {
        this.time = time;
        this.view = view;
        this.effectId = effectId;
    }

    @Nonnull
    public View getView() {
        return view;
    }

    @NonNull
    public String getEffectId() {
        return effectId;
    }


    @Nullable
    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
