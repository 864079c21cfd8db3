/*
 * Persists one value of a generic type as a JSON file through Gson, acting as a CacheCreator for
 * CacheSubject. Reads and writes hold the same per-instance lock, so within one instance a read
 * cannot overlap a write. Separate instances on the same file do not share that lock. Both calls
 * create the file if it is missing. Failures are printed and swallowed, so a failed read returns
 * null.
 */
package com.qualarel.zumba.api.cache;

import com.qualarel.rx.subjects.CacheSubject;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DiskCacheCreator<T> implements CacheSubject.CacheCreator<T> {
    @Nonnull
    private final Gson gson;
    /**
     * This is a Type rather than a Class, so parameterized types such as lists keep their element
     * type when Gson parses them.
     */
    @Nonnull
    private final Type typeOfT;
    @Nonnull
    private File file;
    private final Object lock = new Object();

    public DiskCacheCreator(@Nonnull Gson gson, @Nonnull Type typeOfT, @Nonnull File file) {
        this.gson = gson;
        this.typeOfT = typeOfT;
        this.file = file;
    }

    @Nullable
    @Override
    public T readFromCache() {
        synchronized (lock) {
            try {
                ensureFileExists(file);
                try (BufferedReader br = new BufferedReader(new InputStreamReader(new
                        FileInputStream(file)))) {
                    // A newly created, empty file yields null, the same result a parse error
                    // gives.
                    return gson.fromJson(br, typeOfT);
                }
            } catch (IOException | JsonIOException | JsonSyntaxException e) {
                //TODO use Timber
                System.out.print(e);
            }
            return null;
        }
    }

    @Override
    public void writeToCache(@Nullable T data) {
        synchronized (lock) {
            try {
                ensureFileExists(file);
                try (BufferedWriter writer = new BufferedWriter(new
                        OutputStreamWriter(new FileOutputStream(file)))){
                    gson.toJson(data, typeOfT, gson.newJsonWriter(writer));
                }
            } catch (IOException | JsonIOException e) {
                //TODO use Timber
                System.out.print(e);
            }
        }
    }

    /**
     * createNewFile throws IOException when the parent directory does not exist. Both callers
     * catch it.
     */
    private void ensureFileExists(@Nonnull File file) throws IOException{
        if (!file.exists()){
            file.createNewFile();
        }
    }
}
