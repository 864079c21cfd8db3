/*
 * Checks ResponseOrError's transformers on a stream that emits 1 and 2 and then fails with an
 * IOException. The failure travels as an item, so flatMap and map touch only data while
 * onlySuccess and onlyError split the results back apart. Each subscription to the cold responses
 * chain runs it again from the start.
 */
package com.qualarel.rx;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

// rx detects Android through android.os.Build, which needs the Robolectric runtime.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseOrErrorTest {

    @Test
    public void anErrorBecomesAnItemThatSkipsTheNextRequestAndReachesOnlyTheErrorStream() {
        final IOException failure = new IOException("offline");
        // The lambda multiplies only data by 10, so 1 becomes 10 and 2 becomes 20. The failure
        // item passes through without reaching the lambda.
        final Observable<ResponseOrError<Integer>> responses = Observable.just(1, 2)
                .concatWith(Observable.<Integer>error(failure))
                .compose(ResponseOrError.<Integer>toResponseOrErrorObservable())
                .compose(ResponseOrError.<Integer, Integer>flatMap(
                        value -> Observable.just(ResponseOrError.fromData(value * 10))));

        final TestSubscriber<Integer> data = new TestSubscriber<>();
        final TestSubscriber<Throwable> errors = new TestSubscriber<>();
        responses.compose(ResponseOrError.<Integer>onlySuccess()).subscribe(data);
        responses.compose(ResponseOrError.<Integer>onlyError()).subscribe(errors);

        // The data subscriber completes rather than erroring, which shows the IOException was
        // turned into an item before onlySuccess dropped it.
        data.assertValues(10, 20);
        data.assertCompleted();
        errors.assertValue(failure);
        // map works on the values flatMap already produced, so 10 + 1 gives 11 and 20 + 1 gives
        // 21.
        assertEquals(java.util.Arrays.asList(11, 21), responses
                .compose(ResponseOrError.<Integer, Integer>map(value -> value + 1))
                .compose(ResponseOrError.<Integer>onlySuccess())
                .toList().toBlocking().single());
    }
}
