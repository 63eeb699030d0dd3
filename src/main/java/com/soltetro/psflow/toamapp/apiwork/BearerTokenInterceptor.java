package com.soltetro.psflow.toamapp.apiwork;

import com.soltetro.psflow.toamapp.operation.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BearerTokenInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // Get the bearer token from the shared preferences
    String token = MyApplication.getPref().getJwtToken();

    // With no stored token, the request goes out unchanged and carries no Authorization header.
    if (token == null || token.isEmpty()) {
      return chain.proceed(chain.request());
    }

    // header() replaces any existing Authorization value instead of adding a second one.
    String bearerToken = "Bearer " + token;
    // Add the bearer token to the request headers
    Request request = chain.request().newBuilder()
        .header("Authorization", bearerToken)
        .build();
    return chain.proceed(request);
  }
}
