package app.request;

import com.android.http.clean.serializer.ApiRequest;
import com.zensalio.api.model.GetListJson;

import java.util.HashMap;
import java.util.Map;

import app.runner.RequestExecutor;
import rx.Observable;

/**
 * The circle list as a request of the executor, which answers it from the network or, offline,
 * from the cached page.
 */
public class ListRequestHelper {

    private static final String METHOD_GET_LIST = "getList";

    /** The getList parameters: the user whose circle is listed and the page; no key is sent. */
    public static Map<String, String> buildParams(String userId, String pageNo, String pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return params;
    }

    public static Observable<GetListJson> getList(RequestExecutor executor, Map<String, String> params) {
        ApiRequest<GetListJson> request = ApiRequest.<GetListJson>builder()
                .method(METHOD_GET_LIST)
                .params(params)
                .responseType(GetListJson.class)
                .useCache(true)
                .build();
        return executor.execute(request);
    }
}
