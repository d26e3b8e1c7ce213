// Stand-in for the DataDome bot-protection SDK (co.datadome.sdk, not served here), plain: no bot
// check runs, so no challenge and no cookie.
// The OkHttp interceptor: passes each request on as it is and returns its response.
package co.datadome.sdk;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {

  public DataDomeInterceptor(Context context, DataDomeSDK.Builder sdk) {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
