/*
 * Exercises the Rx transformers that requests pass through. applySchedulers is checked by
 * recording the thread that subscribes and the thread that receives the value. Delivery goes to
 * the Android main looper, which Robolectric does not run by itself, so awaitOnMainLooper idles it
 * until the subscriber finishes. parseModel and ParseJsonTransformer are fed fixed JSON strings
 * and ParseJson objects: an unsuccessful answer must end in an ErrorcodeException, and only
 * successful answers that have a user are parsed into BaseModel.
 */
package com.rx.transformer;

import android.os.Looper;

import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.BaseModel;
import com.zensalio.api.model.ParseJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.functions.Action0;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps every request of the app goes through: the threads it runs on and how a failed
 * answer becomes an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTransformersTest {

    /** Runs the main looper until the subscriber has finished, as the app's main thread would. */
    private static void awaitOnMainLooper(TestSubscriber<?> subscriber) throws InterruptedException {
        // Gives up without failing after 5 seconds; the assertions that follow then report any
        // missing events.
        long end = System.currentTimeMillis() + 5000;
        while (subscriber.getOnCompletedEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            // Each idle runs whatever has been posted to the main looper so far; the loop repeats
            // because the worker may post only after an earlier idle, and the short sleep keeps it
            // from spinning.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void requestsRunInTheBackgroundAndAnswerOnTheMainThread() throws Exception {
        final AtomicReference<Thread> worker = new AtomicReference<>();
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        Observable.just("answer")
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Recording the subscribing thread here, before compose, shows where the
                        // work runs; the check relies on Rx's io scheduler naming its threads with
                        // the RxIoScheduler prefix.
                        worker.set(Thread.currentThread());
                    }
                })
                .compose(ApiTransformers.<String>applySchedulers())
                .subscribe(subscriber);

        awaitOnMainLooper(subscriber);

        subscriber.assertValue("answer");
        assertTrue(worker.get().getName().startsWith("RxIoScheduler"));
        // The value must reach the subscriber on the main looper's thread, not on the io worker.
        assertSame(Looper.getMainLooper().getThread(), subscriber.getLastSeenThread());
    }

    @Test
    public void aFailedAnswerBecomesAnError() {
        TestSubscriber<BaseModel> subscriber = new TestSubscriber<>();
        // The events are read right after subscribe with no looper wait, so this works only if
        // parseModel emits on the calling thread.
        Observable.just("{\"success\":false,\"errCode\":\"E1\"}")
                .compose(ApiTransformers.parseModel(BaseModel.class))
                .subscribe(subscriber);
        subscriber.assertNoValues();
        List<Throwable> errors = subscriber.getOnErrorEvents();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ErrorcodeException);
    }

    @Test
    public void aSuccessfulAnswerIsParsedIntoTheModel() {
        TestSubscriber<BaseModel> subscriber = new TestSubscriber<>();
        Observable.just("{\"success\":true,\"status\":7}")
                .compose(ApiTransformers.parseModel(BaseModel.class))
                .subscribe(subscriber);
        subscriber.assertNoErrors();
        // The status of 7 in the JSON must land in the model's status field.
        assertEquals(7, subscriber.getOnNextEvents().get(0).status);
    }

    @Test
    public void parseJsonKeepsOnlySuccessfulAnswersWithAUser() throws Exception {
        // Three inputs: one unsuccessful, one successful whose user is the literal JSON null, and
        // one successful with a real user object. Only the third may come through, and the first
        // is dropped with no error, unlike the error that parseModel raises.
        ParseJson<String> failed = new ParseJson<>();
        failed.success = false;
        failed.user = "{\"status\":1}";
        ParseJson<String> emptyUser = new ParseJson<>();
        emptyUser.success = true;
        emptyUser.user = "null";
        ParseJson<String> ok = new ParseJson<>();
        ok.success = true;
        ok.user = "{\"status\":3}";

        TestSubscriber<BaseModel> subscriber = new TestSubscriber<>();
        Observable.just(failed, emptyUser, ok)
                .compose(new ParseJsonTransformer<>(BaseModel.class))
                .subscribe(subscriber);
        // The looper wait lets any delivery routed through the main thread finish before the
        // events are read.
        awaitOnMainLooper(subscriber);

        subscriber.assertNoErrors();
        assertEquals(1, subscriber.getOnNextEvents().size());
        assertEquals(3, subscriber.getOnNextEvents().get(0).status);
    }
}
