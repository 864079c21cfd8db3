/*
 * Wraps a response as either data or an error so that an rx Observable can pass failures down as
 * items. The transformers wrap a stream, split it into only data or only errors, and map or chain
 * the data while error items pass through unchanged. An item counts as data whenever its error is
 * null, so fromData(null) is valid data.
 */
package com.qualarel.rx;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Func1;

/**
 * Either the data of a response or the error that stopped it, so that an error travels down an
 * Observable as an item instead of ending it.
 */
public class ResponseOrError<T> {
    @Nullable
    private final T data;
    @Nullable
    private final Throwable error;

    private ResponseOrError(@Nullable T data, @Nullable Throwable error) {
        this.data = data;
        this.error = error;
    }

    @Nonnull
    public static <T> ResponseOrError<T> fromData(@Nullable T data) {
        return new ResponseOrError<>(data, null);
    }

    @Nonnull
    public static <T> ResponseOrError<T> fromError(@Nonnull Throwable error) {
        return new ResponseOrError<>(null, error);
    }

    public boolean isData() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    /**
     * Returns null for a fromData(null) item. On an error item it throws, with the held error as
     * the cause so its stack is kept.
     */
    public T data() {
        if (error != null) {
            throw new IllegalStateException("Not data", error);
        }
        return data;
    }

    @Nonnull
    public Throwable error() {
        if (error == null) {
            throw new IllegalStateException("Not error");
        }
        return error;
    }

    /**
     * Wraps each item as data; an error of the source becomes one error item and ends the stream.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, ResponseOrError<T>> toResponseOrErrorObservable() {
        // Subscribers of the wrapped stream never get onError from the source, so they must check
        // the kind of each item.
        return observable -> observable
                .map(ResponseOrError::<T>fromData)
                .onErrorReturn(ResponseOrError::<T>fromError);
    }

    @Nonnull
    public static <T> Observable.Transformer<ResponseOrError<T>, T> onlySuccess() {
        // Error items are dropped here, so a stream of only errors emits nothing at all.
        return observable -> observable
                .filter(ResponseOrError::isData)
                .map(ResponseOrError::data);
    }

    @Nonnull
    public static <T> Observable.Transformer<ResponseOrError<T>, Throwable> onlyError() {
        return observable -> observable
                .filter(ResponseOrError::isError)
                .map(ResponseOrError::error);
    }

    @Nonnull
    public static <T, R> Observable.Transformer<ResponseOrError<T>, ResponseOrError<R>> map(
            @Nonnull Func1<T, R> func) {
        // An exception thrown by func is not wrapped: it ends the stream with onError instead of
        // becoming an error item.
        return observable -> observable.map(responseOrError -> responseOrError.isData()
                ? ResponseOrError.<R>fromData(func.call(responseOrError.data()))
                : ResponseOrError.<R>fromError(responseOrError.error()));
    }

    /**
     * Data goes on to the next request (the latest one wins); an error skips it and passes on.
     */
    @Nonnull
    public static <T, R> Observable.Transformer<ResponseOrError<T>, ResponseOrError<R>> flatMap(
            @Nonnull Func1<T, Observable<ResponseOrError<R>>> func) {
        // switchMap drops the pending inner request whenever any new item arrives, even an error
        // item. For example, data A followed by an error loses the result of A's request.
        return observable -> observable.switchMap(responseOrError -> responseOrError.isData()
                ? func.call(responseOrError.data())
                : Observable.just(ResponseOrError.<R>fromError(responseOrError.error())));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseOrError)) return false;
        final ResponseOrError<?> that = (ResponseOrError<?>) o;
        // Two error items are equal only when their Throwables are equal; for a Throwable that
        // does not override equals, this means the same instance.
        return (data == null ? that.data == null : data.equals(that.data))
                && (error == null ? that.error == null : error.equals(that.error));
    }

    @Override
    public int hashCode() {
        // For example, null data and an error hashing to 7 give 31 * 0 + 7 = 7; the hash is built
        // from the same two fields that equals compares.
        return 31 * (data == null ? 0 : data.hashCode()) + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        return "ResponseOrError{data=" + data + ", error=" + error + "}";
    }
}
