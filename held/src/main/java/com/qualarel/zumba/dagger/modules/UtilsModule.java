/*
 * Dagger module supplying ImageHelper, built from the Dagger.ForApplication context and kept as
 * one instance per singleton-scoped component.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.dagger.Dagger;
import com.qualarel.zumba.utils.ImageHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {

    public UtilsModule() {
    }

    @Provides
    @Singleton
    ImageHelper provideImageHelper(@Dagger.ForApplication Context context) {
        return new ImageHelper(context);
    }
}
