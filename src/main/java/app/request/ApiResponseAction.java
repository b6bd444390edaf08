/*
 * Used as a doOnNext hook by ReflectiveApiRunner, so each emitted item is written before
 * subscribers receive it.
 */
package app.request;

import com.android.http.clean.serializer.ApiRequest;

import rx.functions.Action1;

/**
 * Hands each response, together with its request, to the serializer.
 */
final class ApiResponseAction implements Action1 {
  private final ReflectiveApiRunner invoker;
  private final ApiRequest request;

  private ApiResponseAction(ReflectiveApiRunner invoker,
                            ApiRequest request) {
    this.invoker = invoker;
    this.request = request;
  }

  public static Action1 create(ReflectiveApiRunner invoker,
                                       ApiRequest request) {
    return new ApiResponseAction(invoker, request);
  }

  @Override public void call(Object object) {
    // The written entry is a copy of the original request carrying the item as its data and the
    // item's runtime class as its data class.
    ApiRequest response =
        request.newBuilder().data(object).dataClass(object.getClass()).build();
    invoker.dispatcher.write(response);
  }
}
