/*
 * Gives out a CacheCreator bound to a key and element type, and can clear every cache it holds.
 */
package com.qualarel.zumba.api.cache;

import com.qualarel.rx.subjects.CacheSubject;

import java.lang.reflect.Type;

import javax.annotation.Nonnull;

public interface CacheProvider {
	@Nonnull
	<T> CacheSubject.CacheCreator<T> getCacheCreatorForKey(@Nonnull String key,
			@Nonnull Type type);
    void clearAllCache();
}
