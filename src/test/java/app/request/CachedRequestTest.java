/*
 * Robolectric tests of the request cache. store writes an answer into a CacheSerializer through
 * ApiResponseAction, as a network reply would, then the shadow network is switched off and the
 * runner from ConnectionAwareRunnerFactory is asked for the same request. The second test checks
 * that the cache key depends on the parameters, here the page.
 */
package app.request;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.http.clean.serializer.ApiRequest;
import com.android.http.clean.serializer.CacheSerializer;
import com.zensalio.api.model.BaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list the user has seen once still shows without a connection: the answer is kept under the
 * request's method and parameters and served from there offline.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedRequestTest {

    private Context context;
    private CacheSerializer cache;
    private ConnectionAwareRunnerFactory factory;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        cache = new CacheSerializer(context);
        // Factory and test share one CacheSerializer, so what store writes is what the runner
        // reads.
        factory = new ConnectionAwareRunnerFactory(context, cache);
    }

    /**
     * Each call builds a new request; equal method and parameters must give equal cache keys for
     * the tests to pass.
     */
    private static ApiRequest<BaseModel> favourites(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "u1");
        params.put("page", page);
        return ApiRequest.<BaseModel>builder().method("information_favorite").params(params)
                .responseType(BaseModel.class).useCache(true).build();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineTheKeptAnswerOfTheSameRequestIsServed() {
        BaseModel answer = new BaseModel();
        answer.success = true;
        // A distinctive status, so reading 5 back shows the stored answer was served.
        answer.status = 5;
        ApiRequest<BaseModel> request = favourites("0");
        store(request, answer);
        goOffline();

        TestSubscriber<BaseModel> subscriber = new TestSubscriber<>();
        // Fresh request objects rather than the stored one, so the lookup goes by key, not by
        // identity.
        factory.createRunner(favourites("0")).execute(favourites("0")).subscribe(subscriber);

        subscriber.assertNoErrors();
        assertEquals(5, subscriber.getOnNextEvents().get(0).status);
    }

    @Test
    public void anotherPageIsNotTakenFromTheCache() {
        store(favourites("0"), new BaseModel());
        assertEquals(false, cache.contains(favourites("1").getCacheKey()));
        assertEquals(true, cache.contains(favourites("0").getCacheKey()));
    }

    /** Stores an answer as the network runner does after each response. */
    private void store(ApiRequest<BaseModel> request, BaseModel answer) {
        ApiResponseAction.create(new ReflectiveApiRunner(null, cache), request).call(answer);
    }
}
