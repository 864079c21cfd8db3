/*
 * VideoItemViewModel with no additions. Its constructor passes the video, three Function1
 * callbacks, a BooleanObservable and two Observables to the superclass in the same order.
 */
package app.video.presenter;

import io.reactivex.rxjava3.core.Observable;

import Pi.BooleanObservable;

import app.video.section.VideoItemViewModel;

import com.meldetor.shared.api.model.Video;

import kotlin.jvm.functions.Function1;

public final class VideoPresenter extends VideoItemViewModel {
    public VideoPresenter(Video video, Function1 function1, Function1 function12, Function1 function13, BooleanObservable booleanObservable, Observable observable, Observable observable2) {
        super(video, function1, function12, function13, booleanObservable, observable, observable2);
    }
}
